/*
 * Carries an update-check response: a code string plus a DataBean with six String fields behind
 * plain accessors. Nothing is initialised or validated, so getData returns null until setData is
 * called and each DataBean field is null until set.
 */
package com.valroro.model.entity;

/** The newest version of the app. */
public class UpdateAppEntity {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * versionNum is text too; comparing versions numerically needs a parse, and
         * ConvertUtil.convertToInt("12", 0) gives 12.
         */
        private String versionNum;
        private String versionName;
        /**
         * A String rather than a boolean, so deciding whether it means yes needs a string
         * comparison; nothing here interprets it.
         */
        private String forcedUpdating;
        private String download;
        private String size;
        private String upgradeDesc;

        public String getVersionNum() {
            return versionNum;
        }

        public void setVersionNum(String versionNum) {
            this.versionNum = versionNum;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getForcedUpdating() {
            return forcedUpdating;
        }

        public void setForcedUpdating(String forcedUpdating) {
            this.forcedUpdating = forcedUpdating;
        }

        public String getDownload() {
            return download;
        }

        public void setDownload(String download) {
            this.download = download;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getUpgradeDesc() {
            return upgradeDesc;
        }

        public void setUpgradeDesc(String upgradeDesc) {
            this.upgradeDesc = upgradeDesc;
        }
    }
}

/*
 * Holds a status code, a total count and a single TeamInfoBean, with no list of rows. Every
 * accessor stores or returns its String or object as is, and all fields are null until their
 * setters run.
 */
package com.valroro.model.entity;

/** The team the member belongs to. */
public class MyTeamTdThereEntity {

    private String code;
    private String totalCount;
    /**
     * Takes a TeamInfoBean built separately, and getTeamInfo returns that same instance, so later
     * edits to it show here.
     */
    private TeamInfoBean teamInfo;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public TeamInfoBean getTeamInfo() {
        return teamInfo;
    }

    public void setTeamInfo(TeamInfoBean teamInfo) {
        this.teamInfo = teamInfo;
    }

    /**
     * Shares its simple name with the TeamInfoBean types in the other team entities, but its
     * fields differ, so code must import the right nested class.
     */
    public static class TeamInfoBean {

        private String id;
        private String mobile;
        private String teamName;
        private String createTime;
        private String upperName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpperName() {
            return upperName;
        }

        public void setUpperName(String upperName) {
            this.upperName = upperName;
        }
    }
}

/*
 * Holds the options for the brand list's filters: a result code, a flat list of acreage choices,
 * and two lists with two levels each, areas holding sub-areas and business types holding
 * second-level types. Each nested level is a static class with an id and a name, so a caller walks
 * from an outer entry into areasList or levelTwoList to build a second menu. Every field is a
 * String or a List and starts null.
 */
package com.valroro.model.entity;

import java.util.List;

/** The choices of the brand list's filter menus. */
public class BrandFilterEntity {

    private String code;
    private List<AcreageListBean> acreageList;
    private List<ExpandAreaListBean> expandAreaList;
    private List<BrandBusinessListBean> brandBusinessList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<AcreageListBean> getAcreageList() {
        return acreageList;
    }

    public void setAcreageList(List<AcreageListBean> acreageList) {
        this.acreageList = acreageList;
    }

    public List<ExpandAreaListBean> getExpandAreaList() {
        return expandAreaList;
    }

    public void setExpandAreaList(List<ExpandAreaListBean> expandAreaList) {
        this.expandAreaList = expandAreaList;
    }

    public List<BrandBusinessListBean> getBrandBusinessList() {
        return brandBusinessList;
    }

    public void setBrandBusinessList(List<BrandBusinessListBean> brandBusinessList) {
        this.brandBusinessList = brandBusinessList;
    }

    /**
     * A d_name and d_value pair, with no id and no children.
     */
    public static class AcreageListBean {

        private String d_name;
        private String d_value;

        public String getD_name() {
            return d_name;
        }

        public void setD_name(String d_name) {
            this.d_name = d_name;
        }

        public String getD_value() {
            return d_value;
        }

        public void setD_value(String d_value) {
            this.d_value = d_value;
        }
    }

    /**
     * First level of the area menu. Its sub-areas live in areasList, which is null until set.
     */
    public static class ExpandAreaListBean {

        private String id;
        private String area_name;
        /**
         * Returned and stored as the same list reference, with no copying.
         */
        private List<AreasListBean> areasList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<AreasListBean> getAreasList() {
            return areasList;
        }

        public void setAreasList(List<AreasListBean> areasList) {
            this.areasList = areasList;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        /**
         * Second-level area with only id and area_name and no further list, so the area tree stops
         * at two levels.
         */
        public static class AreasListBean {

            private String id;
            private String area_name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getArea_name() {
                return area_name;
            }

            public void setArea_name(String area_name) {
                this.area_name = area_name;
            }
        }
    }

    /**
     * First level of the business-type menu. It is distinct from
     * BrandInitDataEntity.BrandBusinessListBean, which has no id field, so the two cannot be used
     * in place of each other.
     */
    public static class BrandBusinessListBean {

        private String id;
        private String businessName;
        private List<LevelTwoListBean> levelTwoList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBusinessName() {
            return businessName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public List<LevelTwoListBean> getLevelTwoList() {
            return levelTwoList;
        }

        public void setLevelTwoList(List<LevelTwoListBean> levelTwoList) {
            this.levelTwoList = levelTwoList;
        }

        /**
         * Second-level business type with id and name. Unlike the same-named class in
         * BrandInitDataEntity, it carries no p_id.
         */
        public static class LevelTwoListBean {

            private String id;
            private String businessName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getBusinessName() {
                return businessName;
            }

            public void setBusinessName(String businessName) {
                this.businessName = businessName;
            }
        }
    }
}

/*
 * Supplies the choices for the brand forms in four lists beside a result code: business types with
 * second-level types under them, positionings, areas and contact posts. Positionings and posts are
 * d_name/d_value pairs, while the business types' second level and the areas carry ids. The nested
 * classes share names with those in BrandFilterEntity but are separate types with different
 * fields.
 */
package com.valroro.model.entity;

import java.util.List;

/** The choices of the brand forms: business types, positionings, areas and contact posts. */
public class BrandInitDataEntity {

    private String code;
    private List<BrandBusinessListBean> brandBusinessList;
    private List<BrandPositioningListBean> brandPositioningList;
    private List<ExpandAreaListBean> expandAreaList;
    private List<BrandPostListBean> brandPostList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<BrandBusinessListBean> getBrandBusinessList() {
        return brandBusinessList;
    }

    public void setBrandBusinessList(List<BrandBusinessListBean> brandBusinessList) {
        this.brandBusinessList = brandBusinessList;
    }

    public List<BrandPositioningListBean> getBrandPositioningList() {
        return brandPositioningList;
    }

    public void setBrandPositioningList(List<BrandPositioningListBean> brandPositioningList) {
        this.brandPositioningList = brandPositioningList;
    }

    public List<ExpandAreaListBean> getExpandAreaList() {
        return expandAreaList;
    }

    public void setExpandAreaList(List<ExpandAreaListBean> expandAreaList) {
        this.expandAreaList = expandAreaList;
    }

    public List<BrandPostListBean> getBrandPostList() {
        return brandPostList;
    }

    public void setBrandPostList(List<BrandPostListBean> brandPostList) {
        this.brandPostList = brandPostList;
    }

    /**
     * Has a name and its second-level list but no id field, unlike the filter version of this
     * class.
     */
    public static class BrandBusinessListBean {

        private String businessName;
        private List<LevelTwoListBean> levelTwoList;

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
         * Second level of a business type, carrying p_id as well as id and businessName, all
         * Strings that start null.
         */
        public static class LevelTwoListBean {

            private String p_id;
            private String id;
            private String businessName;

            public String getP_id() {
                return p_id;
            }

            public void setP_id(String p_id) {
                this.p_id = p_id;
            }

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

    /**
     * Same d_name/d_value shape as BrandPostListBean but a separate class, so a list of one cannot
     * be assigned to a field of the other.
     */
    public static class BrandPositioningListBean {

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
     * Flat area entry with its own id and a regions_id. Unlike BrandFilterEntity's area class, it
     * has no nested list.
     */
    public static class ExpandAreaListBean {

        private String id;
        private String regions_id;
        private String area_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRegions_id() {
            return regions_id;
        }

        public void setRegions_id(String regions_id) {
            this.regions_id = regions_id;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }
    }

    /**
     * A d_name/d_value pair for contact posts, kept as its own type apart from
     * BrandPositioningListBean.
     */
    public static class BrandPostListBean {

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
}

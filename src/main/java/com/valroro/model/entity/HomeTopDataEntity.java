/*
 * Models the home page response as a code plus one DataBean. The DataBean holds banner and info
 * lists, a single NumberListBean of totals, and two lists of featured projects. The two project
 * lists use separate but identical subclasses of HomeRxJxEntity, each adding a project id and a
 * house type to the inherited image, name, jg and address. All nested classes are static and hold
 * only strings or lists, so a reader goes through getData() to the list it wants and checks for
 * null at each step.
 */
package com.valroro.model.entity;

import java.util.List;

/** The home page: banners, news, figures and featured projects. */
public class HomeTopDataEntity {

    private String code;
    /**
     * Null until set, so a call such as getData().getBannerList() needs getData() and then the
     * list checked for null. Otherwise it throws a NullPointerException.
     */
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
         * List getters return the stored lists, and setters keep the caller's lists without
         * copying. An adapter that edits a returned list therefore edits this object too.
         */
        private List<BannerListBean> bannerList;
        private List<InfoListBean> infoList;
        /**
         * numberList holds one NumberListBean with four totals, not a List.
         */
        private NumberListBean numberList;
        private List<SelectProject1Bean> selectProject1;
        private List<SelectProject2Bean> selectProject2;

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<BannerListBean> bannerList) {
            this.bannerList = bannerList;
        }

        public List<InfoListBean> getInfoList() {
            return infoList;
        }

        public void setInfoList(List<InfoListBean> infoList) {
            this.infoList = infoList;
        }

        public NumberListBean getNumberList() {
            return numberList;
        }

        public void setNumberList(NumberListBean numberList) {
            this.numberList = numberList;
        }

        public List<SelectProject1Bean> getSelectProject1() {
            return selectProject1;
        }

        public void setSelectProject1(List<SelectProject1Bean> selectProject1) {
            this.selectProject1 = selectProject1;
        }

        public List<SelectProject2Bean> getSelectProject2() {
            return selectProject2;
        }

        public void setSelectProject2(List<SelectProject2Bean> selectProject2) {
            this.selectProject2 = selectProject2;
        }

        public static class BannerListBean {

            /**
             * img_path and url are plain strings, and nothing here checks that they are
             * well-formed.
             */
            private String img_path;
            private String url;
            private String title;

            public String getImg_path() {
                return img_path;
            }

            public void setImg_path(String img_path) {
                this.img_path = img_path;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        public static class InfoListBean {

            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        public static class NumberListBean {

            /**
             * The four totals are strings, so arithmetic needs parsing first. For example,
             * Integer.parseInt("120") gives 120, while a null value or text like "1,200" throws
             * NumberFormatException.
             */
            private String projects;
            private String brands;
            private String agents;
            private String companys;

            public String getProjects() {
                return projects;
            }

            public void setProjects(String projects) {
                this.projects = projects;
            }

            public String getBrands() {
                return brands;
            }

            public void setBrands(String brands) {
                this.brands = brands;
            }

            public String getAgents() {
                return agents;
            }

            public void setAgents(String agents) {
                this.agents = agents;
            }

            public String getCompanys() {
                return companys;
            }

            public void setCompanys(String companys) {
                this.companys = companys;
            }
        }

        /**
         * Inherits img, name, jg and address from HomeRxJxEntity. Because it is a distinct type
         * from SelectProject2Bean, a list of one cannot be assigned to a list of the other, even
         * though their fields match.
         */
        public static class SelectProject1Bean extends HomeRxJxEntity {

            private String projectId;
            private String houseType;

            public String getProjectId() {
                return projectId;
            }

            public void setProjectId(String projectId) {
                this.projectId = projectId;
            }

            public String getHouseType() {
                return houseType;
            }

            public void setHouseType(String houseType) {
                this.houseType = houseType;
            }
        }

        /**
         * Declares the same two fields as SelectProject1Bean. Code written against HomeRxJxEntity
         * can treat both alike, but through that type it sees only the inherited fields.
         */
        public static class SelectProject2Bean extends HomeRxJxEntity {

            private String projectId;
            private String houseType;

            public String getProjectId() {
                return projectId;
            }

            public void setProjectId(String projectId) {
                this.projectId = projectId;
            }

            public String getHouseType() {
                return houseType;
            }

            public void setHouseType(String houseType) {
                this.houseType = houseType;
            }
        }
    }
}

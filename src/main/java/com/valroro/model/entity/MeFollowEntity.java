/*
 * Holds a code and the list of followed projects. Each entry carries ids, type codes, descriptive
 * text, a favorite count, an acreage, two price fields, one pictures string and a list of tags.
 * Everything except the tag list is text, so counts and prices reach the view unparsed.
 */
package com.valroro.model.entity;

import java.util.List;

/** The projects the member follows. */
public class MeFollowEntity {

    private String code;
    /**
     * Getter and setter share one list reference, so removing an entry from the returned list
     * changes this object as well.
     */
    private List<FavoriteListBean> favoriteList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<FavoriteListBean> getFavoriteList() {
        return favoriteList;
    }

    public void setFavoriteList(List<FavoriteListBean> favoriteList) {
        this.favoriteList = favoriteList;
    }

    public static class FavoriteListBean {

        private String projectId;
        /**
         * Field names mix camel case and underscores, such as projectId beside project_name, and
         * each accessor follows its field's spelling exactly.
         */
        private String projectType;
        private String houseType;
        private String project_name;
        private String address;
        /**
         * favorite_count and acreage are strings, so any sum or comparison must parse them first.
         */
        private String favorite_count;
        private String acreage;
        /**
         * price and price_u are two separate strings, and this class neither combines nor converts
         * them.
         */
        private String price;
        private String price_u;
        /**
         * pictures is a single String, whereas tag is a List. This class does not decide whether
         * or how pictures holds more than one image.
         */
        private String pictures;
        /**
         * Null until set, so binding tags to a view needs a null check before iterating.
         */
        private List<String> tag;

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getProjectType() {
            return projectType;
        }

        public void setProjectType(String projectType) {
            this.projectType = projectType;
        }

        public String getHouseType() {
            return houseType;
        }

        public void setHouseType(String houseType) {
            this.houseType = houseType;
        }

        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getFavorite_count() {
            return favorite_count;
        }

        public void setFavorite_count(String favorite_count) {
            this.favorite_count = favorite_count;
        }

        public String getAcreage() {
            return acreage;
        }

        public void setAcreage(String acreage) {
            this.acreage = acreage;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice_u() {
            return price_u;
        }

        public void setPrice_u(String price_u) {
            this.price_u = price_u;
        }

        public String getPictures() {
            return pictures;
        }

        public void setPictures(String pictures) {
            this.pictures = pictures;
        }

        public List<String> getTag() {
            return tag;
        }

        public void setTag(List<String> tag) {
            this.tag = tag;
        }
    }
}

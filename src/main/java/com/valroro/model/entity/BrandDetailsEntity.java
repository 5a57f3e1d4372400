/*
 * Gathers one brand's details: a result code, a DetailBean with the brand's text fields, a list of
 * contacts and a list of picture strings. The outer class and both nested classes implement
 * Serializable, so the whole object graph can be written with Java serialization, as long as the
 * lists put into it are serializable too.
 */
package com.valroro.model.entity;

import java.io.Serializable;
import java.util.List;

/** One brand with its contacts and pictures. */
public class BrandDetailsEntity implements Serializable {

    private String code;
    private DetailBean detail;
    /**
     * The getters return these lists themselves, not copies, and the setters store the caller's
     * list as given.
     */
    private List<BrandContactsBean> brandContacts;
    private List<String> brandPic;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public List<BrandContactsBean> getBrandContacts() {
        return brandContacts;
    }

    public void setBrandContacts(List<BrandContactsBean> brandContacts) {
        this.brandContacts = brandContacts;
    }

    public List<String> getBrandPic() {
        return brandPic;
    }

    public void setBrandPic(List<String> brandPic) {
        this.brandPic = brandPic;
    }

    /**
     * Must stay Serializable, since it is the type of the detail field. A non-serializable value
     * there makes writing the outer object throw NotSerializableException.
     */
    public static class DetailBean implements Serializable {

        private String brand_name;
        private String brand_business;
        private String brand_positioning;
        private String description;
        private String expand_area;

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getBrand_business() {
            return brand_business;
        }

        public void setBrand_business(String brand_business) {
            this.brand_business = brand_business;
        }

        public String getBrand_positioning() {
            return brand_positioning;
        }

        public void setBrand_positioning(String brand_positioning) {
            this.brand_positioning = brand_positioning;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getExpand_area() {
            return expand_area;
        }

        public void setExpand_area(String expand_area) {
            this.expand_area = expand_area;
        }
    }

    /**
     * One contact row. It must stay Serializable for the same reason as DetailBean, because its
     * instances sit inside brandContacts.
     */
    public static class BrandContactsBean implements Serializable {

        private String id;
        private String user_name;
        private String post_text;
        private String brandContactsArea_text;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getPost_text() {
            return post_text;
        }

        public void setPost_text(String post_text) {
            this.post_text = post_text;
        }

        public String getBrandContactsArea_text() {
            return brandContactsArea_text;
        }

        public void setBrandContactsArea_text(String brandContactsArea_text) {
            this.brandContactsArea_text = brandContactsArea_text;
        }
    }
}

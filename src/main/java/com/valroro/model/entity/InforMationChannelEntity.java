/*
 * Wraps a code and a list of news items. Each item carries an image path, an id, a title, a
 * publish date and a reading count, all as text.
 */
package com.valroro.model.entity;

import java.util.List;

/** A page of news. */
public class InforMationChannelEntity {

    private String code;
    /**
     * Stored and returned by reference, and null until set, so callers must handle an empty list
     * and null as two separate cases.
     */
    private List<InformationListBean> informationList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<InformationListBean> getInformationList() {
        return informationList;
    }

    public void setInformationList(List<InformationListBean> informationList) {
        this.informationList = informationList;
    }

    public static class InformationListBean {

        private String img_path;
        private String id;
        private String title;
        /**
         * publish_date is text, so sorting items by it orders by characters. For example, "9"
         * sorts after "10" unless the strings share one fixed-width format.
         */
        private String publish_date;
        /**
         * reading_quantity is also a String, so showing it needs no parsing but adding to it does.
         */
        private String reading_quantity;

        public String getImg_path() {
            return img_path;
        }

        public void setImg_path(String img_path) {
            this.img_path = img_path;
        }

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

        public String getPublish_date() {
            return publish_date;
        }

        public void setPublish_date(String publish_date) {
            this.publish_date = publish_date;
        }

        public String getReading_quantity() {
            return reading_quantity;
        }

        public void setReading_quantity(String reading_quantity) {
            this.reading_quantity = reading_quantity;
        }
    }
}

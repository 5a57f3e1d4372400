/*
 * Holds a code and a list of picture sets, where each set has an id and its own list of picture
 * paths. Showing n sets of m pictures each therefore takes two nested loops.
 */
package com.valroro.model.entity;

import java.util.List;

/** The pictures of a project's parts, in sets. */
public class ManageSparePartEntity {

    private String code;
    private List<PicListBean> picList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<PicListBean> getPicList() {
        return picList;
    }

    public void setPicList(List<PicListBean> picList) {
        this.picList = picList;
    }

    public static class PicListBean {

        private String id;
        /**
         * pic_path is null until set, so iterating over it without a check throws
         * NullPointerException.
         */
        private List<String> pic_path;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<String> getPic_path() {
            return pic_path;
        }

        public void setPic_path(List<String> pic_path) {
            this.pic_path = pic_path;
        }
    }
}

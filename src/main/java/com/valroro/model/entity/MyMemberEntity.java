/*
 * Holds a reply made of a status code string and one nested ListBean record, each stored by its
 * setter and read back unchanged by its getter. Nothing is checked or converted, so every field
 * starts as null and stays null until its setter runs.
 */
package com.valroro.model.entity;

/** The member's membership. */
public class MyMemberEntity {

    /**
     * Kept as a String, so callers compare or parse it themselves.
     */
    private String code;
    private ListBean list;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Static nested, so a ListBean can be built and filled without an outer instance and then
     * passed to setList.
     */
    public static class ListBean {

        private String user_name;
        private String goods_id;
        private String end_time;
        /**
         * A count held as text; a caller turning it into a number with Integer.parseInt gets a
         * NumberFormatException on null or non-numeric text.
         */
        private String view_count;
        private String icon_path;

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getView_count() {
            return view_count;
        }

        public void setView_count(String view_count) {
            this.view_count = view_count;
        }

        public String getIcon_path() {
            return icon_path;
        }

        public void setIcon_path(String icon_path) {
            this.icon_path = icon_path;
        }
    }
}

/*
 * Carries a status code and a list of MyPushBean rows, each row a flat set of six String values.
 * Values pass through the accessors untouched, with no defaults, trimming or checks.
 */
package com.valroro.model.entity;

import java.util.List;

/** A page of the member's published projects. */
public class MyReleaseEntity {

    private String code;
    /**
     * getMyPush hands back the same list object that setMyPush received, so adding to or removing
     * from it changes this entity too; it stays null until set.
     */
    private List<MyPushBean> myPush;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<MyPushBean> getMyPush() {
        return myPush;
    }

    public void setMyPush(List<MyPushBean> myPush) {
        this.myPush = myPush;
    }

    public static class MyPushBean {

        private String type;
        private String create_time;
        private String p_name;
        /**
         * p_status and p_status_id travel side by side, and nothing here keeps them consistent, so
         * whoever fills the row sets both.
         */
        private String p_status;
        private String p_status_id;
        /**
         * Stays null on rows where it was never set; nothing here supplies a default.
         */
        private String reasons;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getP_name() {
            return p_name;
        }

        public void setP_name(String p_name) {
            this.p_name = p_name;
        }

        public String getP_status() {
            return p_status;
        }

        public void setP_status(String p_status) {
            this.p_status = p_status;
        }

        public String getP_status_id() {
            return p_status_id;
        }

        public void setP_status_id(String p_status_id) {
            this.p_status_id = p_status_id;
        }

        public String getReasons() {
            return reasons;
        }

        public void setReasons(String reasons) {
            this.reasons = reasons;
        }
    }
}

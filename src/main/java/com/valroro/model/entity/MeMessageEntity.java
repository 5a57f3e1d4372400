/*
 * Wraps a code and a list of pushed messages. Each message has an id, a title, a sender name, a
 * publish time, content and a send field, all held as text.
 */
package com.valroro.model.entity;

import java.util.List;

/** The member's messages. */
public class MeMessageEntity {

    private String code;
    private List<SelectPushListBean> selectPushList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<SelectPushListBean> getSelectPushList() {
        return selectPushList;
    }

    public void setSelectPushList(List<SelectPushListBean> selectPushList) {
        this.selectPushList = selectPushList;
    }

    public static class SelectPushListBean {

        private String id;
        private String title;
        private String send_name;
        /**
         * publicTime is a String, so sorting messages by it compares characters. For example, "9"
         * sorts after "10" unless the format is fixed-width.
         */
        private String publicTime;
        /**
         * content is returned as stored, and its length and markup are not limited here.
         */
        private String content;
        /**
         * send sits beside send_name, but this class keeps no link between them; each is set on
         * its own.
         */
        private String send;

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

        public String getSend_name() {
            return send_name;
        }

        public void setSend_name(String send_name) {
            this.send_name = send_name;
        }

        public String getPublicTime() {
            return publicTime;
        }

        public void setPublicTime(String publicTime) {
            this.publicTime = publicTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSend() {
            return send;
        }

        public void setSend(String send) {
            this.send = send;
        }
    }
}

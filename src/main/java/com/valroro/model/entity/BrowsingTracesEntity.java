/*
 * Wraps one list of visitor rows, each with a user name, phone, number and update time, all kept
 * as strings. Unlike most classes here, it has no result code field.
 */
package com.valroro.model.entity;

import java.util.List;

/** A page of the people who looked at a project. */
public class BrowsingTracesEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static row type. Because updateTime is text, ordering rows by it compares characters, not
     * times, unless the caller parses it.
     */
    public static class ListBean {

        private String userName;
        private String phone;
        private String number;
        private String updateTime;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}

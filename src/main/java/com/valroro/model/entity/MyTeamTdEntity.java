/*
 * Models a reply with a status code, a total count, one TeamInfoBean header and a list of
 * TeamRelationListBean rows. Callers build the nested objects first and attach them through
 * setTeamInfo and setTeamRelationList, and the getters later return those same objects. All leaf
 * values are Strings stored as given, so counts and amounts need parsing before any arithmetic.
 */
package com.valroro.model.entity;

import java.util.List;

/** The member's team and its members. */
public class MyTeamTdEntity {

    private String code;
    /**
     * Held apart from teamRelationList, so nothing makes it equal the list's size; a list of 10
     * rows can sit beside any totalCount text.
     */
    private String totalCount;
    private TeamInfoBean teamInfo;
    /**
     * The same list reference goes in and comes out; it is null until set.
     */
    private List<TeamRelationListBean> teamRelationList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public TeamInfoBean getTeamInfo() {
        return teamInfo;
    }

    public void setTeamInfo(TeamInfoBean teamInfo) {
        this.teamInfo = teamInfo;
    }

    public List<TeamRelationListBean> getTeamRelationList() {
        return teamRelationList;
    }

    public void setTeamRelationList(List<TeamRelationListBean> teamRelationList) {
        this.teamRelationList = teamRelationList;
    }

    /**
     * Its own TeamInfoBean type, distinct from the classes of the same name nested in
     * MyTeamTdThereEntity and MyTeamTdTwoEntity, so instances cannot be passed between them.
     */
    public static class TeamInfoBean {

        private String id;
        private String teamlevelStr;
        private String teamName;
        private String createTime;
        private String team_account;
        /**
         * orderCount appears both here and on each relation row; the fields are separate, and no
         * sum is kept between them.
         */
        private String orderCount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTeamlevelStr() {
            return teamlevelStr;
        }

        public void setTeamlevelStr(String teamlevelStr) {
            this.teamlevelStr = teamlevelStr;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getTeam_account() {
            return team_account;
        }

        public void setTeam_account(String team_account) {
            this.team_account = team_account;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(String orderCount) {
            this.orderCount = orderCount;
        }
    }

    /**
     * One row per related person; the fields are independent Strings, and none is required.
     */
    public static class TeamRelationListBean {

        private String id;
        private String name;
        private String url;
        private String mobile;
        private String count;
        private String orderCount;
        /**
         * Amount is text, so summing rows means parsing each one; with Double.parseDouble, "12.5"
         * and "7.5" give 20.0.
         */
        private String amount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(String orderCount) {
            this.orderCount = orderCount;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}

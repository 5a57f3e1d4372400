/*
 * Combines a status code, a total count, a level string, one TeamInfoBean and a list of
 * TeamRelationListBean rows. The nested objects are built and filled first, then attached with
 * setTeamInfo and setTeamRelationList, and the getters return those same references. Leaf values
 * are Strings kept exactly as given, so any count needs parsing before use.
 */
package com.valroro.model.entity;

import java.util.List;

/** The member's team as its second level sees it. */
public class MyTeamTdTwoEntity {

    private String code;
    private String totalCount;
    /**
     * Sits at the top level here, whereas MyTeamTdEntity keeps a field of this name inside its
     * TeamInfoBean, so code moving between the two reads it from different places.
     */
    private String teamlevelStr;
    private TeamInfoBean teamInfo;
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

    public String getTeamlevelStr() {
        return teamlevelStr;
    }

    public void setTeamlevelStr(String teamlevelStr) {
        this.teamlevelStr = teamlevelStr;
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
     * A separate type from the other TeamInfoBean classes; this one carries count, upperName and
     * mobile together.
     */
    public static class TeamInfoBean {

        private String id;
        /**
         * This count and totalCount above are separate Strings, and nothing keeps either in step
         * with the other or with the list's size.
         */
        private String count;
        private String teamName;
        private String createTime;
        private String upperName;
        private String mobile;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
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

        public String getUpperName() {
            return upperName;
        }

        public void setUpperName(String upperName) {
            this.upperName = upperName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }

    /**
     * Its fields match MyTeamTdEntity.TeamRelationListBean, yet the two are different types, so a
     * row of one cannot go into the other's list without copying each field.
     */
    public static class TeamRelationListBean {

        private String id;
        private String name;
        private String url;
        private String mobile;
        private String count;
        private String orderCount;
        /**
         * Amount is text, so comparing rows as Strings orders them by characters: "9" sorts after
         * "10" unless both are parsed first.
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

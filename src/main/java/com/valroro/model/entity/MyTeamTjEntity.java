/*
 * Holds a status code, a total count, one ReferreInfoBean summary and a list of
 * ReferrerRelationListBean rows. The summary and the rows are filled separately and attached
 * through their setters, and the getters return the same instances. All leaf fields are Strings
 * with no checks, so numeric ones need parsing.
 */
package com.valroro.model.entity;

import java.util.List;

/** The people the member recommended. */
public class MyTeamTjEntity {

    private String code;
    private String totalCount;
    private ReferreInfoBean referreInfo;
    /**
     * The getter returns the list given to the setter, not a copy, and it is null until set.
     */
    private List<ReferrerRelationListBean> referrerRelationList;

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

    public ReferreInfoBean getReferreInfo() {
        return referreInfo;
    }

    public void setReferreInfo(ReferreInfoBean referreInfo) {
        this.referreInfo = referreInfo;
    }

    public List<ReferrerRelationListBean> getReferrerRelationList() {
        return referrerRelationList;
    }

    public void setReferrerRelationList(List<ReferrerRelationListBean> referrerRelationList) {
        this.referrerRelationList = referrerRelationList;
    }

    public static class ReferreInfoBean {

        /**
         * toReCount, referrer_count and total are three independent Strings, and none is derived
         * from another, so nothing checks that they add up.
         */
        private String toReCount;
        private String referrer_count;
        private String total;
        private String referrer_account;

        public String getToReCount() {
            return toReCount;
        }

        public void setToReCount(String toReCount) {
            this.toReCount = toReCount;
        }

        public String getReferrer_count() {
            return referrer_count;
        }

        public void setReferrer_count(String referrer_count) {
            this.referrer_count = referrer_count;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getReferrer_account() {
            return referrer_account;
        }

        public void setReferrer_account(String referrer_account) {
            this.referrer_account = referrer_account;
        }
    }

    /**
     * Unlike the team row classes, this one has no id field, so rows cannot be told apart by a
     * stored id; it carries company instead.
     */
    public static class ReferrerRelationListBean {

        private String name;
        private String url;
        private String mobile;
        private String company;
        private String orderCount;
        /**
         * Amount is text, so adding rows needs a parse: "3" and "4" give 7 as integers but "34" if
         * joined as Strings.
         */
        private String amount;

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

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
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

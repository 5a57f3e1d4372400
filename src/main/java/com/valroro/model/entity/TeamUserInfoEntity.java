/*
 * Holds a status code and one ThirdLevelInfoBean made of eleven String fields. The bean is built,
 * filled and passed to setThirdLevelInfo, and getThirdLevelInfo returns that same object, or null
 * before it is set. No field is computed from another, so any figure shown comes only from the
 * values set.
 */
package com.valroro.model.entity;

/** One team member with his deal figures. */
public class TeamUserInfoEntity {

    private String code;
    private ThirdLevelInfoBean thirdLevelInfo;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ThirdLevelInfoBean getThirdLevelInfo() {
        return thirdLevelInfo;
    }

    public void setThirdLevelInfo(ThirdLevelInfoBean thirdLevelInfo) {
        this.thirdLevelInfo = thirdLevelInfo;
    }

    public static class ThirdLevelInfoBean {

        private String url;
        private String userName;
        /**
         * A free String; no fixed set of values is enforced here.
         */
        private String sex;
        private String mobile;
        private String createTime;
        /**
         * callCount, visitCount and payCount are separate Strings, so a rate such as payCount over
         * visitCount needs both parsed and a zero visitCount guarded: "3" over "12" is 0.25.
         */
        private String callCount;
        private String visitCount;
        private String payCount;
        private String sale;
        private String business;
        /**
         * Text like the other figures, and nothing ties it to sale or business.
         */
        private String amount;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCallCount() {
            return callCount;
        }

        public void setCallCount(String callCount) {
            this.callCount = callCount;
        }

        public String getVisitCount() {
            return visitCount;
        }

        public void setVisitCount(String visitCount) {
            this.visitCount = visitCount;
        }

        public String getPayCount() {
            return payCount;
        }

        public void setPayCount(String payCount) {
            this.payCount = payCount;
        }

        public String getSale() {
            return sale;
        }

        public void setSale(String sale) {
            this.sale = sale;
        }

        public String getBusiness() {
            return business;
        }

        public void setBusiness(String business) {
            this.business = business;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}

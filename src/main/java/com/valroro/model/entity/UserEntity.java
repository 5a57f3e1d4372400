/*
 * Holds a user response as mutable data: a status code, a message, a login flag, an access token
 * and a nested MemberInfoBean with the member's profile and referral fields. Gson's
 * @SerializedName maps the hyphenated key access-token, which cannot be a Java identifier, onto
 * accesstoken. Every other field binds under its own name. Both classes override toString to print
 * all their fields, the outer one embedding the member's text through MemberInfoBean.toString.
 */
package com.valroro.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so loginFlag starts false and the other fields null. If the key is
 * absent from the payload, loginFlag stays false, so false cannot tell a missing value from a
 * negative one.
 */
public class UserEntity {

    private MemberInfoBean memberInfo;
    private String code;
    private boolean loginFlag;
    /**
     * The annotation applies in both directions, so Gson also writes this field out as
     * access-token. The Java name can change freely as long as the annotation stays.
     */
    @SerializedName("access-token")
    private String accesstoken;
    private String message;


    /**
     * String values are wrapped in quotes, so a null code prints as code='null', the same as the
     * text "null". memberInfo is unquoted and prints either null or the nested bean's own text.
     * The token is labelled accesstoken here, not by its wire name.
     */
    @Override
    public String toString() {
        return "UserEntity{" +
                "memberInfo=" + memberInfo +
                ", code='" + code + '\'' +
                ", loginFlag=" + loginFlag +
                ", accesstoken='" + accesstoken + '\'' +
                ", message='" + message + '\'' +
                '}';
    }

    public MemberInfoBean getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(MemberInfoBean memberInfo) {
        this.memberInfo = memberInfo;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Named with the is prefix that the JavaBeans convention gives boolean getters, so bean tools
     * see a property called loginFlag.
     */
    public boolean isLoginFlag() {
        return loginFlag;
    }

    public void setLoginFlag(boolean loginFlag) {
        this.loginFlag = loginFlag;
    }

    public String getAccesstoken() {
        return accesstoken;
    }

    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested, so it can be built without an enclosing UserEntity. Every field is a String,
     * including the IDs, the counts and isProjectManager, so readers parse or compare text
     * themselves.
     */
    public static class MemberInfoBean {
        /**
         * memberType         用户类型
         * projectAccount     项目管家账号
         * referrerCount      邀请注册的人列数
         * referrerId         推荐人ID(项目管家id)
         * referrerAccount    推荐人账号
         * teamAccount        团队账号
         * viewCount          查看手机号的今日次数
         */

        private String company;
        private String position;

        private String isProjectManager;
        private String flag;
        private String mobile;
        private String projectAccount;
        private String updateTime;
        private String cityId;
        private String userName;
        private String provinceId;
        private String createTime;
        private String id;
        private String memberType;
        /**
         * Counts held as text: Integer.parseInt("3") gives 3, while null or "" throws
         * NumberFormatException, so numeric checks on these need a guard.
         */
        private String referrerCount;
        private String referrerId;
        private String referrerAccount;
        private String teamAccount;

        private String memberLevel;
        private String viewCount;
        private String iconPath;
        private String idCardPic;     //身份证照片
        private String idCardNo;
        private String sex;
        private String account;


        /**
         * Prints all twenty-four fields, but in an order unlike their declarations, from
         * isProjectManager through to company and position. A newly added field is not printed
         * until it is added here by hand.
         */
        @Override
        public String toString() {
            return "MemberInfoBean{" +
                    "isProjectManager='" + isProjectManager + '\'' +
                    ", flag='" + flag + '\'' +
                    ", teamAccount='" + teamAccount + '\'' +
                    ", referrerId='" + referrerId + '\'' +
                    ", memberLevel='" + memberLevel + '\'' +
                    ", idCardNo='" + idCardNo + '\'' +
                    ", sex='" + sex + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", projectAccount='" + projectAccount + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", cityId='" + cityId + '\'' +
                    ", userName='" + userName + '\'' +
                    ", provinceId='" + provinceId + '\'' +
                    ", referrerAccount='" + referrerAccount + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", referrerCount='" + referrerCount + '\'' +
                    ", id='" + id + '\'' +
                    ", memberType='" + memberType + '\'' +
                    ", viewCount='" + viewCount + '\'' +
                    ", iconPath='" + iconPath + '\'' +
                    ", idCardPic='" + idCardPic + '\'' +
                    ", account='" + account + '\'' +
                    ", company='" + company + '\'' +
                    ", position='" + position + '\'' +
                    '}';
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getIsProjectManager() {
            return isProjectManager;
        }

        public void setIsProjectManager(String isProjectManager) {
            this.isProjectManager = isProjectManager;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getTeamAccount() {
            return teamAccount;
        }

        public void setTeamAccount(String teamAccount) {
            this.teamAccount = teamAccount;
        }

        public String getReferrerId() {
            return referrerId;
        }

        public void setReferrerId(String referrerId) {
            this.referrerId = referrerId;
        }

        public String getMemberLevel() {
            return memberLevel;
        }

        public void setMemberLevel(String memberLevel) {
            this.memberLevel = memberLevel;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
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

        public String getProjectAccount() {
            return projectAccount;
        }

        public void setProjectAccount(String projectAccount) {
            this.projectAccount = projectAccount;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getReferrerAccount() {
            return referrerAccount;
        }

        public void setReferrerAccount(String referrerAccount) {
            this.referrerAccount = referrerAccount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getReferrerCount() {
            return referrerCount;
        }

        public void setReferrerCount(String referrerCount) {
            this.referrerCount = referrerCount;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMemberType() {
            return memberType;
        }

        public void setMemberType(String memberType) {
            this.memberType = memberType;
        }

        public String getViewCount() {
            return viewCount;
        }

        public void setViewCount(String viewCount) {
            this.viewCount = viewCount;
        }

        public String getIconPath() {
            return iconPath;
        }

        public void setIconPath(String iconPath) {
            this.iconPath = iconPath;
        }

        public String getIdCardPic() {
            return idCardPic;
        }

        public void setIdCardPic(String idCardPic) {
            this.idCardPic = idCardPic;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }
    }
}

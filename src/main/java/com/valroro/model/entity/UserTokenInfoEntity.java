/*
 * Carries a token, phone number, referrer ID and project-manager marker together as strings, with
 * no logic beyond storing and returning them.
 */
package com.valroro.model.entity;

public class UserTokenInfoEntity {

    /**
     * referrerId         推荐人ID
     */

    private String token;
    private String phone;
    private String referrerId;
    private String isProjectManager;

    /**
     * Leaves all four fields null until setters fill them.
     */
    public UserTokenInfoEntity() {
    }

    /**
     * Assigns each argument in parameter order. Since all four are String, swapping two at a call
     * site compiles and silently stores them crosswise.
     */
    public UserTokenInfoEntity(String token, String phone, String referrerId, String isProjectManager) {
        this.token = token;
        this.phone = phone;
        this.referrerId = referrerId;
        this.isProjectManager = isProjectManager;
    }

    public String getIsProjectManager() {
        return isProjectManager;
    }

    public void setIsProjectManager(String isProjectManager) {
        this.isProjectManager = isProjectManager;
    }

    public String getReferrerId() {
        return referrerId;
    }

    public void setReferrerId(String referrerId) {
        this.referrerId = referrerId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

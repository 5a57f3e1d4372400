/*
 * Holds a result code, a message and the member's account, flag and member type, all as strings
 * set one by one through setters, with no constructor beyond the implicit empty one.
 */
package com.valroro.model.entity;

/** The member's balance and account state. */
public class BalanceUserInfo {

    /**
     * Each field is a String and starts null. A caller comparing code or flag must handle the
     * unset case, since calling equals on a null field throws NullPointerException.
     */
    private String code;
    private String message;
    private String account;
    private String flag;
    private String memberType;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }
}

/*
 * A flat holder of seven Strings with no nested types or lists; each setter stores its argument as
 * is and each getter returns it, null until set.
 */
package com.valroro.model.entity;

/** A brand contact as saved, to correct it. */
public class ShowContactErrorEntity {

    /**
     * Where several other entities here use code for the status, this one uses flag.
     */
    private String flag;
    /**
     * Two fields, brandContactsArea and post, each pair a value with a _text partner, and nothing
     * keeps a value and its text in agreement, so both are set together.
     */
    private String brandContactsArea;
    private String brandContactsArea_text;
    private String user_name;
    private String mobile;
    private String post;
    private String post_text;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getBrandContactsArea() {
        return brandContactsArea;
    }

    public void setBrandContactsArea(String brandContactsArea) {
        this.brandContactsArea = brandContactsArea;
    }

    public String getBrandContactsArea_text() {
        return brandContactsArea_text;
    }

    public void setBrandContactsArea_text(String brandContactsArea_text) {
        this.brandContactsArea_text = brandContactsArea_text;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getPost_text() {
        return post_text;
    }

    public void setPost_text(String post_text) {
        this.post_text = post_text;
    }
}

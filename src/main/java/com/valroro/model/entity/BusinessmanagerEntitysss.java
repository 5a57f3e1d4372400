/*
 * Holds one order row as six strings (name, lxfs, bbr, bbsj, type and yjdfsj), each with a plain
 * getter and setter. There is no constructor beyond the implicit empty one, so every field starts
 * null.
 */
package com.valroro.model.entity;

/** One order row of the older order list. */
public class BusinessmanagerEntitysss {

    private String name;
    private String lxfs;
    private String bbr;
    private String bbsj;
    /**
     * A String with no fixed set of values checked here, read and written through ordinary getType
     * and setType accessors.
     */
    private String type;
    private String yjdfsj;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLxfs() {
        return lxfs;
    }

    public void setLxfs(String lxfs) {
        this.lxfs = lxfs;
    }

    public String getBbr() {
        return bbr;
    }

    public void setBbr(String bbr) {
        this.bbr = bbr;
    }

    public String getBbsj() {
        return bbsj;
    }

    public void setBbsj(String bbsj) {
        this.bbsj = bbsj;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getYjdfsj() {
        return yjdfsj;
    }

    public void setYjdfsj(String yjdfsj) {
        this.yjdfsj = yjdfsj;
    }
}

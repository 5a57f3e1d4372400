/*
 * Holds five text fields for one row: two time strings, wc, a message and a type, all null until
 * set.
 */
package com.valroro.model.entity;

/** One step of a deal's progress as a list row shows it. */
public class GuestSourceInfoListJylcEntitys {

    private String timed;
    /**
     * Because getTimeY keeps the capital Y, JavaBeans introspection reports the property as timeY.
     */
    private String timeY;
    private String wc;
    private String msg;
    private String type;

    public String getTimed() {
        return timed;
    }

    public void setTimed(String timed) {
        this.timed = timed;
    }

    public String getTimeY() {
        return timeY;
    }

    public void setTimeY(String timeY) {
        this.timeY = timeY;
    }

    public String getWc() {
        return wc;
    }

    public void setWc(String wc) {
        this.wc = wc;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

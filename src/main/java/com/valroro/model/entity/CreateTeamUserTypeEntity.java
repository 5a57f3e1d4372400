/*
 * Holds a result code and message plus flag, status and teamId strings, each set and read through
 * plain accessors with no checks or defaults.
 */
package com.valroro.model.entity;

/** The member's team: whether one may be built and which one it is. */
public class CreateTeamUserTypeEntity {

    private String code;
    private String message;
    private String flag;
    private String status;
    /**
     * Null until set, so a caller using it as an id must handle the unset case.
     */
    private String teamId;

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

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }
}

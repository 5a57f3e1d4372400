/*
 * Carries four strings: a code and a status, plus province and city ids. All four stay null until
 * set, and none is parsed or checked here.
 */
package com.valroro.model.entity;

/** The answer to a city change. */
public class EqualsAddressEntity {

    /**
     * Code and status are text, so checks against an expected value must use equals rather than
     * ==.
     */
    private String code;
    private String status;
    private String provinceId;
    private String cityId;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}

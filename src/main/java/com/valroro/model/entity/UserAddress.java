/*
 * Holds three String identifiers for a place, filled by the three-argument constructor or by the
 * empty one plus setters; nothing checks that cityId belongs to provinceId or that cityName
 * matches cityId.
 */
package com.valroro.model.entity;

/** The city the user works in. */
public class UserAddress {

    private String provinceId;
    private String cityId;
    private String cityName;

    /**
     * Leaves all three fields null.
     */
    public UserAddress() {
    }

    public UserAddress(String provinceId, String cityId, String cityName) {
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.cityName = cityName;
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

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}

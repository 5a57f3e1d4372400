/*
 * Wraps a status code and a list of DataBean rows, each pairing a province id, a city id and a
 * city name, all kept as the Strings set.
 */
package com.valroro.model.entity;

import java.util.List;

/** The cities the app is open in. */
public class OpenedCityListEntity {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * province_id and city_id are separate Strings, and nothing links a city to its province
     * beyond sharing a row; duplicate rows are not rejected.
     */
    public static class DataBean {

        private String province_id;
        private String city_id;
        private String city_name;

        public String getProvince_id() {
            return province_id;
        }

        public void setProvince_id(String province_id) {
            this.province_id = province_id;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }
    }
}

/*
 * Holds a status code and four separate lists of choice rows, each with its own nested row type.
 * The lists are independent: one can be null or empty while the others are filled, and each getter
 * returns the list object given to its setter. Row fields are all Strings, so ids and prices
 * compare as text unless parsed.
 */
package com.valroro.model.entity;

import java.util.List;

/** The choices of the project list's filter menus. */
public class SaleFilterEntity {

    private String code;
    private List<DistrictListBean> districtList;
    private List<HouseTypeListBean> houseTypeList;
    private List<PriceRangeListBean> priceRangeList;
    private List<AcreageListBean> acreageList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DistrictListBean> getDistrictList() {
        return districtList;
    }

    public void setDistrictList(List<DistrictListBean> districtList) {
        this.districtList = districtList;
    }

    public List<HouseTypeListBean> getHouseTypeList() {
        return houseTypeList;
    }

    public void setHouseTypeList(List<HouseTypeListBean> houseTypeList) {
        this.houseTypeList = houseTypeList;
    }

    public List<PriceRangeListBean> getPriceRangeList() {
        return priceRangeList;
    }

    public void setPriceRangeList(List<PriceRangeListBean> priceRangeList) {
        this.priceRangeList = priceRangeList;
    }

    public List<AcreageListBean> getAcreageList() {
        return acreageList;
    }

    public void setAcreageList(List<AcreageListBean> acreageList) {
        this.acreageList = acreageList;
    }

    /**
     * Pairs an id with a display name, and nothing enforces unique ids across rows.
     */
    public static class DistrictListBean {

        private String id;
        private String area_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }
    }

    /**
     * Has the same id-and-name shape as DistrictListBean, but it is a different type with
     * different field names, so rows cannot be mixed between the two lists.
     */
    public static class HouseTypeListBean {

        private String type_id;
        private String type_name;

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }
    }

    /**
     * A range is given by two bounds and a label, and nothing checks that beginPrice is at most
     * endPrice.
     */
    public static class PriceRangeListBean {

        private String description;
        private String beginPrice;
        /**
         * Bounds held as text must be parsed to filter: with Integer.parseInt on all three, bounds
         * "100" and "200" let a price of "150" through.
         */
        private String endPrice;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getBeginPrice() {
            return beginPrice;
        }

        public void setBeginPrice(String beginPrice) {
            this.beginPrice = beginPrice;
        }

        public String getEndPrice() {
            return endPrice;
        }

        public void setEndPrice(String endPrice) {
            this.endPrice = endPrice;
        }
    }

    /**
     * Shares d_name and d_value with StopTransactionEntity.DataBean but is its own type.
     */
    public static class AcreageListBean {

        private String d_name;
        private String d_value;

        public String getD_name() {
            return d_name;
        }

        public void setD_name(String d_name) {
            this.d_name = d_name;
        }

        public String getD_value() {
            return d_value;
        }

        public void setD_value(String d_value) {
            this.d_value = d_value;
        }
    }
}

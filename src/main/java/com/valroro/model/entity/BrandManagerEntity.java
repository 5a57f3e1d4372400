/*
 * Holds a result code and one page of brands, each a flat row of seven strings: id, name,
 * business, area, positioning, logo and top_flag. Rows are plain value holders set through
 * setters, with nothing checked or derived.
 */
package com.valroro.model.entity;

import java.util.List;

/** A page of brands. */
public class BrandManagerEntity {

    private String code;
    /**
     * Null until setBrandList runs, so a caller iterating it must check for null first.
     */
    private List<BrandListBean> brandList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<BrandListBean> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<BrandListBean> brandList) {
        this.brandList = brandList;
    }

    /**
     * Static nested row type. Its fields keep the underscore names, so the bean accessors are
     * getBrand_name and so on rather than camel case.
     */
    public static class BrandListBean {

        private String id;
        private String brand_name;
        private String brand_business;
        private String expand_area;
        private String brand_positioning;
        private String logo;
        /**
         * Held as a String like every other field, so a caller tests it by text comparison.
         * Calling equals on a literal rather than on the field avoids a NullPointerException when
         * it is unset.
         */
        private String top_flag;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getBrand_business() {
            return brand_business;
        }

        public void setBrand_business(String brand_business) {
            this.brand_business = brand_business;
        }

        public String getExpand_area() {
            return expand_area;
        }

        public void setExpand_area(String expand_area) {
            this.expand_area = expand_area;
        }

        public String getBrand_positioning() {
            return brand_positioning;
        }

        public void setBrand_positioning(String brand_positioning) {
            this.brand_positioning = brand_positioning;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getTop_flag() {
            return top_flag;
        }

        public void setTop_flag(String top_flag) {
            this.top_flag = top_flag;
        }
    }
}

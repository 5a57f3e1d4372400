/*
 * Holds a result code, three totals and a list of customers, each customer row carrying its own
 * project count and amount beside name, brand and create time. The totals are separate fields and
 * nothing here sums the rows, so they match only if whoever fills the object makes them match.
 */
package com.valroro.model.entity;

import java.util.List;

/** The broker's customers with their counts. */
public class CustomerPreparationEntity {

    private String code;
    /**
     * Counts and amounts are Strings, so a caller needing numbers must parse them. For example,
     * Integer.parseInt("3") gives 3, while a null value throws NumberFormatException.
     */
    private String customer_num;
    private String projectCount;
    private String projectAmount;
    /**
     * Returned and stored as the same list reference, and null until set.
     */
    private List<CustomerListBean> customerList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCustomer_num() {
        return customer_num;
    }

    public void setCustomer_num(String customer_num) {
        this.customer_num = customer_num;
    }

    public String getProjectCount() {
        return projectCount;
    }

    public void setProjectCount(String projectCount) {
        this.projectCount = projectCount;
    }

    public String getProjectAmount() {
        return projectAmount;
    }

    public void setProjectAmount(String projectAmount) {
        this.projectAmount = projectAmount;
    }

    public List<CustomerListBean> getCustomerList() {
        return customerList;
    }

    public void setCustomerList(List<CustomerListBean> customerList) {
        this.customerList = customerList;
    }

    /**
     * Static row type whose projectCount and projectAmount are fields of its own, so setting a
     * row's count leaves the outer total unchanged.
     */
    public static class CustomerListBean {

        private String id;
        private String customer_name;
        private String create_time;
        private String projectCount;
        private String projectAmount;
        private String brand_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getProjectCount() {
            return projectCount;
        }

        public void setProjectCount(String projectCount) {
            this.projectCount = projectCount;
        }

        public String getProjectAmount() {
            return projectAmount;
        }

        public void setProjectAmount(String projectAmount) {
            this.projectAmount = projectAmount;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }
    }
}

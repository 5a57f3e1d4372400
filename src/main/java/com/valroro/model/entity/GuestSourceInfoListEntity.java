/*
 * Groups one customer's details with a list of that customer's orders, under a code string. The
 * outer object holds one CustomerDetailBean and one list of CustomerOrdersBean. Both nested
 * classes are static, so either can be created without an outer instance. Every field is a String
 * or a list, and nothing here parses or validates a value.
 */
package com.valroro.model.entity;

import java.util.List;

/** One customer with his orders. */
public class GuestSourceInfoListEntity {

    private String code;
    private CustomerDetailBean customerDetail;
    /**
     * The getter returns the stored list itself, and the setter keeps the caller's list without
     * copying it, so a change made through either reference shows on both sides. The field is null
     * until set.
     */
    private List<CustomerOrdersBean> customerOrders;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public CustomerDetailBean getCustomerDetail() {
        return customerDetail;
    }

    public void setCustomerDetail(CustomerDetailBean customerDetail) {
        this.customerDetail = customerDetail;
    }

    public List<CustomerOrdersBean> getCustomerOrders() {
        return customerOrders;
    }

    public void setCustomerOrders(List<CustomerOrdersBean> customerOrders) {
        this.customerOrders = customerOrders;
    }

    /**
     * Holds the customer's name, mobile number, creation time and sex as raw text. Because
     * createTime is a String, sorting by it compares characters rather than points in time, so it
     * must be parsed first.
     */
    public static class CustomerDetailBean {

        private String customerName;
        private String mobile;
        private String createTime;
        private String sex;

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }

    public static class CustomerOrdersBean {

        /**
         * Field names mix underscore and camel-case styles, and each accessor follows its field's
         * spelling exactly. Anything that fills these objects by field name rather than through
         * the setters depends on these exact names.
         */
        private String order_no;
        private String project_name;
        private String project_manager;
        private String project_type;
        private String project_type_name;
        /**
         * isEnd is text rather than a boolean, so callers must compare it with equals against
         * whatever marker the data uses. A null value matches nothing.
         */
        private String isEnd;
        private String lastOrderStatus;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public String getProject_manager() {
            return project_manager;
        }

        public void setProject_manager(String project_manager) {
            this.project_manager = project_manager;
        }

        public String getProject_type() {
            return project_type;
        }

        public void setProject_type(String project_type) {
            this.project_type = project_type;
        }

        public String getProject_type_name() {
            return project_type_name;
        }

        public void setProject_type_name(String project_type_name) {
            this.project_type_name = project_type_name;
        }

        public String getIsEnd() {
            return isEnd;
        }

        public void setIsEnd(String isEnd) {
            this.isEnd = isEnd;
        }

        public String getLastOrderStatus() {
            return lastOrderStatus;
        }

        public void setLastOrderStatus(String lastOrderStatus) {
            this.lastOrderStatus = lastOrderStatus;
        }
    }
}

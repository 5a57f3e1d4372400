/*
 * Holds a result code and one page of orders, each a flat row of nine strings: order number,
 * customer name and mobile, baobeiren, create and appointment times, status text and status id,
 * and project type. The row type is a static nested class filled through setters.
 */
package com.valroro.model.entity;

import java.util.List;

/** A page of orders. */
public class BusinessOrderListEntity {

    private String code;
    /**
     * Null until set, so an unset page differs from an empty one and a caller must check for null
     * before calling size().
     */
    private List<OrderListBean> orderList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * Its status pair matches orderStatus and orderStatus_id in BusinessManagerDetailsEntity but
     * uses underscore names, so the two classes do not share accessor names.
     */
    public static class OrderListBean {

        private String order_no;
        private String customer_name;
        private String customer_mobile;
        private String baobeiren;
        private String create_time;
        private String appointment_time;
        /**
         * Status text and its id are set separately, and nothing ties one to the other.
         */
        private String order_status;
        private String order_status_id;
        /**
         * Like the times above, kept as text with no parsing or check.
         */
        private String project_type;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public String getCustomer_mobile() {
            return customer_mobile;
        }

        public void setCustomer_mobile(String customer_mobile) {
            this.customer_mobile = customer_mobile;
        }

        public String getBaobeiren() {
            return baobeiren;
        }

        public void setBaobeiren(String baobeiren) {
            this.baobeiren = baobeiren;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getAppointment_time() {
            return appointment_time;
        }

        public void setAppointment_time(String appointment_time) {
            this.appointment_time = appointment_time;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getOrder_status_id() {
            return order_status_id;
        }

        public void setOrder_status_id(String order_status_id) {
            this.order_status_id = order_status_id;
        }

        public String getProject_type() {
            return project_type;
        }

        public void setProject_type(String project_type) {
            this.project_type = project_type;
        }
    }
}

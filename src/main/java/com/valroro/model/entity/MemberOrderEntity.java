/*
 * Lists a member's orders under a code. Each order holds its number, type, status, goods name,
 * amount and two timestamps, all as strings.
 */
package com.valroro.model.entity;

import java.util.List;

/** The member's purchase orders. */
public class MemberOrderEntity {

    private String code;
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

    public static class OrderListBean {

        private String order_no;
        /**
         * orderType uses camel case while its neighbours use underscores, and each accessor
         * follows its own spelling.
         */
        private String orderType;
        private String order_status;
        private String goods_name;
        /**
         * pay_amount is text. For money, new BigDecimal("19.90") keeps the exact cents where
         * Double.parseDouble would not, and both throw NullPointerException on null.
         */
        private String pay_amount;
        private String create_time;
        /**
         * pay_time is separate from order_status, and this class keeps no rule between them, so
         * either one can be null on its own.
         */
        private String pay_time;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public void setPay_amount(String pay_amount) {
            this.pay_amount = pay_amount;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }
    }
}

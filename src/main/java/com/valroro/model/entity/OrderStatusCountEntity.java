/*
 * Holds a status code and one OrderStatusCountBean with six String counters named by number.
 * Values are stored as given, so a caller parses each before adding or comparing, and a null field
 * means its setter was never called.
 */
package com.valroro.model.entity;

/** How many orders stand at each stage. */
public class OrderStatusCountEntity {

    private String code;
    private OrderStatusCountBean orderStatusCount;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public OrderStatusCountBean getOrderStatusCount() {
        return orderStatusCount;
    }

    public void setOrderStatusCount(OrderStatusCountBean orderStatusCount) {
        this.orderStatusCount = orderStatusCount;
    }

    /**
     * The counters are separate fields, not an array or map, so code that walks them calls each
     * getter by name, and a new stage needs a new field and accessor pair.
     */
    public static class OrderStatusCountBean {

        /**
         * A total takes six parses: counts "1", "0", "2", "0", "4" and "3" add up to 10.
         */
        private String order_status_1;
        private String order_status_2;
        private String order_status_3;
        private String order_status_4;
        private String order_status_5;
        /**
         * One field carries both numbers in its name, so it is read through a single getter rather
         * than two.
         */
        private String order_status_6_7;

        public String getOrder_status_1() {
            return order_status_1;
        }

        public void setOrder_status_1(String order_status_1) {
            this.order_status_1 = order_status_1;
        }

        public String getOrder_status_2() {
            return order_status_2;
        }

        public void setOrder_status_2(String order_status_2) {
            this.order_status_2 = order_status_2;
        }

        public String getOrder_status_3() {
            return order_status_3;
        }

        public void setOrder_status_3(String order_status_3) {
            this.order_status_3 = order_status_3;
        }

        public String getOrder_status_4() {
            return order_status_4;
        }

        public void setOrder_status_4(String order_status_4) {
            this.order_status_4 = order_status_4;
        }

        public String getOrder_status_5() {
            return order_status_5;
        }

        public void setOrder_status_5(String order_status_5) {
            this.order_status_5 = order_status_5;
        }

        public String getOrder_status_6_7() {
            return order_status_6_7;
        }

        public void setOrder_status_6_7(String order_status_6_7) {
            this.order_status_6_7 = order_status_6_7;
        }
    }
}

/*
 * Holds a result code and one order's details: agent and customer names and phones, the p_ name,
 * phone and team fields, order number, project, brand, appointment time, member type, position,
 * team name, latest status, and a list of track entries. Everything is a String except the track
 * list, which holds one OrderTrackListBean per entry with a status, status id, track id, create
 * time and remark. Data goes in through setters and comes out through getters unchanged, and
 * nothing is derived.
 */
package com.valroro.model.entity;

import java.util.List;

/** One order (报备) with its progress. */
public class BusinessManagerDetailsEntity {

    private String code;
    /**
     * Null until set. Calling getOrderDetail().getOrderTrackList() on an object whose detail was
     * never filled throws NullPointerException.
     */
    private OrderDetailBean orderDetail;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public OrderDetailBean getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderDetailBean orderDetail) {
        this.orderDetail = orderDetail;
    }

    /**
     * Static nested class, so it can be created without an outer instance. Its fields keep the
     * underscore names, giving accessors such as getCustomer_mobile.
     */
    public static class OrderDetailBean {

        private String agent_mobile;
        private String agent_name;
        private String customer_mobile;
        private String customer_name;
        private String p_mobile;
        private String p_user_name;
        private String p_team_name;
        private String order_no;
        private String project_name;
        private String project_type;
        private String brand_name;
        private String appointment_time;
        private String member_type;
        private String position;
        private String teamname;
        /**
         * Kept separate from orderTrackList, and nothing here keeps it in step with the last track
         * entry's orderStatus, so the two can disagree if set independently.
         */
        private String lastOrderStatus;
        /**
         * Entries stay in the order of the list that was set, and the getter returns that same
         * list, not a copy.
         */
        private List<OrderTrackListBean> orderTrackList;

        public String getAgent_mobile() {
            return agent_mobile;
        }

        public void setAgent_mobile(String agent_mobile) {
            this.agent_mobile = agent_mobile;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public void setAgent_name(String agent_name) {
            this.agent_name = agent_name;
        }

        public String getCustomer_mobile() {
            return customer_mobile;
        }

        public void setCustomer_mobile(String customer_mobile) {
            this.customer_mobile = customer_mobile;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public String getP_mobile() {
            return p_mobile;
        }

        public void setP_mobile(String p_mobile) {
            this.p_mobile = p_mobile;
        }

        public String getP_user_name() {
            return p_user_name;
        }

        public void setP_user_name(String p_user_name) {
            this.p_user_name = p_user_name;
        }

        public String getP_team_name() {
            return p_team_name;
        }

        public void setP_team_name(String p_team_name) {
            this.p_team_name = p_team_name;
        }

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

        public String getProject_type() {
            return project_type;
        }

        public void setProject_type(String project_type) {
            this.project_type = project_type;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getAppointment_time() {
            return appointment_time;
        }

        public void setAppointment_time(String appointment_time) {
            this.appointment_time = appointment_time;
        }

        public String getMember_type() {
            return member_type;
        }

        public void setMember_type(String member_type) {
            this.member_type = member_type;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getTeamname() {
            return teamname;
        }

        public void setTeamname(String teamname) {
            this.teamname = teamname;
        }

        public String getLastOrderStatus() {
            return lastOrderStatus;
        }

        public void setLastOrderStatus(String lastOrderStatus) {
            this.lastOrderStatus = lastOrderStatus;
        }

        public List<OrderTrackListBean> getOrderTrackList() {
            return orderTrackList;
        }

        public void setOrderTrackList(List<OrderTrackListBean> orderTrackList) {
            this.orderTrackList = orderTrackList;
        }

        /**
         * One step of the order's progress. orderStatus and orderStatus_id are both strings, so a
         * caller branching on the status compares text.
         */
        public static class OrderTrackListBean {

            private String orderStatus;
            private String orderStatus_id;
            private String orderTrackId;
                /**
                 * createTime is text, so ordering entries by it compares characters unless the
                 * caller parses it.
                 */
                private String createTime;
                private String remark;

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getOrderStatus_id() {
                return orderStatus_id;
            }

            public void setOrderStatus_id(String orderStatus_id) {
                this.orderStatus_id = orderStatus_id;
            }

            public String getOrderTrackId() {
                return orderTrackId;
            }

            public void setOrderTrackId(String orderTrackId) {
                this.orderTrackId = orderTrackId;
            }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }
        }
    }
}

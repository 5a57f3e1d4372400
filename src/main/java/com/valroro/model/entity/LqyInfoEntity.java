/*
 * Wraps one ProjectOrderBean that holds a contract's party, property and money details, all as
 * strings. Unlike the other response wrappers here, it has no code field at the outer level; the
 * outer object exposes only the nested bean.
 */
package com.valroro.model.entity;

/** A lease contract's details. */
public class LqyInfoEntity {

    /**
     * Null until set, so getProjectOrder().getCustomerName() needs a null check on the bean first.
     */
    private ProjectOrderBean projectOrder;

    public ProjectOrderBean getProjectOrder() {
        return projectOrder;
    }

    public void setProjectOrder(ProjectOrderBean projectOrder) {
        this.projectOrder = projectOrder;
    }

    public static class ProjectOrderBean {

        private String brandName;
        private String customerPosition;
        /**
         * acreage and houseMoneyTotal are strings. For example, new BigDecimal("85.5") parses
         * exactly, while a null value makes that constructor throw NullPointerException.
         */
        private String acreage;
        /**
         * customerName, mobile and identityCard are returned exactly as stored, with no formatting
         * in this class.
         */
        private String customerName;
        private String mobile;
        private String identityCard;
        private String projectName;
        private String roomNo;
        /**
         * projectType is text, so branching on it needs equals comparisons against the values the
         * data uses.
         */
        private String projectType;
        private String houseMoneyTotal;

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getCustomerPosition() {
            return customerPosition;
        }

        public void setCustomerPosition(String customerPosition) {
            this.customerPosition = customerPosition;
        }

        public String getAcreage() {
            return acreage;
        }

        public void setAcreage(String acreage) {
            this.acreage = acreage;
        }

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

        public String getIdentityCard() {
            return identityCard;
        }

        public void setIdentityCard(String identityCard) {
            this.identityCard = identityCard;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getRoomNo() {
            return roomNo;
        }

        public void setRoomNo(String roomNo) {
            this.roomNo = roomNo;
        }

        public String getProjectType() {
            return projectType;
        }

        public void setProjectType(String projectType) {
            this.projectType = projectType;
        }

        public String getHouseMoneyTotal() {
            return houseMoneyTotal;
        }

        public void setHouseMoneyTotal(String houseMoneyTotal) {
            this.houseMoneyTotal = houseMoneyTotal;
        }
    }
}

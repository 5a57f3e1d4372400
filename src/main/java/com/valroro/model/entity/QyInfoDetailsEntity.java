/*
 * Holds one ProjectOrderBean and no status code field. The bean gathers project Strings, a list of
 * picture Strings and a list of ListUserBean people, and each list getter returns the very list
 * that was set. A caller fills the people and pictures first, sets them on the bean, then sets the
 * bean on the outer entity.
 */
package com.valroro.model.entity;

import java.util.List;

/** A signed contract's details. */
public class QyInfoDetailsEntity {

    /**
     * Null until setProjectOrder runs, so getProjectOrder().getPicList() on an unset entity throws
     * NullPointerException.
     */
    private ProjectOrderBean projectOrder;

    public ProjectOrderBean getProjectOrder() {
        return projectOrder;
    }

    public void setProjectOrder(ProjectOrderBean projectOrder) {
        this.projectOrder = projectOrder;
    }

    public static class ProjectOrderBean {

        private String projectType;
        private String projectName;
        private String roomNo;
        private String projectTypeName;
        /**
         * Price and acreage are text, so a unit price needs both parsed: price "300000" over
         * acreage "100" gives 3000.
         */
        private String price;
        private String signTime;
        private String acreage;
        private String description;
        /**
         * Each element is a String; the list may hold any number of entries, including none, in
         * whatever order the setter's list has.
         */
        private List<String> picList;
        private List<ListUserBean> listUser;

        public String getProjectType() {
            return projectType;
        }

        public void setProjectType(String projectType) {
            this.projectType = projectType;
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

        public String getProjectTypeName() {
            return projectTypeName;
        }

        public void setProjectTypeName(String projectTypeName) {
            this.projectTypeName = projectTypeName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSignTime() {
            return signTime;
        }

        public void setSignTime(String signTime) {
            this.signTime = signTime;
        }

        public String getAcreage() {
            return acreage;
        }

        public void setAcreage(String acreage) {
            this.acreage = acreage;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public List<String> getPicList() {
            return picList;
        }

        public void setPicList(List<String> picList) {
            this.picList = picList;
        }

        public List<ListUserBean> getListUser() {
            return listUser;
        }

        public void setListUser(List<ListUserBean> listUser) {
            this.listUser = listUser;
        }

        /**
         * Nested inside ProjectOrderBean, so its full name is
         * QyInfoDetailsEntity.ProjectOrderBean.ListUserBean.
         */
        public static class ListUserBean {

            private String customerName;
            private String mobile;
            /**
             * Kept and returned as the exact String set; this class applies no format check.
             */
            private String identityCard;
            private String customerPosition;
            private String brandName;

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

            public String getCustomerPosition() {
                return customerPosition;
            }

            public void setCustomerPosition(String customerPosition) {
                this.customerPosition = customerPosition;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }
        }
    }
}

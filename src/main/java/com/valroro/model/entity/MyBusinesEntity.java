/*
 * Carries a code and a list of business-tab projects. Each project has an id, a name, a type, a
 * pictures string and five separate order status values. The statuses are plain fields numbered 1
 * to 5 rather than a list, so code that walks them must call five getters in turn.
 */
package com.valroro.model.entity;

import java.util.List;

/** A page of projects of the business tab. */
public class MyBusinesEntity {

    private String code;
    /**
     * Stored and returned by reference, without copying, and null until set.
     */
    private List<ProjectListBean> projectList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<ProjectListBean> getProjectList() {
        return projectList;
    }

    public void setProjectList(List<ProjectListBean> projectList) {
        this.projectList = projectList;
    }

    public static class ProjectListBean {

        private String id;
        private String project_name;
        private String project_type;
        /**
         * pictures is one String, not a list.
         */
        private String pictures;
        /**
         * These are five parallel fields, so adding a sixth status needs a new field, its own
         * getter and setter, and changes to every reader. An array built as {getOrder_status_1(),
         * ..., getOrder_status_5()} lets them be looped over; index 0 then holds status 1 and
         * index 4 holds status 5.
         */
        private String order_status_1;
        private String order_status_2;
        private String order_status_3;
        private String order_status_4;
        private String order_status_5;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getPictures() {
            return pictures;
        }

        public void setPictures(String pictures) {
            this.pictures = pictures;
        }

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
    }
}

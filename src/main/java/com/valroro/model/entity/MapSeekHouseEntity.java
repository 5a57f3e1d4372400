/*
 * Carries a code and a list of projects, each with an id, name, type, house type and coordinates,
 * all as text. A map layer must parse lat and lng before placing markers.
 */
package com.valroro.model.entity;

import java.util.List;

/** The projects to show on the map. */
public class MapSeekHouseEntity {

    private String code;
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

        private String projectId;
        private String projectName;
        /**
         * projectType and houseType are separate strings, and this class does not tie one to the
         * other.
         */
        private String projectType;
        private String houseType;
        /**
         * lat and lng are strings. For example, Double.parseDouble("31.23") gives 31.23, but null
         * throws NullPointerException and an empty string throws NumberFormatException, so each
         * project needs a check before use.
         */
        private String lat;
        private String lng;

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getProjectType() {
            return projectType;
        }

        public void setProjectType(String projectType) {
            this.projectType = projectType;
        }

        public String getHouseType() {
            return houseType;
        }

        public void setHouseType(String houseType) {
            this.houseType = houseType;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }
    }
}

/*
 * Holds the full result of a project-details lookup as plain mutable data: a top-level status code
 * and message, agent and IVR contact strings, one ProjectDetailBean, and four lists of license,
 * picture, floor-plan and recommended-project beans. Nothing here computes or validates anything.
 * Each getter returns exactly the reference its setter stored, so callers share the lists and
 * nested beans with this object and see any later change made through them. Every scalar value,
 * including prices, coordinates and dates, is held as a String, so parsing and null checks fall to
 * whoever reads the entity.
 */
package com.valroro.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no constructor, so the implicit no-argument one leaves every field null until a setter
 * or a reflective mapper fills it. Unlike ProjectPicBean, it does not implement Serializable, so
 * writing a whole instance with Java object serialization throws NotSerializableException.
 */
public class ProjectDetailsEntity {

    /**
     * Fields in this outer class are camelCase, while the nested beans mostly use underscores.
     * When a mapper binds by field name, each name must match its source key exactly, and a
     * renamed field is simply left null on read.
     */
    private String projectManagerId;                    //项目管家ID
    private String agentIconPath;                       //经纪人头像
    private String loginUserId;                         //登录用户ID
    private String agentMobile;                         //经纪人电话
    private String agentName;                           //经纪人名字
    private String ivrPhone;                            //联系电话
    private String ivrKey;                              //IVRkey
    private String ivrType;                             //IVR类型
    /**
     * code and message sit beside the payload fields rather than wrapping them. Nothing here
     * checks code, so the payload fields may be null whatever code holds, and the reader decides
     * from it whether to use them.
     */
    private String code;
    private String message;
    /**
     * A single detail bean, null until set. Chained calls such as getProjectDetail().getLat() need
     * a null check on the bean first.
     */
    private ProjectDetailBean projectDetail;
    /**
     * Each of the four lists may be null or empty, and nothing here tells the two apart. Code that
     * loops over them should treat null as no items.
     */
    private List<ProjectLicenseBean> projectLicense;
    private List<ProjectPicBean> projectPic;
    private List<ProjectFloorPicBean> projectFloorPic;
    private List<ProjectRecommendedBean> projectRecommended;

    public String getProjectManagerId() {
        return projectManagerId;
    }

    public void setProjectManagerId(String projectManagerId) {
        this.projectManagerId = projectManagerId;
    }

    public String getAgentIconPath() {
        return agentIconPath;
    }

    public void setAgentIconPath(String agentIconPath) {
        this.agentIconPath = agentIconPath;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public String getAgentMobile() {
        return agentMobile;
    }

    public void setAgentMobile(String agentMobile) {
        this.agentMobile = agentMobile;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getIvrPhone() {
        return ivrPhone;
    }

    public void setIvrPhone(String ivrPhone) {
        this.ivrPhone = ivrPhone;
    }

    public String getIvrKey() {
        return ivrKey;
    }

    public void setIvrKey(String ivrKey) {
        this.ivrKey = ivrKey;
    }

    public String getIvrType() {
        return ivrType;
    }

    public void setIvrType(String ivrType) {
        this.ivrType = ivrType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ProjectDetailBean getProjectDetail() {
        return projectDetail;
    }

    public void setProjectDetail(ProjectDetailBean projectDetail) {
        this.projectDetail = projectDetail;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this entity and anything else holding the same list.
     */
    public List<ProjectLicenseBean> getProjectLicense() {
        return projectLicense;
    }

    public void setProjectLicense(List<ProjectLicenseBean> projectLicense) {
        this.projectLicense = projectLicense;
    }

    public List<ProjectPicBean> getProjectPic() {
        return projectPic;
    }

    public void setProjectPic(List<ProjectPicBean> projectPic) {
        this.projectPic = projectPic;
    }

    public List<ProjectFloorPicBean> getProjectFloorPic() {
        return projectFloorPic;
    }

    public void setProjectFloorPic(List<ProjectFloorPicBean> projectFloorPic) {
        this.projectFloorPic = projectFloorPic;
    }

    public List<ProjectRecommendedBean> getProjectRecommended() {
        return projectRecommended;
    }

    public void setProjectRecommended(List<ProjectRecommendedBean> projectRecommended) {
        this.projectRecommended = projectRecommended;
    }


    /**
     * Static nested, so it can be built on its own through a no-argument constructor without an
     * enclosing ProjectDetailsEntity, which reflective construction needs. All three values, the
     * license date included, stay raw text with no format check. A reader that parses the date
     * must handle text that fails to parse.
     */
    public static class ProjectLicenseBean {
        /**
         * sales_license : 2222
         * sales_license_scope : 1233333
         * sales_license_date : 0000-00-00
         */

        private String sales_license;
        private String sales_license_scope;
        private String sales_license_date;

        public String getSales_license() {
            return sales_license;
        }

        public void setSales_license(String sales_license) {
            this.sales_license = sales_license;
        }

        public String getSales_license_scope() {
            return sales_license_scope;
        }

        public void setSales_license_scope(String sales_license_scope) {
            this.sales_license_scope = sales_license_scope;
        }

        public String getSales_license_date() {
            return sales_license_date;
        }

        public void setSales_license_date(String sales_license_date) {
            this.sales_license_date = sales_license_date;
        }
    }

    /**
     * Alone among these beans it implements Serializable, so its instances can go through Java
     * object serialization. It declares no serialVersionUID, so the runtime computes one from the
     * class shape; adding or renaming a field changes it, and earlier serialized instances then
     * fail to read back with InvalidClassException.
     */
    public static class ProjectPicBean implements Serializable{
        /**
         * pic_path : /Uploads/project/1513413499546681.jpg
         */

        private String pic_path;

        /**
         * Returns the path text exactly as stored; nothing here joins it with a host or checks
         * that the file exists.
         */
        public String getPic_path() {
            return pic_path;
        }

        public void setPic_path(String pic_path) {
            this.pic_path = pic_path;
        }
    }


    /**
     * Each entry pairs a description, a price and a picture path. price is text:
     * Integer.parseInt("222") yields 222, but an empty string or null throws
     * NumberFormatException. Any sorting or summing by price must guard for both. It shares the
     * pic_path name with ProjectPicBean but is not Serializable.
     */
    public static class ProjectFloorPicBean {
        /**
         * description : ww
         * price : 222
         * pic_path : /Uploads/project/1513413499507101.jpg
         */

        private String description;
        private String price;
        private String pic_path;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPic_path() {
            return pic_path;
        }

        public void setPic_path(String pic_path) {
            this.pic_path = pic_path;
        }
    }

    /**
     * Forty-four fields, all String except the tag list, each with exactly one getter and one
     * setter, though the accessors follow a different order from the declarations. A new field
     * needs both accessors added by hand, and its name must match the source key if the bean is
     * filled reflectively.
     */
    public static class ProjectDetailBean {

        /**
         * Coordinates arrive as text. Double.parseDouble("31.2") gives 31.2, "" throws
         * NumberFormatException and null throws NullPointerException. Both lat and lng must parse
         * before a map point can be built from them.
         */
        private String lat;
        private String lng;
        private String project_address;

        /**
         * price_u and price are separate strings that are not derived from each other; setting one
         * leaves the other unchanged.
         */
        private String price_u;
        private String width;
        private String depth;
        private String height;
        private String parking;

        private String populations;
        private String business_type;
        private String project_business;
        private String acreage;
        private String trading_area;
        private String elevator;
        private String parking_fee;
        private String description;
        private String sales_office_address;
        /**
         * A String rather than a boolean. Boolean.parseBoolean returns false for anything except a
         * case-insensitive "true", so it cannot read this field; callers must test the text
         * directly.
         */
        private String is_favorite;         //收藏管理关联表ID
        private String developers;          //开发商

        private String underground_parking;
        private String covers_area;
        private String greening_rate;
        private String project_name;
        private String floor_height;
        private String sales_status;
        private String price;
        private String property_type;

        private String commission;
        private String property_rights;
        private String property_company;
        private String decoration;
        private String property_fee;
        /**
         * Stored independently of the outer agentMobile and ivrPhone; nothing here chooses between
         * these numbers or keeps them in step.
         */
        private String project_manager_mobile;  //项目管家电话号码
        private String capacity_rate;
        private String opened_date;
        private String households;

        private String ground_parking;
        private String construction_area;
        private String surrounding_facilities;
        private String buildings;
        private String launch_date;
        /**
         * The one camelCase name among snake_case siblings. Keep it as written, since a reflective
         * mapper binds by this exact spelling.
         */
        private String projectId;
        private String building_type;

        /**
         * Null when never set and possibly empty otherwise. The getter hands back the same list
         * object, so edits through it change this bean.
         */
        private List<String> tag;

        public String getPrice_u() {
            return price_u;
        }

        public void setPrice_u(String price_u) {
            this.price_u = price_u;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getDepth() {
            return depth;
        }

        public void setDepth(String depth) {
            this.depth = depth;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getParking() {
            return parking;
        }

        public void setParking(String parking) {
            this.parking = parking;
        }

        public String getPopulations() {
            return populations;
        }

        public void setPopulations(String populations) {
            this.populations = populations;
        }

        public String getBusiness_type() {
            return business_type;
        }

        public void setBusiness_type(String business_type) {
            this.business_type = business_type;
        }

        public String getProject_business() {
            return project_business;
        }

        public void setProject_business(String project_business) {
            this.project_business = project_business;
        }

        public String getAcreage() {
            return acreage;
        }

        public void setAcreage(String acreage) {
            this.acreage = acreage;
        }

        public String getTrading_area() {
            return trading_area;
        }

        public void setTrading_area(String trading_area) {
            this.trading_area = trading_area;
        }

        public String getElevator() {
            return elevator;
        }

        public void setElevator(String elevator) {
            this.elevator = elevator;
        }

        public String getParking_fee() {
            return parking_fee;
        }

        public void setParking_fee(String parking_fee) {
            this.parking_fee = parking_fee;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDecoration() {
            return decoration;
        }

        public void setDecoration(String decoration) {
            this.decoration = decoration;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getProperty_fee() {
            return property_fee;
        }

        public void setProperty_fee(String property_fee) {
            this.property_fee = property_fee;
        }

        public String getProject_manager_mobile() {
            return project_manager_mobile;
        }

        public void setProject_manager_mobile(String project_manager_mobile) {
            this.project_manager_mobile = project_manager_mobile;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getProject_address() {
            return project_address;
        }

        public void setProject_address(String project_address) {
            this.project_address = project_address;
        }

        public String getCapacity_rate() {
            return capacity_rate;
        }

        public void setCapacity_rate(String capacity_rate) {
            this.capacity_rate = capacity_rate;
        }

        public String getOpened_date() {
            return opened_date;
        }

        public void setOpened_date(String opened_date) {
            this.opened_date = opened_date;
        }

        public String getHouseholds() {
            return households;
        }

        public void setHouseholds(String households) {
            this.households = households;
        }

        public String getGround_parking() {
            return ground_parking;
        }

        public void setGround_parking(String ground_parking) {
            this.ground_parking = ground_parking;
        }

        public String getConstruction_area() {
            return construction_area;
        }

        public void setConstruction_area(String construction_area) {
            this.construction_area = construction_area;
        }

        public String getSurrounding_facilities() {
            return surrounding_facilities;
        }

        public void setSurrounding_facilities(String surrounding_facilities) {
            this.surrounding_facilities = surrounding_facilities;
        }

        public String getBuildings() {
            return buildings;
        }

        public void setBuildings(String buildings) {
            this.buildings = buildings;
        }

        public String getLaunch_date() {
            return launch_date;
        }

        public void setLaunch_date(String launch_date) {
            this.launch_date = launch_date;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getBuilding_type() {
            return building_type;
        }

        public void setBuilding_type(String building_type) {
            this.building_type = building_type;
        }

        public List<String> getTag() {
            return tag;
        }

        public void setTag(List<String> tag) {
            this.tag = tag;
        }

        public String getSales_office_address() {
            return sales_office_address;
        }

        public void setSales_office_address(String sales_office_address) {
            this.sales_office_address = sales_office_address;
        }

        public String getIs_favorite() {
            return is_favorite;
        }

        public void setIs_favorite(String is_favorite) {
            this.is_favorite = is_favorite;
        }

        public String getDevelopers() {
            return developers;
        }

        public void setDevelopers(String developers) {
            this.developers = developers;
        }

        public String getUnderground_parking() {
            return underground_parking;
        }

        public void setUnderground_parking(String underground_parking) {
            this.underground_parking = underground_parking;
        }

        public String getCovers_area() {
            return covers_area;
        }

        public void setCovers_area(String covers_area) {
            this.covers_area = covers_area;
        }

        public String getGreening_rate() {
            return greening_rate;
        }

        public void setGreening_rate(String greening_rate) {
            this.greening_rate = greening_rate;
        }

        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public String getFloor_height() {
            return floor_height;
        }

        public void setFloor_height(String floor_height) {
            this.floor_height = floor_height;
        }

        public String getSales_status() {
            return sales_status;
        }

        public void setSales_status(String sales_status) {
            this.sales_status = sales_status;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getProperty_type() {
            return property_type;
        }

        public void setProperty_type(String property_type) {
            this.property_type = property_type;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getProperty_rights() {
            return property_rights;
        }

        public void setProperty_rights(String property_rights) {
            this.property_rights = property_rights;
        }

        public String getProperty_company() {
            return property_company;
        }

        public void setProperty_company(String property_company) {
            this.property_company = property_company;
        }


    }

    /**
     * Static nested like its siblings; one entry per recommended project. pictures is a single
     * String while tag is a List<String>, so the two are read differently.
     */
    public static class ProjectRecommendedBean {

        private String address;             //地址
        private String price;
        /**
         * Compare this as text. "1".equals(getFavorite_count()) is false both for "2" and for
         * null, whereas calling equals on a null field throws NullPointerException.
         */
        private String favorite_count;    /*1 收藏    今日新闻无此标签  2:不收藏*/
        private String houseType;       //房屋类型
        private String price_u;

        private String projectId;       //项目id
        /**
         * Nothing here enforces the link to houseType: setting houseType neither checks nor clears
         * projectType, so a stale value can remain.
         */
        private String projectType;     //项目类型 现房 新房   (该字段只有在houseType为5 (地产新闻)时才有用    现房:1 新房:2)
        private String project_name;
        private String pictures;
        private String acreage;
        private List<String> tag;

        public String getPrice_u() {
            return price_u;
        }

        public void setPrice_u(String price_u) {
            this.price_u = price_u;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getHouseType() {
            return houseType;
        }

        public void setHouseType(String houseType) {
            this.houseType = houseType;
        }

        public String getProjectType() {
            return projectType;
        }

        public void setProjectType(String projectType) {
            this.projectType = projectType;
        }

        public String getAcreage() {
            return acreage;
        }

        public void setAcreage(String acreage) {
            this.acreage = acreage;
        }

        public String getFavorite_count() {
            return favorite_count;
        }

        public void setFavorite_count(String favorite_count) {
            this.favorite_count = favorite_count;
        }

        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getPictures() {
            return pictures;
        }

        public void setPictures(String pictures) {
            this.pictures = pictures;
        }

        /**
         * Returns the stored list reference, which may be null if the source sent no tags.
         */
        public List<String> getTag() {
            return tag;
        }

        public void setTag(List<String> tag) {
            this.tag = tag;
        }
    }
}

/*
 * Holds a response with a code, income and expenditure totals, and a detail list of DetailBean
 * entries with a description, createTime and money. All values are Strings behind plain accessors;
 * nothing here sums detail to check it against income or expenditure, and every field is null
 * until its setter runs.
 */
package com.valroro.model.entity;

import java.util.List;

/** The member's balance movements. */
public class YemxEntity {

    private String code;
    private String income;
    private String expenditure;
    private List<DetailBean> detail;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getExpenditure() {
        return expenditure;
    }

    public void setExpenditure(String expenditure) {
        this.expenditure = expenditure;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    public static class DetailBean {

        private String description;
        /**
         * createTime and money are kept as text; any format or sign they carry passes through
         * unchanged.
         */
        private String createTime;
        private String money;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}

/*
 * Holds one response as plain getters and setters with no checks or conversion: a code string and
 * a DataBean, which carries a bankList of BankListBean and an encashmentList of
 * EncashmentListBean. Every value, amounts and rates included, is a String, so arithmetic needs a
 * parse first; ConvertUtil.convertToDouble("12.50", 0) gives 12.5, and a malformed value gives the
 * default. No field is initialised, so each getter returns null until its setter runs.
 */
package com.valroro.model.entity;

import java.util.List;

/** The member's bank cards and the amounts that can be drawn. */
public class UntieBankCardListEntity {

    private String code;
    /**
     * Null until setData runs, so check it before calling getBankList or getEncashmentList through
     * it.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both lists start null; the getters hand back the stored reference rather than a copy, so
         * changes made through them show here.
         */
        private List<BankListBean> bankList;
        private List<EncashmentListBean> encashmentList;

        public List<BankListBean> getBankList() {
            return bankList;
        }

        public void setBankList(List<BankListBean> bankList) {
            this.bankList = bankList;
        }

        public List<EncashmentListBean> getEncashmentList() {
            return encashmentList;
        }

        public void setEncashmentList(List<EncashmentListBean> encashmentList) {
            this.encashmentList = encashmentList;
        }

        public static class BankListBean {

            private String d_name;
            private String d_value;
            private String cardNoShort;
            private String imgUrl;

            public String getD_name() {
                return d_name;
            }

            public void setD_name(String d_name) {
                this.d_name = d_name;
            }

            public String getD_value() {
                return d_value;
            }

            public void setD_value(String d_value) {
                this.d_value = d_value;
            }

            public String getCardNoShort() {
                return cardNoShort;
            }

            public void setCardNoShort(String cardNoShort) {
                this.cardNoShort = cardNoShort;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }

        /**
         * One drawable entry addressed by its id string; nothing here checks that ids are unique
         * within encashmentList.
         */
        public static class EncashmentListBean {

            private String id;
            private String projectName;
            private String billType;
            /**
             * amount and rate are text, not numbers; no rounding or scale is applied here.
             */
            private String amount;
            private String rate;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public String getBillType() {
                return billType;
            }

            public void setBillType(String billType) {
                this.billType = billType;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getRate() {
                return rate;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }
        }
    }
}

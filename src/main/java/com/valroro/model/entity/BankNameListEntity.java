/*
 * Pairs a result code with a list of banks, each bank being a d_name and d_value string pair held
 * in the nested BankListBean.
 */
package com.valroro.model.entity;

import java.util.List;

/** The banks a card can be bound to. */
public class BankNameListEntity {

    private String code;
    /**
     * Null until setBankList runs. The getter hands back the stored list itself, so changes made
     * through it show in this object.
     */
    private List<BankListBean> bankList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<BankListBean> getBankList() {
        return bankList;
    }

    public void setBankList(List<BankListBean> bankList) {
        this.bankList = bankList;
    }

    /**
     * Static, so it can be created without an enclosing BankNameListEntity.
     */
    public static class BankListBean {

        private String d_name;
        private String d_value;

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
    }
}

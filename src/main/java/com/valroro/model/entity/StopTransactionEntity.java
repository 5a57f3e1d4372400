/*
 * Holds a status code and a list of DataBean rows, each a d_name and d_value String pair, stored
 * and returned unchanged.
 */
package com.valroro.model.entity;

import java.util.List;

/** The reasons a deal can be stopped for. */
public class StopTransactionEntity {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Nothing rejects two rows with the same d_value or d_name, so a lookup by value returns
     * whichever match the caller finds first.
     */
    public static class DataBean {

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

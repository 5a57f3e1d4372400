/*
 * Holds a code and a list of name/value pairs, each pair held as two strings.
 */
package com.valroro.model.entity;

import java.util.List;

/** The business types to pick from. */
public class MyEntity {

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

    public static class DataBean {

        private String dName;
        private String dValue;

        /**
         * The accessors capitalise the second letter, so JavaBeans introspection names the
         * properties DName and DValue, not dName and dValue.
         */
        public String getDName() {
            return dName;
        }

        public void setDName(String dName) {
            this.dName = dName;
        }

        public String getDValue() {
            return dValue;
        }

        public void setDValue(String dValue) {
            this.dValue = dValue;
        }
    }
}

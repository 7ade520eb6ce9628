/*
 * Holds a list of records, each pairing a name and a code with a start colour string and an end
 * colour string. Nothing here parses the colours; they stay as text, so a caller drawing with them
 * has to turn them into colour values and handle text that does not parse.
 */
package com.example.inossem.publicExperts.bean.Mine;

import java.io.Serializable;
import java.util.List;

public class BankCardColorBean implements Serializable {

    /**
     * Null until set; the stored list is the caller's own reference.
     */
    private List<RECORDSBean> RECORDS;

    public List<RECORDSBean> getRECORDS() {
        return RECORDS;
    }

    public void setRECORDS(List<RECORDSBean> RECORDS) {
        this.RECORDS = RECORDS;
    }

    public static class RECORDSBean implements Serializable {

        private String name;
        private String code;
        private String startColor;
        private String endColor;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getStartColor() {
            return startColor;
        }

        public void setStartColor(String startColor) {
            this.startColor = startColor;
        }

        public String getEndColor() {
            return endColor;
        }

        public void setEndColor(String endColor) {
            this.endColor = endColor;
        }
    }
}

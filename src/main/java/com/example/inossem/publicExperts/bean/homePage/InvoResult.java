/*
 * Wraps one DataBean of six String fields in a BaseBean subclass; each field is set and read on
 * its own, with no formatting or checks.
 */
package com.example.inossem.publicExperts.bean.homePage;

import com.example.inossem.publicExperts.bean.BaseBean;

import java.io.Serializable;

public class InvoResult extends BaseBean {

    /**
     * Null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String compName;
        /**
         * The code, telNum and bankAccount stay strings so leading zeros and long digit runs
         * survive: parsing "0123" as a number gives 123, and a long holds at most 19 digits.
         */
        private String taxPayerCode;
        private String address;
        private String telNum;
        private String bankFirstName;
        private String bankAccount;

        public String getCompName() {
            return compName;
        }

        public void setCompName(String compName) {
            this.compName = compName;
        }

        public String getTaxPayerCode() {
            return taxPayerCode;
        }

        public void setTaxPayerCode(String taxPayerCode) {
            this.taxPayerCode = taxPayerCode;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTelNum() {
            return telNum;
        }

        public void setTelNum(String telNum) {
            this.telNum = telNum;
        }

        public String getBankFirstName() {
            return bankFirstName;
        }

        public void setBankFirstName(String bankFirstName) {
            this.bankFirstName = bankFirstName;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }
    }
}

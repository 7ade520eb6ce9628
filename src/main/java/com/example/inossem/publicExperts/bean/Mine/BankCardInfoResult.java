package com.example.inossem.publicExperts.bean.Mine;

import com.example.inossem.publicExperts.bean.BaseBean;

import java.io.Serializable;

public class BankCardInfoResult extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String payType;//1人民币 2加元 3美元
        private String bankCardNum;
        private String bankName;
        private String bankFirstCity;
        private String bankFirstName;
        private String accountName;
        private String bankBranchCode;
        private String institutionNo;
        private String bankCountry;
        private String bankCountryName;
        private String accountCode;
        private String bankAddress;

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getBankCardNum() {
            return bankCardNum;
        }

        public void setBankCardNum(String bankCardNum) {
            this.bankCardNum = bankCardNum;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankFirstCity() {
            return bankFirstCity;
        }

        public void setBankFirstCity(String bankFirstCity) {
            this.bankFirstCity = bankFirstCity;
        }

        public String getBankFirstName() {
            return bankFirstName;
        }

        public void setBankFirstName(String bankFirstName) {
            this.bankFirstName = bankFirstName;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getBankBranchCode() {
            return bankBranchCode;
        }

        public void setBankBranchCode(String bankBranchCode) {
            this.bankBranchCode = bankBranchCode;
        }

        public String getInstitutionNo() {
            return institutionNo;
        }

        public void setInstitutionNo(String institutionNo) {
            this.institutionNo = institutionNo;
        }

        public String getBankCountry() {
            return bankCountry;
        }

        public void setBankCountry(String bankCountry) {
            this.bankCountry = bankCountry;
        }

        public String getBankCountryName() {
            return bankCountryName;
        }

        public void setBankCountryName(String bankCountryName) {
            this.bankCountryName = bankCountryName;
        }

        public String getAccountCode() {
            return accountCode;
        }

        public void setAccountCode(String accountCode) {
            this.accountCode = accountCode;
        }

        public String getBankAddress() {
            return bankAddress;
        }

        public void setBankAddress(String bankAddress) {
            this.bankAddress = bankAddress;
        }
    }
}

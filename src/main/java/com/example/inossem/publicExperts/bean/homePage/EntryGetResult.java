/*
 * Holds the result of fetching an entry record: the outer object extends BaseBean and carries one
 * DataBean, and DataBean extends EntryBean with thirteen String fields, seven ending in Str and
 * six ending in ImgName. Data goes in only through the setters and comes out through the getters,
 * with no conversion, validation or defaulting, so every field stays null until something sets it.
 */
package com.example.inossem.publicExperts.bean.homePage;

import com.example.inossem.publicExperts.bean.BaseBean;

public class EntryGetResult extends BaseBean {

    /**
     * Null until setData is called; getData hands back this same DataBean reference, so changes
     * made through it show up in this result.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 入职信息：提交的表单字段（EntryBean），加上下拉项的显示文字和已上传图片的地址
     */
    public static class DataBean extends EntryBean {

        /**
         * Each Str field is stored on its own; nothing here derives it from the matching EntryBean
         * field or keeps the two in step, so changing one leaves the other as it was.
         */
        private String sexStr;
        private String countryStr;
        private String marryStateStr;
        private String hasChildStr;
        private String cardTypeStr;
        private String politicalOutlookStr;
        private String bankCountryStr;
        /**
         * Image names are kept as plain strings exactly as set; no emptiness or format check
         * happens here.
         */
        private String idCardImgName;
        /**
         * The getter and setter names carry this field's spelling as it stands, so renaming the
         * field also means renaming both accessors and every caller of them.
         */
        private String idCardOhterSideImgName;
        private String educationImgName;
        private String degreeImgName;
        private String salaryCardImgName;
        private String leaveImgName;

        public String getSexStr() {
            return sexStr;
        }

        public void setSexStr(String sexStr) {
            this.sexStr = sexStr;
        }

        public String getCountryStr() {
            return countryStr;
        }

        public void setCountryStr(String countryStr) {
            this.countryStr = countryStr;
        }

        public String getMarryStateStr() {
            return marryStateStr;
        }

        public void setMarryStateStr(String marryStateStr) {
            this.marryStateStr = marryStateStr;
        }

        public String getHasChildStr() {
            return hasChildStr;
        }

        public void setHasChildStr(String hasChildStr) {
            this.hasChildStr = hasChildStr;
        }

        public String getCardTypeStr() {
            return cardTypeStr;
        }

        public void setCardTypeStr(String cardTypeStr) {
            this.cardTypeStr = cardTypeStr;
        }

        public String getPoliticalOutlookStr() {
            return politicalOutlookStr;
        }

        public void setPoliticalOutlookStr(String politicalOutlookStr) {
            this.politicalOutlookStr = politicalOutlookStr;
        }

        public String getBankCountryStr() {
            return bankCountryStr;
        }

        public void setBankCountryStr(String bankCountryStr) {
            this.bankCountryStr = bankCountryStr;
        }

        public String getIdCardImgName() {
            return idCardImgName;
        }

        public void setIdCardImgName(String idCardImgName) {
            this.idCardImgName = idCardImgName;
        }

        public String getIdCardOhterSideImgName() {
            return idCardOhterSideImgName;
        }

        public void setIdCardOhterSideImgName(String idCardOhterSideImgName) {
            this.idCardOhterSideImgName = idCardOhterSideImgName;
        }

        public String getEducationImgName() {
            return educationImgName;
        }

        public void setEducationImgName(String educationImgName) {
            this.educationImgName = educationImgName;
        }

        public String getDegreeImgName() {
            return degreeImgName;
        }

        public void setDegreeImgName(String degreeImgName) {
            this.degreeImgName = degreeImgName;
        }

        public String getSalaryCardImgName() {
            return salaryCardImgName;
        }

        public void setSalaryCardImgName(String salaryCardImgName) {
            this.salaryCardImgName = salaryCardImgName;
        }

        public String getLeaveImgName() {
            return leaveImgName;
        }

        public void setLeaveImgName(String leaveImgName) {
            this.leaveImgName = leaveImgName;
        }
    }
}

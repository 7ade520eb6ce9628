/*
 * Wraps a listing of project records in a BaseBean subclass: DataBean pairs an int totalCount with
 * a list of ListBean rows, and each row holds twenty String fields covering project, company, code
 * and hours values. Every value, numeric-looking ones included, stays the text it was set to. The
 * getters return the stored references and the setters assign without checks, so nulls pass
 * straight through to callers. Rows are independent objects, so company values repeated across
 * rows are separate copies.
 */
package com.example.inossem.publicExperts.bean.homePage;

import com.example.inossem.publicExperts.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class MyProjectList extends BaseBean {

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

        /**
         * Defaults to 0 and is set separately from list; a list of 10 rows can sit beside a
         * totalCount of 35, since nothing here compares the two.
         */
        private int totalCount;
        /**
         * Null, not empty, until setList runs, so check for null before iterating.
         */
        private List<ListBean> list;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {

            /**
             * projectId and projectNumber are separate fields; neither is derived from the other
             * here.
             */
            private String projectId;
            private String projectInternalName;
            private String projectNumber;
            private String projectAddress;
            private String projectIndustryName;
            private String projectDesc;
            /**
             * Kept as raw text with no date parsing, so any format the setter receives is stored
             * as it is.
             */
            private String joinDate;
            private String position;
            /**
             * Compare with "1".equals(status); the comment names only that value, and any other
             * string is stored the same way.
             */
            private String status;//1 进行中
            /**
             * Company values are held per row, so changing them on one row leaves every other row
             * with the same company untouched.
             */
            private String companyId;
            private String companyName;
            private String companyLogo;
            private String companyAddress;
            private String timeCode;
            private String reimburseCode;
            /**
             * A String, not a boolean, so test it with equals against the expected text.
             */
            private String reimburseFlag;
            /**
             * Both hour values are strings; parse them before arithmetic, since Double.parseDouble
             * throws NumberFormatException on "" and NullPointerException on null.
             */
            private String reportHoursAll;
            private String reportHoursHalf;
            private String chargerMail;
            private String wbs;

            public String getProjectId() {
                return projectId;
            }

            public void setProjectId(String projectId) {
                this.projectId = projectId;
            }

            public String getProjectInternalName() {
                return projectInternalName;
            }

            public void setProjectInternalName(String projectInternalName) {
                this.projectInternalName = projectInternalName;
            }

            public String getProjectNumber() {
                return projectNumber;
            }

            public void setProjectNumber(String projectNumber) {
                this.projectNumber = projectNumber;
            }

            public String getProjectAddress() {
                return projectAddress;
            }

            public void setProjectAddress(String projectAddress) {
                this.projectAddress = projectAddress;
            }

            public String getProjectIndustryName() {
                return projectIndustryName;
            }

            public void setProjectIndustryName(String projectIndustryName) {
                this.projectIndustryName = projectIndustryName;
            }

            public String getProjectDesc() {
                return projectDesc;
            }

            public void setProjectDesc(String projectDesc) {
                this.projectDesc = projectDesc;
            }

            public String getJoinDate() {
                return joinDate;
            }

            public void setJoinDate(String joinDate) {
                this.joinDate = joinDate;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getCompanyLogo() {
                return companyLogo;
            }

            public void setCompanyLogo(String companyLogo) {
                this.companyLogo = companyLogo;
            }

            public String getCompanyAddress() {
                return companyAddress;
            }

            public void setCompanyAddress(String companyAddress) {
                this.companyAddress = companyAddress;
            }

            public String getTimeCode() {
                return timeCode;
            }

            public void setTimeCode(String timeCode) {
                this.timeCode = timeCode;
            }

            public String getReimburseCode() {
                return reimburseCode;
            }

            public void setReimburseCode(String reimburseCode) {
                this.reimburseCode = reimburseCode;
            }

            public String getReimburseFlag() {
                return reimburseFlag;
            }

            public void setReimburseFlag(String reimburseFlag) {
                this.reimburseFlag = reimburseFlag;
            }

            public String getReportHoursAll() {
                return reportHoursAll;
            }

            public void setReportHoursAll(String reportHoursAll) {
                this.reportHoursAll = reportHoursAll;
            }

            public String getReportHoursHalf() {
                return reportHoursHalf;
            }

            public void setReportHoursHalf(String reportHoursHalf) {
                this.reportHoursHalf = reportHoursHalf;
            }

            public String getChargerMail() {
                return chargerMail;
            }

            public void setChargerMail(String chargerMail) {
                this.chargerMail = chargerMail;
            }

            public String getWbs() {
                return wbs;
            }

            public void setWbs(String wbs) {
                this.wbs = wbs;
            }
        }
    }
}

/*
 * Holds a response whose data is a list of selectable projects, each with names, identifiers, a
 * manager mail, daily report-hour lengths and WBS codes. Every project value is a string, and
 * nothing here parses or checks it. The getters and setters only store and return values. The
 * conversion between the single code fields and the list forms named in their notes is not done in
 * this class.
 */
package com.example.inossem.publicExperts.bean.homePage;

import com.example.inossem.publicExperts.bean.BaseBean;

import java.util.List;

public class ProjectSelectListResult extends BaseBean {
    /**
     * Null until set; getData returns this same list reference, so changes made by a caller show
     * up here.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One project entry. The hour lengths stay strings, so a value such as "0.5" becomes the
     * number 0.5 only after the caller parses it.
     */
    public static class DataBean {
        private String chargerMail;	//项目经理邮箱
        private String companyId;
        private String projectExternalName;	//项目外部名称
        private String projectId;	//	项目ID 拜访报告时，当时系统标识为拜访报告时，projectId为拜访报告功能ID
        private String projectInternalName;	//项目内部名称
        private String projectNumber;	//.项目号
        /**
         * Only the full-day and half-day lengths are stored here; any other report length has to
         * be worked out by the caller.
         */
        private String reportHoursAll;	//日报工全报时长
        private String reportHoursHalf;	//日报工半报时长
        private String wbs;	//wbs
        private String timeCode;//与timeCodeList互相转换得到
        private String reimburseCode;//与wbsList互相转换得到


        /**
         * No code here keeps wbs and wbsList in step, so setting one leaves the other unchanged.
         */
        private List<String> wbsList;//展开
        // reportHours 最小是0.5 但是半日报工是0.25 ，返回的只有全日报工和半日报工 需要自己处理0.25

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

        public String getChargerMail() {
            return chargerMail;
        }

        public void setChargerMail(String chargerMail) {
            this.chargerMail = chargerMail;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getProjectExternalName() {
            return projectExternalName;
        }

        public void setProjectExternalName(String projectExternalName) {
            this.projectExternalName = projectExternalName;
        }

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

        public String getWbs() {
            return wbs;
        }

        public void setWbs(String wbs) {
            this.wbs = wbs;
        }

        /**
         * Returns the stored list itself rather than a copy, so edits made through it change this
         * bean's list.
         */
        public List<String> getWbsList() {
            return wbsList;
        }

        public void setWbsList(List<String> wbsList) {
            this.wbsList = wbsList;
        }
    }


}

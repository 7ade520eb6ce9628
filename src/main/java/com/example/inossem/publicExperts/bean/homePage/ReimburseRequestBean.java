/*
 * Builds the body of an expense-claim request: a project id, a status string and a list of claim
 * lines. Each line holds an invoice type, WBS code, amount and dates, all as strings, plus two
 * fields used only for travel claims. Both levels offer a no-argument constructor and a
 * constructor that fills every field. The field names match the keys of the sample in the class
 * comment. Nothing here validates amounts or dates, so callers must format them before building
 * the request.
 */
package com.example.inossem.publicExperts.bean.homePage;

import java.util.List;

public class ReimburseRequestBean {

    /**
     * projectId :
     * status :
     * reimburseInfoList : [{"invoiceType":"","wbs":"","amount":"","happenDateStart":"","happenDateEnd":"","remark":""}]
     */


    private String projectId;
    private String status;//草稿状态是1
    /**
     * Stored by reference from the constructor or setter, so later changes the caller makes to
     * that list also change this request.
     */
    private List<ReimburseInfoBean> reimburseInfoList;

    public ReimburseRequestBean() {
    }

    /**
     * Arguments are stored as given, with no null or format checks; passing null for
     * reimburseInfoList leaves the list null.
     */
    public ReimburseRequestBean(String projectId, String status, List<ReimburseInfoBean> reimburseInfoList) {
        this.projectId = projectId;
        this.status = status;
        this.reimburseInfoList = reimburseInfoList;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ReimburseInfoBean> getReimburseInfoList() {
        return reimburseInfoList;
    }

    public void setReimburseInfoList(List<ReimburseInfoBean> reimburseInfoList) {
        this.reimburseInfoList = reimburseInfoList;
    }

    /**
     * One claim line. Its fields are public as well as having accessors, so code can assign them
     * directly without going through the setters.
     */
    public static class ReimburseInfoBean {
        /**
         * invoiceType :
         * wbs :
         * amount :
         * happenDateStart :
         * happenDateEnd :
         * remark :
         */
        public String invoiceType;
        public String wbs;
        public String amount;
        public String happenDateStart;
        public String happenDateEnd;
        public String remark;
        public String happenDate;//出差发生时间使用
        public String shortDesc;//出差费使用 简短描述


        /**
         * Leaves every field null, for code that fills the line one field at a time.
         */
        public ReimburseInfoBean() {
        }

        /**
         * Every parameter is a String in the order invoiceType, wbs, amount, happenDateStart,
         * happenDateEnd, remark, happenDate, shortDesc, so swapping two arguments still compiles
         * and silently stores values in the wrong fields.
         */
        public ReimburseInfoBean(String invoiceType, String wbs, String amount, String happenDateStart, String happenDateEnd, String remark, String happenDate, String shortDesc) {
            this.invoiceType = invoiceType;
            this.wbs = wbs;
            this.amount = amount;
            this.happenDateStart = happenDateStart;
            this.happenDateEnd = happenDateEnd;
            this.remark = remark;
            this.happenDate = happenDate;
            this.shortDesc = shortDesc;
        }

        public String getInvoiceType() {
            return invoiceType;
        }

        public void setInvoiceType(String invoiceType) {
            this.invoiceType = invoiceType;
        }

        public String getWbs() {
            return wbs;
        }

        public void setWbs(String wbs) {
            this.wbs = wbs;
        }

        /**
         * The amount is kept as the exact text set, such as "12.50", so any rounding or formatting
         * must happen before it is stored.
         */
        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getHappenDateStart() {
            return happenDateStart;
        }

        public void setHappenDateStart(String happenDateStart) {
            this.happenDateStart = happenDateStart;
        }

        public String getHappenDateEnd() {
            return happenDateEnd;
        }

        public void setHappenDateEnd(String happenDateEnd) {
            this.happenDateEnd = happenDateEnd;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getHappenDate() {
            return happenDate;
        }

        public void setHappenDate(String happenDate) {
            this.happenDate = happenDate;
        }

        public String getShortDesc() {
            return shortDesc;
        }

        public void setShortDesc(String shortDesc) {
            this.shortDesc = shortDesc;
        }
    }
}

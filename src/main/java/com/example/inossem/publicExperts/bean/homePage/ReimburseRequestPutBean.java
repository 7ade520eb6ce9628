/*
 * Builds the body for submitting, changing or saving an expense claim, identified by a work order
 * number rather than a project id. Its nested line type has the same fields and constructors as
 * the one in ReimburseRequestBean but is a separate class. Lines of one type therefore cannot be
 * passed to the other without copying each field. All values are strings stored as given; nothing
 * here checks the status value or the line contents.
 */
package com.example.inossem.publicExperts.bean.homePage;

import java.util.List;

public class ReimburseRequestPutBean {

    /**
     * workOrderNumber :
     * status :
     * reimburseInfoList : [{"invoiceType":"","wbs":"","amount":"","happenDateStart":"","happenDateEnd":"","remark":""}]
     * <p>
     * 提交申请报销，参数， workOrderNumber 申请报销/修改/暂存/ 支持草稿的 功能 必须传该参数
     * status 当前是暂存的情况下 必须是1
     */


    private String workOrderNumber;
    private String status;//草稿状态是1
    /**
     * Stored by reference, so later changes the caller makes to the passed list also change this
     * request body.
     */
    private List<ReimburseInfoBean> reimburseInfoList;

    public ReimburseRequestPutBean() {
    }

    /**
     * Stores the three arguments unchanged; a null workOrderNumber or list stays null.
     */
    public ReimburseRequestPutBean(String workOrderNumber, String status, List<ReimburseInfoBean> reimburseInfoList) {
        this.workOrderNumber = workOrderNumber;
        this.status = status;
        this.reimburseInfoList = reimburseInfoList;
    }

    public String getWorkOrderNumber() {
        return workOrderNumber;
    }

    public void setWorkOrderNumber(String workOrderNumber) {
        this.workOrderNumber = workOrderNumber;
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
     * One claim line with public fields plus accessors, so values may be assigned directly as well
     * as through the setters.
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
         * Leaves every field null, for filling one field at a time.
         */
        public ReimburseInfoBean() {
        }

        /**
         * All eight parameters are Strings in field order, so two swapped arguments compile
         * without error but land in the wrong fields.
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
         * The amount stays as the text that was set; no numeric parsing or rounding happens here.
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

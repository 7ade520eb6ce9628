/*
 * Carries a listing of work orders: the outer BaseBean subclass holds a DataBean with an int count
 * and a list of ListBean rows, and each row is a flat record of thirteen String fields. Every
 * value, including numbers, codes and flags, is kept exactly as set, with no parsing or checks.
 * Each getter returns the stored reference itself, so a caller that changes a returned list
 * changes this result.
 */
package com.example.inossem.publicExperts.bean.homePage;

import com.example.inossem.publicExperts.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class IStartOrIApproveResult extends BaseBean {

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
         * Defaults to 0 and is set separately from list; nothing keeps it equal to list.size(), so
         * a list of 10 rows can sit beside a totalCount of 35.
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

            private String workOrderNumber;
            /**
             * The type codes are strings, so compare them with "1".equals(workOrderType), not ==,
             * which tests object identity.
             */
            private String workOrderType;//0 项目申请 1 工时 2 报销
            private String applyUserName;
            private String projectName;
            /**
             * Both codes are stored independently; setting one does not clear the other.
             */
            private String timeCode;
            private String reimburseCode;
            /**
             * Hours and amount stay text; adding them up needs parsing, and Double.parseDouble
             * throws NumberFormatException on "" and NullPointerException on null.
             */
            private String totalHours;
            private String totalAmount;
            private String submitTime;
            /**
             * Compare status with equals, as with workOrderType; an unlisted value such as "9" is
             * stored just the same.
             */
            private String status;//0 草稿 1 待审批 2 已通过 3 已驳回 4 已作废
            /**
             * statusName is set separately from status, so the two can disagree; setting one never
             * updates the other.
             */
            private String statusName;
            private String notificationId;
            /**
             * The read flag is a String, not a boolean, so it has to be compared as text.
             */
            private String notificationIsRead;

            public String getWorkOrderNumber() {
                return workOrderNumber;
            }

            public void setWorkOrderNumber(String workOrderNumber) {
                this.workOrderNumber = workOrderNumber;
            }

            public String getWorkOrderType() {
                return workOrderType;
            }

            public void setWorkOrderType(String workOrderType) {
                this.workOrderType = workOrderType;
            }

            public String getApplyUserName() {
                return applyUserName;
            }

            public void setApplyUserName(String applyUserName) {
                this.applyUserName = applyUserName;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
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

            public String getTotalHours() {
                return totalHours;
            }

            public void setTotalHours(String totalHours) {
                this.totalHours = totalHours;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }

            public String getSubmitTime() {
                return submitTime;
            }

            public void setSubmitTime(String submitTime) {
                this.submitTime = submitTime;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getStatusName() {
                return statusName;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            public String getNotificationId() {
                return notificationId;
            }

            public void setNotificationId(String notificationId) {
                this.notificationId = notificationId;
            }

            public String getNotificationIsRead() {
                return notificationIsRead;
            }

            public void setNotificationIsRead(String notificationIsRead) {
                this.notificationIsRead = notificationIsRead;
            }
        }
    }
}

/*
 * Wraps reimbursement rows in a BaseBean subclass: DataBean keeps a String totalAmount beside a
 * list of ReimburseInfoBean rows, each holding workOrderNumber, projectName, totalAmountOfMonth,
 * createTime, status and statusName. All values are strings stored exactly as set, and the getters
 * return the stored references.
 */
package com.example.inossem.publicExperts.bean.homePage;

import com.example.inossem.publicExperts.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class MyReimbursementListResult extends BaseBean {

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
         * Set on its own; nothing here sums the rows into it, so rows of "120.50" and "79.50"
         * leave totalAmount at whatever was set rather than "200.00".
         */
        private String totalAmount;
        /**
         * Null, not empty, until setReimburseInfo runs.
         */
        private List<ReimburseInfoBean> reimburseInfo;

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public List<ReimburseInfoBean> getReimburseInfo() {
            return reimburseInfo;
        }

        public void setReimburseInfo(List<ReimburseInfoBean> reimburseInfo) {
            this.reimburseInfo = reimburseInfo;
        }

        public static class ReimburseInfoBean implements Serializable {

            private String workOrderNumber;
            private String projectName;
            /**
             * Text, not a number; parse it before adding, as an empty or null value throws when
             * parsed.
             */
            private String totalAmountOfMonth;
            private String createTime;
            /**
             * status and statusName are set separately and can disagree; compare status with
             * equals, not ==.
             */
            private String status;
            private String statusName;

            public String getWorkOrderNumber() {
                return workOrderNumber;
            }

            public void setWorkOrderNumber(String workOrderNumber) {
                this.workOrderNumber = workOrderNumber;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public String getTotalAmountOfMonth() {
                return totalAmountOfMonth;
            }

            public void setTotalAmountOfMonth(String totalAmountOfMonth) {
                this.totalAmountOfMonth = totalAmountOfMonth;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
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
        }
    }
}

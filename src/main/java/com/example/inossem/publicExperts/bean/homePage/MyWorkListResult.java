/*
 * Wraps work-hour rows in a BaseBean subclass: DataBean keeps a String totalHours beside a list of
 * WorkHourInfoBean rows, each holding workOrderNumber, projectName, totalHoursOfMonth, createTime,
 * status and statusName. Values are stored as given, with no parsing, and the getters hand back
 * the stored references.
 */
package com.example.inossem.publicExperts.bean.homePage;

import com.example.inossem.publicExperts.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class MyWorkListResult extends BaseBean {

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
         * Set on its own; rows of "7.5" and "8" do not turn it into "15.5", because nothing here
         * adds the rows' hours together.
         */
        private String totalHours;
        /**
         * Null, not empty, until setWorkHourInfo runs.
         */
        private List<WorkHourInfoBean> workHourInfo;

        public String getTotalHours() {
            return totalHours;
        }

        public void setTotalHours(String totalHours) {
            this.totalHours = totalHours;
        }

        public List<WorkHourInfoBean> getWorkHourInfo() {
            return workHourInfo;
        }

        public void setWorkHourInfo(List<WorkHourInfoBean> workHourInfo) {
            this.workHourInfo = workHourInfo;
        }

        public static class WorkHourInfoBean implements Serializable {

            private String workOrderNumber;
            private String projectName;
            /**
             * Text, not a number; parse it before arithmetic, as "" or null throws when parsed.
             */
            private String totalHoursOfMonth;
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

            public String getTotalHoursOfMonth() {
                return totalHoursOfMonth;
            }

            public void setTotalHoursOfMonth(String totalHoursOfMonth) {
                this.totalHoursOfMonth = totalHoursOfMonth;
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

/*
 * Models one work-hour report: the outer object wraps a DataBean with project, time code,
 * approver, applicant and status fields, plus the report's year, month and hour totals. It also
 * holds a list of copied people and a list of detail entries. All scalar values are text, stored
 * and returned unchanged. Its CopyToPersonListBean is declared here and is a different type from
 * the one in ReimburseDitailResult.
 */
package com.example.inossem.publicExperts.bean.homePage;

import com.example.inossem.publicExperts.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class WorkHourDetailResult extends BaseBean {

    /**
     * Null until setData runs, so getData() needs a null check before its getters are used.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String projectId;
        private String projectName;
        private String projectNumber;
        /**
         * timeCode sits beside projectId and projectNumber as its own text field; none of the
         * three is derived from another.
         */
        private String timeCode;
        /**
         * Only the approver has an email; the applicant is named by image and name.
         */
        private String approveUserEmail;
        /**
         * reportHoursAll, reportHoursHalf and totalHours are three independent strings, and
         * nothing here computes totalHours from the other two. For example, "8" and "4" beside a
         * total of "20" are kept as given.
         */
        private String reportHoursAll;
        private String reportHoursHalf;
        /**
         * status and statusName are set separately and never synced; rejectReason is likewise kept
         * whatever the status.
         */
        private String status;
        private String statusName;
        private String rejectReason;
        private String applyUserImg;
        private String applyUserName;
        /**
         * Submission and approval times are free text; no order between submitTime and approveTime
         * is checked.
         */
        private String submitTime;
        private String approveUserImg;
        private String approveUserName;
        private String approveTime;
        /**
         * year and month are text. A month such as "3" needs Integer.parseInt before any
         * arithmetic, and a month outside 1 to 12 is not rejected here.
         */
        private String year;
        private String month;
        private String totalHours;
        /**
         * Both lists start null rather than empty, so iterate only after a null check.
         */
        private List<CopyToPersonListBean> copyToPersonList;
        private List<WorkHourDetailBean> workHourDetail;

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getProjectNumber() {
            return projectNumber;
        }

        public void setProjectNumber(String projectNumber) {
            this.projectNumber = projectNumber;
        }

        public String getTimeCode() {
            return timeCode;
        }

        public void setTimeCode(String timeCode) {
            this.timeCode = timeCode;
        }

        public String getApproveUserEmail() {
            return approveUserEmail;
        }

        public void setApproveUserEmail(String approveUserEmail) {
            this.approveUserEmail = approveUserEmail;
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

        public String getRejectReason() {
            return rejectReason;
        }

        public void setRejectReason(String rejectReason) {
            this.rejectReason = rejectReason;
        }

        public String getApplyUserImg() {
            return applyUserImg;
        }

        public void setApplyUserImg(String applyUserImg) {
            this.applyUserImg = applyUserImg;
        }

        public String getApplyUserName() {
            return applyUserName;
        }

        public void setApplyUserName(String applyUserName) {
            this.applyUserName = applyUserName;
        }

        public String getSubmitTime() {
            return submitTime;
        }

        public void setSubmitTime(String submitTime) {
            this.submitTime = submitTime;
        }

        public String getApproveUserImg() {
            return approveUserImg;
        }

        public void setApproveUserImg(String approveUserImg) {
            this.approveUserImg = approveUserImg;
        }

        public String getApproveUserName() {
            return approveUserName;
        }

        public void setApproveUserName(String approveUserName) {
            this.approveUserName = approveUserName;
        }

        public String getApproveTime() {
            return approveTime;
        }

        public void setApproveTime(String approveTime) {
            this.approveTime = approveTime;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getTotalHours() {
            return totalHours;
        }

        public void setTotalHours(String totalHours) {
            this.totalHours = totalHours;
        }

        public List<CopyToPersonListBean> getCopyToPersonList() {
            return copyToPersonList;
        }

        public void setCopyToPersonList(List<CopyToPersonListBean> copyToPersonList) {
            this.copyToPersonList = copyToPersonList;
        }

        public List<WorkHourDetailBean> getWorkHourDetail() {
            return workHourDetail;
        }

        public void setWorkHourDetail(List<WorkHourDetailBean> workHourDetail) {
            this.workHourDetail = workHourDetail;
        }

        /**
         * Holds an image and name per copied person. Although its fields match
         * ReimburseDitailResult's nested class of the same name, the two are unrelated types and
         * cannot be mixed in one typed list.
         */
        public static class CopyToPersonListBean implements Serializable {

            private String img;
            private String name;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}

/*
 * Models one reimbursement claim in full: the outer object wraps a single DataBean with the
 * claim's header fields, a list of people copied on it and a list of expense lines. The header
 * describes both the applicant and the approver with image, name and time fields, plus status,
 * statusName and a reject reason. Every value, money included, is stored exactly as set, with no
 * parsing, defaults or cross-checks between fields.
 */
package com.example.inossem.publicExperts.bean.homePage;

import com.example.inossem.publicExperts.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class ReimburseDitailResult extends BaseBean {

    /**
     * Null until setData runs, so a chained call such as getData().getStatus() throws
     * NullPointerException unless the DataBean was set first.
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
        /**
         * reimburseCode is plain text; no uniqueness or format is checked here.
         */
        private String reimburseCode;
        /**
         * Only the approver has an email field; the applicant is described by image and name
         * alone.
         */
        private String approveUserEmail;
        /**
         * Held as text rather than a number, and nothing here makes it equal the sum of the
         * reimburseDetail amounts. For example, lines of "100.50" and "20" beside a total of "150"
         * are kept as given. Parse with BigDecimal before doing arithmetic to avoid binary
         * rounding of decimal amounts.
         */
        private String totalAmount;
        /**
         * allWbs is one string, independent of the wbs value on each detail line; no joining or
         * splitting happens here.
         */
        private String allWbs;
        private String rejectReason;
        /**
         * status and statusName are separate fields, and setting one never updates the other, so
         * both must be set together to stay in step.
         */
        private String status;
        private String statusName;
        private String applyUserImg;
        private String applyUserName;
        /**
         * Submit and approve times are text with no format enforced; comparing them with compareTo
         * orders characters, not instants.
         */
        private String submitTime;
        private String approveUserImg;
        private String approveUserName;
        private String approveTime;
        /**
         * Both lists start null, not empty, so a loop over getCopyToPersonList() or
         * getReimburseDetail() needs a null check first.
         */
        private List<CopyToPersonListBean> copyToPersonList;
        private List<ReimburseDetailBean> reimburseDetail;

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

        public String getReimburseCode() {
            return reimburseCode;
        }

        public void setReimburseCode(String reimburseCode) {
            this.reimburseCode = reimburseCode;
        }

        public String getApproveUserEmail() {
            return approveUserEmail;
        }

        public void setApproveUserEmail(String approveUserEmail) {
            this.approveUserEmail = approveUserEmail;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getAllWbs() {
            return allWbs;
        }

        public void setAllWbs(String allWbs) {
            this.allWbs = allWbs;
        }

        public String getRejectReason() {
            return rejectReason;
        }

        public void setRejectReason(String rejectReason) {
            this.rejectReason = rejectReason;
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

        public List<CopyToPersonListBean> getCopyToPersonList() {
            return copyToPersonList;
        }

        public void setCopyToPersonList(List<CopyToPersonListBean> copyToPersonList) {
            this.copyToPersonList = copyToPersonList;
        }

        public List<ReimburseDetailBean> getReimburseDetail() {
            return reimburseDetail;
        }

        public void setReimburseDetail(List<ReimburseDetailBean> reimburseDetail) {
            this.reimburseDetail = reimburseDetail;
        }

        /**
         * Holds an image and name per copied person. This type is distinct from
         * WorkHourDetailResult.DataBean.CopyToPersonListBean despite having the same fields, so
         * instances of one cannot go into a typed list of the other.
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

        /**
         * One expense line of the claim; all eight fields are text and none is derived from
         * another.
         */
        public static class ReimburseDetailBean implements Serializable {

            private String invoiceType;
            private String wbs;
            /**
             * A text amount per line: "9.5" and "9.50" are different strings, so equals on two
             * amounts compares spelling, not value.
             */
            private String amount;
            /**
             * A single happenDate sits beside a start and end pair. The class keeps all three
             * independently and does not check that the start comes before the end.
             */
            private String happenDate;
            private String happenDateStart;
            private String happenDateEnd;
            private String remark;
            private String shortDesc;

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

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getHappenDate() {
                return happenDate;
            }

            public void setHappenDate(String happenDate) {
                this.happenDate = happenDate;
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

            public String getShortDesc() {
                return shortDesc;
            }

            public void setShortDesc(String shortDesc) {
                this.shortDesc = shortDesc;
            }
        }
    }
}

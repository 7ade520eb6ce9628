/*
 * Carries one person's pay record: the outer object wraps a DataBean holding identity fields, a
 * workType code, a freeRate and two lists of monthly entries, ftes and frees. FreesBean holds the
 * fields common to every month entry, such as createMonth, empRealPay and a notification's id and
 * read flag. FtesBean extends it with seven further pay, social security, provident fund and tax
 * amounts. Every value is text, stored and returned unchanged.
 */
package com.example.inossem.publicExperts.bean.homePage;

import com.example.inossem.publicExperts.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class SalaryResult extends BaseBean {

    /**
     * Null until set, so getData() must be checked before any getter is called on it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String name;
        private String empNo;
        private String contractNumber;
        private String organizationName;
        private String jobName;
        private String headImgUrl;
        /**
         * workType is independent of the two lists: nothing here clears ftes when frees is set or
         * the other way round, so both may be non-null at once.
         */
        private String workType;//1 FTE 2 FREE
        /**
         * freeRate is text; a value such as "0.8" must be parsed before multiplying, and nothing
         * here ties it to empRealPay.
         */
        private String freeRate;
        /**
         * Any element of either list can be passed where a FreesBean is expected. However, a
         * List<FtesBean> is not a List<FreesBean>, so a method taking List<FreesBean> cannot
         * accept ftes directly.
         */
        private List<FtesBean> ftes;
        private List<FreesBean> frees;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEmpNo() {
            return empNo;
        }

        public void setEmpNo(String empNo) {
            this.empNo = empNo;
        }

        public String getContractNumber() {
            return contractNumber;
        }

        public void setContractNumber(String contractNumber) {
            this.contractNumber = contractNumber;
        }

        public String getOrganizationName() {
            return organizationName;
        }

        public void setOrganizationName(String organizationName) {
            this.organizationName = organizationName;
        }

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public String getWorkType() {
            return workType;
        }

        public void setWorkType(String workType) {
            this.workType = workType;
        }

        public String getFreeRate() {
            return freeRate;
        }

        public void setFreeRate(String freeRate) {
            this.freeRate = freeRate;
        }

        public List<FtesBean> getFtes() {
            return ftes;
        }

        public void setFtes(List<FtesBean> ftes) {
            this.ftes = ftes;
        }

        public List<FreesBean> getFrees() {
            return frees;
        }

        public void setFrees(List<FreesBean> frees) {
            this.frees = frees;
        }

        /** A monthly slip (FreesBean) with the pay details of a full-time employee. */
        public static class FtesBean extends FreesBean {

            /**
             * With the inherited fields, each entry has thirteen text fields. None is computed
             * from the others, so nothing here derives empRealPay from base pay, subsidy and
             * deductions.
             */
            private String empBasePay;
            private String empSubsidy;
            private String empPersonalSocialSecurity;
            private String empPersonalProvidentFund;
            private String empCompanySocialSecurity;
            private String empCompanyProvidentFund;
            /**
             * Like the other amounts, tax is text. Summing personal deductions needs
             * empPersonalSocialSecurity, empPersonalProvidentFund and empPersonalIncomeTax each
             * parsed, with any null handled first.
             */
            private String empPersonalIncomeTax;

            public String getEmpBasePay() {
                return empBasePay;
            }

            public void setEmpBasePay(String empBasePay) {
                this.empBasePay = empBasePay;
            }

            public String getEmpSubsidy() {
                return empSubsidy;
            }

            public void setEmpSubsidy(String empSubsidy) {
                this.empSubsidy = empSubsidy;
            }

            public String getEmpPersonalSocialSecurity() {
                return empPersonalSocialSecurity;
            }

            public void setEmpPersonalSocialSecurity(String empPersonalSocialSecurity) {
                this.empPersonalSocialSecurity = empPersonalSocialSecurity;
            }

            public String getEmpPersonalProvidentFund() {
                return empPersonalProvidentFund;
            }

            public void setEmpPersonalProvidentFund(String empPersonalProvidentFund) {
                this.empPersonalProvidentFund = empPersonalProvidentFund;
            }

            public String getEmpCompanySocialSecurity() {
                return empCompanySocialSecurity;
            }

            public void setEmpCompanySocialSecurity(String empCompanySocialSecurity) {
                this.empCompanySocialSecurity = empCompanySocialSecurity;
            }

            public String getEmpCompanyProvidentFund() {
                return empCompanyProvidentFund;
            }

            public void setEmpCompanyProvidentFund(String empCompanyProvidentFund) {
                this.empCompanyProvidentFund = empCompanyProvidentFund;
            }

            public String getEmpPersonalIncomeTax() {
                return empPersonalIncomeTax;
            }

            public void setEmpPersonalIncomeTax(String empPersonalIncomeTax) {
                this.empPersonalIncomeTax = empPersonalIncomeTax;
            }
        }

        /**
         * Declared after FtesBean, which is legal because nested types are visible throughout the
         * enclosing class; FtesBean inherits its Serializable marker.
         */
        public static class FreesBean implements Serializable {

            /**
             * createMonth is text, so sorting entries by it compares characters: a month "10"
             * sorts before "9" unless the values are zero-padded.
             */
            private String createMonth;
            private String empRealPay;
            /**
             * notificationId and notificationIsRead are held per month entry, so a read state
             * belongs to that entry only. The flag is text, so test it with equals, not ==.
             */
            private String notificationId;
            private String notificationIsRead;
            private String empName;
            /**
             * empAttendance is text; no count or range is checked.
             */
            private String empAttendance;

            public String getCreateMonth() {
                return createMonth;
            }

            public void setCreateMonth(String createMonth) {
                this.createMonth = createMonth;
            }

            public String getEmpRealPay() {
                return empRealPay;
            }

            public void setEmpRealPay(String empRealPay) {
                this.empRealPay = empRealPay;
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

            public String getEmpName() {
                return empName;
            }

            public void setEmpName(String empName) {
                this.empName = empName;
            }

            public String getEmpAttendance() {
                return empAttendance;
            }

            public void setEmpAttendance(String empAttendance) {
                this.empAttendance = empAttendance;
            }
        }
    }
}

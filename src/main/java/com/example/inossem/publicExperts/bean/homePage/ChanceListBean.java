/*
 * Wraps a ResultBean that pairs an int count with a list of ListBean entries, each describing one
 * position. A ListBean keeps id, names, status and onboardDate as Strings, salary bounds,
 * salaryUnit and positionNature as ints, and salaryNegotiation, conExpMin, conExpMax, siteDesc,
 * industryDesc and life as Strings. count and the list are set separately, so count may differ
 * from list.size() and should not be used as an index bound without checking.
 */
package com.example.inossem.publicExperts.bean.homePage;

import com.example.inossem.publicExperts.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class ChanceListBean extends BaseBean {

    /**
     * Null until setResult runs, so getResult().getList() needs two null checks before use.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        /**
         * An int, so an absent count reads 0, which a caller cannot tell apart from a real total
         * of zero.
         */
        private int count;
        /**
         * setList stores the caller's list itself, so adding to that list later changes what
         * getList returns.
         */
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {

            /**
             * id is a String, so ids should be compared with equals, not ==.
             */
            private String id;
            private String positionName;
            private String companyName;
            private String status;
            private String onboardDate;
            /**
             * salaryNegotiation is a String kept beside the numeric bounds; nothing here decides
             * which of them a caller shows.
             */
            private String salaryNegotiation;
            /**
             * salaryMin and salaryMax are ints with no check that min <= max; unset, both read 0,
             * so a range printed from an empty entry comes out as 0-0.
             */
            private int salaryMin;
            private int salaryMax;
            /**
             * salaryUnit and positionNature are int codes to which this class attaches no meaning;
             * unset, they read 0.
             */
            private int salaryUnit;
            private int positionNature;
            /**
             * conExpMin and conExpMax are Strings, unlike the int salary bounds, so comparing them
             * as numbers needs parsing first.
             */
            private String conExpMin;
            private String conExpMax;
            private String siteDesc;
            private String industryDesc;
            private String life;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPositionName() {
                return positionName;
            }

            public void setPositionName(String positionName) {
                this.positionName = positionName;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getOnboardDate() {
                return onboardDate;
            }

            public void setOnboardDate(String onboardDate) {
                this.onboardDate = onboardDate;
            }

            public String getSalaryNegotiation() {
                return salaryNegotiation;
            }

            public void setSalaryNegotiation(String salaryNegotiation) {
                this.salaryNegotiation = salaryNegotiation;
            }

            public int getSalaryMin() {
                return salaryMin;
            }

            public void setSalaryMin(int salaryMin) {
                this.salaryMin = salaryMin;
            }

            public int getSalaryMax() {
                return salaryMax;
            }

            public void setSalaryMax(int salaryMax) {
                this.salaryMax = salaryMax;
            }

            public int getSalaryUnit() {
                return salaryUnit;
            }

            public void setSalaryUnit(int salaryUnit) {
                this.salaryUnit = salaryUnit;
            }

            public int getPositionNature() {
                return positionNature;
            }

            public void setPositionNature(int positionNature) {
                this.positionNature = positionNature;
            }

            public String getConExpMin() {
                return conExpMin;
            }

            public void setConExpMin(String conExpMin) {
                this.conExpMin = conExpMin;
            }

            public String getConExpMax() {
                return conExpMax;
            }

            public void setConExpMax(String conExpMax) {
                this.conExpMax = conExpMax;
            }

            public String getSiteDesc() {
                return siteDesc;
            }

            public void setSiteDesc(String siteDesc) {
                this.siteDesc = siteDesc;
            }

            public String getIndustryDesc() {
                return industryDesc;
            }

            public void setIndustryDesc(String industryDesc) {
                this.industryDesc = industryDesc;
            }

            public String getLife() {
                return life;
            }

            public void setLife(String life) {
                this.life = life;
            }
        }
    }
}

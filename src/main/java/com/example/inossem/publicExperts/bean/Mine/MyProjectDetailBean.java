/*
 * Models the details of one project on a BaseBean response. ResultBean holds the project name,
 * experience bounds, address and industry descriptions, a life string, an int position nature and
 * a CompanyBean with a logo, name and address. Both nested types implement Serializable and only
 * store and return values. Every field is null, or 0 for the int, until set.
 */
package com.example.inossem.publicExperts.bean.Mine;

import com.example.inossem.publicExperts.bean.BaseBean;

import java.io.Serializable;

public class MyProjectDetailBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        private String realProjectName;
        /**
         * The experience bounds are strings, so nothing checks that they are numeric or that
         * conExpMin is not above conExpMax.
         */
        private String conExpMin;
        private String conExpMax;
        /**
         * A description string only; no coordinates or structured address are kept.
         */
        private String projectAddressDesc;
        private String industryDesc;
        private String life;
        /**
         * An int code that this class does not define. It reads 0 when never set, the same as a
         * stored 0.
         */
        private int positionNature;
        /**
         * Null until set, so reading the company name needs a null check on this first.
         */
        private CompanyBean company;

        public String getRealProjectName() {
            return realProjectName;
        }

        public void setRealProjectName(String realProjectName) {
            this.realProjectName = realProjectName;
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

        public String getProjectAddressDesc() {
            return projectAddressDesc;
        }

        public void setProjectAddressDesc(String projectAddressDesc) {
            this.projectAddressDesc = projectAddressDesc;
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

        public int getPositionNature() {
            return positionNature;
        }

        public void setPositionNature(int positionNature) {
            this.positionNature = positionNature;
        }

        public CompanyBean getCompany() {
            return company;
        }

        public void setCompany(CompanyBean company) {
            this.company = company;
        }

        public static class CompanyBean implements Serializable {

            private String logo;
            private String name;
            /**
             * The company address is separate from projectAddressDesc above, and nothing here
             * keeps the two in step.
             */
            private String address;

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }
    }
}

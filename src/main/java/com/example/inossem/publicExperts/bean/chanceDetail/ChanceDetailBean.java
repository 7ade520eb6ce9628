/*
 * Holds the detail data for one entry as BaseBean plus a nested result object. That object carries
 * position, salary and experience ranges, location, dates, three boolean flags, and nested objects
 * for the creator, the project and the company. Every class here implements Serializable, so the
 * whole tree can be written out with Java serialization as long as each nested type keeps doing
 * so. The classes hold data only, with getters and setters and no checks.
 */
package com.example.inossem.publicExperts.bean.chanceDetail;

import com.example.inossem.publicExperts.bean.BaseBean;

import java.io.Serializable;

/**
 * Writing this object also writes result, so the nested types must stay Serializable; a
 * non-serializable value there would make writing throw NotSerializableException.
 */
public class ChanceDetailBean extends BaseBean implements Serializable {

    /**
     * Inside this class the name ResultBean means the nested class below, not the empty top-level
     * ResultBean in the same package, because a member type shadows it. Code elsewhere must write
     * ChanceDetailBean.ResultBean to reach this one.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static, so it can be built without an outer ChanceDetailBean instance.
     */
    public static class ResultBean implements Serializable{

        /**
         * Null unless set, so callers reading truename or image through it must check it first.
         */
        private CreateByBean createBy;
        private String requireNo;
        /**
         * Independent of proj.projectName; setting one leaves the other unchanged.
         */
        private String projectName;
        private String id;
        private String positionName;
        private String salaryNegotiation;
        /**
         * Coded as an int. Like the other int fields it starts at 0 and stays 0 unless set, so 0
         * cannot be told apart from a missing value.
         */
        private int positionNature;
        /**
         * salaryMin, salaryMax and salaryUnit are stored exactly as given, with nothing here
         * ensuring min <= max. For example, min 8000 and max 12000 are kept as those two ints.
         * salaryUnit is a code whose meaning is not defined in this class.
         */
        private int salaryMin;
        private int salaryMax;
        private int salaryUnit;
        private String life;
        /**
         * Experience bounds are strings, unlike the salary ints, so any numeric comparison needs
         * parsing first; either may be null.
         */
        private String conExpMax;
        private String conExpMin;
        private String siteDesc;
        private String industryDesc;
        private String companyName;
        /**
         * Kept as received text; no date parsing happens in this class.
         */
        private String onboardDate;
        private String positionDesc;
        /**
         * isFavor, isComu and isResu each have two accessor pairs, such as isFavor/setFavor and
         * isIsFavor/setIsFavor. Both pairs read and write the same field, so a change made through
         * one is seen by the other's getter. Each flag starts false.
         */
        private boolean isFavor;
        private boolean isComu;
        private boolean isResu;
        private ProjBean proj;
        /**
         * companyName above is a separate field, not taken from company.name.
         */
        private CompanyBean company;
        /**
         * Starts false, so isCanApply reports false when the value was never set.
         */
        private boolean canApply;  // 是否能申请

        public boolean isCanApply() {
            return canApply;
        }

        public void setCanApply(boolean canApply) {
            this.canApply = canApply;
        }

        public boolean isFavor() {
            return isFavor;
        }

        public void setFavor(boolean favor) {
            isFavor = favor;
        }

        public boolean isComu() {
            return isComu;
        }

        public void setComu(boolean comu) {
            isComu = comu;
        }

        public boolean isResu() {
            return isResu;
        }

        public void setResu(boolean resu) {
            isResu = resu;
        }

        public CreateByBean getCreateBy() {
            return createBy;
        }

        public void setCreateBy(CreateByBean createBy) {
            this.createBy = createBy;
        }

        public String getRequireNo() {
            return requireNo;
        }

        public void setRequireNo(String requireNo) {
            this.requireNo = requireNo;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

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

        public String getLife() {
            return life;
        }

        public void setLife(String life) {
            this.life = life;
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

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getOnboardDate() {
            return onboardDate;
        }

        public void setOnboardDate(String onboardDate) {
            this.onboardDate = onboardDate;
        }

        public String getPositionDesc() {
            return positionDesc;
        }

        public void setPositionDesc(String positionDesc) {
            this.positionDesc = positionDesc;
        }

        public ProjBean getProj() {
            return proj;
        }

        public void setProj(ProjBean proj) {
            this.proj = proj;
        }

        public CompanyBean getCompany() {
            return company;
        }

        public void setCompany(CompanyBean company) {
            this.company = company;
        }

        /**
         * Reads the same field as isFavor(); removing either accessor breaks any caller that uses
         * that name.
         */
        public boolean isIsFavor() {
            return isFavor;
        }

        public void setIsFavor(boolean isFavor) {
            this.isFavor = isFavor;
        }

        public boolean isIsComu() {
            return isComu;
        }

        public void setIsComu(boolean isComu) {
            this.isComu = isComu;
        }

        public boolean isIsResu() {
            return isResu;
        }

        public void setIsResu(boolean isResu) {
            this.isResu = isResu;
        }

        /**
         * Creator details, kept Serializable so the enclosing result can still be written with
         * this object inside it.
         */
        public static class CreateByBean implements Serializable{
            private String id;
            private String truename;
            private String image;
            private String accid;
            private String position;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTruename() {
                return truename;
            }

            public void setTruename(String truename) {
                this.truename = truename;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getAccid() {
                return accid;
            }

            public void setAccid(String accid) {
                this.accid = accid;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }
        }

        /**
         * Project summary whose projectName is independent of the result's own projectName field.
         */
        public static class ProjBean implements Serializable{

            private String projectName;
            private String impMethodDesc;

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public String getImpMethodDesc() {
                return impMethodDesc;
            }

            public void setImpMethodDesc(String impMethodDesc) {
                this.impMethodDesc = impMethodDesc;
            }
        }

        /**
         * Company summary whose name is kept apart from the result's companyName. logo and address
         * are plain strings with no format check here.
         */
        public static class CompanyBean implements Serializable{

            private String id;
            private String name;
            private String cityDesc;
            private String address;
            private String logo;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCityDesc() {
                return cityDesc;
            }

            public void setCityDesc(String cityDesc) {
                this.cityDesc = cityDesc;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }
        }
    }
}

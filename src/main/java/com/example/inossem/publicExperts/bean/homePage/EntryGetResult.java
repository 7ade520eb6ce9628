package com.example.inossem.publicExperts.bean.homePage;

import com.example.inossem.publicExperts.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class EntryGetResult extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String firstName;
        private String lastName;
        private String sex;
        private String sexStr;
        private String birth;
        private String phone;
        private String email;
        private String country;
        private String countryStr;
        private String address;
        private String nation;
        private String birthCity;
        private String marryState;
        private String marryStateStr;
        private String hasChild;
        private String hasChildStr;
        private String cardType;
        private String cardTypeStr;
        private String cardNum;
        private String politicalOutlook;
        private String politicalOutlookStr;
        private String payType;//1人民币 2加元 3美元
        private String bankCardNum;
        private String bankName;
        private String bankFirstName;
        private String bankFirstCity;
        private String accountName;
        private String bankBranchCode;
        private String bankOrFinancialInstitutionNo;
        private String bankCountry;
        private String bankCountryStr;
        private String accountCode;
        private String bankAddress;
        private String idCardImgName;
        private String idCardOhterSideImgName;
        private String educationImgName;
        private String degreeImgName;
        private String salaryCardImgName;
        private String leaveImgName;
        private List<EmergencyBean> emergency;
        private List<EducationBean> education;
        private List<TrainBean> train;
        private List<WorkBean> work;

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getSexStr() {
            return sexStr;
        }

        public void setSexStr(String sexStr) {
            this.sexStr = sexStr;
        }

        public String getBirth() {
            return birth;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getCountryStr() {
            return countryStr;
        }

        public void setCountryStr(String countryStr) {
            this.countryStr = countryStr;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getNation() {
            return nation;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public String getBirthCity() {
            return birthCity;
        }

        public void setBirthCity(String birthCity) {
            this.birthCity = birthCity;
        }

        public String getMarryState() {
            return marryState;
        }

        public void setMarryState(String marryState) {
            this.marryState = marryState;
        }

        public String getMarryStateStr() {
            return marryStateStr;
        }

        public void setMarryStateStr(String marryStateStr) {
            this.marryStateStr = marryStateStr;
        }

        public String getHasChild() {
            return hasChild;
        }

        public void setHasChild(String hasChild) {
            this.hasChild = hasChild;
        }

        public String getHasChildStr() {
            return hasChildStr;
        }

        public void setHasChildStr(String hasChildStr) {
            this.hasChildStr = hasChildStr;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public String getCardTypeStr() {
            return cardTypeStr;
        }

        public void setCardTypeStr(String cardTypeStr) {
            this.cardTypeStr = cardTypeStr;
        }

        public String getCardNum() {
            return cardNum;
        }

        public void setCardNum(String cardNum) {
            this.cardNum = cardNum;
        }

        public String getPoliticalOutlook() {
            return politicalOutlook;
        }

        public void setPoliticalOutlook(String politicalOutlook) {
            this.politicalOutlook = politicalOutlook;
        }

        public String getPoliticalOutlookStr() {
            return politicalOutlookStr;
        }

        public void setPoliticalOutlookStr(String politicalOutlookStr) {
            this.politicalOutlookStr = politicalOutlookStr;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getBankCardNum() {
            return bankCardNum;
        }

        public void setBankCardNum(String bankCardNum) {
            this.bankCardNum = bankCardNum;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankFirstName() {
            return bankFirstName;
        }

        public void setBankFirstName(String bankFirstName) {
            this.bankFirstName = bankFirstName;
        }

        public String getBankFirstCity() {
            return bankFirstCity;
        }

        public void setBankFirstCity(String bankFirstCity) {
            this.bankFirstCity = bankFirstCity;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getBankBranchCode() {
            return bankBranchCode;
        }

        public void setBankBranchCode(String bankBranchCode) {
            this.bankBranchCode = bankBranchCode;
        }

        public String getBankOrFinancialInstitutionNo() {
            return bankOrFinancialInstitutionNo;
        }

        public void setBankOrFinancialInstitutionNo(String bankOrFinancialInstitutionNo) {
            this.bankOrFinancialInstitutionNo = bankOrFinancialInstitutionNo;
        }

        public String getBankCountry() {
            return bankCountry;
        }

        public void setBankCountry(String bankCountry) {
            this.bankCountry = bankCountry;
        }

        public String getBankCountryStr() {
            return bankCountryStr;
        }

        public void setBankCountryStr(String bankCountryStr) {
            this.bankCountryStr = bankCountryStr;
        }

        public String getAccountCode() {
            return accountCode;
        }

        public void setAccountCode(String accountCode) {
            this.accountCode = accountCode;
        }

        public String getBankAddress() {
            return bankAddress;
        }

        public void setBankAddress(String bankAddress) {
            this.bankAddress = bankAddress;
        }

        public String getIdCardImgName() {
            return idCardImgName;
        }

        public void setIdCardImgName(String idCardImgName) {
            this.idCardImgName = idCardImgName;
        }

        public String getIdCardOhterSideImgName() {
            return idCardOhterSideImgName;
        }

        public void setIdCardOhterSideImgName(String idCardOhterSideImgName) {
            this.idCardOhterSideImgName = idCardOhterSideImgName;
        }

        public String getEducationImgName() {
            return educationImgName;
        }

        public void setEducationImgName(String educationImgName) {
            this.educationImgName = educationImgName;
        }

        public String getDegreeImgName() {
            return degreeImgName;
        }

        public void setDegreeImgName(String degreeImgName) {
            this.degreeImgName = degreeImgName;
        }

        public String getSalaryCardImgName() {
            return salaryCardImgName;
        }

        public void setSalaryCardImgName(String salaryCardImgName) {
            this.salaryCardImgName = salaryCardImgName;
        }

        public String getLeaveImgName() {
            return leaveImgName;
        }

        public void setLeaveImgName(String leaveImgName) {
            this.leaveImgName = leaveImgName;
        }

        public List<EmergencyBean> getEmergency() {
            return emergency;
        }

        public void setEmergency(List<EmergencyBean> emergency) {
            this.emergency = emergency;
        }

        public List<EducationBean> getEducation() {
            return education;
        }

        public void setEducation(List<EducationBean> education) {
            this.education = education;
        }

        public List<TrainBean> getTrain() {
            return train;
        }

        public void setTrain(List<TrainBean> train) {
            this.train = train;
        }

        public List<WorkBean> getWork() {
            return work;
        }

        public void setWork(List<WorkBean> work) {
            this.work = work;
        }

        public static class EmergencyBean implements Serializable {

            private String id;
            private String name;
            private String phone;
            private String relation;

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

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getRelation() {
                return relation;
            }

            public void setRelation(String relation) {
                this.relation = relation;
            }
        }

        public static class EducationBean implements Serializable {

            private String id;
            private String school;
            private String major;
            private String startTime;
            private String endTime;
            private String degree;
            private String degreeStr;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSchool() {
                return school;
            }

            public void setSchool(String school) {
                this.school = school;
            }

            public String getMajor() {
                return major;
            }

            public void setMajor(String major) {
                this.major = major;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getDegree() {
                return degree;
            }

            public void setDegree(String degree) {
                this.degree = degree;
            }

            public String getDegreeStr() {
                return degreeStr;
            }

            public void setDegreeStr(String degreeStr) {
                this.degreeStr = degreeStr;
            }
        }

        public static class TrainBean implements Serializable {

            private String id;
            private String course;
            private String descri;
            private String startTime;
            private String endTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCourse() {
                return course;
            }

            public void setCourse(String course) {
                this.course = course;
            }

            public String getDescri() {
                return descri;
            }

            public void setDescri(String descri) {
                this.descri = descri;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }
        }

        public static class WorkBean implements Serializable {

            private String id;
            private String job;
            private String company;
            private String startTime;
            private String endTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getJob() {
                return job;
            }

            public void setJob(String job) {
                this.job = job;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }
        }
    }
}

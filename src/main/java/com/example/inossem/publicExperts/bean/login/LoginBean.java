/*
 * Carries a person's full profile in one ResultBean held under result. It covers image fields,
 * personal details, bank details, position and industry, salary expectations, project status,
 * onboard date and a summary. Every field but imageResource is text. Nothing here validates or
 * links the fields, so each getter returns exactly what its setter last stored, or the field's
 * default if never set.
 */
package com.example.inossem.publicExperts.bean.login;

import com.example.inossem.publicExperts.bean.BaseBean;

import java.io.Serializable;

public class LoginBean extends BaseBean {

    /**
     * Null until setResult runs, so getResult() needs a null check before its getters are used.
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
         * Four image fields coexist: useDefaultImage, imagePath, image and imageData are text, and
         * imageResource is an int. None overrides another here, so code choosing what to show must
         * apply its own order.
         */
        private String useDefaultImage;
        private String imagePath;
        private String image;
        private String sex;
        /**
         * These personal fields share names with NotifyPersonallInformationRequestBean, but the
         * types are unrelated, so values are copied field by field.
         */
        private String truename;
        private String birthday;
        private String startWorkDate;
        private String email;
        private String bankAccount;
        private String bankName;
        private String subBranch;
        private String imageData;
        /**
         * An int, unlike the other image fields; its 0 default cannot be told apart from a stored
         * 0.
         */
        private int imageResource;
        private String position;
        /**
         * industry and industryDesc are separate strings; setting industry never refreshes
         * industryDesc, so both must be updated together.
         */
        private String industry;
        private String industryDesc;
        /**
         * workNature is text with no fixed set of values checked here.
         */
        private String workNature;
        /**
         * salaryNegotiation, salaryMin and salaryMax are independent text, and min is not checked
         * against max. Compare them only after parsing: as strings, "10000".compareTo("9000") is
         * negative, which places 10000 below 9000.
         */
        private String salaryNegotiation;
        private String salaryMin;
        private String salaryMax;
        /**
         * projectStatus and onboardDate are separate text fields; no rule here ties an onboard
         * date to a particular status.
         */
        private String projectStatus;
        private String onboardDate;
        /**
         * summary is free text with no length limit in this class.
         */
        private String summary;

        public String getUseDefaultImage() {
            return useDefaultImage;
        }

        public void setUseDefaultImage(String useDefaultImage) {
            this.useDefaultImage = useDefaultImage;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getTruename() {
            return truename;
        }

        public void setTruename(String truename) {
            this.truename = truename;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getStartWorkDate() {
            return startWorkDate;
        }

        public void setStartWorkDate(String startWorkDate) {
            this.startWorkDate = startWorkDate;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getSubBranch() {
            return subBranch;
        }

        public void setSubBranch(String subBranch) {
            this.subBranch = subBranch;
        }

        public String getImageData() {
            return imageData;
        }

        public void setImageData(String imageData) {
            this.imageData = imageData;
        }

        public int getImageResource() {
            return imageResource;
        }

        public void setImageResource(int imageResource) {
            this.imageResource = imageResource;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getIndustryDesc() {
            return industryDesc;
        }

        public void setIndustryDesc(String industryDesc) {
            this.industryDesc = industryDesc;
        }

        public String getWorkNature() {
            return workNature;
        }

        public void setWorkNature(String workNature) {
            this.workNature = workNature;
        }

        public String getSalaryNegotiation() {
            return salaryNegotiation;
        }

        public void setSalaryNegotiation(String salaryNegotiation) {
            this.salaryNegotiation = salaryNegotiation;
        }

        public String getSalaryMin() {
            return salaryMin;
        }

        public void setSalaryMin(String salaryMin) {
            this.salaryMin = salaryMin;
        }

        public String getSalaryMax() {
            return salaryMax;
        }

        public void setSalaryMax(String salaryMax) {
            this.salaryMax = salaryMax;
        }

        public String getProjectStatus() {
            return projectStatus;
        }

        public void setProjectStatus(String projectStatus) {
            this.projectStatus = projectStatus;
        }

        public String getOnboardDate() {
            return onboardDate;
        }

        public void setOnboardDate(String onboardDate) {
            this.onboardDate = onboardDate;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }
    }
}

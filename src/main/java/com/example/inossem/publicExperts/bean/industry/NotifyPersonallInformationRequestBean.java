/*
 * Holds a person's profile fields: an int id, name, sex, birthday, start-of-work date, email,
 * position, industry, project status, bank details, image data and a default-image flag. It
 * implements Serializable directly rather than extending BaseBean. It shares many field names with
 * LoginBean.ResultBean but is an unrelated type, so values move between the two field by field.
 */
package com.example.inossem.publicExperts.bean.industry;

import java.io.Serializable;

public class NotifyPersonallInformationRequestBean implements Serializable {

    /**
     * An int, so an unset id reads 0, not null; a caller cannot tell an unset id from a stored id
     * of 0.
     */
    private int id;
    private String truename;
    private String sex;
    /**
     * Dates are plain strings with no format check, and birthday and startWorkDate are not
     * compared with each other.
     */
    private String birthday;
    private String startWorkDate;
    private String email;
    private String position;
    private String industry;
    private String projectStatus;
    /**
     * Bank account, bank name and sub-branch are three separate strings with no format or
     * consistency check.
     */
    private String bankAccount;
    private String bankName;
    private String subBranch;
    /**
     * imageData and useDefaultImage are both text and independent; nothing here clears imageData
     * when useDefaultImage is set.
     */
    private String imageData;
    private String useDefaultImage;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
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

    public String getProjectStatus() {
        return projectStatus;
    }

    public void setProjectStatus(String projectStatus) {
        this.projectStatus = projectStatus;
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

    public String getUseDefaultImage() {
        return useDefaultImage;
    }

    public void setUseDefaultImage(String useDefaultImage) {
        this.useDefaultImage = useDefaultImage;
    }
}

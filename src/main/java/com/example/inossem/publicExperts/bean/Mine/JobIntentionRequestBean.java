/*
 * Collects a job intention as request data: a summary, the expected position, industry, onboarding
 * date, project status, a salary range, a negotiation choice and a work nature, keyed by an int
 * id. Every field except id is a string, and no method checks or converts any of them.
 */
package com.example.inossem.publicExperts.bean.Mine;

import java.io.Serializable;

public class JobIntentionRequestBean implements Serializable {

    /**
     * A primitive int, so an id that was never set reads 0 and cannot be told apart from a real 0.
     */
    private int id;
    private String summary;
    private String expectPositon;
    private String industry;
    private String onboardDate;
    private String projectStatus;
    /**
     * Minimum and maximum are separate strings. Nothing checks that they are numbers or that the
     * minimum does not exceed the maximum.
     */
    private String salaryMin;
    private String salaryMax;
    /**
     * A string, not a boolean, so its meaning depends on the text the caller stores.
     */
    private String salaryNegotiation;
    private String workNature;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getExpectPositon() {
        return expectPositon;
    }

    public void setExpectPositon(String expectPositon) {
        this.expectPositon = expectPositon;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getOnboardDate() {
        return onboardDate;
    }

    public void setOnboardDate(String onboardDate) {
        this.onboardDate = onboardDate;
    }

    public String getProjectStatus() {
        return projectStatus;
    }

    public void setProjectStatus(String projectStatus) {
        this.projectStatus = projectStatus;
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

    public String getSalaryNegotiation() {
        return salaryNegotiation;
    }

    public void setSalaryNegotiation(String salaryNegotiation) {
        this.salaryNegotiation = salaryNegotiation;
    }

    public String getWorkNature() {
        return workNature;
    }

    public void setWorkNature(String workNature) {
        this.workNature = workNature;
    }
}

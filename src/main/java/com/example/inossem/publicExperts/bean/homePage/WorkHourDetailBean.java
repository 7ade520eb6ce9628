/*
 * Holds one work-hour record: an int project id, a date string and an hours string, matching the
 * keys of the sample in the class comment.
 */
package com.example.inossem.publicExperts.bean.homePage;

public class WorkHourDetailBean {

    /**
     * project_id : 1
     * workHourDate : 20180612
     * workHourHours : 0.50
     */

    private int project_id;
    /**
     * Kept as raw text in the compact digit form of the sample; no date parsing happens here.
     */
    private String workHourDate;
    /**
     * Hours stay a string such as "0.50", so callers must parse the value before adding it up.
     */
    private String workHourHours;

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public String getWorkHourDate() {
        return workHourDate;
    }

    public void setWorkHourDate(String workHourDate) {
        this.workHourDate = workHourDate;
    }

    public String getWorkHourHours() {
        return workHourHours;
    }

    public void setWorkHourHours(String workHourHours) {
        this.workHourHours = workHourHours;
    }
}

/*
 * One calendar day in the work hours view: its date split into year, month and day strings, a key,
 * the project it is charged to, the hours entered and how the day was filled in.
 */
package com.example.inossem.publicExperts.bean.myWorkingHours;

import java.io.Serializable;

public class DayBean implements Serializable {

    private String key;
    private String year;
    private String month;
    private String day;
    private String project_id;
    /**
     * hour is a string; parse it before adding days together.
     */
    private String hour;
    /**
     * An unset number stays 0, which matches none of the four listed kinds.
     */
    private int number;//1 全天 2 半天 3 自定义 4 已提交

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}

/*
 * Request body for saving one work hours record: its id and status, a total, and one item per
 * dated entry. sumHours is stored as given and is never computed from items here, so the caller
 * keeps the two in step.
 */
package com.example.inossem.publicExperts.bean.myWorkingHours;

import java.io.Serializable;
import java.util.List;

public class AddWorkingHoursBean implements Serializable {

    private String id;
    private int status;
    /**
     * A double so part days fit, for example 7.5 hours.
     */
    private double sumHours;
    private List<ItemsBean> items;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getSumHours() {
        return sumHours;
    }

    public void setSumHours(double sumHours) {
        this.sumHours = sumHours;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ProjectBean implements Serializable {

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    public static class ItemsBean implements Serializable {

        /**
         * dat is held as a plain string; no date format is checked here.
         */
        private String dat;
        private double hours;

        public String getDat() {
            return dat;
        }

        public void setDat(String dat) {
            this.dat = dat;
        }

        public double getHours() {
            return hours;
        }

        public void setHours(double hours) {
            this.hours = hours;
        }
    }
}

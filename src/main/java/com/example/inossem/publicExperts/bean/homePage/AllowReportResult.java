/*
 * Holds a response whose single data object carries three settings: whether work-hour reporting is
 * open, whether expense claims are allowed, and how long reporting stays available after an
 * automatic sign-out. Values are only stored and returned; nothing here checks or converts them.
 */
package com.example.inossem.publicExperts.bean.homePage;

import com.example.inossem.publicExperts.bean.BaseBean;

public class AllowReportResult extends BaseBean {


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Values are kept exactly as set; until assigned, openOff and autoReportTime read as 0 and
     * reimburseFlag as null.
     */
    public static class DataBean {
        private int openOff;//	是否允许报工，1:是，0:否	    0:禁止填报 1:可以填报
        private String reimburseFlag;//是否允许费用申报，Y:是，N:否
        private int autoReportTime;//	自动签退报工后的填报时长，单位：小时		8.0


        public int getOpenOff() {
            return openOff;
        }

        public void setOpenOff(int openOff) {
            this.openOff = openOff;
        }

        public String getReimburseFlag() {
            return reimburseFlag;
        }

        public void setReimburseFlag(String reimburseFlag) {
            this.reimburseFlag = reimburseFlag;
        }

        public int getAutoReportTime() {
            return autoReportTime;
        }

        public void setAutoReportTime(int autoReportTime) {
            this.autoReportTime = autoReportTime;
        }
    }
}

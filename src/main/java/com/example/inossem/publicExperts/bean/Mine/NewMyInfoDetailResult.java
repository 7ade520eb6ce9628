/*
 * Wraps one DataBean that adds seven work fields with getters only (empNo, positionName,
 * positionLevel, deptName, leader, entryDate, workEmail) to those inherited from
 * EditMyInfoDetailBean.
 */
package com.example.inossem.publicExperts.bean.Mine;

import com.example.inossem.publicExperts.bean.BaseBean;

public class NewMyInfoDetailResult extends BaseBean {

    /**
     * Null until setData runs or the object is filled another way, so getData callers should allow
     * for null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** The editable fields (EditMyInfoDetailBean) plus the read-only work details. */
    public static class DataBean extends EditMyInfoDetailBean {

        /**
         * None of these seven fields has a setter, so they stay null unless written without one,
         * for example by reflection.
         */
        private String empNo;
        private String positionName;
        private String positionLevel;
        private String deptName;
        private String leader;
        private String entryDate;
        private String workEmail;

        public String getEmpNo() {
            return empNo;
        }

        public String getPositionName() {
            return positionName;
        }

        public String getPositionLevel() {
            return positionLevel;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getLeader() {
            return leader;
        }

        public String getEntryDate() {
            return entryDate;
        }

        public String getWorkEmail() {
            return workEmail;
        }
    }
}

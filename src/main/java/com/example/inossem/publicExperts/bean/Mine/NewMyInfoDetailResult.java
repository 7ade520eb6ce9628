package com.example.inossem.publicExperts.bean.Mine;

import com.example.inossem.publicExperts.bean.BaseBean;

import java.io.Serializable;

public class NewMyInfoDetailResult extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String name;
        private String sex;//1 男 2 女
        private String birth;
        private String isMarry;//0 未婚 1 已婚 2 离异
        private String hasChild;//0 无 1 有
        private String phone;
        private String empNo;
        private String positionName;
        private String positionLevel;
        private String deptName;
        private String leader;
        private String entryDate;
        private String workEmail;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirth() {
            return birth;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public String getIsMarry() {
            return isMarry;
        }

        public void setIsMarry(String isMarry) {
            this.isMarry = isMarry;
        }

        public String getHasChild() {
            return hasChild;
        }

        public void setHasChild(String hasChild) {
            this.hasChild = hasChild;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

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

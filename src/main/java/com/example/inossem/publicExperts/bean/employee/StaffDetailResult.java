/*
 * Wraps one DataBean describing a single staff member through nine String fields: headUrl, name,
 * sexStr, birth, phone, email, workEmail, dept and position. Each has a plain getter and setter
 * and none is checked, so any may be null.
 */
package com.example.inossem.publicExperts.bean.employee;

import com.example.inossem.publicExperts.bean.BaseBean;

import java.io.Serializable;

public class StaffDetailResult extends BaseBean {

    /**
     * Stays null until setData is called or the object is filled another way, so getData callers
     * should allow for null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String headUrl;
        private String name;
        /**
         * sexStr and birth are plain Strings, so no code here maps a code to text or parses a
         * date; whatever text arrives is returned.
         */
        private String sexStr;
        private String birth;
        private String phone;
        /**
         * email and workEmail are separate fields; setting one leaves the other unchanged.
         */
        private String email;
        private String workEmail;
        private String dept;
        private String position;

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getWorkEmail() {
            return workEmail;
        }

        public void setWorkEmail(String workEmail) {
            this.workEmail = workEmail;
        }

        public String getDept() {
            return dept;
        }

        public void setDept(String dept) {
            this.dept = dept;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }
    }
}

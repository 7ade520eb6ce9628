/*
 * Carries the personal details form: name, sex, birth, marital status, child status and phone, all
 * as strings.
 */
package com.example.inossem.publicExperts.bean.Mine;

import java.io.Serializable;

public class EditMyInfoDetailBean implements Serializable {

    private String name;
    /**
     * The codes are strings, so compare them with equals against "1" or "2". The setter accepts
     * any other text without complaint.
     */
    private String sex;//1 男 2 女
    /**
     * Birth stays as text with no format check; parsing is left to whoever reads it.
     */
    private String birth;
    private String isMarry;//0 未婚 1 已婚 2 离异
    private String hasChild;//0 无 1 有
    private String phone;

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
}

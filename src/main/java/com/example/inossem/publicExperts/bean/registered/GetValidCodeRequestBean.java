/*
 * Request body asking for a validation code: the phone number, its area code held apart, and a
 * codeType string naming the kind of code; none of the three is checked here.
 */
package com.example.inossem.publicExperts.bean.registered;

import java.io.Serializable;

public class GetValidCodeRequestBean implements Serializable {

    private String phone;
    private String areaCode;
    private String codeType;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getCodeType() {
        return codeType;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }
}

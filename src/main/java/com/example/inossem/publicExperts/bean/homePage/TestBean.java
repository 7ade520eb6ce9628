/*
 * Pairs loginAccount and validCode as two strings. An instance is built either empty or from both
 * values at once, and neither value is checked.
 */
package com.example.inossem.publicExperts.bean.homePage;

public class TestBean {
    String loginAccount;
    String validCode;

    public TestBean() {
    }

    /**
     * Both arguments are stored as given, so nulls stay null.
     */
    public TestBean(String loginAccount, String validCode) {
        this.loginAccount = loginAccount;
        this.validCode = validCode;
    }

    public String getLoginAccount() {
        return loginAccount;
    }

    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
    }

    public String getValidCode() {
        return validCode;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }
}

/*
 * Response of the login call: the code inherited from BaseBean tells success or failure, and data
 * carries the values kept after signing in. RegisterResult extends this class without change, so
 * both replies are read into the same shape.
 */
package com.example.inossem.publicExperts.bean.login;

import com.example.inossem.publicExperts.bean.BaseBean;

import java.io.Serializable;

public class LoginResult extends BaseBean {

    /**
     * Null until set; a reply without a data part leaves it null, so check the code before reading
     * it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * The five values are stored as strings exactly as received; none is parsed or checked
         * here.
         */
        private String token;
        private String loginId;
        private String rosterAccountId;
        private String companyOrgId;
        private String loginAccount;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getLoginId() {
            return loginId;
        }

        public void setLoginId(String loginId) {
            this.loginId = loginId;
        }

        public String getRosterAccountId() {
            return rosterAccountId;
        }

        public void setRosterAccountId(String rosterAccountId) {
            this.rosterAccountId = rosterAccountId;
        }

        public String getCompanyOrgId() {
            return companyOrgId;
        }

        public void setCompanyOrgId(String companyOrgId) {
            this.companyOrgId = companyOrgId;
        }

        public String getLoginAccount() {
            return loginAccount;
        }

        public void setLoginAccount(String loginAccount) {
            this.loginAccount = loginAccount;
        }
    }
}

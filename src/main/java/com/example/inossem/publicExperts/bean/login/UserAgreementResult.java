/*
 * Reply of the user agreement call; unlike most replies, data here is a single string, not an
 * object.
 */
package com.example.inossem.publicExperts.bean.login;

import com.example.inossem.publicExperts.bean.BaseBean;

public class UserAgreementResult extends BaseBean {

    /**
     * 用户协议的地址
     */
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}

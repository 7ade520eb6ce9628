/*
 * Carries one string payload in data alongside the inherited BaseBean members.
 */
package com.example.inossem.publicExperts.bean;

public class DataStrBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}

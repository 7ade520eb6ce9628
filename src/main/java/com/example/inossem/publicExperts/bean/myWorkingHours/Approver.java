/*
 * One step of an approval chain for display: the approver's avatar address and name, a time, a
 * state code and the text shown for it.
 */
package com.example.inossem.publicExperts.bean.myWorkingHours;

import java.io.Serializable;

public class Approver implements Serializable {

    private String headUrl;
    private String name;
    /**
     * state is a string, so compare it as text, for example "-1".equals(state), not with ==.
     */
    private String state;//-1 灰色
    private String time;
    private String stateStr;

    /**
     * stateStr is stored as given and is never derived from state here.
     */
    public Approver(String headUrl, String name, String state, String time, String stateStr) {
        this.headUrl = headUrl;
        this.name = name;
        this.state = state;
        this.time = time;
        this.stateStr = stateStr;
    }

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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStateStr() {
        return stateStr;
    }

    public void setStateStr(String stateStr) {
        this.stateStr = stateStr;
    }
}

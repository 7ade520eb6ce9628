/*
 * Pairs a positionId with an attId as two Strings with plain accessors; neither is checked, so
 * either may be null.
 */
package com.example.inossem.publicExperts.bean.chanceDetail;

import java.io.Serializable;

public class ApplyChanceBean implements Serializable {

    private String positionId;
    private String attId;

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getAttId() {
        return attId;
    }

    public void setAttId(String attId) {
        this.attId = attId;
    }
}

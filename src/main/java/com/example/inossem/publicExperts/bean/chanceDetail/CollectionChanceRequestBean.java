/*
 * Wraps a single positionId String, which is null until setPositionId is called.
 */
package com.example.inossem.publicExperts.bean.chanceDetail;

import java.io.Serializable;

public class CollectionChanceRequestBean implements Serializable {

    private String positionId;

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }
}

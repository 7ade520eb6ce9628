/*
 * Groups a positionId, a reason and content text with a list of picDatas strings, each held as
 * given.
 */
package com.example.inossem.publicExperts.bean.chanceDetail;

import java.io.Serializable;
import java.util.List;

public class ReportRequestBean implements Serializable {

    private String positionId;
    private String reason;
    private String content;
    /**
     * setPicDatas keeps the caller's list itself, so later changes to that list show through
     * getPicDatas; null stays null.
     */
    private List<String> picDatas;

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getPicDatas() {
        return picDatas;
    }

    public void setPicDatas(List<String> picDatas) {
        this.picDatas = picDatas;
    }
}

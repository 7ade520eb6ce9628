/*
 * Pairs a line of content with a choose flag.
 */
package com.example.inossem.publicExperts.bean.chanceDetail;

import java.io.Serializable;

public class ReportChooseBean implements Serializable {

    private String content;
    /**
     * A primitive boolean, so a new instance starts unchosen (false) until setChoose(true) is
     * called.
     */
    private boolean choose;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}

/*
 * Pairs text content with an int image value.
 */
package com.example.inossem.publicExperts.bean.chanceDetail;

import java.io.Serializable;

public class ChanceDetailDialogBean implements Serializable {

    private String content;
    /**
     * An int, so it reads 0 when never set; this class gives that value no special meaning.
     */
    private int image;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}

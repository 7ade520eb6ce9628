/*
 * Holds a title, content text and an int imagePath for one guide entry.
 */
package com.example.inossem.publicExperts.bean.guide;

import java.io.Serializable;

public class GuideBean implements Serializable {

    private String title;
    private String content;
    /**
     * Despite its name this is an int, not a path string; when never set it reads 0.
     */
    private int imagePath;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getImagePath() {
        return imagePath;
    }

    public void setImagePath(int imagePath) {
        this.imagePath = imagePath;
    }
}

/*
 * Holds one item's id, its text content and a checked flag. The flag starts false and changes only
 * through setChecked, so each instance keeps its own checked state.
 */
package com.example.inossem.publicExperts.bean.homePage;

import java.io.Serializable;

public class RequireBean implements Serializable {

    private String id;
    private String content;
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

/*
 * Holds a serializable pair of an id and a display name; the no-argument constructor leaves both
 * null, while the two-argument one sets both at once.
 */
package com.example.inossem.publicExperts.bean;

import java.io.Serializable;

public class BottomDialogBean implements Serializable {

    private String id;
    private String name;

    public BottomDialogBean() {
    }

    public BottomDialogBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

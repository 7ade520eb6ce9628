/*
 * One labelled row: name, value and hint come in through the constructor, while valueNotVisible
 * and the red flag can only be changed afterwards through their setters.
 */
package com.example.inossem.publicExperts.bean.homePage;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or removing a
 * field stops objects serialized before the change from being read back.
 */
public class EntryRegistrationBean implements Serializable {

    private String name;
    private String value;
    private String hint;
    private String valueNotVisible;
    private boolean red;

    /**
     * With no no-argument constructor, every instance needs all three strings up front (null is
     * accepted); valueNotVisible starts as null and red starts as false.
     */
    public EntryRegistrationBean(String name, String value, String hint) {
        this.name = name;
        this.value = value;
        this.hint = hint;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getValueNotVisible() {
        return valueNotVisible;
    }

    public void setValueNotVisible(String valueNotVisible) {
        this.valueNotVisible = valueNotVisible;
    }

    public boolean isRed() {
        return red;
    }

    public void setRed(boolean red) {
        this.red = red;
    }
}

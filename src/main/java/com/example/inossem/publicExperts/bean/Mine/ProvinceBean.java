/*
 * A picker item holding an id and a name, where getPickerViewText returns the same name as
 * getName.
 */
package com.example.inossem.publicExperts.bean.Mine;

import java.io.Serializable;

/**
 * 选择器一级列表的一项，显示 name。
 */
public class ProvinceBean implements Serializable {

    private long id;
    private String name;

    public ProvinceBean(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns name unchanged, so setName also changes the picker text.
     */
    public String getPickerViewText() {
        return name;
    }
}

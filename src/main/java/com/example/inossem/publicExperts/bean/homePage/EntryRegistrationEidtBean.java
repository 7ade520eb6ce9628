/*
 * Carries an edit flag, a delete flag and an integer position in one Serializable object; the
 * values are only stored and returned.
 */
package com.example.inossem.publicExperts.bean.homePage;

import java.io.Serializable;

public class EntryRegistrationEidtBean implements Serializable {

    boolean isEdit = false;
    boolean delete = false;
    /**
     * Starts at -1, so a fresh instance holds no usable list index until setPos is called.
     */
    int pos = -1;

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}

/*
 * Pairs a file_path with a base String; the underscore in the field name carries into getFile_path
 * and setFile_path.
 */
package com.example.inossem.publicExperts.bean.chanceDetail;

import java.io.Serializable;

public class ReportPicBean implements Serializable {

    private String file_path;
    /**
     * Nothing here links base to file_path; each is set separately.
     */
    private String base;

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public String getBase() {
        return base;
    }

    public void setBase(String base) {
        this.base = base;
    }
}

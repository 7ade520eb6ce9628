/*
 * Holds a list of education entries, each an id and an eduCode, directly as the result of a
 * BaseBean response.
 */
package com.example.inossem.publicExperts.bean.Mine;

import com.example.inossem.publicExperts.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class EducationBgBean extends BaseBean {

    /**
     * Unlike AttachmentResumenBean, result here is the list itself with no wrapping object around
     * it, and it is null until set.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        private String id;
        private String eduCode;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEduCode() {
            return eduCode;
        }

        public void setEduCode(String eduCode) {
            this.eduCode = eduCode;
        }
    }
}

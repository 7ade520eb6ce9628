/*
 * Wraps a single number string, no, inside a result object on a BaseBean response.
 */
package com.example.inossem.publicExperts.bean.Mine;

import com.example.inossem.publicExperts.bean.BaseBean;

import java.io.Serializable;

public class GetReimbursementNumber extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        /**
         * Read through getResult().getNo(), which throws a NullPointerException if result was
         * never set.
         */
        private String no;

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }
    }
}

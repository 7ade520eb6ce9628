/*
 * Response wrapper that adds one AddReimbursementBean result to BaseBean. getResult returns null
 * until that field is set.
 */
package com.example.inossem.publicExperts.bean.Mine;

import com.example.inossem.publicExperts.bean.BaseBean;

public class ReimbursementDtailBean  extends BaseBean {

    private AddReimbursementBean result;

    public AddReimbursementBean getResult() {
        return result;
    }

    public void setResult(AddReimbursementBean result) {
        this.result = result;
    }
}

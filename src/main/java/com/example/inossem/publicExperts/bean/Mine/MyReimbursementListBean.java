/*
 * Declares no members, so all its fields and methods come from BaseBean.
 */
package com.example.inossem.publicExperts.bean.Mine;

import com.example.inossem.publicExperts.bean.BaseBean;

public class MyReimbursementListBean extends BaseBean {
}

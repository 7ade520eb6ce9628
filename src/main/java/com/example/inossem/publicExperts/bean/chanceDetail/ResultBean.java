/*
 * Empty BaseBean subclass, distinct from the nested ChanceDetailBean.ResultBean.
 */
package com.example.inossem.publicExperts.bean.chanceDetail;

import com.example.inossem.publicExperts.bean.BaseBean;

public class ResultBean extends BaseBean {
}

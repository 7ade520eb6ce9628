/*
 * Declares no members, so everything it holds is inherited from BaseBean.
 */
package com.example.inossem.publicExperts.bean.chanceDetail;

import com.example.inossem.publicExperts.bean.BaseBean;

public class PositionApplyBean extends BaseBean {
}

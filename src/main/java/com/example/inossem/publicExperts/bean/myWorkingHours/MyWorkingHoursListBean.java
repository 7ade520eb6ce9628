/*
 * Reply type of the work hours list call; it adds nothing to BaseBean.
 */
package com.example.inossem.publicExperts.bean.myWorkingHours;

import com.example.inossem.publicExperts.bean.BaseBean;

public class MyWorkingHoursListBean extends BaseBean {
}

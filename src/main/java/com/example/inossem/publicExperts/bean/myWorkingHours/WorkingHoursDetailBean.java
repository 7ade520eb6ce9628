/*
 * Reply type of the work hours detail call; it adds nothing to BaseBean.
 */
package com.example.inossem.publicExperts.bean.myWorkingHours;

import com.example.inossem.publicExperts.bean.BaseBean;

public class WorkingHoursDetailBean extends BaseBean {
}

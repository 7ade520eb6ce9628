/*
 * Response wrapper that adds to BaseBean a result list of AddWorkingHoursBean.ItemsBean entries,
 * reusing that nested item type rather than defining its own. The list stays null until set.
 */
package com.example.inossem.publicExperts.bean.Mine;

import com.example.inossem.publicExperts.bean.BaseBean;
import com.example.inossem.publicExperts.bean.myWorkingHours.AddWorkingHoursBean;

import java.util.List;

public class AlreadySubmitDayBean  extends BaseBean {

    private List<AddWorkingHoursBean.ItemsBean> result;

    public List<AddWorkingHoursBean.ItemsBean> getResult() {
        return result;
    }

    public void setResult(List<AddWorkingHoursBean.ItemsBean> result) {
        this.result = result;
    }


}

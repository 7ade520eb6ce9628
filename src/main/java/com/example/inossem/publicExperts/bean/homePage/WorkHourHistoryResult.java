/*
 * Wraps a response whose data is a list of WorkHourDetailBean records; the list is null until set
 * and is returned by reference, not copied.
 */
package com.example.inossem.publicExperts.bean.homePage;

import com.example.inossem.publicExperts.bean.BaseBean;

import java.util.List;

public class WorkHourHistoryResult extends BaseBean {
    private List<WorkHourDetailBean> data;

    public List<WorkHourDetailBean> getData() {
        return data;
    }

    public void setData(List<WorkHourDetailBean> data) {
        this.data = data;
    }
}

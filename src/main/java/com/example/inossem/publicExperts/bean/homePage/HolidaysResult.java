/*
 * Wraps a list of day strings in a BaseBean subclass; the list reference is stored and returned as
 * is, so it is null until set and edits made through the getter change this bean.
 */
package com.example.inossem.publicExperts.bean.homePage;

import com.example.inossem.publicExperts.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class HolidaysResult extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<String> allWorkDays;

        public List<String> getAllWorkDays() {
            return allWorkDays;
        }

        public void setAllWorkDays(List<String> allWorkDays) {
            this.allWorkDays = allWorkDays;
        }
    }
}

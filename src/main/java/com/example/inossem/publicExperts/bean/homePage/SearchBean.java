/*
 * Wraps a response whose own field is a single SearchHistoryBean result, exposed through a plain
 * getter and setter.
 */
package com.example.inossem.publicExperts.bean.homePage;

import com.example.inossem.publicExperts.bean.BaseBean;

public class SearchBean extends BaseBean {


    private SearchHistoryBean result;

    public SearchHistoryBean getResult() {
        return result;
    }

    public void setResult(SearchHistoryBean result) {
        this.result = result;
    }


}

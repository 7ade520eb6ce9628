package com.example.inossem.publicExperts.bean.employee;

/** A person of the staff list with the letter the list is sorted and grouped by. */
public class SortModel extends DepartmentOrStaffResult.DataBean.PeopleListBean {

    private String sortLetters;

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}

/*
 * Carries the data of one calendar cell: its Date, the day and month text, whether it is a day or
 * a month cell, its selection state and a count text. Every field is a plain get and set pair with
 * no checks.
 */
package com.example.inossem.publicExperts.bean.CalendarBean;

import java.io.Serializable;
import java.util.Date;

/**
 * 日历列表中的一格：月份标题或某一天（day 为空时是占位格）。
 */
public class DateBean implements Serializable {

    //类型：日（默认，占位格也是这一类）、月
    public static final int item_type_day = 0;
    public static final int item_type_month = 1;

    //状态：普通（默认）、开始、结束、区间内选中、单选选中、今天以后
    public static final int ITEM_STATE_NORMAL = 0;
    public static final int ITEM_STATE_BEGIN_DATE = 1;
    public static final int ITEM_STATE_END_DATE = 2;
    public static final int ITEM_STATE_SELECTED = 3;
    public static final int ITEM_STATE_SINGLE_SELECTED = 4;
    /**
     * The state codes run from 0 to 5 with no gaps, and only itemState holds them.
     */
    public static final int ITEM_STATE_MORE_THAN_TODAY = 5;

    private Date date;
    private String day;
    private String monthStr;//月份，从 0 开始
    /**
     * A cell left without setItemType counts as a day cell.
     */
    private int itemType = item_type_day;
    private int itemState = ITEM_STATE_NORMAL;
    private String count;//区间天数

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getMonthStr() {
        return monthStr;
    }

    public void setMonthStr(String monthStr) {
        this.monthStr = monthStr;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getItemState() {
        return itemState;
    }

    public void setItemState(int itemState) {
        this.itemState = itemState;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}

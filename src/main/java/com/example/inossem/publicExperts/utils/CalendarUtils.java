/*
 * Builds the flat item list for a month-grid calendar whose weeks start on Sunday. For each month
 * it adds a header bean, then blank placeholders up to the weekday of the 1st, one bean per day,
 * and trailing blanks after the last day through Saturday, so each month fills whole rows of
 * seven. Days after the reference date are flagged by comparing date strings through timeCompare
 * and dateToString. getGapCount and getMonth are separate helpers for day spans and month names.
 */
package com.example.inossem.publicExperts.utils;

import android.content.Context;
import android.text.TextUtils;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.bean.CalendarBean.DateBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日历展示工具类
 */

public class CalendarUtils {
    /**
     * 获取日期集合 calendarDayList （总）
     *
     * @param index
     * @return
     */
    public static List<DateBean> getCalendarDayList(String index) {
        // Any exception while building is swallowed, and the list as far as it got is returned,
        // possibly empty.
        List<DateBean> list = new ArrayList<>();
        try {

            Calendar tempDate = Calendar.getInstance();
            SimpleDateFormat stf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdf_month = new SimpleDateFormat("yyyy-MM");
            Date tDate = new Date();
            // Day 1 is set before the month is moved so that a date such as 31 December does not
            // overflow when the month changes. Date's setters normalize, so November plus 2
            // becomes January of the next year.
            if (!TextUtils.isEmpty(index) && index.equals("5")) {
                tDate.setDate(1);
                tDate.setMonth(tDate.getMonth()+2);
            }
            tempDate.setTime(tDate);
            // Going back 11 months from the end month gives a 12-month span when the end month is
            // included. With index "5" on 15 March, tDate is 1 May and the loop covers June of the
            // year before through April.
            tempDate.add(Calendar.MONTH, -11);
            // The format-and-parse round trip drops the time of day, leaving midnight.
            Date startDate = stf.parse(stf.format(new Date(tempDate.getTimeInMillis())));
            //开始日期
            String mNow_Date_String = stf.format(tDate);
            // With index "5" this reference date is the 1st of the month after next, not today, so
            // days through next month are not flagged as later.
            Date mNow_Date = stf.parse(mNow_Date_String);
            //结束日期

            Date endTime = mNow_Date;
            tempDate.setTime(startDate);
            // Month starts sit at midnight on day 1, and the loop runs up to and including today's
            // month (on the 1st its start equals today's midnight). With index "5" the end is the
            // 1st of the month after next, which stays out. On 15 March the months run from April
            // of the year before through March.
            tempDate.set(Calendar.DAY_OF_MONTH, 1);

            // A single Calendar is reused for every month and reset to day 1 each time.
            Calendar everyMonthStart = Calendar.getInstance();
            while (tempDate.getTimeInMillis() < endTime.getTime() || (tempDate.getTimeInMillis() == endTime.getTime() && !"5".equals(index))) {
                //mm月
                DateBean monthBean = new DateBean();
                monthBean.setDate(tempDate.getTime());
                //获取每月的开始
                monthBean.setMonthStr(String.valueOf(tempDate.get(Calendar.MONTH)));
                monthBean.setItemType(DateBean.item_type_month);
                list.add(monthBean);
                everyMonthStart.setTime(tempDate.getTime());
                everyMonthStart.set(Calendar.DAY_OF_MONTH, 1);
                Date templastDate = tempDate.getTime();
                // Last day is found by moving to the 1st of the next month and stepping back one
                // day: 1 Feb 2024 goes to 1 Mar, then to 29 Feb.
                everyMonthStart.add(Calendar.MONTH, 1);
                everyMonthStart.add(Calendar.DAY_OF_MONTH, -1);
                //获取每月最后一天的时间
                Date lastDate = everyMonthStart.getTime();
                everyMonthStart.set(Calendar.DAY_OF_MONTH, 1);
                //每天
                while (everyMonthStart.getTimeInMillis() <= lastDate.getTime()) {
                    //每月第一天
                    if (everyMonthStart.get(Calendar.DAY_OF_MONTH) == 1) {
                        // The number of leading blanks equals the weekday's column with Sunday as
                        // column 0. A Sunday 1st falls to default and gets none; 1 March 2024 is a
                        // Friday and gets 5.
                        switch (everyMonthStart.get(Calendar.DAY_OF_WEEK)) {
                            //星期一
                            case Calendar.MONDAY:
                                addDatePlaceholder(list, 1, monthBean.getMonthStr());
                                break;
                            //星期二
                            case Calendar.TUESDAY:
                                addDatePlaceholder(list, 2, monthBean.getMonthStr());
                                break;
                            //星期三
                            case Calendar.WEDNESDAY:
                                addDatePlaceholder(list, 3, monthBean.getMonthStr());
                                break;
                            //星期四
                            case Calendar.THURSDAY:
                                addDatePlaceholder(list, 4, monthBean.getMonthStr());
                                break;
                            //星期五
                            case Calendar.FRIDAY:
                                addDatePlaceholder(list, 5, monthBean.getMonthStr());
                                break;
                            //星期六
                            case Calendar.SATURDAY:
                                addDatePlaceholder(list, 6, monthBean.getMonthStr());
                                break;

                            default:
                                break;
                        }
                    }
                    DateBean day = new DateBean();
                    day.setDate(everyMonthStart.getTime());
                    day.setDay("" + everyMonthStart.get(Calendar.DAY_OF_MONTH));
                    day.setMonthStr(monthBean.getMonthStr());
                    // Both dates go through the yyyy-MM-dd form, so only the calendar day matters;
                    // a result of 1 means the day is after the reference date.
                    if (timeCompare(dateToString(day.getDate(), "yyyy-MM-dd"), mNow_Date_String) == 1) {
                        day.setItemState(DateBean.ITEM_STATE_MORE_THAN_TODAY);
                    }
                    list.add(day);
                    //每月最后一天
                    if (everyMonthStart.getTimeInMillis() == lastDate.getTime()) {
                        // Trailing blanks run to Saturday. 31 March 2024 is a Sunday and gets 6,
                        // while a Saturday last day gets none. Leading blanks, days and trailing
                        // blanks therefore add up to a multiple of 7.
                        switch (everyMonthStart.get(Calendar.DAY_OF_WEEK)) {
                            //星期日
                            case Calendar.SUNDAY:
                                addDatePlaceholder(list, 6, monthBean.getMonthStr());
                                break;
                            //星期一
                            case Calendar.MONDAY:
                                addDatePlaceholder(list, 5, monthBean.getMonthStr());
                                break;
                            //星期二
                            case Calendar.TUESDAY:
                                addDatePlaceholder(list, 4, monthBean.getMonthStr());
                                break;
                            //星期三
                            case Calendar.WEDNESDAY:
                                addDatePlaceholder(list, 3, monthBean.getMonthStr());
                                break;
                            //星期四
                            case Calendar.THURSDAY:
                                addDatePlaceholder(list, 2, monthBean.getMonthStr());
                                break;
                            //星期五
                            case Calendar.FRIDAY:
                                addDatePlaceholder(list, 1, monthBean.getMonthStr());
                                break;

                            default:
                                break;
                        }
                    }
                    everyMonthStart.add(Calendar.DAY_OF_MONTH, 1);
                }
                tempDate.add(Calendar.MONTH, 1);
            }
        } catch (Exception e) {
        }
        return list;
    }

    /**
     * 添加日历占位symbol
     *
     * @param list
     * @param padding
     * @param month
     */
    public static void addDatePlaceholder(List<DateBean> list, int padding, String month) {
        // A padding of zero or less adds nothing. Placeholders carry only the month string, with
        // no date or day.
        for (int i = 0; i < padding; i++) {
            DateBean dateBean = new DateBean();
            dateBean.setMonthStr(month);
            list.add(dateBean);
        }

    }

    /**
     * 时间比较
     *
     * @param DATE1 date1
     * @param DATE2 date2
     * @return 1：date1大于date2. 2：同一天. 3：date1小于date2. 0：解析失败.
     */
    public static int timeCompare(String DATE1, String DATE2) {
        SimpleDateFormat simpleSdf = new SimpleDateFormat("yyyy-MM-dd");
        // Stays 0 when either string fails to parse, because the exception is swallowed.
        int diff = 0;
        try {
            Date date1 = simpleSdf.parse(DATE1);
            Date date2 = simpleSdf.parse(DATE2);
            // timeCompare("2024-03-16", "2024-03-15") gives 1 because date2 is earlier than date1.
            if (date2.getTime() < date1.getTime()) {
                diff = 1;
            } else if (date2.getTime() == date1.getTime()) {
                diff = 2;
            } else if (date2.getTime() > date1.getTime()) {
                diff = 3;
            }
        } catch (Exception e) {

        }
        return diff;
    }

    /**
     * 日期->指定格式字符串
     *
     * @param date
     * @param format
     * @return
     */
    public static String dateToString(Date date, String format) {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads.
        return new SimpleDateFormat(format).format(date);
    }

    /**
     * 获取日期之间的天数
     *
     * @param startTime
     * @param endTime
     * @return 天数
     */
    public static int getGapCount(Date startTime, Date endTime) {
        // Both ends are truncated to midnight so the time of day does not affect the count.
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTime(startTime);
        fromCalendar.set(Calendar.HOUR_OF_DAY, 0);
        fromCalendar.set(Calendar.MINUTE, 0);
        fromCalendar.set(Calendar.SECOND, 0);
        fromCalendar.set(Calendar.MILLISECOND, 0);

        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTime(endTime);
        toCalendar.set(Calendar.HOUR_OF_DAY, 0);
        toCalendar.set(Calendar.MINUTE, 0);
        toCalendar.set(Calendar.SECOND, 0);
        toCalendar.set(Calendar.MILLISECOND, 0);

        // Rounding rather than truncating absorbs 23- or 25-hour days at daylight-saving changes:
        // 23 hours gives 0.958, which rounds to 1. The result is negative when endTime is before
        // startTime.
        return (int) Math.round((toCalendar.getTime().getTime() - fromCalendar.getTime().getTime()) / (1000.0 * 60 * 60 * 24));
    }

    /**
     * 月份转文字
     * @param activity
     * @param month 数组下标
     * @return
     */
    public static String getMonth(Context activity,int month) {
        // month must be a valid index into the string array, or an ArrayIndexOutOfBoundsException
        // is thrown.
        return activity.getResources().getStringArray(R.array.calendar_month_string_array)[month];
    }

}

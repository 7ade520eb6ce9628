package com.example.inossem.publicExperts.view.calendarview;

import java.io.Serializable;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * One day of the calendar widget. Month is 1-12. The scheme is the mark shown on the day (for
 * example "8h") and schemeColor its colour. Two Calendars are equal when their dates are equal,
 * and toString() is the zero-padded yyyyMMdd, which callers use as the map key of the marks.
 */
public class Calendar implements Serializable, Comparable<Calendar> {

    private int year;
    private int month;
    private int day;

    /**
     * 是否是当前页的月份 (set by the view for the days it shows)
     */
    private boolean currentMonth;

    /**
     * 是否是今天 (set by the view for the days it shows)
     */
    private boolean currentDay;

    private String scheme;
    private int schemeColor;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    void setCurrentDay(boolean currentDay) {
        this.currentDay = currentDay;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    /**
     * A blank " " scheme still counts: it marks the day with its colour only.
     */
    public boolean hasScheme() {
        return scheme != null && scheme.length() > 0;
    }

    /**
     * Day of week, 0 = Sunday ... 6 = Saturday.
     */
    int getWeek() {
        return toJava().get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private java.util.Calendar toJava() {
        return new GregorianCalendar(year, month - 1, day);
    }

    /**
     * A new Calendar this many days later (earlier for a negative count), without scheme.
     */
    Calendar addDays(int days) {
        java.util.Calendar c = toJava();
        c.add(java.util.Calendar.DAY_OF_MONTH, days);
        return of(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    /**
     * A copy of the date, the current-month/today flags and the scheme.
     */
    Calendar copy() {
        Calendar c = of(year, month, day);
        c.currentMonth = currentMonth;
        c.currentDay = currentDay;
        c.scheme = scheme;
        c.schemeColor = schemeColor;
        return c;
    }

    static Calendar of(int year, int month, int day) {
        Calendar c = new Calendar();
        c.year = year;
        c.month = month;
        c.day = day;
        return c;
    }

    static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return of(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    static int getMonthDaysCount(int year, int month) {
        return new GregorianCalendar(year, month - 1, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    @Override
    public int compareTo(Calendar other) {
        if (year != other.year) {
            return year < other.year ? -1 : 1;
        }
        if (month != other.month) {
            return month < other.month ? -1 : 1;
        }
        return Integer.compare(day, other.day);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Calendar)) {
            return false;
        }
        Calendar other = (Calendar) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    /**
     * yyyyMMdd, for example 20200507.
     */
    @Override
    public String toString() {
        return String.format(Locale.US, "%04d%02d%02d", year, month, day);
    }
}

package com.example.inossem.publicExperts.view.calendarview;

import android.content.Context;

/**
 * A month as a grid of 7 columns, Sunday first, with as many rows as the month spans weeks. The
 * cells before the 1st and after the last day hold the days of the months beside it.
 */
public abstract class BaseMonthView extends BaseView {

    private int mLineCount;

    public BaseMonthView(Context context) {
        super(context);
    }

    /**
     * Fills the grid with the days of this month.
     */
    void setup(int year, int month) {
        mItems.clear();
        Calendar first = Calendar.of(year, month, 1);
        int before = first.getWeek();
        int count = Calendar.getMonthDaysCount(year, month);
        mLineCount = (before + count + 6) / 7;
        Calendar today = Calendar.today();
        Calendar start = first.addDays(-before);
        for (int i = 0; i < mLineCount * 7; i++) {
            Calendar calendar = start.addDays(i);
            calendar.setCurrentMonth(calendar.getYear() == year && calendar.getMonth() == month);
            calendar.setCurrentDay(calendar.equals(today));
            mItems.add(calendar);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED || width == 0) {
            width = mItemHeight * 7;
        }
        updateItemSize(width);
        setMeasuredDimension(width, mLineCount * mItemHeight);
    }

    @Override
    Calendar getCalendarAt(float x, float y) {
        int column = (int) (x / mItemWidth);
        int row = (int) (y / mItemHeight);
        if (column < 0 || column >= 7 || row < 0 || row >= mLineCount) {
            return null;
        }
        int index = row * 7 + column;
        return index < mItems.size() ? mItems.get(index) : null;
    }
}

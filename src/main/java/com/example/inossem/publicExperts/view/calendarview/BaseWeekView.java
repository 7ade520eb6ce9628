package com.example.inossem.publicExperts.view.calendarview;

import android.content.Context;

/**
 * One week, Sunday to Saturday, in a single row.
 */
public abstract class BaseWeekView extends BaseView {

    public BaseWeekView(Context context) {
        super(context);
    }

    /**
     * Fills the row with the week that holds the given day; days of that day's month count as the
     * current month.
     */
    void setup(Calendar anchor) {
        mItems.clear();
        Calendar today = Calendar.today();
        Calendar start = anchor.addDays(-anchor.getWeek());
        for (int i = 0; i < 7; i++) {
            Calendar calendar = start.addDays(i);
            calendar.setCurrentMonth(calendar.getYear() == anchor.getYear() && calendar.getMonth() == anchor.getMonth());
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
        setMeasuredDimension(width, mItemHeight);
    }

    @Override
    Calendar getCalendarAt(float x, float y) {
        int column = (int) (x / mItemWidth);
        if (column < 0 || column >= 7 || y < 0 || y >= mItemHeight) {
            return null;
        }
        return mItems.get(column);
    }
}

package com.example.inossem.publicExperts.view.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Week row with range selection; the hooks are those of RangeMonthView without y.
 */
public abstract class RangeWeekView extends BaseWeekView {

    public RangeWeekView(Context context) {
        super(context);
    }

    @Override
    void onLoopDraw(Canvas canvas, Calendar calendar, int x, int y) {
        boolean isSelected = mCalendarView != null && mCalendarView.isInSelectedRange(calendar);
        boolean hasScheme = calendar.hasScheme();
        if (isSelected) {
            boolean drawScheme = onDrawSelected(canvas, calendar, x, hasScheme,
                    mCalendarView.isRangeEnd(calendar), mCalendarView.isRangeStart(calendar));
            if (drawScheme && hasScheme) {
                onDrawScheme(canvas, calendar, x, true);
            }
        } else if (hasScheme) {
            onDrawScheme(canvas, calendar, x, false);
        }
        onDrawText(canvas, calendar, x, hasScheme, isSelected);
    }

    /**
     * @param isRangeEnd   the last day of the range (also true with isRangeStart for a one-day range)
     * @param isRangeStart the first day of the range
     * @return true 则继续绘制 onDrawScheme
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme,
                                              boolean isRangeEnd, boolean isRangeStart);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);
}

package com.example.inossem.publicExperts.view.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Month grid with range selection: the first tap picks the start, the second the end. Every day
 * from the start to the end counts as selected.
 */
public abstract class RangeMonthView extends BaseMonthView {

    public RangeMonthView(Context context) {
        super(context);
    }

    @Override
    void onLoopDraw(Canvas canvas, Calendar calendar, int x, int y) {
        boolean isSelected = mCalendarView != null && mCalendarView.isInSelectedRange(calendar);
        boolean hasScheme = calendar.hasScheme();
        if (isSelected) {
            boolean drawScheme = onDrawSelected(canvas, calendar, x, y, hasScheme,
                    mCalendarView.isRangeEnd(calendar), mCalendarView.isRangeStart(calendar));
            if (drawScheme && hasScheme) {
                onDrawScheme(canvas, calendar, x, y, true);
            }
        } else if (hasScheme) {
            onDrawScheme(canvas, calendar, x, y, false);
        }
        onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
    }

    /**
     * 绘制选中的日期
     *
     * @param isRangeEnd   the last day of the range (also true with isRangeStart for a one-day range)
     * @param isRangeStart the first day of the range
     * @return true 则继续绘制 onDrawScheme
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                              boolean isRangeEnd, boolean isRangeStart);

    /**
     * 绘制标记的日期
     */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    /**
     * 绘制日期文字
     */
    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}

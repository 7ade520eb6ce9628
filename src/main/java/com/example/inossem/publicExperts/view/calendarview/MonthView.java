package com.example.inossem.publicExperts.view.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Month grid with single selection. Subclasses draw each day through the three hooks: the
 * selected background, the scheme mark and the text, in that order.
 */
public abstract class MonthView extends BaseMonthView {

    public MonthView(Context context) {
        super(context);
    }

    @Override
    void onLoopDraw(Canvas canvas, Calendar calendar, int x, int y) {
        boolean isSelected = mCalendarView != null && mCalendarView.isSelected(calendar);
        boolean hasScheme = calendar.hasScheme();
        if (isSelected) {
            boolean drawScheme = onDrawSelected(canvas, calendar, x, y, hasScheme);
            if (drawScheme && hasScheme) {
                onDrawScheme(canvas, calendar, x, y);
            }
        } else if (hasScheme) {
            onDrawScheme(canvas, calendar, x, y);
        }
        onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
    }

    /**
     * 绘制选中的日期
     *
     * @return true 则继续绘制 onDrawScheme
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    /**
     * 绘制标记的日期
     */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    /**
     * 绘制日期文字
     */
    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}

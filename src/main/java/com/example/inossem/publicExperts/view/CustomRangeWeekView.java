/*
 * Draws a one-row week strip with date range selection. Selected days get a filled circle in
 * mSelectedPaint, and half-cell bands join a range's start and end to their neighbours. Marked
 * days get a ring, and day numbers use the same paint rules as the month variant. Cells receive
 * only an x offset, so every vertical position is measured from the top of the view. mRadius is
 * set in onPreviewHook and read by both drawing methods.
 */
package com.example.inossem.publicExperts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.example.inossem.publicExperts.view.calendarview.Calendar;
import com.example.inossem.publicExperts.view.calendarview.RangeWeekView;

public class CustomRangeWeekView extends RangeWeekView {

    /**
     * Two fifths of the shorter cell side in integer arithmetic; it is both the circle radius and
     * half the height of the range bands.
     */
    private int mRadius;    //自定义的日历形状

    public CustomRangeWeekView(Context context) {
        super(context);
    }

    /**
     * Computes the radius from the current cell size and makes the scheme paint outline-only, so
     * marks are rings.
     */
    @Override
    protected void onPreviewHook() {
        // 自定义的日历形状
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE); //描边
    }

    /**
     * 绘制范围的背景颜色
     * 绘制选中的日子
     *
     * @param canvas       canvas
     * @param calendar     日历日历calendar
     * @param x            日历Card x起点坐标
     * @param hasScheme    hasScheme
     * @param isRangeEnd   isRangeEnd,一个范围的最后一个日期
     * @param isRangeStart isRangeStart
     * @return true 则绘制onDrawScheme，这里返回 false
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isRangeEnd, boolean isRangeStart) {      //选中的日子

        // cy is half the cell height from the top of the view, because week cells have no y
        // offset.
        int cy = mItemHeight / 2;
        int cx = x + mItemWidth / 2;
        if (isRangeEnd) {//结束日期

            // A one-day range fills a band across the whole cell, 2*mRadius high, with no circle.
            if (isRangeStart) {//如果是同一天

                canvas.drawRect(x, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedPaint);
            } else {
                // The end day's band runs from the cell's left edge to its center and merges with
                // the circle, so the range ends in a rounded cap.
                canvas.drawRect(x, cy - mRadius, cx, mRadius + cy, mSelectedPaint);
                canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
            }
        } else {
            // The start day's band runs from the center to the right edge. Days that are neither
            // start nor end get only the circle, because no band is drawn for them.
            if (isRangeStart) {
                canvas.drawRect(cx, cy - mRadius, x + mItemWidth, mRadius + cy, mSelectedPaint);
            }
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        }

        return false;
    }

    /**
     * 绘制标记的日期，这里咱们以圆圈表示
     *
     * @param canvas    canvas
     * @param calendar  日历日历calendar
     * @param x         日历Card x起点坐标
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean isSelected) {
        // Centered in the cell; with the stroke style from onPreviewHook this is a ring of radius
        // mRadius.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, mRadius, mSchemePaint);
    }

    /**
     * 绘制日历text
     *
     * @param canvas        canvas
     * @param calendat      日历calendar
     * @param x             日历Card x起点坐标
     * @param hasScheme     是否是标记的日期
     * @param isSelected    是否选中
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendat, int x, boolean hasScheme, boolean isSelected) {

        // Used as-is, since the row starts at the top of the view.
        float baselineY = mTextBaseLine;    //文字的中心基准线位置
        int cx = x + mItemWidth / 2;  //文字的x坐标轴位置

        // Days outside isInRange or rejected by onCalendarIntercept fall through to
        // mOtherMonthTextPaint unless they are selected or today.
        boolean isInRange = isInRange(calendat);
        boolean isEnable = !onCalendarIntercept(calendat);
        if (isSelected) {
            canvas.drawText(String.valueOf(calendat.getDay()), cx, baselineY, mSelectTextPaint);

        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendat.getDay()), cx, baselineY, calendat.isCurrentDay() ?
                    mCurDayTextPaint : calendat.isCurrentMonth() && isInRange && isEnable ?
                    mSchemeTextPaint : mOtherMonthTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendat.getDay()), cx, baselineY, calendat.isCurrentDay() ?
                    mCurDayTextPaint : calendat.isCurrentMonth() && isInRange && isEnable ?
                    mCurMonthTextPaint : mOtherMonthTextPaint);

        }
    }
}

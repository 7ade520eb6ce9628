/*
 * Draws the day cells of a month grid that supports selecting a date range. Selected days get
 * filled rectangles, the start and end of a multi-day range get a small label ("入住" or "离开") near
 * the bottom of the cell, marked days get a ring, and each day number picks a paint from its
 * selection, mark, current-day, month and range state. The drawing methods receive each cell's
 * top-left corner and use the inherited cell size, baseline and paints. mRadius is only set in
 * onPreviewHook, so onDrawScheme depends on that hook having run.
 */
package com.example.inossem.publicExperts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.example.inossem.publicExperts.view.calendarview.Calendar;
import com.example.inossem.publicExperts.view.calendarview.RangeMonthView;

public class CustomRangeMonthView extends RangeMonthView {

    /**
     * Two fifths of the shorter cell side, computed in integer order (divide, then multiply): an
     * 80x100 cell gives 80/5=16, times 2 = 32.
     */
    private int mRadius;    //自定义的日历形状

    /**
     * Opaque fill for selected days inside a range and at its start or end.
     */
    private Paint mSchemeBasicPaint = new Paint();
    /**
     * Translucent fill (alpha 0x33), used only when a day is both start and end, that is a one-day
     * selection.
     */
    private Paint mSchemeBasicPaint1 = new Paint();
    /**
     * White, smaller, center-aligned text paint for the labels drawn over the opaque fill.
     */
    private Paint mSchemeBasicPaint2 = new Paint();

    /**
     * Pixel sizes set from dp in the constructor; mH and mPadding place the label baseline above
     * the cell's bottom edge.
     */
    private int mPadding;
    private int mW;
    private int mH;

    public CustomRangeMonthView(Context context) {
        super(context);

        //画选中背景时要用的Paint
        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setColor(0xFF0189D0);
        mSchemeBasicPaint.setFakeBoldText(false);
        mSchemeBasicPaint.setTextSize(35);


        //画选中背景时要用的Paint
        mSchemeBasicPaint1.setAntiAlias(true);
        mSchemeBasicPaint1.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint1.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint1.setColor(0x333D7ED2);
        mSchemeBasicPaint1.setFakeBoldText(false);
        mSchemeBasicPaint1.setTextSize(35);


        //画文字时要用的Paint
        mSchemeBasicPaint2.setAntiAlias(true);
        mSchemeBasicPaint2.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint2.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint2.setColor(0xFFFFFFFF);
        mSchemeBasicPaint2.setFakeBoldText(false);
        mSchemeBasicPaint2.setTextSize(20);


        // Sizes are scaled by screen density, so at density 3 mPadding is 12px and mH is 6px.
        mPadding = dipToPx(getContext(), 4);
        mH = dipToPx(getContext(), 2);
        mW = dipToPx(getContext(), 8);

    }

    /**
     * Sizes the marker circle from the current cell size and switches the inherited scheme paint
     * to outline, so onDrawScheme draws a ring rather than a disc.
     */
    @Override
    protected void onPreviewHook() {
        // 自定义的日历形状
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE); //描边
    }

    /**
     * 绘制选中的日子
     *
     * @param canvas       canvas
     * @param calendar     日历日历calendar
     * @param x            日历Card x起点坐标
     * @param y            日历Card y起点坐标
     * @param hasScheme    hasScheme
     * @param isRangeEnd   isRangeEnd,一个范围的最后一个日期
     * @param isRangeStart isRangeStart
     * @return true 则绘制onDrawScheme，这里返回 false
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isRangeEnd, boolean isRangeStart) {      //选中的日子

        float w = mItemWidth / 2;
        float h = mItemHeight / 6;

        // A day that is only the range end gets the opaque fill and the "离开" label; a one-day
        // range gets the translucent fill and no label; every other day gets the opaque fill, plus
        // the "入住" label when it is the range start.
        if (isRangeEnd) {//结束日期

            if (isRangeStart) {
                canvas.drawRect(x,y,mItemWidth + x, mItemHeight + y ,mSchemeBasicPaint1);
            } else {
                canvas.drawRect(x,y,mItemWidth + x, mItemHeight + y ,mSchemeBasicPaint);
                // Baseline is the cell bottom minus 2*mH minus mPadding: at density 3 that is
                // 12+12 = 24px above the bottom, horizontally centered because the paint aligns to
                // center.
                canvas.drawText("离开",(mItemWidth / 2) + x , mItemHeight + y - mH * 2 - mPadding, mSchemeBasicPaint2);
            }

        } else {

            canvas.drawRect(x,y,mItemWidth + x, mItemHeight + y ,mSchemeBasicPaint);

            // The range start gets its label over the fill drawn just above; the days between
            // start and end keep only that fill.
            if (isRangeStart) {
                canvas.drawRect(x,y,mItemWidth + x, mItemHeight + y ,mSchemeBasicPaint);
                canvas.drawText("入住",(mItemWidth / 2) + x , mItemHeight + y - mH * 2 - mPadding, mSchemeBasicPaint2);
            }
        }



        return false;
    }

    /**
     * 绘制标记的日期，这里咱们以圆圈表示
     *
     * @param canvas    canvas
     * @param calendar  日历日历calendar
     * @param x         日历Card x起点坐标
     * @param y         日历Card y起点坐标
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        // Centered in the cell with radius mRadius; with the stroke style set in onPreviewHook it
        // shows as a ring.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSchemePaint);
    }


    /**
     * Selected days always use mSelectTextPaint. Otherwise today uses mCurDayTextPaint, a
     * current-month day that is in range and not intercepted uses the scheme or month paint
     * depending on hasScheme, and anything else uses mOtherMonthTextPaint.
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendat, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;

        //文字的基准线位置
        float baselineY = mTextBaseLine + y + 0;

        // A day that fails isInRange or is rejected by onCalendarIntercept is drawn with the
        // other-month paint, so it looks like a day of a neighbouring month.
        boolean isInRange = isInRange(calendat);
        boolean isEnable = !onCalendarIntercept(calendat);
        if (isSelected) {

            canvas.drawText(String.valueOf(calendat.getDay()), cx, baselineY, mSelectTextPaint);

        }else if (hasScheme) {
            canvas.drawText(String.valueOf(calendat.getDay()), cx, baselineY, calendat.isCurrentDay() ? mCurDayTextPaint :
                    calendat.isCurrentMonth() && isInRange && isEnable ? mSchemeTextPaint : mOtherMonthTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendat.getDay()), cx, baselineY, calendat.isCurrentDay() ? mCurDayTextPaint :
                    calendat.isCurrentMonth() && isInRange && isEnable ? mCurMonthTextPaint : mOtherMonthTextPaint);

        }
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel: 2dp at density 2.625 gives
     * 5.25+0.5 = 5.75, which becomes 5.
     */
    private static int dipToPx(Context context, float dpi) {
        return (int) (dpi * context.getResources().getDisplayMetrics().density + 0.5F);
    }

}

/*
 * Draws month cells where each marked day is filled with its own scheme color and shows its scheme
 * text near the bottom, with the day number raised above it. The text colors switch between dark
 * and light depending on whether the scheme color exactly equals WHITE or LIGHT_YELLOW. Selected
 * cells get a faint white overlay. Both private paints and the inherited mSelectedPaint are
 * changed during drawing, so their colors afterwards reflect the last cell drawn.
 */
package com.example.inossem.publicExperts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.example.inossem.publicExperts.view.calendarview.Calendar;
import com.example.inossem.publicExperts.view.calendarview.MonthView;

public class IndexMonthView extends MonthView {

    /**
     * Scheme colors treated as light backgrounds. The check uses exact ARGB equality, so any other
     * shade, however close, gets white text.
     */
    public static final int WHITE = 0xFFFFFFFF;
    public static final int LIGHT_YELLOW = 0xFFFFFFCC;

    /**
     * Cell fill whose color is replaced by each marked day's scheme color just before it is drawn.
     */
    private Paint mSchemeBasicPaint = new Paint();
    /**
     * Paint for the scheme text; onDrawText sets its color per cell to suit the background.
     */
    private Paint mSchemeBasicPaint1 = new Paint();

    private int mPadding;
    private int mW;
    private int mH;

    public IndexMonthView(Context context) {
        super(context);

        // Turns off fake bold on all four inherited day-number paints, so bold is not applied to
        // this view's numbers.
        mSchemeTextPaint.setFakeBoldText(false);
        mOtherMonthTextPaint.setFakeBoldText(false);
        mCurDayTextPaint.setFakeBoldText(false);
        mCurMonthTextPaint.setFakeBoldText(false);

        //画标记背景时要用的Paint
        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setColor(0xff333333);
        mSchemeBasicPaint.setFakeBoldText(false);
        mSchemeBasicPaint.setTextSize(35);


        //画标记文字时要用的Paint
        mSchemeBasicPaint1.setAntiAlias(true);
        mSchemeBasicPaint1.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint1.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint1.setColor(0xFFFFFFFF);
        mSchemeBasicPaint1.setFakeBoldText(false);
        mSchemeBasicPaint1.setTextSize(30);


        // Density-scaled offsets; mH and mPadding fix the scheme text baseline above the cell
        // bottom.
        mPadding = dipToPx(getContext(), 4);
        mH = dipToPx(getContext(), 2);
        mW = dipToPx(getContext(), 8);
    }


    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {

        // Style and color are forced on every call. 0x0fFFFFFF is white at alpha 15 of 255 (about
        // 6%), a light tint over the cell.
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0x0fFFFFFF);
        canvas.drawRect(x, y, x + mItemWidth, y + mItemHeight, mSelectedPaint);
        // Returns true, unlike the range views in this package, which return false.
        return true;
    }


    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {        //标记的日子

        // The fill color comes from the day's data, so cells of one month can each have a
        // different background.
        mSchemeBasicPaint.setColor(calendar.getSchemeColor());          //动态设置背景颜色

        canvas.drawRect(x, y, x + mItemWidth, y + mItemHeight, mSchemeBasicPaint);
    }


    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // Raises the day number by a sixth of the cell height to leave room for the scheme text; a
        // 120px cell lifts it by 20px.
        int top = y - mItemHeight / 6;


        if (hasScheme) {
            // On a white or light-yellow fill the scheme text is black and the day number keeps
            // the normal month paint. Other fills get white scheme text and mSchemeTextPaint.
            if (calendar.getSchemeColor() == LIGHT_YELLOW || calendar.getSchemeColor() == WHITE) {

                mSchemeBasicPaint1.setColor(0xFF000000);
                canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, calendar.isCurrentDay() ?
                        mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);

                // Baseline is the cell bottom minus 2*mH minus mPadding, centered horizontally by
                // the paint's center alignment.
                canvas.drawText(calendar.getScheme(), (mItemWidth / 2) + x, mItemHeight + y - mH * 2 - mPadding, mSchemeBasicPaint1);
            } else {
                mSchemeBasicPaint1.setColor(0xFFFFFFFF);
                canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, calendar.isCurrentDay() ?
                        mCurDayTextPaint : calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

                canvas.drawText(calendar.getScheme(), (mItemWidth / 2) + x, mItemHeight + y - mH * 2 - mPadding, mSchemeBasicPaint1);
            }
        } else {
            // Unmarked days draw only the raised number, with no fill and no scheme text.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, calendar.isCurrentDay() ?
                    mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }


    }



    /**
     * Rounds dp to pixels by adding 0.5 before truncation; 4dp at density 1.5 is exactly 6px.
     */
    private static int dipToPx(Context context, float dpi) {
        return (int) (dpi * context.getResources().getDisplayMetrics().density + 0.5F);
    }

}

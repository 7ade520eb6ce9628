package com.example.inossem.publicExperts.view.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Common part of the month grid and the week row: the paints the subclasses draw with, the cell
 * size, the days of the page and the touch handling. A tap selects the day under the finger
 * (through performClick), a long press hands it to the long-click listener of the CalendarView.
 */
public abstract class BaseView extends View {

    /**
     * 当前月份日期的画笔
     */
    protected Paint mCurMonthTextPaint = new Paint();

    /**
     * 其它月份日期的画笔
     */
    protected Paint mOtherMonthTextPaint = new Paint();

    /**
     * 今天的画笔
     */
    protected Paint mCurDayTextPaint = new Paint();

    /**
     * 标记的日期文字画笔
     */
    protected Paint mSchemeTextPaint = new Paint();

    /**
     * 选中的日期文字画笔
     */
    protected Paint mSelectTextPaint = new Paint();

    /**
     * 标记的背景画笔
     */
    protected Paint mSchemePaint = new Paint();

    /**
     * 选中的背景画笔
     */
    protected Paint mSelectedPaint = new Paint();

    /**
     * 每个日期格子的宽和高
     */
    protected int mItemWidth;
    protected int mItemHeight;

    /**
     * Baseline, from the top of a cell, that centres the day number vertically in it.
     */
    protected float mTextBaseLine;

    /**
     * The days of this page, row by row, 7 a row.
     */
    List<Calendar> mItems = new ArrayList<>();

    CalendarView mCalendarView;

    private float mX = -1;
    private float mY = -1;
    private boolean mIsClick;
    private boolean mLongPressed;
    private final int mTouchSlop;

    private final Runnable mLongPressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mIsClick) {
                mLongPressed = performLongClick();
            }
        }
    };

    public BaseView(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mItemHeight = dp(50);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics());

        initTextPaint(mCurMonthTextPaint, 0xFF333333, textSize);
        initTextPaint(mOtherMonthTextPaint, 0xFFCCCCCC, textSize);
        initTextPaint(mCurDayTextPaint, 0xFFE84E40, textSize);
        initTextPaint(mSchemeTextPaint, Color.WHITE, textSize);
        initTextPaint(mSelectTextPaint, Color.WHITE, textSize);

        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setStrokeWidth(dp(2));
        mSchemePaint.setColor(0xFF0189D0);

        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setStrokeWidth(dp(2));
        mSelectedPaint.setColor(0xFF0189D0);

        setClickable(true);
        setLongClickable(true);
    }

    private static void initTextPaint(Paint paint, int color, float textSize) {
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(textSize);
    }

    int dp(float dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5F);
    }

    /**
     * Works out mItemWidth from the width and the baseline from the height and the text size.
     */
    void updateItemSize(int width) {
        mItemWidth = width / 7;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
    }

    /**
     * Called before the days are drawn, once the cell size is known.
     */
    protected void onPreviewHook() {

    }

    /**
     * True when the day lies within the range the CalendarView accepts.
     */
    protected boolean isInRange(Calendar calendar) {
        return mCalendarView == null || mCalendarView.isInRange(calendar);
    }

    /**
     * Whether the day is blocked; no intercept listener is ever set, so none is.
     */
    protected boolean onCalendarIntercept(Calendar calendar) {
        return false;
    }

    /**
     * The day drawn at the point, or null outside the cells.
     */
    abstract Calendar getCalendarAt(float x, float y);

    /**
     * Draws one day at the cell whose top-left corner is (x, y).
     */
    abstract void onLoopDraw(Canvas canvas, Calendar calendar, int x, int y);

    /**
     * True when days of other months are shown and can be picked.
     */
    boolean isVisibleDay(Calendar calendar) {
        return calendar.isCurrentMonth() || mCalendarView == null || !mCalendarView.isOnlyCurrentMode();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems.isEmpty() || mItemWidth <= 0) {
            return;
        }
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            if (!isVisibleDay(calendar)) {
                continue;
            }
            if (mCalendarView != null) {
                mCalendarView.applyScheme(calendar);
            }
            onLoopDraw(canvas, calendar, (i % 7) * mItemWidth, (i / 7) * mItemHeight);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mX = event.getX();
                mY = event.getY();
                mIsClick = true;
                mLongPressed = false;
                removeCallbacks(mLongPressRunnable);
                postDelayed(mLongPressRunnable, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - mX) > mTouchSlop || Math.abs(event.getY() - mY) > mTouchSlop) {
                    mIsClick = false;
                    removeCallbacks(mLongPressRunnable);
                }
                break;
            case MotionEvent.ACTION_UP:
                removeCallbacks(mLongPressRunnable);
                if (mIsClick && !mLongPressed) {
                    performClick();
                }
                mIsClick = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(mLongPressRunnable);
                mIsClick = false;
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Selects the day at the last touch point.
     */
    @Override
    public boolean performClick() {
        super.performClick();
        Calendar calendar = getTouchedCalendar();
        if (calendar != null) {
            mCalendarView.onDayClick(calendar);
        }
        return true;
    }

    /**
     * Hands the day at the last touch point to the long-click listener. False when there is none,
     * so the touch still ends as a tap.
     */
    @Override
    public boolean performLongClick() {
        Calendar calendar = getTouchedCalendar();
        return calendar != null && mCalendarView.onDayLongClick(calendar);
    }

    private Calendar getTouchedCalendar() {
        if (mCalendarView == null || mX < 0 || mY < 0 || mItemWidth <= 0 || mItemHeight <= 0) {
            return null;
        }
        Calendar calendar = getCalendarAt(mX, mY);
        if (calendar == null || !isVisibleDay(calendar)) {
            return null;
        }
        mCalendarView.applyScheme(calendar);
        return calendar.copy();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mLongPressRunnable);
        super.onDetachedFromWindow();
    }
}

package com.example.inossem.publicExperts.view.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.example.inossem.publicExperts.R;

import java.text.DateFormatSymbols;
import java.util.HashMap;
import java.util.Map;

/**
 * Calendar widget: a row of week names above one page, either a month grid (app:month_view, a
 * MonthView or RangeMonthView subclass) or a week row (app:week_view, a RangeWeekView subclass,
 * used when no month view is named). The page shown moves by scrollToPre, scrollToNext,
 * scrollToCalendar or a horizontal swipe, and every change of month is reported to the
 * OnMonthChangeListener. Range views select a start and an end day, the others a single day.
 */
public class CalendarView extends LinearLayout {

    /**
     * 日期选择事件
     */
    public interface OnCalendarSelectListener {

        /**
         * 超出范围的日期被点击
         */
        void onCalendarOutOfRange(Calendar calendar);

        /**
         * @param isClick true when the user tapped the day, false when the code selected it
         */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /**
     * 范围选择事件 (implemented by a screen; nothing registers it)
     */
    public interface OnCalendarRangeSelectListener {

        /**
         * 超出范围的日期被点击
         */
        void onCalendarSelectOutOfRange(Calendar calendar);

        /**
         * The range would be shorter (isOutOfMinRange) or longer than setSelectRange allows.
         */
        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        /**
         * @param isEnd false for the start day, true for the end day
         */
        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    /**
     * Implemented by the hours screens; nothing registers it, so no day is intercepted.
     */
    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarLongClickListener {
        void onCalendarLongClickOutOfRange(Calendar calendar);

        void onCalendarLongClick(Calendar calendar);
    }

    /**
     * The marks, keyed by Calendar.toString().
     */
    private final Map<String, Calendar> mSchemes = new HashMap<>();

    private final BaseView mPageView;

    /**
     * The page shown: the 1st of the month in a month grid, a day of the week in a week row.
     */
    private Calendar mAnchor;

    private Calendar mSelected;
    private Calendar mRangeStart;
    private Calendar mRangeEnd;

    private final Calendar mMinRange = Calendar.of(1900, 1, 1);
    private final Calendar mMaxRange = Calendar.of(2099, 12, 31);

    private boolean mOnlyCurrentMode;
    private boolean mMonthViewScrollable = true;
    private boolean mPreventLongPressedSelected;

    private OnCalendarSelectListener mSelectListener;
    private OnYearChangeListener mYearChangeListener;
    private OnMonthChangeListener mMonthChangeListener;
    private OnCalendarLongClickListener mLongClickListener;

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mSwiping;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        String monthView = null;
        String weekView = null;
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
            monthView = array.getString(R.styleable.CalendarView_month_view);
            weekView = array.getString(R.styleable.CalendarView_week_view);
            array.recycle();
        }
        if (monthView != null && monthView.length() > 0) {
            mPageView = createView(context, monthView, BaseMonthView.class);
        } else if (weekView != null && weekView.length() > 0) {
            mPageView = createView(context, weekView, BaseWeekView.class);
        } else {
            throw new IllegalArgumentException("CalendarView needs app:month_view or app:week_view");
        }
        mPageView.mCalendarView = this;

        addView(new WeekBar(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mPageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        Calendar today = Calendar.today();
        if (!isRangeMode()) {
            mSelected = today;
        }
        showPage(isWeekMode() ? today : Calendar.of(today.getYear(), today.getMonth(), 1), false);
    }

    private static BaseView createView(Context context, String className, Class<? extends BaseView> type) {
        try {
            Class<?> cls = Class.forName(className);
            if (!type.isAssignableFrom(cls)) {
                throw new IllegalArgumentException(className + " is not a " + type.getSimpleName());
            }
            return (BaseView) cls.getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create the calendar view " + className, e);
        }
    }

    private boolean isWeekMode() {
        return mPageView instanceof BaseWeekView;
    }

    private boolean isRangeMode() {
        return mPageView instanceof RangeMonthView || mPageView instanceof RangeWeekView;
    }

    /**
     * Shows the page of the anchor, reporting a change of year and then of month when notify is
     * set.
     */
    private void showPage(Calendar anchor, boolean notify) {
        Calendar old = mAnchor;
        mAnchor = anchor;
        if (mPageView instanceof BaseWeekView) {
            ((BaseWeekView) mPageView).setup(anchor);
        } else {
            ((BaseMonthView) mPageView).setup(anchor.getYear(), anchor.getMonth());
        }
        if (!notify || old == null) {
            return;
        }
        if (old.getYear() != anchor.getYear() && mYearChangeListener != null) {
            mYearChangeListener.onYearChange(anchor.getYear());
        }
        if ((old.getYear() != anchor.getYear() || old.getMonth() != anchor.getMonth()) && mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(anchor.getYear(), anchor.getMonth());
        }
    }

    /**
     * True when the page of the anchor holds at least one day of the allowed range.
     */
    private boolean isPageInRange(Calendar anchor) {
        if (isWeekMode()) {
            Calendar start = anchor.addDays(-anchor.getWeek());
            return start.addDays(6).compareTo(mMinRange) >= 0 && start.compareTo(mMaxRange) <= 0;
        }
        int month = anchor.getYear() * 12 + anchor.getMonth();
        return month >= mMinRange.getYear() * 12 + mMinRange.getMonth()
                && month <= mMaxRange.getYear() * 12 + mMaxRange.getMonth();
    }

    /**
     * 今天的年份
     */
    public int getCurYear() {
        return Calendar.today().getYear();
    }

    /**
     * 今天的月份, 1-12
     */
    public int getCurMonth() {
        return Calendar.today().getMonth();
    }

    /**
     * 上一个月 (上一周 in a week row)
     *
     * @param smooth kept for the callers; the page changes at once
     */
    public void scrollToPre(boolean smooth) {
        Calendar target = isWeekMode() ? mAnchor.addDays(-7)
                : mAnchor.getMonth() == 1 ? Calendar.of(mAnchor.getYear() - 1, 12, 1)
                : Calendar.of(mAnchor.getYear(), mAnchor.getMonth() - 1, 1);
        if (isPageInRange(target)) {
            showPage(target, true);
        }
    }

    /**
     * 下一个月 (下一周 in a week row)
     *
     * @param smooth kept for the callers; the page changes at once
     */
    public void scrollToNext(boolean smooth) {
        Calendar target = isWeekMode() ? mAnchor.addDays(7)
                : mAnchor.getMonth() == 12 ? Calendar.of(mAnchor.getYear() + 1, 1, 1)
                : Calendar.of(mAnchor.getYear(), mAnchor.getMonth() + 1, 1);
        if (isPageInRange(target)) {
            showPage(target, true);
        }
    }

    /**
     * Shows the page of the day and, with single selection, selects it (onCalendarSelect with
     * isClick false). Days outside the range are ignored.
     *
     * @param smooth kept for the callers; the page changes at once
     */
    public void scrollToCalendar(int year, int month, int day, boolean smooth) {
        Calendar target = Calendar.of(year, month, day);
        if (day < 1 || day > Calendar.getMonthDaysCount(year, month) || !isInRange(target)) {
            return;
        }
        showPage(isWeekMode() ? target : Calendar.of(year, month, 1), true);
        if (isRangeMode()) {
            return;
        }
        mSelected = target;
        mPageView.invalidate();
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(dayOfPage(target), false);
        }
    }

    /**
     * The day as the page shows it (current-month and today flags, scheme), as a copy.
     */
    private Calendar dayOfPage(Calendar target) {
        Calendar day = target;
        for (Calendar item : mPageView.mItems) {
            if (item.equals(target)) {
                day = item;
                break;
            }
        }
        day = day.copy();
        applyScheme(day);
        return day;
    }

    /**
     * Whether a horizontal swipe changes the month.
     */
    public void setMonthViewScrollable(boolean monthViewScrollable) {
        mMonthViewScrollable = monthViewScrollable;
    }

    /**
     * 仅显示当前月份: days of the months beside are neither drawn nor selectable.
     */
    public void setOnlyCurrentMode() {
        mOnlyCurrentMode = true;
        mPageView.invalidate();
    }

    boolean isOnlyCurrentMode() {
        return mOnlyCurrentMode;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearChangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    /**
     * @param preventLongPressedSelected true: a long press only reaches the listener and leaves
     *                                   the selection as it is
     */
    public void setOnCalendarLongClickListener(OnCalendarLongClickListener listener, boolean preventLongPressedSelected) {
        mLongClickListener = listener;
        mPreventLongPressedSelected = preventLongPressedSelected;
    }

    /**
     * Replaces all marks with those of the map.
     */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        mSchemes.clear();
        if (schemeDates != null) {
            for (Calendar calendar : schemeDates.values()) {
                if (calendar != null) {
                    mSchemes.put(calendar.toString(), calendar);
                }
            }
        }
        mPageView.invalidate();
    }

    /**
     * Marks the non-working days. Their marks (a fill colour and a blank scheme) travel in the same
     * map as the other marks and replace a mark of the same day, so this also replaces all marks
     * with those of the map.
     */
    public void setSchemeDateHoliday(Map<String, Calendar> schemeDates) {
        setSchemeDate(schemeDates);
    }

    /**
     * Removes the mark of the calendar's day.
     */
    public void removeSchemeDate(Calendar calendar) {
        if (calendar == null) {
            return;
        }
        mSchemes.remove(calendar.toString());
        mPageView.invalidate();
    }

    public void clearSchemeDate() {
        mSchemes.clear();
        mPageView.invalidate();
    }

    /**
     * Copies the mark of the day (or none) into the calendar.
     */
    void applyScheme(Calendar calendar) {
        Calendar scheme = mSchemes.get(calendar.toString());
        if (scheme != null) {
            calendar.setScheme(scheme.getScheme());
            calendar.setSchemeColor(scheme.getSchemeColor());
        } else {
            calendar.setScheme(null);
            calendar.setSchemeColor(0);
        }
    }

    boolean isInRange(Calendar calendar) {
        return calendar.compareTo(mMinRange) >= 0 && calendar.compareTo(mMaxRange) <= 0;
    }

    boolean isSelected(Calendar calendar) {
        return calendar.equals(mSelected);
    }

    boolean isInSelectedRange(Calendar calendar) {
        if (mRangeStart == null) {
            return false;
        }
        if (mRangeEnd == null) {
            return calendar.equals(mRangeStart);
        }
        return calendar.compareTo(mRangeStart) >= 0 && calendar.compareTo(mRangeEnd) <= 0;
    }

    boolean isRangeStart(Calendar calendar) {
        return calendar.equals(mRangeStart);
    }

    boolean isRangeEnd(Calendar calendar) {
        return calendar.equals(mRangeEnd);
    }

    /**
     * A tap on a day of the page (a copy, with its mark).
     */
    void onDayClick(Calendar calendar) {
        if (!isInRange(calendar)) {
            if (!isRangeMode() && mSelectListener != null) {
                mSelectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        if (isRangeMode()) {
            selectRange(calendar);
            return;
        }
        mSelected = calendar;
        if (!calendar.isCurrentMonth() && !isWeekMode()) {
            // a day of the month beside: move to its month
            showPage(Calendar.of(calendar.getYear(), calendar.getMonth(), 1), true);
        }
        mPageView.invalidate();
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(calendar, true);
        }
    }

    /**
     * First tap (or a tap before the start, or after a finished range) starts a range, the next
     * one ends it; the same day twice gives a one-day range.
     */
    private void selectRange(Calendar calendar) {
        if (mRangeStart == null || mRangeEnd != null || calendar.compareTo(mRangeStart) < 0) {
            mRangeStart = calendar;
            mRangeEnd = null;
        } else {
            mRangeEnd = calendar;
        }
        mPageView.invalidate();
    }

    /**
     * A long press on a day of the page; false when no long-click listener is set.
     */
    boolean onDayLongClick(Calendar calendar) {
        if (mLongClickListener == null) {
            return false;
        }
        if (!isInRange(calendar)) {
            mLongClickListener.onCalendarLongClickOutOfRange(calendar);
            return true;
        }
        if (!mPreventLongPressedSelected) {
            if (isRangeMode()) {
                selectRange(calendar);
            } else {
                mSelected = calendar;
                mPageView.invalidate();
                if (mSelectListener != null) {
                    mSelectListener.onCalendarSelect(calendar, true);
                }
            }
        }
        mLongClickListener.onCalendarLongClick(calendar);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mMonthViewScrollable) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mSwiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                if (dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
                    mSwiping = true;
                }
                break;
            default:
                break;
        }
        return mSwiping;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mMonthViewScrollable) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mSwiping = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - mDownX);
                if (dx > mTouchSlop && dx > Math.abs(event.getY() - mDownY)) {
                    mSwiping = true;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mSwiping) {
                    if (event.getX() > mDownX) {
                        scrollToPre(true);
                    } else {
                        scrollToNext(true);
                    }
                }
                mSwiping = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mSwiping = false;
                return true;
            default:
                return true;
        }
    }

    /**
     * 星期栏: the short week names, Sunday first.
     */
    private static class WeekBar extends View {

        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final String[] mNames;
        private final int mHeight;

        WeekBar(Context context) {
            super(context);
            String[] weekdays = DateFormatSymbols.getInstance(
                    context.getResources().getConfiguration().locale).getShortWeekdays();
            mNames = new String[7];
            for (int i = 0; i < 7; i++) {
                mNames[i] = weekdays[java.util.Calendar.SUNDAY + i];
            }
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setColor(0xFF666666);
            mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13,
                    context.getResources().getDisplayMetrics()));
            mHeight = (int) (32 * context.getResources().getDisplayMetrics().density + 0.5F);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mHeight);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float itemWidth = getWidth() / 7f;
            Paint.FontMetrics metrics = mPaint.getFontMetrics();
            float baseLine = mHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
            for (int i = 0; i < 7; i++) {
                canvas.drawText(mNames[i], itemWidth * i + itemWidth / 2f, baseLine, mPaint);
            }
        }
    }
}

// Stand-in for SmartRefreshLayout 1.x (not served): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Locale;

/**
 * Hosts one content child (from the layout). Pulling the content down past the header height
 * while it is at its top starts a refresh (OnRefreshListener); pulling it up at its bottom starts
 * a load-more (OnLoadMoreListener), which is on once a load-more listener is set. autoRefresh()/autoLoadMore() start the same states without a gesture.
 * The state lasts until finishRefresh/finishLoadMore; finishLoadMoreWithNoMoreData stops
 * load-more until the next refresh starts.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private final TextView header;
    private final TextView footer;
    private final int indicatorHeight;
    private final int touchSlop;
    private final boolean chinese;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore;
    private boolean noMoreData;
    private int state = IDLE;
    private int offset;

    private float downY;
    private boolean dragging;
    private boolean pullingDown;

    /**
     * No XML attributes are read here, such as srlEnableLoadMore. The library reads them, but in
     * this stub load-more turns on only through the setters.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicatorHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        chinese = Locale.getDefault().getLanguage().equals("zh");
        header = newIndicator(context);
        footer = newIndicator(context);
        addView(header);
        addView(footer);
    }

    private static TextView newIndicator(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private String text(String zh, String en) {
        return chinese ? zh : en;
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    /**
     * The view whose scroll position decides whether a pull starts: the first visible scrolling
     * view inside the content, else the content itself.
     */
    private View getScrollTarget() {
        View content = getContent();
        View found = findScrolling(content);
        return found != null ? found : content;
    }

    private static View findScrolling(View view) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return null;
        }
        if (view instanceof ScrollingView || view instanceof AbsListView
                || view instanceof ScrollView || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrolling(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getContent();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (content != null && content.getVisibility() != GONE) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
                width = content.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
            }
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                height = content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            }
        }
        int indicatorWidth = MeasureSpec.makeMeasureSpec(
                Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int indicatorHeightSpec = MeasureSpec.makeMeasureSpec(indicatorHeight, MeasureSpec.EXACTLY);
        header.measure(indicatorWidth, indicatorHeightSpec);
        footer.measure(indicatorWidth, indicatorHeightSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        int bottom = b - t - getPaddingBottom();
        View content = getContent();
        if (content != null && content.getVisibility() != GONE) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
            bottom = top + content.getMeasuredHeight();
        }
        header.layout(left, top - indicatorHeight, right, top);
        footer.layout(left, bottom, right, bottom + indicatorHeight);
    }

    private void setOffset(int value) {
        offset = value;
        View content = getContent();
        if (content != null) {
            content.setTranslationY(value);
        }
        header.setTranslationY(value);
        footer.setTranslationY(value);
    }

    private boolean canPullDown() {
        View target = getScrollTarget();
        return target != null && !target.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        View target = getScrollTarget();
        return target != null && !target.canScrollVertically(1);
    }

    /**
     * Starts a drag when the finger moved past the touch slop in a direction the content allows
     * (up only while load-more is on).
     */
    private boolean startDrag(float dy) {
        if (dy > touchSlop && canPullDown()) {
            pullingDown = true;
            dragging = true;
        } else if (dy < -touchSlop && enableLoadMore && canPullUp()) {
            pullingDown = false;
            dragging = true;
        }
        return dragging;
    }

    /**
     * The stub only intercepts touches and takes part in no nested scrolling. The library also
     * implements NestedScrollingParent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (state != IDLE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragging || startDrag(ev.getY() - downY);
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state != IDLE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if (!dragging && !startDrag(dy)) {
                    return true;
                }
                int pulled = (int) (dy / 2);
                if (pullingDown) {
                    setOffset(Math.max(0, pulled));
                    header.setText(offset >= indicatorHeight
                            ? text("释放立即刷新", "Release to refresh")
                            : text("下拉可以刷新", "Pull down to refresh"));
                } else {
                    setOffset(Math.min(0, pulled));
                    if (noMoreData) {
                        footer.setText(text("没有更多数据了", "No more data"));
                    } else {
                        footer.setText(-offset >= indicatorHeight
                                ? text("释放立即加载", "Release to load more")
                                : text("上拉加载更多", "Pull up to load more"));
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (pullingDown && offset >= indicatorHeight) {
                        autoRefresh();
                    } else if (!pullingDown && -offset >= indicatorHeight && autoLoadMore()) {
                        return true;
                    } else if (state == IDLE) {
                        setOffset(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    /**
     * This turns load-more on even after setEnableLoadMore(false) was called. The library keeps a
     * manual setEnableLoadMore choice and enables load-more from the listener only when none was
     * made.
     */
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        this.enableLoadMore = true;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        setOnLoadMoreListener(listener);
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
        return this;
    }

    /**
     * Starts a refresh as a completed pull does: the header shows, noMoreData is cleared and the
     * OnRefreshListener is called. False when a refresh or load-more is already running.
     */
    public boolean autoRefresh() {
        // The header jumps open and the listener runs inside this call, before it returns. The
        // library animates the header first and calls the listener when that animation ends.
        if (state != IDLE) {
            return false;
        }
        state = REFRESHING;
        noMoreData = false;
        header.setText(text("正在刷新...", "Refreshing..."));
        setOffset(indicatorHeight);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    /**
     * Starts a load-more as a completed pull-up does. False when load-more is off, no more data
     * was reported, or a refresh or load-more is already running.
     */
    public boolean autoLoadMore() {
        if (state != IDLE || !enableLoadMore || noMoreData) {
            return false;
        }
        state = LOADING;
        footer.setText(text("正在加载...", "Loading..."));
        setOffset(-indicatorHeight);
        loadMoreListener.onLoadMore(this);
        return true;
    }

    public RefreshLayout finishRefresh(boolean success) {
        // The header closes at once, with no delay or animation. The library waits a short default
        // delay and animates the header away.
        if (state == REFRESHING) {
            state = IDLE;
            header.setText(success ? text("刷新完成", "Refresh finished") : text("刷新失败", "Refresh failed"));
            setOffset(0);
        }
        return this;
    }

    public RefreshLayout finishLoadMore(boolean success) {
        if (state == LOADING) {
            state = IDLE;
            footer.setText(success ? text("加载完成", "Load finished") : text("加载失败", "Load failed"));
            setOffset(0);
        }
        return this;
    }

    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        noMoreData = true;
        footer.setText(text("没有更多数据了", "No more data"));
        return this;
    }

    public boolean isRefreshing() {
        return state == REFRESHING;
    }

    public boolean isLoading() {
        return state == LOADING;
    }
}

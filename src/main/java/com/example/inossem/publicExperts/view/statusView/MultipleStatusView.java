/*
 * Switches this layout between its own content children and full-size status pages (loading,
 * empty, error, no network), one state at a time. Each status page is inflated on the first call
 * of its show method by inflateStatusView, which appends it as a child and, for every page except
 * loading, attaches the current retry listener. show() then leaves only that page visible, while
 * showContent hides the status pages and makes every other child visible. mViewStatus records
 * which of these calls ran last.
 */
package com.example.inossem.publicExperts.view.statusView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.example.inossem.publicExperts.R;

/**
 * 多状态布局：显示布局里的内容，或加载中 / 空数据 / 出错 / 无网络页面
 * （状态页面在第一次显示时加载，空数据、出错、无网络页面点击即重试）
 */
public class MultipleStatusView extends RelativeLayout {
    public static final int STATUS_CONTENT = 0x00;
    public static final int STATUS_LOADING = 0x01;
    public static final int STATUS_EMPTY = 0x02;
    public static final int STATUS_ERROR = 0x03;
    public static final int STATUS_NO_NETWORK = 0x04;

    private View mLoadingView;
    private View mEmptyView;
    private View mErrorView;
    private View mNoNetworkView;
    /**
     * Starts as content, which matches the layout before any status page has been inflated.
     */
    private int mViewStatus = STATUS_CONTENT;
    private OnClickListener mOnRetryClickListener;

    public MultipleStatusView(Context context) {
        super(context);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 当前状态，0 为显示内容
     */
    public int getViewStatus() {
        return mViewStatus;
    }

    /**
     * 点击空数据、出错、无网络页面时回调
     */
    public void setOnRetryClickListener(OnClickListener onRetryClickListener) {
        this.mOnRetryClickListener = onRetryClickListener;
        // Pages not yet inflated are null and skipped by setRetry; they pick up the listener when
        // inflateStatusView runs, so this setter works before or after any page appears. The
        // loading page is left out, so it never reacts to taps.
        setRetry(mEmptyView);
        setRetry(mErrorView);
        setRetry(mNoNetworkView);
    }

    public void showContent() {
        mViewStatus = STATUS_CONTENT;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every non-status child is set VISIBLE, so a content child that was GONE before a
            // status page was shown is not restored to GONE.
            child.setVisibility(isStatusView(child) ? View.GONE : View.VISIBLE);
        }
    }

    public void showLoading() {
        if (mLoadingView == null) {
            mLoadingView = inflateStatusView(R.layout.msv_loading_view, false);
        }
        show(mLoadingView, STATUS_LOADING);
    }

    public void showEmpty() {
        if (mEmptyView == null) {
            mEmptyView = inflateStatusView(R.layout.msv_empty_view, true);
        }
        show(mEmptyView, STATUS_EMPTY);
    }

    public void showError() {
        if (mErrorView == null) {
            mErrorView = inflateStatusView(R.layout.msv_error_view, true);
        }
        show(mErrorView, STATUS_ERROR);
    }

    public void showNoNetwork() {
        if (mNoNetworkView == null) {
            mNoNetworkView = inflateStatusView(R.layout.msv_no_network_view, true);
        }
        show(mNoNetworkView, STATUS_NO_NETWORK);
    }

    private View inflateStatusView(int layoutId, boolean retry) {
        // Inflated without attaching so that the MATCH_PARENT params below, not the layout file's
        // root params, decide its size and the page covers the whole layout.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (retry) {
            setRetry(view);
        }
        return view;
    }

    private void setRetry(View view) {
        if (view != null) {
            view.setOnClickListener(mOnRetryClickListener);
        }
    }

    /**
     * 只显示 statusView，隐藏内容与其他状态页面
     */
    private void show(View statusView, int status) {
        mViewStatus = status;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Compared by identity against the one page to show, so content children and the other
            // status pages all become GONE.
            child.setVisibility(child == statusView ? View.VISIBLE : View.GONE);
        }
    }

    private boolean isStatusView(View view) {
        // A null field never equals a real child, so status pages not yet inflated cannot match.
        return view == mLoadingView || view == mEmptyView || view == mErrorView || view == mNoNetworkView;
    }
}

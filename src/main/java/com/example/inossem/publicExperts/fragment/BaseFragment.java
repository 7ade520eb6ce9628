package com.example.inossem.publicExperts.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Base of the pager fragments. A page shown by FragmentAdapter is resumed only while it is the
 * current page, so resume and pause tell when the page becomes visible and when it leaves.
 */
public class BaseFragment extends Fragment {

    /**
     * The root view, set by the subclass in onCreateView.
     */
    protected View rootView;

    private boolean isFragmentVisible = false;

    @Override
    public void onResume() {
        super.onResume();
        if (!isFragmentVisible) {
            isFragmentVisible = true;
            onFragmentVisibleChange(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    /**
     * 页面可见状态改变时调用
     *
     * @param isVisible true 当前页可见，false 不可见
     */
    protected void onFragmentVisibleChange(boolean isVisible) {

    }
}

// Stand-in for AlphaTabs (not served): only the members this app calls.
package com.yinglan.alphatabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal bar of its {@link AlphaTabView} children, tab i showing page i of the ViewPager. A
 * tapped tab first asks the OnInterceptClickListener; unless it answers true the pager moves
 * there. Whenever the pager's page changes, that tab is selected and OnTabChangedListner is told.
 */
public class AlphaTabsIndicator extends LinearLayout {

    private final List<AlphaTabView> tabs = new ArrayList<>();
    private ViewPager viewPager;
    private OnInterceptClickListener interceptListener;
    private OnTabChangedListner tabChangedListener;

    public AlphaTabsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        tabs.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof AlphaTabView) {
                final int position = tabs.size();
                tabs.add((AlphaTabView) child);
                child.setOnClickListener(v -> onTabClick(position));
            }
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
                if (tabChangedListener != null) {
                    tabChangedListener.onTabSelected(position);
                }
            }
        });
        select(viewPager.getCurrentItem());
    }

    private void onTabClick(int position) {
        if (interceptListener != null && interceptListener.onIntercept(position)) {
            return;
        }
        viewPager.setCurrentItem(position, false);
    }

    private void select(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == position);
        }
    }

    public void setOnInterceptListner(OnInterceptClickListener listener) {
        this.interceptListener = listener;
    }

    public void setOnTabChangedListner(OnTabChangedListner listener) {
        this.tabChangedListener = listener;
    }
}

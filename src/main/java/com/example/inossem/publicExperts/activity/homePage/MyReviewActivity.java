/*
 * Shows the user's review lists as three tabbed pages, each an IReviewFragment created with
 * argument 1, 2 or 3. The pager's adapter serves the pages from the fragments list and takes
 * titles from string resources. The TabLayout then builds one tab per page from that adapter.
 */
package com.example.inossem.publicExperts.activity.homePage;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.fragment.IReviewFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyReviewActivity extends BaseTitleActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    /**
     * Index i holds the fragment created with argument i + 1, and its title comes from case i in
     * getPageTitle.
     */
    List<Fragment> fragments;

    @Override
    public int initLayout() {
        return R.layout.activity_my_review;
    }

    @Override
    public void initView() {
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        // The back arrow closes the screen.
        setOnLeftImageClickListener(v -> finish());
        setTitleText(getResources().getString(R.string.my_review), R.color.black);
        fragments = new ArrayList<>();
        fragments.add(IReviewFragment.newInstance(1));
        fragments.add(IReviewFragment.newInstance(2));
        fragments.add(IReviewFragment.newInstance(3));
        // With this behavior only the visible page is moved to RESUMED, and the other pages are
        // held at STARTED.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Hands back the instance already in the list; FragmentPagerAdapter asks for it
                // only when the fragment manager has no fragment for that position yet.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                switch (position) {
                    case 0:
                        return getResources().getString(R.string.to_audit);
                    case 1:
                        return getResources().getString(R.string.review_done);
                    case 2:
                        return getResources().getString(R.string.copy_me);
                    // Unreachable while the list has three entries; any extra page would get a
                    // blank title.
                    default:
                        return " ";
                }
            }
        });
        // Builds one tab per adapter page with its title and keeps the selected tab and the
        // current page in step.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initClick() {

    }
}

/*
 * Shows the user's job applications as five tabbed fragment pages. initView sets up the title bar
 * with a back button that closes the screen, and finds the tab strip and the pager. initData then
 * builds the fragments, pairs them with tab titles read from a string array, and links the tabs to
 * the pager. initData uses the views found in initView, so it must run after initView.
 */
package com.example.inossem.publicExperts.activity.mine.myApply;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.adapter.FragmentAdapter;
import com.example.inossem.publicExperts.fragment.myApply.AllFragment;
import com.example.inossem.publicExperts.fragment.myApply.BeViewedFragment;
import com.example.inossem.publicExperts.fragment.myApply.InterestedFragment;
import com.example.inossem.publicExperts.fragment.myApply.InterviewFragment;
import com.example.inossem.publicExperts.fragment.myApply.UnfitnessFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的申请页面
 */
public class MyApplyActivity extends BaseTitleActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    public void initView() {
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setTitleText(getResources().getString(R.string.my_application),R.color.black);
        setOnLeftImageClickListener(view -> {
            finish();
        });
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
    }

    /**
     * Tab titles, matched to fragmentList by position.
     */
    private List<String> titletList;
    private List<Fragment> fragmentList;

    @Override
    public void initData() {
        fragmentList = new ArrayList<>();
        //获取标题
        titletList = Arrays.asList(getResources().getStringArray(R.array.my_apply_tab));
        fragmentList.add(new AllFragment());//全部
        fragmentList.add(new BeViewedFragment());//被查看
        fragmentList.add(new InterestedFragment());//感兴趣
        fragmentList.add(new InterviewFragment());//已约面试
        fragmentList.add(new UnfitnessFragment());//不合适
        // Keeps one page on each side of the current one alive while swiping.
        viewPager.setOffscreenPageLimit(1);
        // The adapter pairs titles and fragments by index, so the string array needs five entries
        // in the same order as the fragments added above.
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragmentList, titletList));
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab
        // selection and the current page in sync.
        tabLayout.setupWithViewPager(viewPager);

    }



    /**
     * No extra listeners; the back button is already wired in initView.
     */
    @Override
    public void initClick() {
    }

    @Override
    public int initLayout() {
        return R.layout.activity_my_apply;
    }

}

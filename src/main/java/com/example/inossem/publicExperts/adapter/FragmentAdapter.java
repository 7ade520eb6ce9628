/*
 * Supplies a fixed list of fragments to a ViewPager, one page per entry, with optional page titles
 * read from a parallel list by the same index. Only the visible page is resumed; the others stay
 * started.
 */
package com.example.inossem.publicExperts.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> mlist;
    private List<String> list_Title;

    public FragmentAdapter(FragmentManager fm, List<Fragment> mlist) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        //设置第3个参数为BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT，只有当前Fragment才会处于onResume()状态，其他Fragment始终处于onStart()状态；
        this.mlist = mlist;

    }

    public FragmentAdapter(FragmentManager fm, List<Fragment> mlist, List<String> title) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        //设置第3个参数为BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT，只有当前Fragment才会处于onResume()状态，其他Fragment始终处于onStart()状态；

        this.mlist = mlist;
        this.list_Title = title;

    }
    @Override
    public Fragment getItem(int i) {

        return mlist.get(i);
    }

    @Override
    public int getCount() {

        return mlist.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are looked up by page position, so the title list must be at least as long as the
        // fragment list.
        return list_Title.get(position);
    }

}

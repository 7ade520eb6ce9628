/*
 * Shows the onboarding pages in a ViewPager, with four indicator views tracking the current page
 * and a "now" button that is visible only on the last page. setVp builds one page per entry of the
 * guide_title array. The skip view and "now" both lead to onClick, which opens the main screen
 * when a login id is cached and the login screen otherwise. It then stores "1" through
 * ACacheUtils.setIsFirst and finishes.
 */
package com.example.inossem.publicExperts.activity.guide;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseNoTitleActivity;
import com.example.inossem.publicExperts.activity.guide.extra.GuideExtra;
import com.example.inossem.publicExperts.activity.homePage.MainActivity;
import com.example.inossem.publicExperts.activity.login.LoginActivity;
import com.example.inossem.publicExperts.adapter.guide.GuidePagerAdapter;
import com.example.inossem.publicExperts.bean.guide.GuideBean;
import com.example.inossem.publicExperts.utils.ACacheUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseNoTitleActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    LinearLayout indicator;
    @BindView(R.id.indicatorOne)
    TextView indicatorOne;
    @BindView(R.id.indicatorTwo)
    TextView indicatorTwo;
    @BindView(R.id.indicatorThree)
    TextView indicatorThree;
    @BindView(R.id.indicatorFour)
    TextView indicatorFour;
    @BindView(R.id.now)
    TextView now;
    private TextView[] textViews;

    @Override
    public int initLayout() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {
        // The first page starts selected, matching the pager's initial position 0.
        indicatorOne.setSelected(true);
        // Order matches page order, so index i is the indicator for page i.
        textViews = new TextView[]{indicatorOne, indicatorTwo, indicatorThree, indicatorFour};
    }

    @Override
    public void initData() {
        setVp();
    }

    @Override
    public void initClick() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Exactly one indicator ends up selected: position 2 selects indicatorThree and
                // deselects the other three.
                for (int i = 0; i < textViews.length; i++) {
                    if (position == i) {
                        textViews[i].setSelected(true);
                    } else {
                        textViews[i].setSelected(false);
                    }
                }
                //最后一页显示现在体验
                if (position == textViews.length - 1) {
                    now.setVisibility(View.VISIBLE);
                } else if (now.getVisibility() == View.VISIBLE) {
                    // Leaving the last page hides it again; INVISIBLE keeps its space in the
                    // layout, so nothing shifts.
                    now.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void setVp() {
        List<GuideBean> listData = new ArrayList<>();
        String[] title = getResources().getStringArray(R.array.guide_title);
        String[] content = getResources().getStringArray(R.array.guide_content);
        // Page i pairs title[i] with content[i] and GuideExtra.image[i].
        for (int i = 0; i < title.length; i++) {
            GuideBean guideBean = new GuideBean();
            guideBean.setContent(content[i]);
            guideBean.setTitle(title[i]);
            guideBean.setImagePath(GuideExtra.image[i]);
            listData.add(guideBean);
        }
        viewPager.setAdapter(new GuidePagerAdapter(this, listData));
    }

    @OnClick({R.id.tv_skip, R.id.now})
    public void onClick() {
        //判断用户是否登录，已登录跳转主界面，否则跳转登录界面
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(ACacheUtils.getUserLoginId())) {
            intent.setClass(this, MainActivity.class);
        } else {
            intent.setClass(this, LoginActivity.class);
        }
        startActivity(intent);
        // The flag is written after the next screen is started and before the guide closes.
        ACacheUtils.setIsFirst("1");
        finish();
    }
}

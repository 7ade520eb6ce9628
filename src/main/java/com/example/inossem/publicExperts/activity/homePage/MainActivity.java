/*
 * Runs the home screen: four fragments sit in a pager that cannot be swiped and is switched only
 * through the bottom tab indicator. Before each switch, the indicator's intercept listener drops
 * taps that arrive within 350 ms of the last accepted one. It also blocks tabs 1 and 2 while the
 * home fragment's noCompanyMsg is non-empty. After a switch, the change listener restyles the
 * status bar. Other code updates the message tab badge through showNumber and hideNumber, and back
 * presses go through a two-press exit guarded by a flag that a timer resets.
 */
package com.example.inossem.publicExperts.activity.homePage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.example.inossem.publicExperts.MyApplication;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseNoTitleActivity;
import com.example.inossem.publicExperts.adapter.FragmentAdapter;
import com.example.inossem.publicExperts.fragment.homePage.MainPageFragment;
import com.example.inossem.publicExperts.fragment.homePage.MineFragment;
import com.example.inossem.publicExperts.fragment.homePage.NoticeFragment;
import com.example.inossem.publicExperts.fragment.homePage.StaffFragment;
import com.example.inossem.publicExperts.view.NoScrollViewPager;
import com.gyf.barlibrary.ImmersionBar;
import com.yinglan.alphatabs.AlphaTabView;
import com.yinglan.alphatabs.AlphaTabsIndicator;
import com.yinglan.alphatabs.OnInterceptClickListener;
import com.yinglan.alphatabs.OnTabChangedListner;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

//主页
public class MainActivity extends BaseNoTitleActivity {

    /**
     * The order of this list is the tab order, so indexes 1 and 2 are the pages gated by the
     * company check.
     */
    private List<Fragment> list;
    private AlphaTabView messageTab;
    private AlphaTabsIndicator alphaTabsIndicator;
    /**
     * Kept as a field because the intercept listener reads its noCompanyMsg on every tab tap.
     */
    private MainPageFragment mainPageFragment;

    @Override
    public int initLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        NoScrollViewPager viewPager = (NoScrollViewPager) findViewById(R.id.viewPager);
        // With swiping off, page changes come from the indicator, whose intercept listener runs
        // the company check.
        viewPager.setNoScroll(true);
        messageTab = (AlphaTabView) findViewById(R.id.messageTab);
        //初始化数据
        list = new ArrayList<Fragment>();
        mainPageFragment = MainPageFragment.newInstance();
        list.add(mainPageFragment);
        list.add(NoticeFragment.newInstance());
        list.add(StaffFragment.newInstance());
        list.add(MineFragment.newInstance());
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), list));
        // A limit of 4 covers all three pages that are not showing, so once created, every
        // fragment stays alive and keeps its state across tab switches.
        viewPager.setOffscreenPageLimit(4);
        //下方模块状态获得
        alphaTabsIndicator = (AlphaTabsIndicator) findViewById(R.id.alphaIndicator);
        alphaTabsIndicator.setViewPager(viewPager);
        // Seeded with the current time, so a tap within the first 350 ms after the view is built
        // is also dropped.
        lastTabTime = System.currentTimeMillis();
        // Returning true cancels the tap's switch and returning false lets it go ahead.
        alphaTabsIndicator.setOnInterceptListner(new OnInterceptClickListener() {
            @Override
            public boolean onIntercept(int position) {
                //两次切换间隔小于350ms时拦截
                if (System.currentTimeMillis() - lastTabTime < 350) {
                    return true;
                }
                // The stamp moves only for taps that pass the 350 ms test, and before the company
                // check, so a blocked tap on tab 1 or 2 still opens a new window. Example: a tap
                // at 1000 ms is accepted, a tap at 1200 ms is dropped (200 < 350) and leaves the
                // stamp at 1000, and a tap at 1400 ms is accepted (400).
                lastTabTime = System.currentTimeMillis();
                //若返回自由人没有企业信息则暂停处理
                if (!TextUtils.isEmpty(mainPageFragment.noCompanyMsg)) {
                    //选中下标1(消息)或2(员工)时，弹出提示，不能访问相关界面
                    if (position == 1 || position == 2) {
                        showNoCompanyMsg();
                        return true;
                    }
                }
                return false;
            }
        });
        alphaTabsIndicator.setOnTabChangedListner(new OnTabChangedListner() {
            @Override
            public void onTabSelected(int position) {
                // Positions 0, 1 and 3 all end with dark status bar text at 0.2 alpha; position 2
                // also turns on ImmersionBar's keyboard handling.
                switch (position) {
                    case 0:
                        ImmersionBar.with(MainActivity.this).statusBarDarkFont(true, 0.2f).init();
                    case 1:
                        ImmersionBar.with(MainActivity.this).statusBarDarkFont(true, 0.2f).init();
                        break;
                    case 2:
                        ImmersionBar.with(MainActivity.this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).init();
                        break;
                    case 3:
                        ImmersionBar.with(MainActivity.this).statusBarDarkFont(true, 0.2f).init();
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initClick() {

    }

    /**
     * Time in milliseconds of the last tab tap that passed the 350 ms test; only the intercept
     * listener reads and writes it.
     */
    private long lastTabTime;

    /**
     * 提示未绑定企业信息
     */
    private void showNoCompanyMsg() {
        // Only reached while the home fragment's message is non-empty, so the toast always has
        // text.
        showToast(mainPageFragment.noCompanyMsg);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 消息标记
     *
     * @param num
     */
    public void showNumber(final int num) {
        // messageTab is set in initView, so calls made before then do nothing.
        if (messageTab != null) {
            // A count of zero removes the badge through hideNumber instead of passing 0 to
            // showNumber.
            if (num == 0) {
                hideNumber();
            } else {
                messageTab.showNumber(num);
            }
        }
    }

    /**
     * 消息置空
     */
    public void hideNumber() {
        if (messageTab != null) {
            messageTab.removeShow();
        }
    }


    /**
     * 特殊处理状态栏
     */

    protected void setTranslucentStatus() {
        // On Lollipop and newer, the layout extends under the status bar and the bar is painted
        // transparent; on KitKat only the translucent flag is available, and on older versions
        // nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // setStatusBarColor takes effect only with FLAG_TRANSLUCENT_STATUS cleared and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, hence the clear and add around it.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Window in milliseconds during which a second back press exits.
     */
    private final static int DELAY_EXIT_APP_TIME = 2000;

    /**
     * volatile because the Timer thread clears it while the main thread reads and sets it.
     */
    private volatile boolean backKeyPressed = false;// 是否再次点击退出

    /**
     * 两次点击退出应用
     */

    @Override
    public void onBackPressed() {

        // The first press shows the prompt and arms the flag; a second press before the timer
        // clears it takes the exit branch.
        if (!backKeyPressed) {
            Toast.makeText(this, R.string.activity_main_exit_prompt, Toast.LENGTH_SHORT).show();
            backKeyPressed = true;
            // 延时DELAY_EXIT_APP_TIME毫秒后再次将backKeyPressed置为false;
            final Timer exitTimer = new Timer();
            // Each first press creates its own Timer, and cancelling it inside run ends that
            // Timer's thread after its single task.
            exitTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    backKeyPressed = false;
                    exitTimer.cancel();
                }
            }, DELAY_EXIT_APP_TIME);
        } else { // 退出应用
            // The launcher is brought up first; then removeAllActivity is called, this activity
            // finishes and the process ends with System.exit(0).
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            MyApplication.getInstance().removeAllActivity();
            finish();
            System.exit(0);// 终止虚拟机中该Java应用程序
        }
    }

}

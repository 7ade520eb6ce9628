/*
 * Base for activities without a title bar. onCreate applies a stored language, hides the soft
 * keyboard, inflates the subclass layout, registers with MyApplication, binds views with
 * ButterKnife and sets up the status bar. It then prepares a detached error view and calls the
 * subclass hooks initView, initData and initClick in that order. onDestroy undoes the binding, the
 * registration and the status bar setup, and getResources sends every resource lookup through
 * AutoSize density conversion.
 */
package com.example.inossem.publicExperts.activity.base;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.inossem.publicExperts.MyApplication;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.utils.ACacheUtils;
import com.example.inossem.publicExperts.utils.LanguageUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.orhanobut.logger.Logger;

import me.jessyan.autosize.AutoSizeCompat;

/**
 * 带只带有 StatusBar 的 Activity（没有 Toolbar）的基类
 */
public abstract class BaseNoTitleActivity extends AppCompatActivity {
    private Unbinder unbinder;
    public Activity mActivity;
    public View noNetWorkView;
    public RelativeLayout.LayoutParams noNetWorkLayoutParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //是否更改过语言
        if (!TextUtils.isEmpty(ACacheUtils.getLanguage())) {
            LanguageUtils.changeChooseLanguage(this, ACacheUtils.getLanguage());
        }
            /*关闭软件盘自动弹出*/
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mActivity = this;
        // The layout id comes from the subclass; views must exist before ButterKnife.bind looks
        // them up by id, so this call comes first.
        setContentView(initLayout());
        // Paired with popActivity in onDestroy.
        MyApplication.getInstance().pushActivity(this);
        unbinder = ButterKnife.bind(this);
        // A subclass can return false from isImmersionBarEnabled to skip both initImmersionBar
        // here and the matching destroy call in onDestroy.
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        noNetWork();
        initView();
        initData();
        initClick();
    }

    //确保 AutoSize 屏幕适配生效
    @Override
    public Resources getResources() {
        // Density is converted on every call, so resources fetched anywhere in the activity see
        // the AutoSize values.
        AutoSizeCompat.autoConvertDensityOfGlobal((super.getResources()));
        return super.getResources();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view references ButterKnife set in onCreate.
        unbinder.unbind();
        MyApplication.getInstance().popActivity(this);

        if (null != mInputMethodManager) {
            mInputMethodManager = null;
        }
        if (isImmersionBarEnabled()) {
            ImmersionBar.with(this).destroy();
        }
    }

    // 是否使用沉浸式状态栏
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    /**
     * 初始化表现层
     *
     * @return
     */
    public abstract int initLayout();

    public abstract void initView();

    public abstract void initData();

    public abstract void initClick();
//   出现异常错误页面
    public void noNetWork() {
        noNetWorkLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Inflated with a null parent, so the view is not attached anywhere; a subclass has to add
        // it itself, and noNetWorkLayoutParams lets it fill the parent.
        noNetWorkView = LayoutInflater.from(mActivity).inflate(R.layout.no_network_view, null);
        //错误界面的点击事件
        Button retryButton = noNetWorkView.findViewById(R.id.no_network_retry_view);
        // The retry button only writes a log line.
        retryButton.setOnClickListener(v ->Logger.e("aaa", "刷新"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.i("当前页面ClassName【"+this.getComponentName().getClassName()+"】yemian");
    }
    private InputMethodManager mInputMethodManager;

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void isFinish() {
        if (mActivity.isFinishing()) {
        }
    }

    protected String getStr(String s){
        // Null and empty both map to "": getStr(null) returns "", while getStr("a") returns "a".
        if(TextUtils.isEmpty(s)){
            return "";
        }
        return s;
    }

    protected void showToast(int resId) {
        Toast.makeText(this,resId,Toast.LENGTH_SHORT).show();
    }
    protected void showToast(String text) {
       // Null or empty text shows nothing; the resource id overload above has no such check.
       if(!TextUtils.isEmpty(text)){
           Toast.makeText(this,text,Toast.LENGTH_SHORT).show();
       }
    }


    public BaseNoTitleActivity getContext(){
        return this;
    }
}

/*
 * Base for activities with a title bar. setContentView is overridden to nest the subclass layout
 * inside a shared base_activity frame, initBaseView then finds the bar's image, text and layout
 * views, and public setters let subclasses show and fill them. onCreate runs language setup,
 * keyboard mode, layout, registration with MyApplication, status bar setup, ButterKnife binding
 * and initBaseView, then the subclass hooks initView, initData and initClick, then setHeader.
 * Because initBaseView comes before the hooks, subclasses may call the title setters from any of
 * them.
 */
package com.example.inossem.publicExperts.activity.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.inossem.publicExperts.MyApplication;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.utils.ACacheUtils;
import com.example.inossem.publicExperts.utils.LanguageUtils;
import com.example.inossem.publicExperts.utils.Utils;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;
import com.gyf.barlibrary.ImmersionBar;
import com.orhanobut.logger.Logger;

import me.jessyan.autosize.AutoSizeCompat;

/**
 * 带有标题栏的 Activity 基类，标题栏的图片、文字和点击事件由子类设置。
 */
public abstract class BaseTitleActivity extends AppCompatActivity {
    private Unbinder unbinder;
    private ImageView leftImage, rightImage;
    private TextView title, rightText;
    private RelativeLayout titleLayout, closeLayout, rightLayout;
    public Activity mActivity;
    public MultipleStatusView mMultipleStatusView;
    private boolean isOpen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //是否更改过语言
        if (!TextUtils.isEmpty(ACacheUtils.getLanguage())) {
            LanguageUtils.changeChooseLanguage(this, ACacheUtils.getLanguage());
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            /*关闭软件盘自动弹出*/
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // This goes through the override below, so the subclass layout lands inside the base
        // frame.
        setContentView(initLayout());
        MyApplication.getInstance().pushActivity(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        ImmersionBar.with(this).init();
        mActivity = this;
        // Binding follows setContentView so that both the base frame and the subclass views can be
        // found by id.
        unbinder = ButterKnife.bind(this);
        // Must run before initView, since subclass setters such as setTitleText dereference these
        // fields.
        initBaseView();
        initView();
        initData();
        initClick();
        setHeader();

    }

    //确保 AutoSize 屏幕适配生效
    @Override
    public Resources getResources() {
        // Every resource lookup, including the colors read by the title setters, passes through
        // AutoSize density conversion first.
        AutoSizeCompat.autoConvertDensityOfGlobal((super.getResources()));
        return super.getResources();
    }

    @Override
    public void setContentView(int layoutResID) {
        LayoutInflater mInflater = LayoutInflater.from(this);
        // The frame is attached to the window's content view first, then the subclass layout is
        // attached into the frame's content_layout container; inflating the subclass layout alone
        // would leave out the title bar.
        mInflater.inflate(R.layout.base_activity, (ViewGroup) findViewById(android.R.id.content), true);
        mInflater.inflate(layoutResID, (ViewGroup) findViewById(R.id.content_layout), true);
    }
    private RetryListener listener;


    /**
     * mMultipleStatusView is dereferenced here, so it must already be set; on each retry click,
     * mRetryClickListener calls the stored listener.
     */
    public void setOnStatusViewClickListener(BaseTitleActivity.RetryListener listener) {
        this.listener = listener;
        mMultipleStatusView.setOnRetryClickListener(mRetryClickListener);
    }

    /**
     * One shared click listener forwards to whichever RetryListener was set last, so replacing the
     * listener needs no new registration on the status view.
     */
    final View.OnClickListener mRetryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            listener.OnRetryClickListener();
        }
    };

    public interface RetryListener {
        void OnRetryClickListener();
    }

    private void setHeader() {
        Utils.setHeader("");
    }

    /**
     * All ids are looked up in the base_activity frame that setContentView inflated.
     */
    private void initBaseView() {
        leftImage = findViewById(R.id.left_image);
        closeLayout = findViewById(R.id.closeLayout);
        rightImage = findViewById(R.id.right_image);
        title = findViewById(R.id.title);
        rightText = findViewById(R.id.right_text);
        titleLayout = findViewById(R.id.title_layout);
        rightLayout = findViewById(R.id.rightLayout);
    }


    public void setTitleLayoutBackground(int resId) {
        // resId is a color resource id, not a color value, and it is resolved through
        // getResources.
        titleLayout.setBackgroundColor(getResources().getColor(resId));
    }


    /**
     * Each call makes the image visible, so a subclass needs only this one call to show it.
     */
    public void setLeftImageResouce(int resId) {
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setImageResource(resId);
    }

    public void setRightImageResouce(int resId) {
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setImageResource(resId);
    }

    public void setTitleText(String titleText, int titleColor) {
        title.setVisibility(View.VISIBLE);
        title.setText(titleText);
        // titleColor is a color resource id; the title is made visible before the text and color
        // are set.
        title.setTextColor(getResources().getColor(titleColor));
    }

    public void setRightText(String textText, int rightTextColor) {
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(textText);
        rightText.setTextColor(getResources().getColor(rightTextColor));
    }

    /**
     * The listener goes on closeLayout, the container around the left image, not on the image
     * itself.
     */
    public void setOnLeftImageClickListener(View.OnClickListener clickListener) {
        closeLayout.setOnClickListener(clickListener);
    }

    public void setOnRightTextClickListener(View.OnClickListener clickListener) {
        rightText.setOnClickListener(clickListener);
    }

    public void setOnRightImageClickListener(View.OnClickListener clickListener) {
        rightImage.setOnClickListener(clickListener);
    }

    public void setOnRightLayoutClickListener(View.OnClickListener clickListener) {
        rightLayout.setOnClickListener(clickListener);
    }


    /**
     * Returns the same view as getRightImageView, but typed as ImageView.
     */
    public ImageView getRightImage() {
        return rightImage;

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

    /***
     * 提示用户前往应用设置开启权限
     */
    public void AskForPermission(String info) {
        // Cancel does nothing beyond closing the dialog; Setting opens the system details page for
        // this app, addressed as "package:" plus the package name, so the user can grant the
        // permission there.
        android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(BaseTitleActivity.this);
        dialog.setTitle(info);
        dialog.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialog.setPositiveButton(getResources().getString(R.string.setting), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //跳转到应用设置
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        dialog.create().show();
    }

    public View getRightImageView() {
        return rightImage;
    }

    public boolean isFinish() {
        // Logs the class name only when the activity is finishing; for example, after finish() has
        // been called it returns true.
        if (mActivity.isFinishing()) {
            Log.i("aaa", "页面【" + this.getComponentName().getClassName() + "】关闭");
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views; the next two lines undo the registration and status bar setup
        // from onCreate.
        unbinder.unbind();
        MyApplication.getInstance().popActivity(this);
        ImmersionBar.with(this).destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.i("当前页面ClassName【"+this.getComponentName().getClassName()+"】yemian");
    }
    protected String getStr(String s){
        // Null and empty input both return "", and any other string comes back unchanged.
        if(TextUtils.isEmpty(s)){
            return "";
        }
        return s;
    }

    protected void showToast(int resId) {
        Toast.makeText(this,resId,Toast.LENGTH_SHORT).show();
    }
    protected void showToast(String text) {
        // Null or empty text is ignored instead of showing a blank toast.
        if(!TextUtils.isEmpty(text)){
            Toast.makeText(this,text,Toast.LENGTH_SHORT).show();
        }
    }

    public BaseTitleActivity getContext(){
        return this;
    }
}

/*
 * Toolbar subclass for layouts that nest a left image, a left text, a centred main title and a
 * right text inside it. onFinishInflate finds those child views by id, and every public setter
 * then changes one of them. Setters must not be called before inflation completes, and each id
 * must exist in the layout, or the field is null and the call throws. Text and image setters make
 * their view visible as they fill it, while colour, icon and listener setters leave visibility
 * alone, so calling only those on a hidden view changes nothing on screen.
 */
package com.example.inossem.publicExperts.toolbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.example.inossem.publicExperts.R;

/**
 * 自定义toolbar：主标题居中，左文本居左，右文本
 */
public class CustomToolBarRightText extends Toolbar {

    private ImageView leftImage;
    private TextView mTxtLeftTitle, mTxtMiddleTitle, mTxtRightTitle;

    public CustomToolBarRightText(Context context) {
        this(context, null);
    }

    public CustomToolBarRightText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomToolBarRightText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 加载布局后调用
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Done after inflation because the views declared inside the toolbar in XML do not exist
        // while the constructors run.
        leftImage = findViewById(R.id.left_image);
        mTxtLeftTitle = findViewById(R.id.txt_left_title);
        mTxtMiddleTitle = findViewById(R.id.txt_main_title);
        mTxtRightTitle = findViewById(R.id.txt_right_title);
    }

    /**
     * 主标题左侧图标
     */
    public void setLeftImage(int resId) {
        leftImage.setVisibility(VISIBLE);
        leftImage.setImageResource(resId);
    }

    /**
     * 主标题
     */
    public void setMainTitle(String title) {
        //将父类标题设为空白，标题由mTxtMiddleTitle显示
        setTitle(" ");
        mTxtMiddleTitle.setVisibility(VISIBLE);
        // The parent title was blanked just above, so this centred text view is the only title
        // shown.
        mTxtMiddleTitle.setText(title);
    }

    /**
     * 主标题的颜色
     */
    public void setMainTitleColor(int color) {
        mTxtMiddleTitle.setTextColor(color);
    }

    /**
     * 主标题左侧文本
     */
    public void setLeftTitleText(String txt) {
        mTxtLeftTitle.setVisibility(VISIBLE);
        mTxtLeftTitle.setText(txt);
    }

    /**
     * 主标题左侧文本颜色
     */
    public void setLeftTitleColor(int color) {
        mTxtLeftTitle.setTextColor(color);
    }

    /**
     * 主标题左侧文本图标
     */
    public void setLeftTitleDrawable(int resId) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        // Bounds are required for setCompoundDrawables; the drawable's minimum width and height
        // keep it at its natural size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The first slot places the icon before the left text; the other three slots are cleared.
        mTxtLeftTitle.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 主标题左侧文本点击事件
     */
    public void setLeftTitleClickListener(OnClickListener onClickListener) {
        mTxtLeftTitle.setOnClickListener(onClickListener);
    }

    /**
     * 主标题左侧图标点击事件
     */
    public void setLeftImageClickListener(OnClickListener onClickListener) {
        leftImage.setOnClickListener(onClickListener);
    }


    /**
     * 主标题右侧文本
     */
    public void setRightTitleText(String txt) {
        // Showing the view before setting text means an initially hidden right label appears on
        // the first call.
        mTxtRightTitle.setVisibility(VISIBLE);
        mTxtRightTitle.setText(txt);
    }

    /**
     * 主标题右侧文本颜色
     */
    public void setRightTitleColor(int color) {
        mTxtRightTitle.setTextColor(color);
    }

    /**
     * 主标题右侧文本图标
     */
    public void setRightTitleDrawable(int resId) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The third slot is the right side, so the icon follows the text, mirroring the left label
        // where it comes first.
        mTxtRightTitle.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 主标题右侧文本点击事件
     */
    public void setRightTitleClickListener(OnClickListener onClickListener) {
        mTxtRightTitle.setOnClickListener(onClickListener);
    }
}

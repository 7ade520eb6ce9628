/*
 * Toolbar subclass for layouts that nest a left image, a left text, a centred main title, a right
 * text and a right image inside it. onFinishInflate resolves all five child views by id, and the
 * public setters then change them. Unlike the other toolbars, the left and right image methods
 * take no resource: they only make the view visible, so the picture has to be set in the layout.
 * Each setter needs inflation to have finished and the matching id to be present; otherwise its
 * field is null and the call throws.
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
 * 自定义toolbar：左边图标，标题居中，右边图标或文本
 */
public class SimpleToolbar extends Toolbar {
    private ImageView leftImage;
    private ImageView rightImage;
    private TextView mTxtLeftTitle, mTxtMiddleTitle, mTxtRightTitle;

    public SimpleToolbar(Context context) {
        this(context, null);
    }

    public SimpleToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 加载布局后调用
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Resolved after inflation because the child views only exist once the XML inside the
        // toolbar has been inflated.
        leftImage = findViewById(R.id.left_image);
        rightImage = findViewById(R.id.right_image);
        mTxtLeftTitle = findViewById(R.id.txt_left_title);
        mTxtMiddleTitle = findViewById(R.id.txt_main_title);
        mTxtRightTitle = findViewById(R.id.txt_right_title);
    }

    /**
     * 显示主标题左侧图标
     */
    public void setLeftImage() {
        // Only changes visibility; the image shown is whatever the layout already assigns to this
        // view.
        leftImage.setVisibility(VISIBLE);
    }

    /**
     * 主标题
     */
    public void setMainTitle(String title) {
        //将父类标题设为空白，标题由mTxtMiddleTitle显示
        setTitle(" ");
        // Works together with the blank parent title set just above, so only this centred view
        // shows a title.
        mTxtMiddleTitle.setVisibility(VISIBLE);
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
        // setCompoundDrawables ignores a drawable without bounds; sizing it to its minimum width
        // and height keeps its natural size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The left slot puts the icon before the text and clears the other three slots.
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
        mTxtRightTitle.setVisibility(VISIBLE);
        // Visibility is switched on as the text is set, so a right label hidden in the layout
        // appears on the first call.
        mTxtRightTitle.setText(txt);

    }

    /**
     * 显示主标题右侧图标
     */
    public void setRightImageText(String txt) {
        // Only the visibility of the right image changes; its picture comes from the layout, and
        // the right text view is not touched.
        rightImage.setVisibility(VISIBLE);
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
        // The third slot is the right side, so the icon comes after the right text.
        mTxtRightTitle.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 主标题右侧文本点击事件
     */
    public void setRightTitleClickListener(OnClickListener onClickListener) {
        mTxtRightTitle.setOnClickListener(onClickListener);
    }



}

/*
 * Toolbar subclass for layouts that nest a left image, a left text, a centred main title and a
 * right image inside it. onFinishInflate looks those child views up by id, and every public setter
 * then writes to one of them. The setters therefore only work after inflation, and they need the
 * layout to contain each id; otherwise the field stays null and the call throws. Setters that
 * supply content also make their view visible, so the layout may keep these views hidden until
 * they are used.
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
 * 自定义toolbar：主标题居中，左文本居左，右图片
 */
public class CustomToolBarRightImage extends Toolbar {

    private ImageView leftImage;
    private ImageView rightImage;
    private TextView mTxtLeftTitle, mTxtMiddleTitle;

    public CustomToolBarRightImage(Context context) {
        this(context, null);
    }

    public CustomToolBarRightImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomToolBarRightImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 加载布局后调用
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Looked up here rather than in the constructors because child views declared in XML only
        // exist once inflation has finished.
        leftImage = findViewById(R.id.left_image);
        rightImage = findViewById(R.id.right_image);
        mTxtLeftTitle = findViewById(R.id.txt_left_title);
        mTxtMiddleTitle = findViewById(R.id.txt_main_title);
    }

    /**
     * 主标题左侧图标
     */
    public void setLeftImage(int resId) {
        // Visibility is set on each call, so the first call reveals a hidden icon and later calls
        // just replace the image.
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
        // setCompoundDrawables draws nothing without bounds; using the drawable's own minimum
        // width and height keeps its natural size, e.g. a 24 by 24 icon stays 24 by 24.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The first slot is the left side, so the icon sits before the text; passing null clears
        // any top, right or bottom icon.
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
     * 主标题右侧图标
     */
    public void setRightImage(int resId) {
        // Same pattern as the left image: the view is shown first, then its picture is set from
        // the resource id.
        rightImage.setVisibility(VISIBLE);
        rightImage.setImageResource(resId);
    }
}

/*
 * A row widget that pairs a label on the left with a value on the right. The value shows in either
 * a read-only TextView or an EditText, with an optional trailing icon and a divider line. The
 * attribute constructor inflates the layout and reads the KeyValue attributes into fields.
 * onFinishInflate then looks up the child views and applies those fields, so the child-view fields
 * stay null until it runs. The one-argument constructor inflates nothing and leaves mContext null.
 * The value getters and setters act on whichever value view isEditable selects.
 */
package com.example.inossem.publicExperts.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.inossem.publicExperts.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * 页面描述：用户信息key-value
 */


public class KeyValueView extends RelativeLayout {
    /**
     * Set only by the attribute constructor; setTextColor and setClickable use it to resolve
     * colors.
     */
    private Context mContext;

    /**
     * 内容
     */

    private String leftText;
    private String rightText;
    private int leftTextColor;

    private int rightTextColor;
    /**
     * Applied only as the EditText's background, not to the TextView.
     */
    private int rightBgColor;
    /**
     * Pixel sizes from getDimension. setTextSize converts them with px2dp before passing them on,
     * because single-argument setTextSize takes scaled units.
     */
    private float leftTextSize;
    private float rightTextSize;
    /**
     * Chooses which value view is visible and which one getValueText and setValueText use.
     */
    private boolean isEditable = false;
    private boolean isRightBold;
    private boolean isLine = false;
    private boolean isRightArrow = false;
    private boolean isRightTextViewClick = false;
    private String hint;
    /**
     * 组件
     */
    private TextView mLeftTextView;
    private TextView mRightTextView;
    private EditText mRightEditText;
    private ImageView ivRightArrow;
    private LinearLayout llItem;
    private View vLine;
    /**
     * Backs the overridden isClickable/setClickable pair and is separate from the View's own
     * clickable flag.
     */
    private boolean isClickable = false;

    public KeyValueView(Context context) {
        super(context);
    }

    public KeyValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        //通过LayoutInflater将xml布局文件渲染进来
        LayoutInflater.from(context).inflate(R.layout.view_key_value, this, true);
        // 1. 得到TypedArray对象
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.KeyValue);
        // 2.根据对象设置组件的属性
        this.leftText = ta.getString(R.styleable.KeyValue_leftKey);
        // Each getColor and getDimension falls back to a resource default when the attribute is
        // absent; getString returns null instead.
        this.leftTextColor = ta.getColor(R.styleable.KeyValue_leftKeyColor, context.getResources().getColor(R.color.company_name));
        this.leftTextSize = ta.getDimension(R.styleable.KeyValue_leftKeySize, context.getResources().getDimension(R.dimen.px28));
        this.rightText = ta.getString(R.styleable.KeyValue_rightValue);
        this.rightTextColor = ta.getColor(R.styleable.KeyValue_rightValueColor, context.getResources().getColor(R.color.company_name));
        this.rightBgColor = ta.getColor(R.styleable.KeyValue_rightBgColor, context.getResources().getColor(R.color.base_white));
        this.rightTextSize = ta.getDimension(R.styleable.KeyValue_rightValueSize, context.getResources().getDimension(R.dimen.px28));
        // All boolean attributes default to false, so by default the row is read-only, with no
        // divider, no arrow and no bold value.
        this.isEditable = ta.getBoolean(R.styleable.KeyValue_isEditable, false);
        this.isLine = ta.getBoolean(R.styleable.KeyValue_isLine, false);
        this.isRightArrow = ta.getBoolean(R.styleable.KeyValue_isRightArrow, false);
        this.isRightBold = ta.getBoolean(R.styleable.KeyValue_isRightBold, false);
        this.hint = ta.getString(R.styleable.KeyValue_rightHint);
        // 3.回收TypeArray，以便复用
        ta.recycle();
    }

    /**
     * 所有子元素，即所有组件添加完后调用
     */
    @Override
    protected void onFinishInflate() {
        // Child views exist only from here on, so every view lookup and attribute application
        // happens in this method rather than in the constructor.
        super.onFinishInflate();

        /*
         * 初始化组件
         */
        llItem = this.findViewById(R.id.ll_item);
        mLeftTextView = this.findViewById(R.id.tv_key);
        mRightTextView = this.findViewById(R.id.tv_value);
        mRightEditText = this.findViewById(R.id.et_value);
        ivRightArrow = this.findViewById(R.id.iv_right_arrow);
        vLine = this.findViewById(R.id.v_line);

        // The hint is applied even when the row is not editable, so it shows if setEditable(true)
        // is called later.
        mRightEditText.setHint(hint);
        /*
         * 根据属性值配置组件
         */
        if (isEditable) {
            mRightTextView.setVisibility(GONE);
            mRightEditText.setVisibility(VISIBLE);
        } else {
            mRightTextView.setVisibility(VISIBLE);
            mRightEditText.setVisibility(GONE);
        }
        if (isLine) {
            vLine.setVisibility(VISIBLE);
        } else {
            vLine.setVisibility(GONE);
        }
        if (isRightArrow) {
            ivRightArrow.setVisibility(VISIBLE);
        } else {
            ivRightArrow.setVisibility(GONE);
        }
        if (isRightBold) {
            mRightTextView.getPaint().setFakeBoldText(true);
        } else {
            mRightTextView.getPaint().setFakeBoldText(false);
        }

        // Copies the values read in the constructor onto the views just found.
        setTexts();
        setTextColor();
        setTextSize();
        mRightEditText.setBackgroundColor(rightBgColor);
    }

    /**
     * 设置文本
     *
     */
    public void setTexts() {

        // rightText goes only to the TextView; an editable row starts with an empty EditText that
        // shows just the hint.
        this.mLeftTextView.setText(leftText);
        this.mRightTextView.setText(rightText);
    }


    /**
     * 设置文字颜色
     *
     */
    public void setTextColor() {

        this.mLeftTextView.setTextColor(leftTextColor);
        // A color of 0 (fully transparent) counts as unset. The TextView and EditText then get
        // different fallbacks: the base font color and the base blue.
        if (rightTextColor == 0) {
            this.mRightTextView.setTextColor(mContext.getResources().getColor(R.color.base_font));
            this.mRightEditText.setTextColor(mContext.getResources().getColor(R.color.base_blue));
        } else {
            this.mRightTextView.setTextColor(rightTextColor);
            this.mRightEditText.setTextColor(rightTextColor);
        }

    }

    /**
     * 设置文字大小
     *
     */
    public void setTextSize() {

        // The float pixel sizes are cast to int before conversion, so any fractional pixel is
        // dropped.
        this.mLeftTextView.setTextSize(DensityUtil.px2dp((int) leftTextSize));
        this.mRightTextView.setTextSize(DensityUtil.px2dp((int) rightTextSize));
        this.mRightEditText.setTextSize(DensityUtil.px2dp((int) rightTextSize));
    }


    @Override
    public void setOnClickListener(OnClickListener l) {
        // The listener goes on the inner ll_item row, not on this view. Calling this before
        // onFinishInflate finds llItem still null.
        llItem.setOnClickListener(l);
    }

    public String getKeyText() {
        // Returns the trimmed label, so surrounding whitespace set through setKeyText is not
        // returned.
        return mLeftTextView.getText().toString().trim();
    }

    public void setKeyText(String keyText) {
        mLeftTextView.setText(keyText);
    }

    public String getValueText() {
        // Reads from the view that is currently active, trimmed; text left in the hidden view is
        // ignored.
        if (isEditable) {
            return mRightEditText.getText().toString().trim();
        } else {
            return mRightTextView.getText().toString().trim();
        }
    }

    public void setValueText(String valueText) {
        if (isEditable) {
            // Writes only to the active view. The other keeps its old text, which is shown if
            // setEditable later switches views.
            mRightEditText.setText(valueText);
        } else {
            mRightTextView.setText(valueText);
        }
    }

    public void setValueIcon(int resId) {
        // Shows the icon even when isRightArrow was false.
        ivRightArrow.setVisibility(VISIBLE);
        ivRightArrow.setImageResource(resId);
    }

    public void setEditable(boolean editable) {
        // Changes only the flag and visibility; text is not copied between the two value views.
        isEditable = editable;
        if (isEditable) {
            mRightTextView.setVisibility(GONE);
            mRightEditText.setVisibility(VISIBLE);
        } else {
            mRightTextView.setVisibility(VISIBLE);
            mRightEditText.setVisibility(GONE);
        }
    }

    /**
     * 右边显示的View是否可以点击
     */
    @Override
    public boolean isClickable() {
        // Reports only this class's flag, not the View's own clickable state.
        return isClickable;
    }

    /**
     * 右边显示的View是否可以点击
     */
    @Override
    public void setClickable(boolean isClickable) {
        // Does not call super, so the View's own clickable flag is unchanged. True styles the
        // value as a blue underlined link; false restores the base font color and also clears the
        // value text.
        this.isClickable = isClickable;
        if(isClickable){
            mRightTextView.getPaint().setUnderlineText(true);
            mRightTextView.setTextColor(ContextCompat.getColor(mContext,R.color.base_blue));
        }else{
            mRightTextView.getPaint().setUnderlineText(false);
            mRightTextView.setTextColor(ContextCompat.getColor(mContext,R.color.base_font));
            mRightTextView.setText("");
        }



    }


    public EditText getValueEditText() {
        return mRightEditText;
    }

    public void setValueEditText(EditText valueEditText) {
        // Replaces only the field. The EditText in the layout stays where it is, but from now on
        // getters, setters and visibility changes act on the new one.
        mRightEditText = valueEditText;
    }

    public TextView getValueTextView() {
        return mRightTextView;
    }

    public View getKeyView() {
        return mLeftTextView;
    }
}

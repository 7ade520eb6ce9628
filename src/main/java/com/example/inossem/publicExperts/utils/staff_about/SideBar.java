/*
 * Draws the index letters as a vertical strip of rows of equal height and maps each touch position
 * to a letter. Touching or dragging reports each newly reached letter to the listener, shows it in
 * the optional dialog TextView and highlights it, and lifting or cancelling hides the dialog.
 * Drawing and touch handling share the choose field, and setChoose lets the list highlight a
 * letter from outside.
 */
package com.example.inossem.publicExperts.utils.staff_about;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 通讯录右侧的字母索引条
 */
public class SideBar extends View {

    /**
     * 索引字母 A-Z 与 #
     */
    public static String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
            "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private static final int COLOR_NORMAL = Color.parseColor("#666666");
    private static final int COLOR_CHOOSE = Color.parseColor("#3A7EF6");

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    /**
     * 选中的字母下标，-1 为没有
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 触摸时在屏幕中间显示所选字母
     */
    private TextView mTextDialog;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The 11sp text size is converted to pixels for the display density.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setTextView(TextView textDialog) {
        this.mTextDialog = textDialog;
    }

    public void setChoose(int choose) {
        this.choose = choose;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        // Each letter gets an equal slice of the height, for example 540px / 27 letters = 20px a
        // row.
        float singleHeight = (float) getHeight() / letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == choose ? COLOR_CHOOSE : COLOR_NORMAL);
            paint.setTypeface(i == choose ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            float x = width / 2f - paint.measureText(letters[i]) / 2f;
            // ascent is negative, so subtracting half of (descent + ascent) puts the middle of the
            // glyphs at the row centre.
            float y = singleHeight * i + singleHeight / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(letters[i], x, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int height = getHeight();
        // Maps the touch Y to a row, for example y=105 on a 540px view gives 105/540*27 = 5.25, so
        // index 5, "F". A view with no height yet gives -1 so that no letter is reported, and
        // indexes outside 0..26 are ignored below.
        int index = height <= 0 ? -1 : (int) (event.getY() / height * letters.length);
        switch (event.getAction()) {
            // choose is not reset here, so the last letter stays highlighted after the finger
            // lifts.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                invalidate();
                break;
            default:
                // While dragging, the listener fires only when the row changes, but a fresh DOWN
                // fires even on the letter that is already highlighted, so tapping it again still
                // reports it.
                if (index >= 0 && index < letters.length && (index != choose || event.getAction() == MotionEvent.ACTION_DOWN)) {
                    choose = index;
                    if (onTouchingLetterChangedListener != null) {
                        onTouchingLetterChangedListener.onTouchingLetterChanged(letters[index]);
                    }
                    if (mTextDialog != null) {
                        mTextDialog.setText(letters[index]);
                        mTextDialog.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                break;
        }
        // Returning true for every event keeps the whole gesture on this view, including touches
        // outside the letter rows.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}

/*
 * An EditText that keeps the cursor at the end of its text and swallows a touch-down arriving
 * within 500 ms of the previous one, so a quick second tap never reaches the base EditText.
 */
package com.example.inossem.publicExperts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText {

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Any selection change, including one made by tapping inside the text, is moved back to
        // the end of the text.
        setSelection(getText().length());
    }

    private long lastTime = 0;//上次按下的时间
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(event.getAction()==MotionEvent.ACTION_DOWN){
            long nowTime = System.currentTimeMillis();
            // Downs at 1000 and 1400 ms: the second is swallowed. lastTime still updates on
            // swallowed taps, so a run of taps each under 500 ms apart swallows every tap after
            // the first.
            if(nowTime-lastTime<500){
                lastTime = nowTime;
                return true;
            }
            lastTime = nowTime;

        }
        return super.onTouchEvent(event);
    }
}

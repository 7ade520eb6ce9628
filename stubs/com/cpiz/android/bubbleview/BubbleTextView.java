// Stand-in for BubbleView (not served): only the members this app calls.
package com.cpiz.android.bubbleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView drawn inside a rounded bubble with an arrow at the top centre, in the view's current
 * text colour at low alpha, unless the layout gives it a background of its own.
 */
public class BubbleTextView extends TextView {

    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path bubblePath = new Path();
    private final RectF body = new RectF();
    private final float arrowSize;
    private final float radius;

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        float density = context.getResources().getDisplayMetrics().density;
        arrowSize = 6 * density;
        radius = 4 * density;
        if (getBackground() == null) {
            setPadding(getPaddingLeft(), getPaddingTop() + (int) arrowSize, getPaddingRight(), getPaddingBottom());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getBackground() == null) {
            bubblePaint.setColor((getCurrentTextColor() & 0x00FFFFFF) | 0x22000000);
            body.set(0, arrowSize, getWidth(), getHeight());
            bubblePath.reset();
            bubblePath.addRoundRect(body, radius, radius, Path.Direction.CW);
            float centre = getWidth() / 2f;
            bubblePath.moveTo(centre - arrowSize, arrowSize);
            bubblePath.lineTo(centre, 0);
            bubblePath.lineTo(centre + arrowSize, arrowSize);
            bubblePath.close();
            canvas.drawPath(bubblePath, bubblePaint);
        }
        super.onDraw(canvas);
    }
}

// Stand-in for IndicatorDialog (not served): only the members this app calls.
package com.jiang.android.indicatordialog;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A dialog showing the builder's adapter in a RecyclerView on a rounded background of its colour,
 * sized by the builder's width and height.
 */
public class IndicatorDialog {

    private final Dialog dialog;

    IndicatorDialog(IndicatorBuilder builder) {
        dialog = new Dialog(builder.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        RecyclerView list = new RecyclerView(builder.activity);
        list.setLayoutManager(builder.layoutManager);
        list.setAdapter(builder.adapter);
        GradientDrawable background = new GradientDrawable();
        background.setColor(builder.bgColor);
        background.setCornerRadius(builder.radius * builder.activity.getResources().getDisplayMetrics().density);
        list.setBackground(background);
        dialog.setContentView(list);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(builder.width, builder.height);
            if (!builder.dimEnabled) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }
}

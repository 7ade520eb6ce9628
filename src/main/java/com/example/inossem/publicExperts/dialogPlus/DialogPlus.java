package com.example.inossem.publicExperts.dialogPlus;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 全屏遮罩加内容的对话框：内容来自 ViewHolder，按 gravity 放在遮罩上。
 * A tap on the overlay outside the content, or the back key, dismisses it.
 */
public class DialogPlus {

    /**
     * Overlay color when none is set: black at 60% opacity.
     */
    private static final int DEFAULT_OVERLAY_COLOR = 0x99000000;

    private final Dialog dialog;
    private final ViewHolder holder;

    public static DialogPlusBuilder newDialog(Context context) {
        return new DialogPlusBuilder(context);
    }

    DialogPlus(DialogPlusBuilder builder) {
        Context context = builder.getContext();
        holder = builder.getHolder();

        FrameLayout overlay = new FrameLayout(context);
        if (builder.getOverlayBackgroundResource() == -1) {
            overlay.setBackgroundColor(DEFAULT_OVERLAY_COLOR);
        } else if (builder.getOverlayBackgroundResource() != 0) {
            overlay.setBackgroundResource(builder.getOverlayBackgroundResource());
        }

        View content = holder.getView(LayoutInflater.from(context), overlay);
        if (builder.getContentBackgroundResource() != 0) {
            content.setBackgroundResource(builder.getContentBackgroundResource());
        }
        // Clicks on the content are consumed here, so only taps on the overlay close the dialog.
        content.setClickable(true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                builder.getContentWidth(), builder.getContentHeight(), builder.getGravity());
        overlay.addView(content, params);

        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(overlay);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The content moves above the soft keyboard instead of being covered by it.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        overlay.setOnClickListener(v -> dismiss());

        OnDismissListener onDismissListener = builder.getOnDismissListener();
        if (onDismissListener != null) {
            dialog.setOnDismissListener(d -> onDismissListener.onDismiss(DialogPlus.this));
        }
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * 获取内容布局
     */
    public View getHolderView() {
        return holder.getInflatedView();
    }
}

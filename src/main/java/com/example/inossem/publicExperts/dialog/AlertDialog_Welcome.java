/*
 * The dialog is built once in the constructor, which keeps the greeting and accept views; setData
 * then fills the greeting and wires the accept button, so it has to run before the dialog is shown
 * or tapping accept does nothing.
 */
package com.example.inossem.publicExperts.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.example.inossem.publicExperts.R;

/**
 * 扫描 offer 二维码后的欢迎框：显示公司名，接受后回调，取消只关闭。
 */
public class AlertDialog_Welcome extends Dialog {

    /**
     * Called once the user accepts the offer; the dialog is already dismissed then.
     */
    public interface OnAcceptListener {
        void onAccept();
    }

    /**
     * Kept only to format the greeting string in setData.
     */
    private final Activity activity;
    private final TextView tvWelcome;
    private final TextView tvAccept;

    public AlertDialog_Welcome(Activity activity) {
        super(activity, R.style.BaseDialog);
        this.activity = activity;
        // Must come before setContentView; Android throws if a window feature is requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_welcome);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        tvWelcome = findViewById(R.id.tv_welcome);
        tvAccept = findViewById(R.id.tv_accept);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(v -> dismiss());
    }

    /**
     * @param companyName 公司名
     * @param listener    接受 offer 的回调
     */
    public void setData(String companyName, OnAcceptListener listener) {
        // A null name becomes an empty string, so the greeting never shows the word null.
        tvWelcome.setText(activity.getString(R.string.welcome_to_join, companyName == null ? "" : companyName));
        tvAccept.setOnClickListener(v -> {
            dismiss();
            // listener is called without a null check, so setData must not be given null.
            listener.onAccept();
        });
    }
}

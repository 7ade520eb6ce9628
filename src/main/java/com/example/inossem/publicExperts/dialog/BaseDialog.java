package com.example.inossem.publicExperts.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.example.inossem.publicExperts.R;

/**
 * 居中显示的对话框：加载布局后交给回调设置内容和点击事件。
 */
public class BaseDialog extends Dialog {

    /**
     * Fills in the dialog's views. It runs inside createDialog, before the dialog is returned.
     */
    public interface ViewConvertListener {
        void convertView(Context context, View view, Dialog dialog);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * @param layoutId 布局
     * @param width    宽，像素或 ViewGroup.LayoutParams 常量
     * @param height   高，像素或 ViewGroup.LayoutParams 常量
     */
    public static BaseDialog createDialog(Context context, int layoutId, int width, int height, ViewConvertListener listener) {
        BaseDialog dialog = new BaseDialog(context, R.style.BaseDialog);
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        setUp(dialog, view, width, height);
        listener.convertView(context, view, dialog);
        return dialog;
    }

    /**
     * Sets the content without a title and on a transparent window, so the layout's own background
     * is what shows.
     */
    static void setUp(Dialog dialog, View view, int width, int height) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(width, height);
        }
    }
}

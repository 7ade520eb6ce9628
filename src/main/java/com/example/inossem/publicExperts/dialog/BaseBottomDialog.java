/*
 * Builds the dialog the same way as BaseDialog.createDialog, reusing its setUp for title,
 * background and size, then pins the window to the bottom before the listener fills in the views.
 */
package com.example.inossem.publicExperts.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.example.inossem.publicExperts.R;

/**
 * 从底部弹出的对话框：加载布局后交给回调设置内容和点击事件。
 */
public class BaseBottomDialog extends Dialog {

    public BaseBottomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * @param layoutId 布局
     * @param width    宽，像素或 ViewGroup.LayoutParams 常量
     * @param height   高，像素或 ViewGroup.LayoutParams 常量
     */
    public static BaseBottomDialog createDialog(Context context, int layoutId, int width, int height, BaseDialog.ViewConvertListener listener) {
        BaseBottomDialog dialog = new BaseBottomDialog(context, R.style.BaseDialog);
        // Inflated without a parent, so the layout root's own size attributes are ignored; the
        // width and height passed in decide the size.
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        BaseDialog.setUp(dialog, view, width, height);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        listener.convertView(context, view, dialog);
        return dialog;
    }
}

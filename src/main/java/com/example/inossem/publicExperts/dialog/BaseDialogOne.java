/*
 * Sets the layout in the constructor with no title bar and a transparent window, as
 * BaseDialog.setUp does, but leaves the window size to the theme and layout.
 */
package com.example.inossem.publicExperts.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * 指定样式和布局的对话框；构造后即可用 findViewById 取布局里的控件。
 */
public class BaseDialogOne extends Dialog {

    public BaseDialogOne(Context context, int themeResId, int layoutId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}

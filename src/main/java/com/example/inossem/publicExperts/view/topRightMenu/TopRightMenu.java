/*
 * Builds a popup menu from MenuItem entries through chainable setters and shows it below an anchor
 * view. The PopupWindow is built once, on the first showAsDropDown, so items or settings changed
 * after that call do not reach it. While it shows, the host activity's window is dimmed and the
 * dismiss listener brings it back to full opacity. Tapping an item dismisses the popup first and
 * then passes the item's index in the list to the listener.
 */
package com.example.inossem.publicExperts.view.topRightMenu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.inossem.publicExperts.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 右上角弹出菜单：setXxx 设置后 showAsDropDown 显示，点击一项后关闭并回调其位置
 */
public class TopRightMenu {
    /**
     * Alpha of the activity window while the menu is open; 1 is fully opaque and is set back on
     * dismiss.
     */
    private static final float DIM_ALPHA = 0.75f;

    private final Activity mContext;
    private final List<MenuItem> menuItemList = new ArrayList<>();
    private int popWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int popHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean showIcon = true;
    private boolean dimBackground = true;
    private boolean needAnimationStyle = true;
    private int animationStyle = R.style.TRM_ANIM_STYLE;
    private OnMenuItemClickListener onMenuItemClickListener;
    private PopupWindow mPopupWindow;

    public TopRightMenu(Activity context) {
        this.mContext = context;
    }

    public TopRightMenu setHeight(int height) {
        this.popHeight = height;
        return this;
    }

    public TopRightMenu setWidth(int width) {
        this.popWidth = width;
        return this;
    }

    public TopRightMenu showIcon(boolean show) {
        this.showIcon = show;
        return this;
    }

    public TopRightMenu dimBackground(boolean dim) {
        this.dimBackground = dim;
        return this;
    }

    public TopRightMenu needAnimationStyle(boolean need) {
        this.needAnimationStyle = need;
        return this;
    }

    public TopRightMenu setAnimationStyle(int style) {
        this.animationStyle = style;
        return this;
    }

    public TopRightMenu addMenuItem(MenuItem item) {
        menuItemList.add(item);
        return this;
    }

    public TopRightMenu addMenuList(List<MenuItem> list) {
        menuItemList.addAll(list);
        return this;
    }

    public TopRightMenu setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
        return this;
    }

    public TopRightMenu showAsDropDown(View anchor, int xoff, int yoff) {
        // Created lazily from the fields as they are now, which fixes the items and sizes for
        // every later show.
        if (mPopupWindow == null) {
            mPopupWindow = createPopupWindow();
        }
        // A second call while the menu is already showing does nothing, so the window is not
        // dimmed twice.
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAsDropDown(anchor, xoff, yoff);
            if (dimBackground) {
                setBackgroundAlpha(DIM_ALPHA);
            }
        }
        return this;
    }

    private void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    private PopupWindow createPopupWindow() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated with no parent, so the popup's size comes only from popWidth and popHeight
        // given to the PopupWindow.
        View content = inflater.inflate(R.layout.trm_popup_menu, null);
        LinearLayout menuLayout = content.findViewById(R.id.trm_menu_layout);
        for (int i = 0; i < menuItemList.size(); i++) {
            MenuItem item = menuItemList.get(i);
            View itemView = inflater.inflate(R.layout.trm_item_popup_menu, menuLayout, false);
            ImageView icon = itemView.findViewById(R.id.trm_menu_item_icon);
            TextView text = itemView.findViewById(R.id.trm_menu_item_text);
            // Icon id 0 or showIcon off hides the icon with GONE, so the text takes its place
            // instead of leaving a gap.
            if (showIcon && item.getIcon() != 0) {
                icon.setImageResource(item.getIcon());
                icon.setVisibility(View.VISIBLE);
            } else {
                icon.setVisibility(View.GONE);
            }
            text.setText(item.getText());
            // Index in menuItemList when the popup was built; for example, the third item added
            // reports 2.
            final int position = i;
            itemView.setOnClickListener(v -> {
                // Dismissing before the callback runs restores the window alpha through the
                // dismiss listener, so anything the listener opens does not appear dimmed.
                dismiss();
                if (onMenuItemClickListener != null) {
                    onMenuItemClickListener.onMenuItemClick(position);
                }
            });
            menuLayout.addView(itemView);
        }

        // Created focusable; with the transparent background and outside touches enabled below,
        // the popup receives the back key and closes on a tap outside it.
        PopupWindow popupWindow = new PopupWindow(content, popWidth, popHeight, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        if (needAnimationStyle) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        popupWindow.setOnDismissListener(() -> {
            // dimBackground is read when the popup closes, so changing it while the menu is open
            // changes whether the alpha is reset.
            if (dimBackground) {
                setBackgroundAlpha(1f);
            }
        });
        return popupWindow;
    }

    private void setBackgroundAlpha(float alpha) {
        // Changes the alpha of the whole activity window, not of a single view, and that value
        // stays until it is set again.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = alpha;
        mContext.getWindow().setAttributes(lp);
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }
}

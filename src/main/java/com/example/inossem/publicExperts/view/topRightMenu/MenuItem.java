/*
 * Holds one entry of the top-right menu: an icon resource id and its text. An icon of 0 counts as
 * no icon, and TopRightMenu then hides the icon view.
 */
package com.example.inossem.publicExperts.view.topRightMenu;

/**
 * 右上角菜单的一项：图标与文字
 */
public class MenuItem {
    private int icon;
    private String text;
    /**
     * "1" 为已收藏
     */
    private String isCollection;

    public MenuItem() {
    }

    public MenuItem(int icon, String text) {
        this.icon = icon;
        this.text = text;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }
}

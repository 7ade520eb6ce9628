// Stand-in for IndicatorDialog (not served): only the members this app calls.
package com.jiang.android.indicatordialog;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Collects the settings of an {@link IndicatorDialog}. The arrow settings (direction, position
 * ratio) and the gravity code are accepted; the stand-in draws no arrow.
 */
public class IndicatorBuilder {

    final Activity activity;
    int width;
    int height;
    int bgColor;
    int radius;
    boolean dimEnabled = true;
    RecyclerView.LayoutManager layoutManager;
    RecyclerView.Adapter adapter;

    public IndicatorBuilder(Activity activity) {
        this.activity = activity;
    }

    public IndicatorBuilder width(int width) {
        this.width = width;
        return this;
    }

    public IndicatorBuilder height(int height) {
        this.height = height;
        return this;
    }

    public IndicatorBuilder ArrowDirection(int direction) {
        return this;
    }

    public IndicatorBuilder bgColor(int color) {
        this.bgColor = color;
        return this;
    }

    public IndicatorBuilder gravity(int gravity) {
        return this;
    }

    public IndicatorBuilder ArrowRectage(float ratio) {
        return this;
    }

    public IndicatorBuilder radius(int radius) {
        this.radius = radius;
        return this;
    }

    public IndicatorBuilder dimEnabled(boolean dimEnabled) {
        this.dimEnabled = dimEnabled;
        return this;
    }

    public IndicatorBuilder layoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    public IndicatorBuilder adapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public IndicatorDialog create() {
        return new IndicatorDialog(this);
    }
}

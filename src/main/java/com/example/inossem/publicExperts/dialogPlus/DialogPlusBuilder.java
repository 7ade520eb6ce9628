/*
 * Each setting has a default and each setter returns the builder, so calls chain; create comes
 * last and passes the builder to the DialogPlus constructor, which reads the values through the
 * package-private getters. The constructor is package-private, so outside this package a builder
 * comes from DialogPlus.newDialog.
 */
package com.example.inossem.publicExperts.dialogPlus;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

/**
 * Collects the settings of a DialogPlus; create() builds the dialog.
 */
public class DialogPlusBuilder {

    private final Context context;
    private ViewHolder holder;
    /**
     * By default the content sits at the bottom, full width, and as tall as its layout needs.
     */
    private int gravity = Gravity.BOTTOM;
    private int contentWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private int contentHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * 0 means no background behind the content.
     */
    private int contentBackgroundResource = android.R.color.white;
    /**
     * -1 means the default dark overlay.
     */
    private int overlayBackgroundResource = -1;
    /**
     * Optional; when null, DialogPlus registers no dismiss listener.
     */
    private OnDismissListener onDismissListener;

    DialogPlusBuilder(Context context) {
        this.context = context;
    }

    public DialogPlusBuilder setContentHolder(ViewHolder holder) {
        this.holder = holder;
        return this;
    }

    public DialogPlusBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public DialogPlusBuilder setContentWidth(int width) {
        this.contentWidth = width;
        return this;
    }

    public DialogPlusBuilder setContentHeight(int height) {
        this.contentHeight = height;
        return this;
    }

    public DialogPlusBuilder setContentBackgroundResource(int resourceId) {
        this.contentBackgroundResource = resourceId;
        return this;
    }

    public DialogPlusBuilder setOverlayBackgroundResource(int resourceId) {
        this.overlayBackgroundResource = resourceId;
        return this;
    }

    public DialogPlusBuilder setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    public DialogPlus create() {
        if (holder == null) {
            // A null holder would fail inside DialogPlus when the content is inflated, so it is
            // caught here with a clear message.
            throw new IllegalStateException("DialogPlus needs a content holder");
        }
        return new DialogPlus(this);
    }

    Context getContext() {
        return context;
    }

    ViewHolder getHolder() {
        return holder;
    }

    int getGravity() {
        return gravity;
    }

    int getContentWidth() {
        return contentWidth;
    }

    int getContentHeight() {
        return contentHeight;
    }

    int getContentBackgroundResource() {
        return contentBackgroundResource;
    }

    int getOverlayBackgroundResource() {
        return overlayBackgroundResource;
    }

    OnDismissListener getOnDismissListener() {
        return onDismissListener;
    }
}

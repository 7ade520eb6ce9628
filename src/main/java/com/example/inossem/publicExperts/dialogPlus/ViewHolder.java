package com.example.inossem.publicExperts.dialogPlus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds the content of a DialogPlus: a layout that is inflated once, when the dialog is created.
 */
public class ViewHolder {

    private final int viewResourceId;
    private View inflatedView;

    public ViewHolder(int viewResourceId) {
        this.viewResourceId = viewResourceId;
    }

    /**
     * 加载内容布局
     */
    View getView(LayoutInflater inflater, ViewGroup parent) {
        inflatedView = inflater.inflate(viewResourceId, parent, false);
        return inflatedView;
    }

    View getInflatedView() {
        return inflatedView;
    }
}

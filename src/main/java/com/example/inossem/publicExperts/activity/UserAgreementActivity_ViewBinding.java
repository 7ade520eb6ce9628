/*
 * Stores the found web view on the activity's field and sets it back to null on unbind; a second
 * unbind throws.
 */
package com.example.inossem.publicExperts.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;

/**
 * Binds the web view of UserAgreementActivity.
 */
public class UserAgreementActivity_ViewBinding implements Unbinder {
    private UserAgreementActivity target;

    public UserAgreementActivity_ViewBinding(UserAgreementActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public UserAgreementActivity_ViewBinding(UserAgreementActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException naming the field if no view has this id or the view is not
        // a WebView.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        UserAgreementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}

/*
 * Binds InterviewFragment's refresh layout and status view from source at construction and
 * releases both in unbind; the fields are assigned directly, so they cannot be private in the
 * fragment.
 */
package com.example.inossem.publicExperts.fragment.myApply;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Finds the refresh layout and the status view of InterviewFragment.
 */
public class InterviewFragment_ViewBinding implements Unbinder {
    private InterviewFragment target;

    public InterviewFragment_ViewBinding(InterviewFragment target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or not of the given class, so a layout without
        // these ids fails here.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    }

    @Override
    public void unbind() {
        InterviewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null lets the views go even while the fragment object remains.
        target.refreshLayout = null;
        target.mMultipleStatusView = null;
    }
}

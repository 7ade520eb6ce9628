/*
 * Fills two view fields of AllFragment from its layout when constructed and sets them back to null
 * in unbind, which may run only once per binding.
 */
package com.example.inossem.publicExperts.fragment.myApply;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Finds the refresh layout and the status view of AllFragment.
 */
public class AllFragment_ViewBinding implements Unbinder {
    private AllFragment target;

    public AllFragment_ViewBinding(AllFragment target, View source) {
        this.target = target;

        // Throws if the id is missing from source or the view is of another type; the quoted field
        // name is put into that message.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    }

    @Override
    public void unbind() {
        AllFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a second unbind hits the check above and throws.
        this.target = null;

        target.refreshLayout = null;
        target.mMultipleStatusView = null;
    }
}

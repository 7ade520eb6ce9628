/*
 * Finds the RecyclerView by id in the activity's decor view, or in the given root, and puts it in
 * the activity's field; unbind clears that field once and throws if called again.
 */
package com.example.inossem.publicExperts.activity.mine;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;

/**
 * Binds the list of TabCompanyActivity.
 */
public class TabCompanyActivity_ViewBinding implements Unbinder {
    private TabCompanyActivity target;

    public TabCompanyActivity_ViewBinding(TabCompanyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TabCompanyActivity_ViewBinding(TabCompanyActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TabCompanyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field, so a later unbind sees the bindings as gone.
        this.target = null;

        target.recyclerView = null;
    }
}

/*
 * Looks up AddWorkExpActivity's five clickable views in a root view, stores them in the activity's
 * fields and routes each view's clicks to onViewClicked. The constructor must run after the
 * activity's layout is set, because a missing id makes the lookup throw. unbind reverses all of
 * this once, clearing the activity's fields and each view's listener.
 */
package com.example.inossem.publicExperts.activity.homePage;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;

public class AddWorkExpActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the bindings as already released.
     */
    private AddWorkExpActivity target;

    /**
     * Each view is also kept here, apart from the activity field, so that unbind can still remove
     * its listener after the activity field is cleared.
     */
    private View view7f090140;

    private View view7f090149;

    private View view7f09014e;

    private View view7f090145;

    private View view7f0900a5;

    public AddWorkExpActivity_ViewBinding(AddWorkExpActivity target) {
        // Uses the window's decor view as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    public AddWorkExpActivity_ViewBinding(AddWorkExpActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is absent, and castView checks
        // that the view is a TextView.
        view = Utils.findRequiredView(source, R.id.et_company, "field 'etCompany' and method 'onViewClicked'");
        target.etCompany = Utils.castView(view, R.id.et_company, "field 'etCompany'", TextView.class);
        view7f090140 = view;
        // The debouncing listener ignores a click that comes right after one it has just handled,
        // so a double tap opens only one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_position, "field 'etPosition' and method 'onViewClicked'");
        target.etPosition = Utils.castView(view, R.id.et_position, "field 'etPosition'", TextView.class);
        view7f090149 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, R.id.et_start_time, "field 'tvStartTime'", TextView.class);
        view7f09014e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_end_time, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, R.id.et_end_time, "field 'tvEndTime'", TextView.class);
        view7f090145 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
        target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
        view7f0900a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddWorkExpActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etCompany = null;
        target.etPosition = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.btnDelete = null;

        // Removing the listeners drops the views' references back to the activity.
        view7f090140.setOnClickListener(null);
        view7f090140 = null;
        view7f090149.setOnClickListener(null);
        view7f090149 = null;
        view7f09014e.setOnClickListener(null);
        view7f09014e = null;
        view7f090145.setOnClickListener(null);
        view7f090145 = null;
        view7f0900a5.setOnClickListener(null);
        view7f0900a5 = null;
    }

}

/*
 * Binds EditWorkingHistoryActivity's fields to views in its layout and sends clicks on five views
 * to the activity's single onClick, then undoes both in unbind. The constructor finds each view by
 * id in the source view, casting it when the activity keeps a field for it. It also keeps its own
 * reference to every clicked view so unbind can detach the listeners. The one-argument form uses
 * the activity's window decor view as the source, so the layout must already be set. unbind may
 * run only once; a second call throws.
 */
package com.example.inossem.publicExperts.activity.mine.onLineResume;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;

public class EditWorkingHistoryActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private EditWorkingHistoryActivity target;

    /**
     * References to the clicked views, kept only so unbind can remove their listeners; four of
     * them (the row layouts) have no field on the activity.
     */
    private View view7f090107;

    private View view7f0900e1;

    private View view7f09018d;

    private View view7f090335;

    private View view7f090137;

    public EditWorkingHistoryActivity_ViewBinding(EditWorkingHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditWorkingHistoryActivity_ViewBinding(final EditWorkingHistoryActivity target, View source) {
        this.target = target;

        View view;
        // The delete view is both a field and a click target, so it is looked up once untyped and
        // then cast to TextView; findRequiredView fails with the given text if the id is missing
        // from the layout.
        view =
                Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
        target.delete = Utils
                .castView(view, R.id.delete, "field 'delete'", TextView.class);
        view7f090107 = view;
        // The debouncing listener passes each click to doClick, which forwards it to the
        // activity's onClick, where the view's id tells the five views apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.companyName =
                Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
        target.holdPosition =
                Utils.findRequiredViewAsType(source, R.id.holdPosition, "field 'holdPosition'", TextView.class);
        target.startDate = Utils.findRequiredViewAsType(source, R.id.startDate, "field 'startDate'",
                TextView.class);
        target.endDate = Utils.findRequiredViewAsType(source, R.id.endDate, "field 'endDate'", TextView.class);
        // The four row layouts are only made clickable and are not stored on the activity, so the
        // local reference is the only one kept.
        view = Utils.findRequiredView(source, R.id.companyNameLayout, "method 'onClick'");
        view7f0900e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.holdPositionLayout, "method 'onClick'");
        view7f09018d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.startDateLayout, "method 'onClick'");
        view7f090335 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.endDateLayout, "method 'onClick'");
        view7f090137 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the fields can still be nulled after this.target is reset.
        EditWorkingHistoryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.delete = null;
        target.companyName = null;
        target.holdPosition = null;
        target.startDate = null;
        target.endDate = null;

        // Removing the listeners drops the anonymous listeners, which hold the activity, from the
        // views.
        view7f090107.setOnClickListener(null);
        view7f090107 = null;
        view7f0900e1.setOnClickListener(null);
        view7f0900e1 = null;
        view7f09018d.setOnClickListener(null);
        view7f09018d = null;
        view7f090335.setOnClickListener(null);
        view7f090335 = null;
        view7f090137.setOnClickListener(null);
        view7f090137 = null;
    }
}

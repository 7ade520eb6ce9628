/*
 * Connects AddEducationActivity to its layout. Each of the six views is looked up by id, cast to
 * its field's type, assigned to the activity and given a click listener that forwards to
 * onViewClicked. The views are also kept here so unbind can detach those listeners and clear the
 * activity's fields.
 */
package com.example.inossem.publicExperts.activity.homePage;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;

public class AddEducationActivity_ViewBinding implements Unbinder {
    private AddEducationActivity target;

    /**
     * Each of these fields keeps one bound view, so unbind can remove that view's click listener.
     */
    private View view7f09014c;
    private View view7f090147;
    private View view7f090144;
    private View view7f09014e;
    private View view7f090145;
    private View view7f0900a5;

    /**
     * Uses the window's decor view as the root, so the ids are searched across the whole activity
     * window.
     */
    public AddEducationActivity_ViewBinding(AddEducationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView fails with the quoted description if an id is missing, so every listed view
     * must exist in the layout. The debouncing listener drops rapid repeat clicks before they
     * reach onViewClicked.
     */
    public AddEducationActivity_ViewBinding(final AddEducationActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.et_school, "field 'etSchool' and method 'onViewClicked'");
        target.etSchool = Utils.castView(view, R.id.et_school, "field 'etSchool'", TextView.class);
        view7f09014c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_major, "field 'etMajor' and method 'onViewClicked'");
        target.etMajor = Utils.castView(view, R.id.et_major, "field 'etMajor'", TextView.class);
        view7f090147 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_edu, "field 'etEdu' and method 'onViewClicked'");
        target.etEdu = Utils.castView(view, R.id.et_edu, "field 'etEdu'", TextView.class);
        view7f090144 = view;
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

    /**
     * Can be called only once: a second call throws because target is already null. After
     * unbinding, the activity's view fields are null and must not be used.
     */
    @Override
    public void unbind() {
        AddEducationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSchool = null;
        target.etMajor = null;
        target.etEdu = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.btnDelete = null;

        // Removing each listener also drops that listener's reference back to the activity.
        view7f09014c.setOnClickListener(null);
        view7f09014c = null;
        view7f090147.setOnClickListener(null);
        view7f090147 = null;
        view7f090144.setOnClickListener(null);
        view7f090144 = null;
        view7f09014e.setOnClickListener(null);
        view7f09014e = null;
        view7f090145.setOnClickListener(null);
        view7f090145 = null;
        view7f0900a5.setOnClickListener(null);
        view7f0900a5 = null;
    }
}

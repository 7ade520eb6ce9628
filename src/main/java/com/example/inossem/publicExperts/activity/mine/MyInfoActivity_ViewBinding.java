/*
 * Connects MyInfoActivity's thirteen TextView fields to layout views by id. It routes clicks on
 * six row containers to onViewClicked through debouncing listeners. The row views are kept in
 * fields so unbind can detach their listeners later. unbind clears every binding and refuses a
 * second call.
 */
package com.example.inossem.publicExperts.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;

public class MyInfoActivity_ViewBinding implements Unbinder {
    private MyInfoActivity target;

    /**
     * Row views kept only so unbind can remove their click listeners.
     */
    private View view2131296782;
    private View view2131296788;
    private View view2131296768;
    private View view2131296780;
    private View view2131296774;
    private View view2131296785;

    /**
     * Searches from the window's decor view, so it needs the activity's content view already set.
     */
    public MyInfoActivity_ViewBinding(MyInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted description if the id is missing or the view is not a
        // TextView.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
        target.tvMarige = Utils.findRequiredViewAsType(source, R.id.tv_marige, "field 'tvMarige'", TextView.class);
        target.tvHasChildren = Utils.findRequiredViewAsType(source, R.id.tv_has_children, "field 'tvHasChildren'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvWorkNum = Utils.findRequiredViewAsType(source, R.id.tv_work_num, "field 'tvWorkNum'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
        target.tvUperLeader = Utils.findRequiredViewAsType(source, R.id.tv_uper_leader, "field 'tvUperLeader'", TextView.class);
        target.tvInDate = Utils.findRequiredViewAsType(source, R.id.tv_in_date, "field 'tvInDate'", TextView.class);
        target.tvWorkEmail = Utils.findRequiredViewAsType(source, R.id.tv_work_email, "field 'tvWorkEmail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_name, "method 'onViewClicked'");
        view2131296782 = view;
        // The debouncing listener drops rapid repeat taps, so one tap opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onViewClicked'");
        view2131296788 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_birth, "method 'onViewClicked'");
        view2131296768 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_marige, "method 'onViewClicked'");
        view2131296780 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_has_children, "method 'onViewClicked'");
        view2131296774 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
        view2131296785 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyInfoActivity target = this.target;
        // A second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields leaves the activity holding no views after unbinding.
        target.tvName = null;
        target.tvSex = null;
        target.tvBirth = null;
        target.tvMarige = null;
        target.tvHasChildren = null;
        target.tvPhone = null;
        target.tvWorkNum = null;
        target.tvPosition = null;
        target.tvLevel = null;
        target.tvDepartment = null;
        target.tvUperLeader = null;
        target.tvInDate = null;
        target.tvWorkEmail = null;

        view2131296782.setOnClickListener(null);
        view2131296782 = null;
        view2131296788.setOnClickListener(null);
        view2131296788 = null;
        view2131296768.setOnClickListener(null);
        view2131296768 = null;
        view2131296780.setOnClickListener(null);
        view2131296780 = null;
        view2131296774.setOnClickListener(null);
        view2131296774 = null;
        view2131296785.setOnClickListener(null);
        view2131296785 = null;
    }
}

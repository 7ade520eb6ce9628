/*
 * Binds MyOnLineResumeActivity's fields to views in its layout and sends clicks on three views to
 * the activity's onClick. The constructor finds each view by id in the source view and fails if
 * one is missing or of the wrong type. The two views that are both fields and click targets are
 * looked up once and then cast. References to the three clicked views are kept so that unbind,
 * after clearing every field, can remove their listeners. The one-argument form uses the
 * activity's decor view as the source, so the layout must already be set, and unbind may run only
 * once.
 */
package com.example.inossem.publicExperts.activity.mine.onLineResume;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;

import me.codeboy.android.aligntextview.CBAlignTextView;

public class MyOnLineResumeActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; set to null by unbind, and a null here makes a second unbind
     * throw.
     */
    private MyOnLineResumeActivity target;

    /**
     * The three clicked views, kept so unbind can detach their listeners; the
     * personalInformationLayout one has no field on the activity, so this is its only reference.
     */
    private View view7f09011e;

    private View view7f090284;

    private View view7f090282;

    public MyOnLineResumeActivity_ViewBinding(MyOnLineResumeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyOnLineResumeActivity_ViewBinding(final MyOnLineResumeActivity target, View source) {
        this.target = target;

        View view;
        target.headImage =
                Utils.findRequiredViewAsType(source, R.id.headImage, "field 'headImage'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
        target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
        target.workingYears =
                Utils.findRequiredViewAsType(source, R.id.workingYears, "field 'workingYears'", TextView.class);
        // Looked up untyped once because this view is both a field and a click target; castView
        // then checks that it is a TextView.
        view =
                Utils.findRequiredView(source, R.id.editPersonalProfile, "field 'editPersonalProfile' and "
                        + "method 'onClick'");
        target.editPersonalProfile = Utils
                .castView(view, R.id.editPersonalProfile, "field 'editPersonalProfile'",
                        TextView.class);
        view7f09011e = view;
        // The debouncing listener hands each click to doClick, which forwards it to the activity's
        // onClick, where the view id picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound as CBAlignTextView because the activity calls reset on it before setting new
        // profile text.
        target.personalProfile =
                Utils.findRequiredViewAsType(source, R.id.personalProfile, "field 'personalProfile'",
                CBAlignTextView.class);
        target.workHistoryRecyclerView =
                Utils.findRequiredViewAsType(source, R.id.workHistoryRecyclerView, "field "
                        + "'workHistoryRecyclerView'", RecyclerView.class);
        target.projectExperienceRecyclerView =
                Utils.findRequiredViewAsType(source, R.id.projectExperienceRecyclerView, "field "
                        + "'projectExperienceRecyclerView'", RecyclerView.class);
        target.educationExperienceRecyclerView =
                Utils.findRequiredViewAsType(source, R.id.educationExperienceRecyclerView, "field "
                        + "'educationExperienceRecyclerView'", RecyclerView.class);
        // personalProfileLayout follows the same pattern: one lookup, a cast to RelativeLayout,
        // then a click listener.
        view =
                Utils.findRequiredView(source, R.id.personalProfileLayout, "field 'personalProfileLayout' "
                        + "and method 'onClick'");
        target.personalProfileLayout = Utils
                .castView(view, R.id.personalProfileLayout, "field 'personalProfileLayout'",
                        RelativeLayout.class);
        view7f090284 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.multipleStatusView =
                Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'",
                MultipleStatusView.class);
        // personalInformationLayout only receives a listener; the activity keeps no field for it.
        view =
                Utils.findRequiredView(source, R.id.personalInformationLayout, "method 'onClick'");
        view7f090282 = view;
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
        MyOnLineResumeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.headImage = null;
        target.name = null;
        target.sex = null;
        target.age = null;
        target.workingYears = null;
        target.editPersonalProfile = null;
        target.personalProfile = null;
        target.workHistoryRecyclerView = null;
        target.projectExperienceRecyclerView = null;
        target.educationExperienceRecyclerView = null;
        target.personalProfileLayout = null;
        target.multipleStatusView = null;

        // Listeners are removed after the fields are cleared, so the views no longer hold listener
        // objects that reference the activity.
        view7f09011e.setOnClickListener(null);
        view7f09011e = null;
        view7f090284.setOnClickListener(null);
        view7f090284 = null;
        view7f090282.setOnClickListener(null);
        view7f090282 = null;
    }
}

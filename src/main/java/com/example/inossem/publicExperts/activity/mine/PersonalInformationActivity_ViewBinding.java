/*
 * Connects PersonalInformationActivity to its layout by assigning views found by id to the
 * activity's fields and giving eleven of them debounced click listeners that call the activity's
 * onClick. Unlike the entry registration binding, every clickable view here is also an activity
 * field. This binding keeps its own references only so unbind can detach the listeners after
 * nulling those fields. The layout must be set before binding, and unbind may run only once.
 */
package com.example.inossem.publicExperts.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;

/**
 * Binds the fields of PersonalInformationActivity and sends the clicks of its rows, the head
 * image, the gender choices and complete to onClick.
 */
public class PersonalInformationActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the check in unbind relies on it.
     */
    private PersonalInformationActivity target;

    /**
     * One saved reference per click source, eleven in all, in the same order unbind detaches them.
     */
    private View manView;
    private View womenView;
    private View headImageView;
    private View nameLayoutView;
    private View birthdayLayoutView;
    private View workingTimeLayoutView;
    private View emailLayoutView;
    private View positionLayoutView;
    private View industryLayoutView;
    private View currentStateLayoutView;
    private View completeView;

    /**
     * Searches the decor view, so the content layout has to exist before this constructor runs.
     */
    public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Click sources are bound first and the seven plain text views last; a missing id anywhere
     * aborts the constructor with an IllegalStateException.
     */
    public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target, View source) {
        this.target = target;

        View view;
        // The head image is both a field, cast to ImageView, and a click source; a missing id is
        // reported with both the field and onClick in the message.
        view = Utils.findRequiredView(source, R.id.headImage, "field 'headImage' and method 'onClick'");
        target.headImage = Utils.castView(view, R.id.headImage, "field 'headImage'", ImageView.class);
        headImageView = view;
        // All eleven listeners share one debounce flag, so a double tap, or taps on two rows at
        // nearly the same moment, reach onClick a single time.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed through unchanged; it is the only thing that tells
                // onClick which of the eleven sources fired.
                target.onClick(clicked);
            }
        });
        // man and women are RelativeLayouts bound as two separate click targets; nothing here
        // links them, so any choosing between them is left to onClick.
        view = Utils.findRequiredView(source, R.id.man, "field 'man' and method 'onClick'");
        target.man = Utils.castView(view, R.id.man, "field 'man'", RelativeLayout.class);
        manView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.women, "field 'women' and method 'onClick'");
        target.women = Utils.castView(view, R.id.women, "field 'women'", RelativeLayout.class);
        womenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The profile rows from here to currentStateLayout all follow one pattern: find, cast to
        // RelativeLayout, save, attach a listener.
        view = Utils.findRequiredView(source, R.id.nameLayout, "field 'nameLayout' and method 'onClick'");
        target.nameLayout = Utils.castView(view, R.id.nameLayout, "field 'nameLayout'", RelativeLayout.class);
        nameLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // castView fails with its own message if the id exists but the view is not a
        // RelativeLayout.
        view = Utils.findRequiredView(source, R.id.birthdayLayout, "field 'birthdayLayout' and method 'onClick'");
        target.birthdayLayout = Utils.castView(view, R.id.birthdayLayout, "field 'birthdayLayout'", RelativeLayout.class);
        birthdayLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.workingTimeLayout, "field 'workingTimeLayout' and method 'onClick'");
        target.workingTimeLayout = Utils.castView(view, R.id.workingTimeLayout, "field 'workingTimeLayout'", RelativeLayout.class);
        workingTimeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.emailLayout, "field 'emailLayout' and method 'onClick'");
        target.emailLayout = Utils.castView(view, R.id.emailLayout, "field 'emailLayout'", RelativeLayout.class);
        emailLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.positionLayout, "field 'positionLayout' and method 'onClick'");
        target.positionLayout = Utils.castView(view, R.id.positionLayout, "field 'positionLayout'", RelativeLayout.class);
        positionLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.industryLayout, "field 'industryLayout' and method 'onClick'");
        target.industryLayout = Utils.castView(view, R.id.industryLayout, "field 'industryLayout'", RelativeLayout.class);
        industryLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Last of the row layouts; the complete control that follows is a TextView rather than a
        // layout.
        view = Utils.findRequiredView(source, R.id.currentStateLayout, "field 'currentStateLayout' and method 'onClick'");
        target.currentStateLayout = Utils.castView(view, R.id.currentStateLayout, "field 'currentStateLayout'", RelativeLayout.class);
        currentStateLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // complete is a TextView acting as a button, bound and wired like the rows.
        view = Utils.findRequiredView(source, R.id.complete, "field 'complete' and method 'onClick'");
        target.complete = Utils.castView(view, R.id.complete, "field 'complete'", TextView.class);
        completeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The seven value TextViews get fields but no listener.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
        target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TextView.class);
        target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
        target.industry = Utils.findRequiredViewAsType(source, R.id.industry, "field 'industry'", TextView.class);
        target.workingTime = Utils.findRequiredViewAsType(source, R.id.workingTime, "field 'workingTime'", TextView.class);
    }

    /**
     * Nulls the eighteen activity fields, then removes and drops the eleven listeners so the views
     * no longer hold references to the activity.
     */
    @Override
    public void unbind() {
        PersonalInformationActivity target = this.target;
        // A second call throws because the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this block any use of these fields by the activity throws a NullPointerException,
        // so unbind must come after the activity's last view access.
        target.headImage = null;
        target.man = null;
        target.women = null;
        target.nameLayout = null;
        target.birthdayLayout = null;
        target.workingTimeLayout = null;
        target.emailLayout = null;
        target.positionLayout = null;
        target.industryLayout = null;
        target.currentStateLayout = null;
        target.complete = null;
        target.name = null;
        target.birthday = null;
        target.email = null;
        target.position = null;
        target.state = null;
        target.industry = null;
        target.workingTime = null;

        // Detaching through the saved views is required because the activity fields holding the
        // same views were nulled just above.
        manView.setOnClickListener(null);
        manView = null;
        womenView.setOnClickListener(null);
        womenView = null;
        headImageView.setOnClickListener(null);
        headImageView = null;
        nameLayoutView.setOnClickListener(null);
        nameLayoutView = null;
        birthdayLayoutView.setOnClickListener(null);
        birthdayLayoutView = null;
        workingTimeLayoutView.setOnClickListener(null);
        workingTimeLayoutView = null;
        emailLayoutView.setOnClickListener(null);
        emailLayoutView = null;
        positionLayoutView.setOnClickListener(null);
        positionLayoutView = null;
        industryLayoutView.setOnClickListener(null);
        industryLayoutView = null;
        currentStateLayoutView.setOnClickListener(null);
        currentStateLayoutView = null;
        // complete is the last listener removed; afterwards the binding keeps no view or activity
        // reference.
        completeView.setOnClickListener(null);
        completeView = null;
    }
}

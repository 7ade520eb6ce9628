/*
 * Looks up the title, email field, cancel and next views in the activity's decor view or a given
 * root and writes them into the activity's fields, failing with an exception naming the field when
 * a view is missing. Clicks on cancel and next go to the activity's onClick through debouncing
 * listeners. unbind clears the fields and then detaches those listeners through the two view
 * references kept here.
 */
package com.example.inossem.publicExperts.activity.registered;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;

/**
 * Binds the fields of EmailRegisteredActivity and sends the clicks of next and cancel to onClick.
 */
public class EmailRegisteredActivity_ViewBinding implements Unbinder {
    private EmailRegisteredActivity target;

    /**
     * Kept apart from the activity's fields, so unbind can still reach the views after nulling
     * those fields.
     */
    private View nextView;
    private View cancelView;

    public EmailRegisteredActivity_ViewBinding(EmailRegisteredActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EmailRegisteredActivity_ViewBinding(final EmailRegisteredActivity target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.emailEditText = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'emailEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", ImageView.class);
        cancelView = view;
        // The debouncing listener ignores a click that follows another too quickly, so a double
        // tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
        target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        EmailRegisteredActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.emailEditText = null;
        target.cancel = null;
        target.next = null;

        nextView.setOnClickListener(null);
        nextView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}

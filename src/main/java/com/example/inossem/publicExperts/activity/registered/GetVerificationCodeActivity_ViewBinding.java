/*
 * Looks up the title, sent-to label, code field, resend control and next in the activity's decor
 * view or a given root and writes them into the activity's fields, failing with an exception
 * naming the field when one is missing. Clicks on the resend control and next go to onClick
 * through debouncing listeners. unbind clears the fields, then detaches those listeners through
 * the two references kept here.
 */
package com.example.inossem.publicExperts.activity.registered;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;

/**
 * Binds the fields of GetVerificationCodeActivity and sends the clicks of tv_resend and next to
 * onClick.
 */
public class GetVerificationCodeActivity_ViewBinding implements Unbinder {
    private GetVerificationCodeActivity target;

    /**
     * Held so unbind can remove the listeners after the activity's fields are nulled.
     */
    private View tvResendView;
    private View nextView;

    public GetVerificationCodeActivity_ViewBinding(GetVerificationCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GetVerificationCodeActivity_ViewBinding(final GetVerificationCodeActivity target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.tvSendTo = Utils.findRequiredViewAsType(source, R.id.tv_send_to, "field 'tvSendTo'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_resend, "field 'tvResend' and method 'onClick'");
        target.tvResend = Utils.castView(view, R.id.tv_resend, "field 'tvResend'", TextView.class);
        tvResendView = view;
        // The debouncing listener drops a click that follows another too quickly, so a double tap
        // on resend does not reach onClick twice.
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
        GetVerificationCodeActivity target = this.target;
        // A second unbind throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.tvSendTo = null;
        target.etCode = null;
        target.tvResend = null;
        target.next = null;

        // Removing the listeners stops the views from holding the activity through them.
        tvResendView.setOnClickListener(null);
        tvResendView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}

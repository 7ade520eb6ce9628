/*
 * Attaches JoinNewCompanyActivity's two EditText fields and its join button to the views of the
 * layout. The constructor looks up each required view by ID. It keeps the button so its debouncing
 * listener can call onViewClicked and can later be removed. unbind nulls the three fields and
 * detaches that listener, and it throws if called a second time.
 */
package com.example.inossem.publicExperts.activity.registered;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;

public class JoinNewCompanyActivity_ViewBinding implements Unbinder {
    
    private JoinNewCompanyActivity target;
    private View btnJoinView;

    public JoinNewCompanyActivity_ViewBinding(JoinNewCompanyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView call throws when the ID is missing or has the wrong type, so the
     * activity never sees a null bound field after construction.
     */
    public JoinNewCompanyActivity_ViewBinding(final JoinNewCompanyActivity target, View source) {
        this.target = target;
        
        View view;
        target.etCompanyCode = Utils.findRequiredViewAsType(source, R.id.et_company_code, "field 'etCompanyCode'", EditText.class);
        target.etRealname = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'etRealname'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_join, "field 'btnJoin' and method 'onViewClicked'");
        target.btnJoin = Utils.castView(view, R.id.btn_join, "field 'btnJoin'", Button.class);
        btnJoinView = view;
        // onViewClicked takes no arguments, so the clicked view received here is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    /**
     * Order matters: target is read and cleared before the fields are nulled, so a repeated call
     * stops at the null check.
     */
    @Override
    public void unbind() {
        JoinNewCompanyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.etCompanyCode = null;
        target.etRealname = null;
        target.btnJoin = null;
        
        btnJoinView.setOnClickListener(null);
        btnJoinView = null;
    }
}

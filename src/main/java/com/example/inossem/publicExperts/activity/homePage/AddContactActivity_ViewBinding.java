/*
 * Wires AddContactActivity's views. For each of the four ids it looks up the view in the source,
 * casts it into the matching activity field, and routes its clicks to onViewClicked through a
 * debouncing listener. unbind reverses this by nulling the activity fields and detaching each
 * listener, and it may run only once per binding.
 */
package com.example.inossem.publicExperts.activity.homePage;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;

public class AddContactActivity_ViewBinding implements Unbinder {
    private AddContactActivity target;

    private View etNameView;
    private View etRelationView;
    private View etContactsPhoneView;
    private View btnDeleteView;

    /**
     * Binds against the activity's window decor view, so the activity's layout must already be set
     * when this runs.
     */
    public AddContactActivity_ViewBinding(AddContactActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddContactActivity_ViewBinding(final AddContactActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description in its message when the id is absent, so a
        // layout missing any of the four views fails at bind time.
        view = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'onViewClicked'");
        target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", TextView.class);
        etNameView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, which keeps a double tap from
        // opening two edit dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_relation, "field 'etRelation' and method 'onViewClicked'");
        target.etRelation = Utils.castView(view, R.id.et_relation, "field 'etRelation'", TextView.class);
        etRelationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_contacts_phone, "field 'etContactsPhone' and method 'onViewClicked'");
        target.etContactsPhone = Utils.castView(view, R.id.et_contacts_phone, "field 'etContactsPhone'", TextView.class);
        etContactsPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
        // btnDelete is cast to Button while the other three fields are cast to TextView, and the
        // view in the layout must match or the cast fails.
        target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
        btnDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AddContactActivity target = this.target;
        // target doubles as the bound marker, and clearing it first makes a second unbind throw
        // instead of running the cleanup twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etRelation = null;
        target.etContactsPhone = null;
        target.btnDelete = null;

        // Removing the listeners stops the views from holding references back to the activity
        // through the click callbacks.
        etNameView.setOnClickListener(null);
        etNameView = null;
        etRelationView.setOnClickListener(null);
        etRelationView = null;
        etContactsPhoneView.setOnClickListener(null);
        etContactsPhoneView = null;
        btnDeleteView.setOnClickListener(null);
        btnDeleteView = null;
    }
}

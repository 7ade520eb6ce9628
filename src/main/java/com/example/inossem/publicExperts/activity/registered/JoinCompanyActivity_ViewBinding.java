/*
 * Attaches the views of JoinCompanyActivity's layout to its fields and connects its two buttons to
 * onViewClicked. The constructor looks up each required view by ID, casts it to the field type and
 * stores it in the activity. For the two buttons it also keeps the view locally and sets a
 * debouncing click listener. unbind reverses this: it nulls the activity's fields and removes the
 * two listeners, and it can run only once.
 */
package com.example.inossem.publicExperts.activity.registered;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;

public class JoinCompanyActivity_ViewBinding implements Unbinder {

    private JoinCompanyActivity target;
    private View btnJoinNewView;
    private View logoutView;


    /**
     * Uses the window's decor view as the search root, so each ID is looked up in the whole
     * content of the activity.
     */
    public JoinCompanyActivity_ViewBinding(JoinCompanyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public JoinCompanyActivity_ViewBinding(final JoinCompanyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the ID is missing from the layout or the view is not a
        // RecyclerView, so a layout change shows up here as an exception.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_join_new, "field 'btnJoinNew' and method 'onViewClicked'");
        target.btnJoinNew = Utils.castView(view, R.id.btn_join_new, "field 'btnJoinNew'", Button.class);
        // The button is kept here so unbind can detach its listener after the activity's field has
        // been nulled.
        btnJoinNewView = view;
        // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onViewClicked'");
        target.logout = Utils.castView(view, R.id.logout, "field 'logout'", Button.class);
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Nulling target first makes a second unbind call fail with the IllegalStateException instead
     * of clearing fields twice.
     */
    @Override
    public void unbind() {
        JoinCompanyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.btnJoinNew = null;
        target.logout = null;

        // Removing the listeners breaks the link from the button views back to the activity
        // through the anonymous listener classes.
        btnJoinNewView.setOnClickListener(null);
        btnJoinNewView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
    }
}

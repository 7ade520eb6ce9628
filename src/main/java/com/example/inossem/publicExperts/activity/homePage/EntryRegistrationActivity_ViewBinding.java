/*
 * Connects EntryRegistrationActivity to its layout by assigning text, list, layout and button
 * views found by id to the activity's fields, and by installing twenty debounced click listeners
 * that all call the activity's single onViewClicked. Clickable views are also held in this
 * object's own fields, because unbind needs them to detach the listeners after it has cleared the
 * activity's fields. The constructor must run after the layout is in place, and unbind may be
 * called only once.
 */
package com.example.inossem.publicExperts.activity.homePage;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;

/**
 * Binds the fields of EntryRegistrationActivity and sends the clicks of its rows, add buttons
 * and next button to onViewClicked.
 */
public class EntryRegistrationActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets this to null, which is how a second unbind is
     * detected.
     */
    private EntryRegistrationActivity target;

    /**
     * Every view that receives a click listener is kept here, including fifteen rows the activity
     * has no field for, since unbind has no other way to reach them.
     */
    private View btnNextView;
    private View llXingView;
    private View llMingView;
    private View llSexView;
    private View llBirthView;
    private View llPhoneView;
    private View llPersonalEmailView;
    private View llCountryView;
    private View llNationView;
    private View llHometownView;
    private View llCurrentResidenceView;
    private View llPoliticsView;
    private View llCertificateTypeView;
    private View llCertificateNumView;
    private View llMarigeView;
    private View llHasChildrenView;
    private View llAddContactsView;
    private View llAddEducationView;
    private View llAddTrainView;
    private View llAddWorkView;

    /**
     * Binds against the window's decor view, so the activity's layout must already be set or the
     * lookups below throw.
     */
    public EntryRegistrationActivity_ViewBinding(EntryRegistrationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in a fixed order and the first missing id stops the whole constructor with an
     * exception, leaving every field after it unassigned.
     */
    public EntryRegistrationActivity_ViewBinding(final EntryRegistrationActivity target, View source) {
        this.target = target;

        // Holds each clickable view across its lookup, its cast and its listener, so the same
        // instance ends up in both the activity and this binding.
        View view;
        // findRequiredViewAsType throws IllegalStateException, quoting the field text, if the id
        // is absent from the tree or the view is not a TextView.
        target.tvXing = Utils.findRequiredViewAsType(source, R.id.tv_xing, "field 'tvXing'", TextView.class);
        target.tvMing = Utils.findRequiredViewAsType(source, R.id.tv_ming, "field 'tvMing'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvPersonalEmail = Utils.findRequiredViewAsType(source, R.id.tv_personal_email, "field 'tvPersonalEmail'", TextView.class);
        target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
        target.tvNation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'tvNation'", TextView.class);
        target.tvHometown = Utils.findRequiredViewAsType(source, R.id.tv_hometown, "field 'tvHometown'", TextView.class);
        target.tvCurrentResidence = Utils.findRequiredViewAsType(source, R.id.tv_current_residence, "field 'tvCurrentResidence'", TextView.class);
        target.tvCertificateType = Utils.findRequiredViewAsType(source, R.id.tv_certificate_type, "field 'tvCertificateType'", TextView.class);
        target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
        // The four RecyclerViews are only assigned here; no adapter or listener is attached to
        // them in this class.
        target.recyBankCard = Utils.findRequiredViewAsType(source, R.id.recy_bank_card, "field 'recyBankCard'", RecyclerView.class);
        target.tvPolitics = Utils.findRequiredViewAsType(source, R.id.tv_politics, "field 'tvPolitics'", TextView.class);
        target.tvMarige = Utils.findRequiredViewAsType(source, R.id.tv_marige, "field 'tvMarige'", TextView.class);
        target.tvHasChildren = Utils.findRequiredViewAsType(source, R.id.tv_has_children, "field 'tvHasChildren'", TextView.class);
        target.recyContacts = Utils.findRequiredViewAsType(source, R.id.recy_contacts, "field 'recyContacts'", RecyclerView.class);
        // The description string only feeds the exception message; it names both the field and the
        // method, so a missing add-contacts view is reported against both.
        view = Utils.findRequiredView(source, R.id.ll_add_contacts, "field 'llAddContacts' and method 'onViewClicked'");
        // castView checks the type apart from the lookup, so a view that exists with the wrong
        // class fails here with its own message.
        target.llAddContacts = Utils.castView(view, R.id.ll_add_contacts, "field 'llAddContacts'", LinearLayout.class);
        // Kept in the binding so unbind can still detach the listener after the activity's field
        // has been nulled.
        llAddContactsView = view;
        // A DebouncingOnClickListener ignores a click that follows another before the main thread
        // has re-enabled clicks, so a fast double tap reaches the activity once. The flag is
        // shared by all such listeners, so a tap on one row also blocks a near-simultaneous tap on
        // another.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Each listener passes the clicked view unchanged; since every listener here calls
                // the same method, that view is the only argument telling the sources apart.
                target.onViewClicked(clicked);
            }
        });
        // The education list and its add button follow the contacts pattern: list field first,
        // then the button with field, saved view and listener.
        target.recyEducation = Utils.findRequiredViewAsType(source, R.id.recy_education, "field 'recyEducation'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_add_education, "field 'llAddEducation' and method 'onViewClicked'");
        target.llAddEducation = Utils.castView(view, R.id.ll_add_education, "field 'llAddEducation'", LinearLayout.class);
        llAddEducationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Training section, bound like the education one.
        target.recyTrain = Utils.findRequiredViewAsType(source, R.id.recy_train, "field 'recyTrain'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_add_train, "field 'llAddTrain' and method 'onViewClicked'");
        target.llAddTrain = Utils.castView(view, R.id.ll_add_train, "field 'llAddTrain'", LinearLayout.class);
        llAddTrainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Work section; its add button is the last of the four add buttons the activity holds as
        // fields.
        target.recyWork = Utils.findRequiredViewAsType(source, R.id.recy_work, "field 'recyWork'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_add_work, "field 'llAddWork' and method 'onViewClicked'");
        target.llAddWork = Utils.castView(view, R.id.ll_add_work, "field 'llAddWork'", LinearLayout.class);
        llAddWorkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The statement text gets a field but no listener.
        target.tvStatement = Utils.findRequiredViewAsType(source, R.id.tv_statement, "field 'tvStatement'", TextView.class);
        // The next button is both an activity field, typed as Button rather than View, and a click
        // source, so it goes through castView like the add buttons.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The twelve key labels are looked up as TextViews only; no listener is set on them.
        target.tvKeyMarige = Utils.findRequiredViewAsType(source, R.id.tv_key_Marige, "field 'tvKeyMarige'", TextView.class);
        target.tvKeyHasChild = Utils.findRequiredViewAsType(source, R.id.tv_key_HasChild, "field 'tvKeyHasChild'", TextView.class);
        target.tvKeySex = Utils.findRequiredViewAsType(source, R.id.tv_key_Sex, "field 'tvKeySex'", TextView.class);
        target.tvKeyBirth = Utils.findRequiredViewAsType(source, R.id.tv_key_Birth, "field 'tvKeyBirth'", TextView.class);
        target.tvKeyPhone = Utils.findRequiredViewAsType(source, R.id.tv_key_Phone, "field 'tvKeyPhone'", TextView.class);
        target.tvKeyXing = Utils.findRequiredViewAsType(source, R.id.tv_key_Xing, "field 'tvKeyXing'", TextView.class);
        target.tvKeyMing = Utils.findRequiredViewAsType(source, R.id.tv_key_Ming, "field 'tvKeyMing'", TextView.class);
        target.tvKeyCountry = Utils.findRequiredViewAsType(source, R.id.tv_key_Country, "field 'tvKeyCountry'", TextView.class);
        target.tvKeyEmail = Utils.findRequiredViewAsType(source, R.id.tv_key_Email, "field 'tvKeyEmail'", TextView.class);
        target.tvKeyAddress = Utils.findRequiredViewAsType(source, R.id.tv_key_Address, "field 'tvKeyAddress'", TextView.class);
        target.tvKeyCardType = Utils.findRequiredViewAsType(source, R.id.tv_key_CardType, "field 'tvKeyCardType'", TextView.class);
        target.tvKeyCardNum = Utils.findRequiredViewAsType(source, R.id.tv_key_CardNum, "field 'tvKeyCardNum'", TextView.class);
        // From here on the rows get a listener but no activity field: the description names only
        // the method, and the view lives only in this binding.
        view = Utils.findRequiredView(source, R.id.ll_xing, "method 'onViewClicked'");
        llXingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ming, "method 'onViewClicked'");
        llMingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onViewClicked'");
        llSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_birth, "method 'onViewClicked'");
        llBirthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // If a row id is absent, the exception message reads "method 'onViewClicked'", since no
        // field is named for these rows.
        view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
        llPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_personal_email, "method 'onViewClicked'");
        llPersonalEmailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_country, "method 'onViewClicked'");
        llCountryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_nation, "method 'onViewClicked'");
        llNationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_hometown, "method 'onViewClicked'");
        llHometownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_current_residence, "method 'onViewClicked'");
        llCurrentResidenceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_politics, "method 'onViewClicked'");
        llPoliticsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_certificate_type, "method 'onViewClicked'");
        llCertificateTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // ll_certificate_num is a click source of its own, apart from tv_card_num bound above,
        // which has no listener.
        view = Utils.findRequiredView(source, R.id.ll_certificate_num, "method 'onViewClicked'");
        llCertificateNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_marige, "method 'onViewClicked'");
        llMarigeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Last row bound; after this line all twenty click sources have listeners and the
        // constructor returns.
        view = Utils.findRequiredView(source, R.id.ll_has_children, "method 'onViewClicked'");
        llHasChildrenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Clears the activity's fields, then detaches the twenty listeners, which capture the
     * activity, so afterwards the views no longer reach the activity and the activity no longer
     * reaches its views.
     */
    @Override
    public void unbind() {
        EntryRegistrationActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields go back to null; any use of one after unbind throws a
        // NullPointerException, so unbind has to follow the activity's last view access.
        target.tvXing = null;
        target.tvMing = null;
        target.tvSex = null;
        target.tvBirth = null;
        target.tvPhone = null;
        target.tvPersonalEmail = null;
        target.tvCountry = null;
        target.tvNation = null;
        target.tvHometown = null;
        target.tvCurrentResidence = null;
        target.tvCertificateType = null;
        target.tvCardNum = null;
        // List fields are dropped like the text views; their adapters are not touched here.
        target.recyBankCard = null;
        target.tvPolitics = null;
        target.tvMarige = null;
        target.tvHasChildren = null;
        target.recyContacts = null;
        target.llAddContacts = null;
        target.recyEducation = null;
        target.llAddEducation = null;
        target.recyTrain = null;
        target.llAddTrain = null;
        target.recyWork = null;
        target.llAddWork = null;
        target.tvStatement = null;
        target.btnNext = null;
        target.tvKeyMarige = null;
        target.tvKeyHasChild = null;
        target.tvKeySex = null;
        target.tvKeyBirth = null;
        target.tvKeyPhone = null;
        target.tvKeyXing = null;
        target.tvKeyMing = null;
        target.tvKeyCountry = null;
        target.tvKeyEmail = null;
        target.tvKeyAddress = null;
        target.tvKeyCardType = null;
        target.tvKeyCardNum = null;

        // Setting the listener to null removes the anonymous listener, and with it the captured
        // target, from the view.
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        // The fifteen row views exist only in this binding, so these lines are the only place
        // their listeners are removed.
        llXingView.setOnClickListener(null);
        llXingView = null;
        llMingView.setOnClickListener(null);
        llMingView = null;
        llSexView.setOnClickListener(null);
        llSexView = null;
        llBirthView.setOnClickListener(null);
        llBirthView = null;
        llPhoneView.setOnClickListener(null);
        llPhoneView = null;
        llPersonalEmailView.setOnClickListener(null);
        llPersonalEmailView = null;
        llCountryView.setOnClickListener(null);
        llCountryView = null;
        llNationView.setOnClickListener(null);
        llNationView = null;
        llHometownView.setOnClickListener(null);
        llHometownView = null;
        llCurrentResidenceView.setOnClickListener(null);
        llCurrentResidenceView = null;
        llPoliticsView.setOnClickListener(null);
        llPoliticsView = null;
        llCertificateTypeView.setOnClickListener(null);
        llCertificateTypeView = null;
        llCertificateNumView.setOnClickListener(null);
        llCertificateNumView = null;
        llMarigeView.setOnClickListener(null);
        llMarigeView = null;
        llHasChildrenView.setOnClickListener(null);
        llHasChildrenView = null;
        // The add buttons are detached last; their activity fields were already nulled above,
        // which is why the saved copies are needed.
        llAddContactsView.setOnClickListener(null);
        llAddContactsView = null;
        llAddEducationView.setOnClickListener(null);
        llAddEducationView = null;
        llAddTrainView.setOnClickListener(null);
        llAddTrainView = null;
        // After this the binding holds no views and no activity.
        llAddWorkView.setOnClickListener(null);
        llAddWorkView = null;
    }
}

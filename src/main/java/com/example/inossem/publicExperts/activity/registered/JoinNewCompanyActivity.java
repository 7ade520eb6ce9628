/*
 * Shows a titled screen with two text inputs, et_company_code and et_realname, and a btn_join
 * button. initView sets up the same title bar as JoinCompanyActivity, with the back icon finishing
 * the activity. JoinNewCompanyActivity_ViewBinding fills the fields.
 */
package com.example.inossem.publicExperts.activity.registered;

import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;

public class JoinNewCompanyActivity extends BaseTitleActivity {

    @BindView(R.id.et_company_code)
    EditText etCompanyCode;
    @BindView(R.id.et_realname)
    EditText etRealname;
    @BindView(R.id.btn_join)
    Button btnJoin;

    @Override
    public int initLayout() {
        return R.layout.activity_join_new_company;
    }

    @Override
    public void initView() {
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setOnLeftImageClickListener(view -> finish());
        setTitleText(getResources().getString(R.string.company_department),R.color.black);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initClick() {

    }

    /**
     * Takes no View argument, so the binding class calls it without passing the clicked view.
     */
    @OnClick(R.id.btn_join)
    public void onViewClicked() {
    }
}

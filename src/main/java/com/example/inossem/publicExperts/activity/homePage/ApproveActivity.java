/*
 * Collects an optional comment for approving or rejecting an item and sends it. start() packs the
 * id, type and agree flag into an intent and starts this screen for a result. initView reads them
 * back to pick the title and button text, and it caps the comment at 500 characters with a live
 * counter. The confirm button posts the decision for types 1 and 2, and on success returns
 * RESULT_OK to the caller.
 */
package com.example.inossem.publicExperts.activity.homePage;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.api.NewHomeApiService;
import com.example.inossem.publicExperts.bean.BaseBean;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;

import retrofit2.Response;

public class ApproveActivity extends BaseTitleActivity {
    @Override
    public void initView() {
        // A missing type falls back to 0 and a missing agree to true. A type other than 0, 1 or 2
        // leaves the title unset.
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        agree = getIntent().getBooleanExtra("agree", true);
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setOnLeftImageClickListener(view -> finish());
        // The length filter also cuts pasted text down to 500 characters, so the counter never
        // goes past 500.
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        switch (type) {
            case 0:
                setTitleText(getResources().getString(R.string.project_detail), R.color.black);
                break;
            case 1:
                setTitleText(getResources().getString(R.string.to_submit_working_hours), R.color.black);
                break;
            case 2:
                setTitleText(getResources().getString(R.string.to_submit_an_expense_account), R.color.black);
                break;
        }
        if (agree) {
            btnConfirm.setText(R.string.confirm_agree);
        } else {
            btnConfirm.setText(R.string.confirm_reject);
        }
        tvLength.setText("0/500" + getResources().getString(R.string.character));
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The counter shows the current length, so typing "hello" shows 5/500 followed by
                // the character string.
                tvLength.setText(charSequence.length() + "/500" + getResources().getString(R.string.character));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private String id;
    private int type;
    private boolean agree;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.tv_length)
    TextView tvLength;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @Override
    public void initData() {

    }

    @Override
    public int initLayout() {
        return R.layout.activity_approve;
    }

    @Override
    public void initClick() {

    }

    /**
     * The caller's onActivityResult gets the given requestCode, with RESULT_OK only after a
     * successful approve.
     */
    public static void start(Activity activity, String id, int type, boolean agree, int requestCode) {
        Intent intent = new Intent(activity, ApproveActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("agree", agree);
        activity.startActivityForResult(intent, requestCode);
    }


    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // Type 1 falls through to type 2, so both send the same approve request, while type 0 does
        // nothing on confirm.
        switch (type) {
            case 0:
                break;
            case 1:
            case 2:
                updateWorkHour();
        }
    }

    private void updateWorkHour() {
        // 2 = agree, 3 = reject
        String state = agree ? "2" : "3";
        // An empty comment is sent as an empty string. On failure only a toast is shown and the
        // screen stays open so the user can retry.
        RetrofitUtils.getRetrofit(ApproveActivity.this).create(NewHomeApiService.class).approve(id, state, et.getText() != null && !et.getText().toString().isEmpty() ? et.getText().toString() : "").enqueue(new InossemRetrofitCallback<BaseBean>(this) {
            @Override
            public void onSuccess(Response<BaseBean> response) {
                if (response.body() != null && !TextUtils.isEmpty(response.body().getMsg())) {
                    showToast(response.body().getMsg());
                }
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFail(String message) {
                showToast(message);
            }
        });
    }
}

/*
 * Fetches the company's invoice details with NewCompanyApiService.getInvo and shows them in six
 * text views, using mMultipleStatusView to switch between content, empty and error states.
 * initView sets up the title bar and assigns mMultipleStatusView, which getData and the retry
 * listener from initClick both depend on. initData makes the first request, and a retry tap
 * repeats it.
 */
package com.example.inossem.publicExperts.activity.homePage;

import android.widget.TextView;

import butterknife.BindView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.api.NewCompanyApiService;
import com.example.inossem.publicExperts.bean.homePage.InvoResult;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;

import retrofit2.Response;

public class ReceiptActivity extends BaseTitleActivity {

    @BindView(R.id.tv_value1)
    TextView tvValue1;
    @BindView(R.id.tv_value2)
    TextView tvValue2;
    @BindView(R.id.tv_value3)
    TextView tvValue3;
    @BindView(R.id.tv_value4)
    TextView tvValue4;
    @BindView(R.id.tv_value5)
    TextView tvValue5;
    @BindView(R.id.tv_name)
    TextView tvName;

    @Override
    public int initLayout() {
        return R.layout.activity_receipt;
    }

    @Override
    public void initView() {
        setLeftImageResouce(R.drawable.back);
        setOnLeftImageClickListener(v -> finish());
        setTitleLayoutBackground(R.color.base_white);
        setTitleText(getResources().getString(R.string.receipt_info), R.color.black);
        mMultipleStatusView = findViewById(R.id.multiple_status_view);
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initClick() {
        mMultipleStatusView.setOnRetryClickListener(v -> getData());
    }

    private void getData() {
        NewCompanyApiService newCompanyApiService = RetrofitUtils.getRetrofit(this).create(NewCompanyApiService.class);
        newCompanyApiService.getInvo().enqueue(new InossemRetrofitCallback<InvoResult>(this) {
            @Override
            public void onSuccess(Response<InvoResult> response) {
                // The reply can arrive after the screen has started closing; returning early keeps
                // it from touching views of a finishing activity.
                if (isFinishing()) return;
                InvoResult.DataBean bean = response.body().getData();
                // A reply whose data is null is shown as the empty state, not as an error.
                if (bean == null) {
                    mMultipleStatusView.showEmpty();
                    return;
                }

                mMultipleStatusView.showContent();
                // tvName takes the company name, and tvValue1 to tvValue5 take, in order, the
                // taxpayer code, address, phone number, getBankFirstName value and bank account.
                tvName.setText(bean.getCompName());
                tvValue1.setText(bean.getTaxPayerCode());
                tvValue2.setText(bean.getAddress());
                tvValue3.setText(bean.getTelNum());
                tvValue4.setText(bean.getBankFirstName());
                tvValue5.setText(bean.getBankAccount());
            }

            @Override
            public void onFail(String error) {
                if (isFinishing()) return;
                // Any failure reported by InossemRetrofitCallback leads to the error state, whose
                // retry button calls getData again.
                mMultipleStatusView.showError();
            }
        });
    }
}

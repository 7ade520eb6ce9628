/*
 * Loads one staff member's details by the id passed in the intent and fills a business-card layout
 * with them. initView sets up the title bar and the Glide options. initData reads the id and calls
 * getData, and the status view's retry calls getData again with the same id. A null data body
 * shows the empty state, a failed request shows the error state, and otherwise every field is
 * written into its view.
 */
package com.example.inossem.publicExperts.activity.employee;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.api.NewCompanyApiService;
import com.example.inossem.publicExperts.bean.employee.StaffDetailResult;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Response;

/**
 * 员工名片
 */
public class StaffCardActivity extends BaseTitleActivity {


    @BindView(R.id.circle_iv)
    CircleImageView circleIv;
    @BindView(R.id.tv_staff_name)
    TextView tvStaffName;
    @BindView(R.id.tv_department_position)
    TextView tvDepartmentPosition;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_personal_email)
    TextView tvPersonalEmail;
    @BindView(R.id.tv_company_email)
    TextView tvCompanyEmail;

    /**
     * Read once in initData and reused by every retry.
     */
    private String id;
    /**
     * Shows personal_head while the avatar loads and again if loading fails.
     */
    private RequestOptions options;

    @Override
    public void initView() {
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setOnLeftImageClickListener(v -> finish());
        mMultipleStatusView = findViewById(R.id.multiple_status_view);
        options = new RequestOptions()
                .error(R.drawable.personal_head)
                .placeholder(R.drawable.personal_head);
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        getData();
    }

    @Override
    public void initClick() {
        setOnStatusViewClickListener(() -> getData());
    }

    private void getData() {
        RetrofitUtils.getRetrofit(getContext()).create(NewCompanyApiService.class).
                getStaffDetail(id).
                enqueue(new InossemRetrofitCallback<StaffDetailResult>(this) {
                    @Override
                    public void onSuccess(Response<StaffDetailResult> response) {
                        StaffDetailResult.DataBean data = response.body().getData();
                        // Returns before touching any view, so the card keeps its layout defaults
                        // when the server sends no data.
                        if (data == null) {
                            mMultipleStatusView.showEmpty();
                            return;
                        } else {
                            mMultipleStatusView.showContent();
                        }
                        Glide.with(StaffCardActivity.this).load(data.getHeadUrl()).apply(options).into(circleIv);
                        // Null text fields are shown as empty strings; the sex text is passed
                        // through as it comes.
                        tvStaffName.setText(data.getName() == null ? "" : data.getName());
                        tvSex.setText(data.getSexStr());
                        tvBirthday.setText(data.getBirth() == null ? "" : data.getBirth());
                        tvPhone.setText(data.getPhone() == null ? "" : data.getPhone());
                        tvPersonalEmail.setText(data.getEmail() == null ? "" : data.getEmail());
                        tvCompanyEmail.setText(data.getWorkEmail() == null ? "" : data.getWorkEmail());
                        // Department and position are joined by six spaces. trim removes the gap
                        // when position is missing, so "Sales" with no position shows just
                        // "Sales", and two empty values show nothing.
                        StringBuilder sb = new StringBuilder();
                        if (!TextUtils.isEmpty(data.getDept())) {
                            sb.append(data.getDept() + "      ");
                        }
                        if (!TextUtils.isEmpty(data.getPosition())) {
                            sb.append(data.getPosition());
                        }
                        tvDepartmentPosition.setText(sb.toString().trim());
                    }

                    @Override
                    public void onFail(String s) {
                        mMultipleStatusView.showError();
                    }
                });

    }

    @Override
    public int initLayout() {
        return R.layout.activity_staff_card;
    }

}

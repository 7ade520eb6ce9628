/*
 * Loads one project by the id passed in the intent, fills the detail views from the first entry of
 * the response list, and decides which bottom buttons to show. Tapping the company opens its
 * detail page. The submit-hours and submit-reimbursement buttons both first fetch the report
 * switches from getAllowReportOrNot. The hours path then shows a dialog, starts
 * SubmitWorkingHoursActivityNew or shows a toast, while the reimbursement path always starts
 * ReimbursementSelectProjectActivity. The fields bean and id, set during loading, feed every one
 * of these later actions.
 */
package com.example.inossem.publicExperts.activity.mine.myProject;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.activity.chanceDetail.CompanyDetailActivity;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.activity.mine.myWorkingHours.SubmitWorkingHoursActivityNew;
import com.example.inossem.publicExperts.activity.mine.reimbursement.ReimbursementSelectProjectActivity;
import com.example.inossem.publicExperts.api.NewHomeApiService;
import com.example.inossem.publicExperts.bean.homePage.AllowReportResult;
import com.example.inossem.publicExperts.bean.homePage.MyProjectList;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.utils.GlideUtils;
import com.example.inossem.publicExperts.utils.TimeUtils;

import me.codeboy.android.aligntextview.AlignTextView;

import retrofit2.Response;

/**
 * 我的项目——项目详情
 */
public class MyProjectDetailActivity extends BaseTitleActivity implements View.OnClickListener {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tag1)
    TextView tag1;
    @BindView(R.id.tag2)
    TextView tag2;
    @BindView(R.id.itemNumber)
    TextView itemNumber;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.position)
    TextView position;
    @BindView(R.id.companyImage)
    ImageView companyImage;
    @BindView(R.id.companyName)
    TextView companyName;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.projectDescription)
    AlignTextView projectDescription;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.submitWorkingTime)
    TextView submitWorkingTime;
    @BindView(R.id.submitReimbursement)
    TextView submitReimbursement;
    @BindView(R.id.workHoursNoTv)
    TextView workHoursNoTv;
    @BindView(R.id.feeCodeTv)
    TextView feeCodeTv;

    /**
     * Project id from the intent; it is used for the detail request and passed on to both submit
     * screens.
     */
    private String id;
    /**
     * First entry of the detail response; it stays null until the request succeeds, and every
     * click path reads it.
     */
    private MyProjectList.DataBean.ListBean bean;
    /**
     * When true, the bottom buttons stay hidden whatever the project's status.
     */
    private boolean hideBottonButton;

    @Override
    public int initLayout() {
        return R.layout.activity_my_project_detail;
    }

    @Override
    public void initView() {
        mMultipleStatusView = findViewById(R.id.multiple_status_view);
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setTitleText(getResources().getString(R.string.project_detail), R.color.black);
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra(MineExtra.PROJECT_ID);
        // Defaults to false, so callers that do not set the extra get the status-based buttons.
        hideBottonButton = getIntent().getBooleanExtra(MineExtra.HIDE_BOTTOM_BUTTON, false);

        getData();
    }

    private void getData() {
        RetrofitUtils.getRetrofit(this).create(NewHomeApiService.class).getMyProjectDetail(id)
                .enqueue(new InossemRetrofitCallback<MyProjectList>(this) {
                    @Override
                    public void onSuccess(Response<MyProjectList> response) {
                        if(isFinishing()){
                            return;
                        }
                        mMultipleStatusView.showContent();
                        // Only the first list entry is used, because the detail request is made
                        // for a single project id.
                        bean = response.body().getData().getList().get(0);
                        setData();
                    }

                    @Override
                    public void onFail(String message) {
                        if(isFinishing()){
                            return;
                        }
                        mMultipleStatusView.showError();
                    }
                });
    }

    private void setData() {
        // The bottom layout is set up before the text fields, so the buttons reflect this bean as
        // soon as content is shown.
        setBtmlayout();
        name.setText(bean.getProjectInternalName());
        tag1.setText(bean.getProjectAddress());
        tag2.setText(bean.getProjectIndustryName());
        itemNumber.setText(bean.getProjectNumber());
        time.setText(TimeUtils.setTime(this, "yyyy-MM-dd", "d MMM , yyyy", bean.getJoinDate()));
        position.setText(bean.getPosition());
        RequestOptions options=new RequestOptions().placeholder(R.drawable.company);
        GlideUtils.load(this, bean.getCompanyLogo(), companyImage,options);
        companyName.setText(bean.getCompanyName());
        location.setText(bean.getCompanyAddress());
        projectDescription.setText(bean.getProjectDesc());
        workHoursNoTv.setText(bean.getTimeCode());
        feeCodeTv.setText(bean.getReimburseCode());
    }

    private void setBtmlayout() {
        // Any of three results: all buttons hidden, hours only, or hours plus reimbursement.
        if (hideBottonButton) {
            bottomLayout.setVisibility(View.GONE);
            return;
        }
        // Only a status of exactly "1" shows the buttons; null or any other value hides the whole
        // bar.
        if (!"1".equals(bean.getStatus())) {
            bottomLayout.setVisibility(View.GONE);
            return;
        }
        // The hours button is always shown once the bar is shown; the reimbursement button depends
        // on reimburseFlag being "1".
        boolean equals = "1".equals(bean.getReimburseFlag());
        submitWorkingTime.setVisibility(View.VISIBLE);

        if (equals) {
            submitReimbursement.setVisibility(View.VISIBLE);
        } else {
            submitReimbursement.setVisibility(View.GONE);
        }
        bottomLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void initClick() {
        setOnStatusViewClickListener(() -> getData());
        setOnLeftImageClickListener(view -> finish());
    }

    @OnClick({R.id.companyLayout, R.id.submitWorkingTime, R.id.submitReimbursement})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.companyLayout:
                Intent intent = new Intent(this, CompanyDetailActivity.class);
                // The company page receives the company id under the literal key "company_id".
                intent.putExtra("company_id", bean.getCompanyId());
                startActivity(intent);
                break;
            case R.id.submitWorkingTime:
                getAllowOrNot(true);

                break;
            case R.id.submitReimbursement:
                getAllowOrNot(false);

                break;
        }
    }

    /**
     * Set from getAutoReportTime; when true, the hours path shows a notice dialog instead of
     * opening the form.
     */
    private boolean automaticReporting;
    /**
     * Starts false, so if the switch request fails before ever succeeding, the hours path ends in
     * the toast.
     */
    private boolean allowReport = false;

    /**
     * baoGongShi selects the hours path (true) or the reimbursement path (false); the switches are
     * fetched again on every tap.
     */
    private void getAllowOrNot(boolean baoGongShi) {
        RetrofitUtils.getRetrofit(this).create(NewHomeApiService.class).getAllowReportOrNot()
                .enqueue(new InossemRetrofitCallback<AllowReportResult>(this) {
                    @Override
                    public void onSuccess(Response<AllowReportResult> response) {
                        AllowReportResult.DataBean data = response.body().getData();
                        // Prepending "" turns whatever type the getter returns into text, so only
                        // a value that prints as "1" counts as on, and a null prints as "null" and
                        // counts as off.
                        automaticReporting = "1".equals("" + data.getAutoReportTime());
                        //关闭关闸，拦截
                        allowReport = !"1".equals("" + data.getOpenOff());

                        if (baoGongShi) {
                            checkBaoGongShi();
                        } else {
                            checkReimbursement();
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // On failure the flags keep their last values and the chosen path still
                        // runs.
                        if (baoGongShi) {
                            checkBaoGongShi();
                        } else {
                            checkReimbursement();
                        }
                    }
                });
    }

    private void checkBaoGongShi() {
        //2、	总开关控制：
        //1）	总开关没有打开，则提示不可填写报工时
        //2）	总开关已经打开，则允许填写报工时
        //a.	没有打开自动报工，则可以填写报工时
        //b.	已经打开自动报工，则提示不可填写报工时
        if (automaticReporting) {
            //自动报工
            Dialog dialog = new Dialog(getContext());
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.notitle_dialog, null);
            dialog.setContentView(inflate);
            inflate.findViewById(R.id.know).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            // Reached only when automatic reporting is off; the form opens when reporting is
            // allowed, and otherwise the closed-state toast is shown.
            if (allowReport) {
                Intent intent2 = new Intent(MyProjectDetailActivity.this, SubmitWorkingHoursActivityNew.class);
                intent2.putExtra(MineExtra.STATUS, MineExtra.SUBMIT);
                intent2.putExtra(MineExtra.PROJECT_NAME, bean.getProjectInternalName());
                // Full-day and half-day hour values come from the project bean so the form can use
                // them.
                intent2.putExtra(MineExtra.ALL_DAY_HOURS, bean.getReportHoursAll());
                intent2.putExtra(MineExtra.HALF_DAY_HOURS, bean.getReportHoursHalf());
                intent2.putExtra(MineExtra.PROJECT_ID, id);
                intent2.putExtra(MineExtra.PROJECT_SERIAL, bean.getProjectNumber());
                intent2.putExtra(MineExtra.APPROVER,bean.getChargerMail());
                // The hours form gets the time code as its charge code, while the reimbursement
                // screen gets the reimburse code.
                intent2.putExtra(MineExtra.CHARGE_CODE,bean.getTimeCode());
                startActivity(intent2);
            } else {
                showToast(R.string.closed_cannot_report_timesheets);
            }
        }
    }

    /**
     * No switch check applies here, so the reimbursement screen opens whether the switch request
     * succeeded or failed.
     */
    private void checkReimbursement() {
        Intent intent1 = new Intent(MyProjectDetailActivity.this, ReimbursementSelectProjectActivity.class);
        intent1.putExtra(MineExtra.STATUS, MineExtra.SUBMIT);
        intent1.putExtra(MineExtra.PROJECT_ID, id);
        intent1.putExtra(MineExtra.PROJECT_NAME, bean.getProjectInternalName());
        intent1.putExtra(MineExtra.PROJECT_SERIAL, bean.getProjectNumber());
        intent1.putExtra(MineExtra.APPROVER,bean.getChargerMail());
        // The WBS value is passed under the literal key "wbs", unlike the MineExtra keys around
        // it.
        intent1.putExtra("wbs", bean.getWbs());
        intent1.putExtra(MineExtra.CHARGE_CODE,bean.getReimburseCode());
        startActivity(intent1);
    }
}

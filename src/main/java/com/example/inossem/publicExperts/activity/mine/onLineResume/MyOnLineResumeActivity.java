/*
 * Shows the online resume of the user whose token is cached: header details, a personal profile,
 * and three lists of work history, project experience and education, each with a footer that opens
 * an add screen. On every resume getData fetches the resume; on success setData fills the header
 * and rebuilds the three lists, and the result is kept for the preview screen opened from the
 * title bar's right text. Tapping a list row opens the matching edit screen with that entry's
 * values as extras. The profile is edited in a dialog and sent to the server only when the text
 * changed, and the page is updated after the server answers.
 */
package com.example.inossem.publicExperts.activity.mine.onLineResume;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.activity.mine.EditPersonalInformationActivity;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.adapter.mine.EducationExperienceAdapter;
import com.example.inossem.publicExperts.adapter.mine.ProjectExperienceAdapter;
import com.example.inossem.publicExperts.adapter.mine.WorkHistoryAdapter;
import com.example.inossem.publicExperts.api.HomePageApiService;
import com.example.inossem.publicExperts.api.MineApiService;
import com.example.inossem.publicExperts.bean.Mine.JobIntentionRequestBean;
import com.example.inossem.publicExperts.bean.Mine.MyOnlineResumeBean;
import com.example.inossem.publicExperts.bean.login.LoginBean;
import com.example.inossem.publicExperts.dialogPlus.DialogPlus;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.utils.ACacheUtils;
import com.example.inossem.publicExperts.utils.BankCardUtils;
import com.example.inossem.publicExperts.utils.DialogUtils;
import com.example.inossem.publicExperts.utils.GlideUtils;
import com.example.inossem.publicExperts.utils.Utils;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;

import java.math.BigDecimal;
import java.util.List;

import me.codeboy.android.aligntextview.CBAlignTextView;

import retrofit2.Response;

/**
 * 我的在线简历
 */
public class MyOnLineResumeActivity extends BaseTitleActivity {
    @BindView(R.id.headImage)
    ImageView headImage;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.workingYears)
    TextView workingYears;
    @BindView(R.id.editPersonalProfile)
    TextView editPersonalProfile;
    @BindView(R.id.personalProfile)
    CBAlignTextView personalProfile;
    @BindView(R.id.workHistoryRecyclerView)
    RecyclerView workHistoryRecyclerView;
    @BindView(R.id.projectExperienceRecyclerView)
    RecyclerView projectExperienceRecyclerView;
    @BindView(R.id.educationExperienceRecyclerView)
    RecyclerView educationExperienceRecyclerView;

    @BindView(R.id.personalProfileLayout)
    RelativeLayout personalProfileLayout;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;

    /**
     * Placeholder options for the head image, rebuilt on each setData call.
     */
    private RequestOptions options;
    private WorkHistoryAdapter workHistoryAdapter;
    private ProjectExperienceAdapter experienceAdapter;
    private EducationExperienceAdapter educationExperienceAdapter;

    /**
     * Last profile text known to match the server; the edit dialog starts from it, and its input
     * is compared against it to skip unchanged submissions.
     */
    private String personalProfileValue;

    /**
     * Latest resume result, passed to the preview screen; it stays null until the first load
     * succeeds.
     */
    private MyOnlineResumeBean.ResultBean result;

    @Override
    public int initLayout() {
        return R.layout.activity_my_online_resume;
    }

    @Override
    public void initView() {
        // The empty state stays until getData's callback switches to content or error.
        multipleStatusView.showEmpty();
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setTitleText(getResources().getString(R.string.online_resume), R.color.black);
        setRightText(getResources().getString(R.string.preview), R.color.base_blue);

        // With nested scrolling off, each list moves with its parent instead of scrolling on its
        // own.
        workHistoryRecyclerView.setNestedScrollingEnabled(false);
        workHistoryRecyclerView.setHasFixedSize(true);
        projectExperienceRecyclerView.setNestedScrollingEnabled(false);
        projectExperienceRecyclerView.setHasFixedSize(true);
        educationExperienceRecyclerView.setNestedScrollingEnabled(false);
        educationExperienceRecyclerView.setHasFixedSize(true);
        Utils.setTextLine(name, 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initData makes changes saved in the edit screens show up
        // when the user comes back.
        getData();
    }

    /**
     * Creates a new adapter and footer on each call, so a reload replaces the lists instead of
     * adding to them; the row handler reads from the same list the adapter was given, so a
     * position indexes that list.
     */
    private void initWorkHistory(List<MyOnlineResumeBean.ResultBean.LhUserBgListBean> list) {

        workHistoryAdapter = new WorkHistoryAdapter(this, list, true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Inflated with a null parent, which is why the lint check is suppressed; the shared
        // footer layout has its name text replaced with the add label.
        @SuppressLint("InflateParams") View footer = LayoutInflater.from(this).inflate(R.layout.view_add_reimbursement_footer,
                null);
        TextView content = footer.findViewById(R.id.name);
        content.setText(getResources().getString(R.string.add_work_history));
        footer.setOnClickListener(v -> {
            Intent intent = new Intent(MyOnLineResumeActivity.this,
                    EditWorkingHistoryActivity.class);
            // IS_NEW true with no other extras tells the edit screen to create a new entry.
            intent.putExtra(MineExtra.IS_NEW, true);
            startActivity(intent);
        });
        workHistoryAdapter.addFooterView(footer);
        workHistoryRecyclerView.setLayoutManager(manager);
        workHistoryRecyclerView.setAdapter(workHistoryAdapter);
        // Existing-entry path: IS_NEW false plus the row's values and id, so the edit screen can
        // prefill and update that record.
        workHistoryAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent(MyOnLineResumeActivity.this,
                    EditWorkingHistoryActivity.class);
            intent.putExtra(MineExtra.IS_NEW, false);
            intent.putExtra(MineExtra.COMPANY_NAME, list.get(position).getComName());
            intent.putExtra(MineExtra.HOLD_POSITION, list.get(position).getPosition());
            intent.putExtra(MineExtra.START_DATE, list.get(position).getStartTime());
            intent.putExtra(MineExtra.END_DATE, list.get(position).getEndTime());
            intent.putExtra(MineExtra.ID, list.get(position).getId());
            intent.putExtra(MineExtra.TO_NOW,list.get(position).getToNow());
            startActivity(intent);
        });
    }

    /**
     * Same structure as initWorkHistory for project entries; the industry is passed twice, as its
     * description and as its id.
     */
    private void initProjectExperience(List<MyOnlineResumeBean.ResultBean.LhUserExpProjectListBean> list) {
        experienceAdapter = new ProjectExperienceAdapter(this, list, true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        @SuppressLint("InflateParams") View footer = LayoutInflater.from(this).inflate(R.layout.view_add_reimbursement_footer,
                null);
        TextView content = footer.findViewById(R.id.name);
        content.setText(getResources().getString(R.string.add_project_experience));
        footer.setOnClickListener(v -> {
            Intent intent = new Intent(MyOnLineResumeActivity.this,
                    EditProjectExperienceActivity.class);
            intent.putExtra(MineExtra.IS_NEW, true);
            startActivity(intent);
        });
        experienceAdapter.addFooterView(footer);
        projectExperienceRecyclerView.setLayoutManager(manager);
        projectExperienceRecyclerView.setAdapter(experienceAdapter);
        experienceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent(MyOnLineResumeActivity.this,
                    EditProjectExperienceActivity.class);
            intent.putExtra(MineExtra.IS_NEW, false);
            intent.putExtra(MineExtra.PROJECT_NAME, list.get(position).getProjectName());
            intent.putExtra(MineExtra.PROJECT_DESCRIBE, list.get(position).getProjectComment());
            intent.putExtra(MineExtra.INDUSTRY, list.get(position).getProjectIndustryDesc());
            intent.putExtra(MineExtra.INDUSTRY_ID,list.get(position).getProjectIndustry());
            intent.putExtra(MineExtra.PSOITION, list.get(position).getStation());
            intent.putExtra(MineExtra.PROJECT_RESPONSIBILITY, list.get(position).getStationDuty());
            intent.putExtra(MineExtra.START_DATE, list.get(position).getStartTime());
            intent.putExtra(MineExtra.END_DATE, list.get(position).getEndTime());
            intent.putExtra(MineExtra.ID, list.get(position).getId());
            intent.putExtra(MineExtra.TO_NOW,list.get(position).getToNow());
            startActivity(intent);
        });
    }

    /**
     * Same structure for education entries; the education background goes both as text looked up
     * by Utils.getMsgByCode from the entry's code and as the raw education value.
     */
    private void initEducationExperience(List<MyOnlineResumeBean.ResultBean.LhUserEducationListBean> list) {
        educationExperienceAdapter = new EducationExperienceAdapter(this, list, true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        @SuppressLint("InflateParams") View footer = LayoutInflater.from(this).inflate(R.layout.view_add_reimbursement_footer,
                null);
        TextView content = footer.findViewById(R.id.name);
        content.setText(getResources().getString(R.string.add_education_experience));
        footer.setOnClickListener(v -> {
            Intent intent = new Intent(MyOnLineResumeActivity.this,
                    EditEducationExperienceActivity.class);
            intent.putExtra(MineExtra.IS_NEW, true);
            startActivity(intent);
        });
        educationExperienceAdapter.addFooterView(footer);
        educationExperienceRecyclerView.setLayoutManager(manager);
        educationExperienceRecyclerView.setAdapter(educationExperienceAdapter);
        educationExperienceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent(MyOnLineResumeActivity.this, EditEducationExperienceActivity.class);
            intent.putExtra(MineExtra.IS_NEW, false);
            intent.putExtra(MineExtra.SCHOOL, list.get(position).getSchoolName());
            intent.putExtra(MineExtra.PROFESSIONAL, list.get(position).getMajor());
            intent.putExtra(MineExtra.EDUCATION_BACKGROUND, Utils.getMsgByCode(this,list.get(position).getEduCode()));
            intent.putExtra(MineExtra.EDUCATION_BACKGROUND_id, list.get(position).getEducation());
            intent.putExtra(MineExtra.START_DATE, list.get(position).getStartTime());
            intent.putExtra(MineExtra.END_DATE, list.get(position).getEndTime());
            intent.putExtra(MineExtra.ID, list.get(position).getId());
            intent.putExtra(MineExtra.TO_NOW,list.get(position).getToNow());
            startActivity(intent);
        });
    }

    private void setData(MyOnlineResumeBean.ResultBean bean) {
        // The head image is requested from the upload path joined with bean.getImage() and cropped
        // to a circle, with the default head drawable shown meanwhile.
        options = new RequestOptions().placeholder(R.drawable.personal_head);
        GlideUtils.load(getContext(), "http://files.example:30201/upload/" + bean.getImage(), headImage, options,
                new MultiTransformation<>(new CircleCrop()));
        name.setText(bean.getTruename());
        // A sex value of "0" shows the man string; any other value shows the woman string.
        sex.setText(bean.getSex().equals("0") ? getResources().getString(R.string.man) :
                getResources().getString(R.string.wo_men));
        if (!TextUtils.isEmpty(bean.getBirthday())) {
            // Only years count: the first four characters of the birthday are subtracted from
            // Utils.getYear() using BigDecimal, and toPlainString gives the digits placed before
            // the age suffix. An empty birthday leaves the age text as it was.
            String subAge = new BigDecimal(String.valueOf(Utils.getYear())).subtract(new BigDecimal(Utils.subString(bean.getBirthday(), 0, 4))).toPlainString();
            age.setText(subAge + getResources().getString(R.string.age));
        }
        if (!TextUtils.isEmpty(bean.getStartWorkDate())) {
            // Years of experience use the same subtraction, with the start-work date in place of
            // the birthday.
            String workAge = new BigDecimal(String.valueOf(Utils.getYear())).subtract(new BigDecimal(Utils.subString(bean.getStartWorkDate(), 0, 4))).toPlainString();
            workingYears.setText(workAge + getResources().getString(R.string.years_of_experience1));
        }


        personalProfileValue = bean.getSummary();
        // An empty summary hides the profile block and shows the edit prompt; otherwise it is the
        // reverse, so exactly one of the two is visible.
        if (TextUtils.isEmpty(bean.getSummary())) {
            personalProfileLayout.setVisibility(View.GONE);
            editPersonalProfile.setVisibility(View.VISIBLE);
        } else {
            personalProfileLayout.setVisibility(View.VISIBLE);
            editPersonalProfile.setVisibility(View.GONE);
            personalProfile.setText(bean.getSummary());
        }

        // Each call builds fresh adapters from the freshly loaded lists.
        initWorkHistory(bean.getLhUserBgList());
        initProjectExperience(bean.getLhUserExpProjectList());
        initEducationExperience(bean.getLhUserEducationList());
    }

    private void getData() {
        RetrofitUtils.getRetrofit(this).create(HomePageApiService.class)
                .myOnlineResume(ACacheUtils.getToken())
                .enqueue(new InossemRetrofitCallback<MyOnlineResumeBean>(this) {
                    @Override
                    public void onSuccess(Response<MyOnlineResumeBean> response) {
                        // The reply can arrive after the activity is closing; returning early
                        // keeps the callback from touching its views.
                        if (isFinishing()) {
                            return;
                        }
                        setData(response.body().getResult());
                        // Stored for the preview button only after setData has run on the same
                        // result.
                        result = response.body().getResult();
                        multipleStatusView.showContent();
                    }

                    @Override
                    public void onFail(String message) {
                        if (isFinishing()) {
                            return;
                        }
                        // A failed load switches the page to the error state.
                        multipleStatusView.showError();
                    }
                });
    }

    @Override
    public void initData() {
    }

    @Override
    public void initClick() {
        setOnLeftImageClickListener(v -> finish());
        // Preview receives whatever result holds at tap time, i.e. the last successful load.
        setOnRightLayoutClickListener(v -> {
            Intent intent = new Intent(this, PreviewOnlineResumeActivity.class);
            intent.putExtra(MineExtra.BEAN, result);
            startActivity(intent);
        });
    }

    /**
     * Bound to three ids; both the profile block and the prompt shown when the profile is empty
     * open the same edit dialog.
     */
    @OnClick({R.id.personalInformationLayout, R.id.editPersonalProfile, R.id.personalProfileLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.personalInformationLayout:
                startActivity(new Intent(this, EditPersonalInformationActivity.class));
                break;
            case R.id.editPersonalProfile:
            case R.id.personalProfileLayout:
                showDialog();
                break;
        }
    }

    private void showDialog() {
        // The dialog is prefilled with the current profile text, and 1000 is passed along with it.
        DialogUtils.getEditDialog(
                this,
                getResources().getString(R.string.personal_profile),
                getResources().getString(R.string.personal_profile_hint),
                personalProfileValue, 1000,
                new DialogUtils.onEditSureListener() {
                    @Override
                    public void onSure(DialogPlus dialog, String input) {
                        // Skips the network call when the text is unchanged; TextUtils.equals also
                        // counts two nulls as equal.
                        if (!TextUtils.equals(personalProfileValue, input)) {
                            submit(input);
                        }
                    }
                });
    }

    /**
     * Sends the new summary through the job-intention update, using the id parsed from the cached
     * login id; Integer.parseInt throws NumberFormatException if that id is not an integer.
     */
    private void submit(String input) {
        JobIntentionRequestBean bean = new JobIntentionRequestBean();
        bean.setId(Integer.parseInt(ACacheUtils.getUserLoginId()));
        bean.setSummary(input);
        RetrofitUtils.getRetrofit(MyOnLineResumeActivity.this).create(MineApiService.class)
                .changeUserJobIntention(ACacheUtils.getToken(), bean)
                .enqueue(new InossemRetrofitCallback<LoginBean>(MyOnLineResumeActivity.this) {
                    @Override
                    public void onSuccess(Response<LoginBean> response) {
                        // The returned user data is saved before the finishing check, so it is
                        // stored even if the activity has already closed.
                        BankCardUtils.saveInformation(MyOnLineResumeActivity.this, response.body().getResult());
                        if (isFinishing()) {
                            return;
                        }
                        // Same visibility rule as setData, applied to the submitted text.
                        if (TextUtils.isEmpty(input)) {
                            personalProfileLayout.setVisibility(View.GONE);
                            editPersonalProfile.setVisibility(View.VISIBLE);
                        } else {
                            personalProfileLayout.setVisibility(View.VISIBLE);
                            editPersonalProfile.setVisibility(View.GONE);
                        }
                        // personalProfileValue changes only here, on success, so after a failed
                        // submit the dialog still opens with the old text.
                        personalProfileValue = input;
                        personalProfile.reset();
                        personalProfile.setText(personalProfileValue);
                    }

                    @Override
                    public void onFail(String message) {

                    }
                });
    }
}

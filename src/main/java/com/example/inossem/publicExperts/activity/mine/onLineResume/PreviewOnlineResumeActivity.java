/*
 * Shows a read-only preview of an online resume that arrives as a serialized ResultBean in the
 * launching Intent. initData reads the bean and passes it to setData. setData fills the header
 * views (photo, name, sex, age, working years and profile summary), then builds one RecyclerView
 * for each of work history, project experience and education, each with its own adapter and a
 * vertical LinearLayoutManager. initView hides titlePerson, image1 and image4, and setData hides
 * editPersonalProfile. The back icon is the only click handler, and it finishes the activity.
 */
package com.example.inossem.publicExperts.activity.mine.onLineResume;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.adapter.mine.EducationExperienceAdapter;
import com.example.inossem.publicExperts.adapter.mine.ProjectExperienceAdapter;
import com.example.inossem.publicExperts.adapter.mine.WorkHistoryAdapter;
import com.example.inossem.publicExperts.bean.Mine.MyOnlineResumeBean;
import com.example.inossem.publicExperts.utils.GlideUtils;
import com.example.inossem.publicExperts.utils.Utils;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;

import java.math.BigDecimal;
import java.util.List;

import me.codeboy.android.aligntextview.CBAlignTextView;

/**
 * 在线简历预览界面
 */
public class PreviewOnlineResumeActivity extends BaseTitleActivity {
    /**
     * Bound views, assigned by PreviewOnlineResumeActivity_ViewBinding from the layout returned by
     * initLayout and reset to null when that binding is unbound.
     */
    @BindView(R.id.headImage)
    ImageView headImage;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.titlePerson)
    TextView titlePerson;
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
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image4)
    ImageView image4;


    /**
     * Adapters and the bean are fields so the screen keeps them after setData; each call to
     * setData replaces all three adapters.
     */
    private WorkHistoryAdapter workHistoryAdapter;
    private ProjectExperienceAdapter experienceAdapter;
    private EducationExperienceAdapter educationExperienceAdapter;
    private MyOnlineResumeBean.ResultBean result;
    /**
     * Glide request options whose only setting is the personal_head placeholder, built anew in
     * every setData call.
     */
    private RequestOptions options;

    @Override
    public int initLayout() {
        return R.layout.activity_my_online_resume;
    }


    @Override
    public void initView() {
        // Title bar setup: back icon, white background and the preview title in black.
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setTitleText(getResources().getString(R.string.preview_resume1), R.color.black);
        // Preview mode hides these views, unlike the editable resume screen that uses the same
        // layout file.
        titlePerson.setVisibility(View.GONE);
        // Each list has nested scrolling turned off so it does not scroll on its own, and a fixed
        // size so adapter changes do not force a relayout of the RecyclerView.
        workHistoryRecyclerView.setNestedScrollingEnabled(false);
        workHistoryRecyclerView.setHasFixedSize(true);
        projectExperienceRecyclerView.setNestedScrollingEnabled(false);
        projectExperienceRecyclerView.setHasFixedSize(true);
        educationExperienceRecyclerView.setNestedScrollingEnabled(false);
        educationExperienceRecyclerView.setHasFixedSize(true);
        image1.setVisibility(View.GONE);
        image4.setVisibility(View.GONE);
        Utils.setTextLine(name, 1);


    }


    @Override
    public void initData() {
        // Precondition: the caller must put a ResultBean under MineExtra.BEAN. If it is missing,
        // result is null and setData throws at its first getter call.
        result = (MyOnlineResumeBean.ResultBean) getIntent().getSerializableExtra(MineExtra.BEAN);
        setData(result);
    }

    @Override
    public void initClick() {
        // Back simply closes the screen; nothing is saved or returned.
        setOnLeftImageClickListener(v -> finish());

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * 初始化工作经历
     */
    private void initWorkHistory(List<MyOnlineResumeBean.ResultBean.LhUserBgListBean> list) {
        // The bean's list goes straight to the adapter, together with the same false flag that the
        // other two lists use.
        workHistoryAdapter = new WorkHistoryAdapter(PreviewOnlineResumeActivity.this, list, false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(PreviewOnlineResumeActivity.this);
        View view = LayoutInflater.from(PreviewOnlineResumeActivity.this).inflate(R.layout.view_add_reimbursement_footer, null);
        TextView addWorkHistory = view.findViewById(R.id.name);
        addWorkHistory.setText(getResources().getString(R.string.add_work_history));
        // A plain vertical LinearLayoutManager shows the entries in the order they appear in the
        // bean's list.
        workHistoryRecyclerView.setLayoutManager(mLayoutManager);
        workHistoryRecyclerView.setAdapter(workHistoryAdapter);
    }

    /**
     * 初始化项目经验
     */
    private void initProjectExperience(List<MyOnlineResumeBean.ResultBean.LhUserExpProjectListBean> list) {
        // Same pattern as initWorkHistory, for the project list.
        experienceAdapter = new ProjectExperienceAdapter(PreviewOnlineResumeActivity.this, list, false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(PreviewOnlineResumeActivity.this);
        View view = LayoutInflater.from(PreviewOnlineResumeActivity.this).inflate(R.layout.view_add_reimbursement_footer, null);
        TextView addWorkHistory = view.findViewById(R.id.name);
        addWorkHistory.setText(getResources().getString(R.string.add_project_experience));
        projectExperienceRecyclerView.setLayoutManager(mLayoutManager);
        projectExperienceRecyclerView.setAdapter(experienceAdapter);
    }

    /**
     * 初始化教育经历
     */
    private void initEducationExperience(List<MyOnlineResumeBean.ResultBean.LhUserEducationListBean> list) {
        // Same pattern as initWorkHistory, for the education list.
        educationExperienceAdapter = new EducationExperienceAdapter(PreviewOnlineResumeActivity.this, list, false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(PreviewOnlineResumeActivity.this);
        View view = LayoutInflater.from(PreviewOnlineResumeActivity.this).inflate(R.layout.view_add_reimbursement_footer, null);
        TextView addWorkHistory = view.findViewById(R.id.name);
        addWorkHistory.setText(getResources().getString(R.string.add_education_experience));
        educationExperienceRecyclerView.setLayoutManager(mLayoutManager);
        educationExperienceRecyclerView.setAdapter(educationExperienceAdapter);
    }


    /**
     * Fills every view from one bean; result must be non-null.
     */
    private void setData(MyOnlineResumeBean.ResultBean result) {
        options = new RequestOptions().placeholder(R.drawable.personal_head);
        //显示用户头像
        GlideUtils.load(getContext(), "http://resume.example:30201/upload/" + result.getImage(), headImage, options,
                new MultiTransformation( new CircleCrop()));
        //显示用户的基本信息
        name.setText(result.getTruename());
        // getSex() must be non-null: "0" shows the man string, and any other value shows the woman
        // string.
        sex.setText(result.getSex().equals("0") ? getResources().getString(R.string.man) : getResources().getString(R.string.wo_men));
        // Age counts whole years only: the current year minus the first four characters of the
        // birthday, with month and day ignored. A birthday whose year is 30 before the current
        // year shows "30" plus the age suffix. An empty birthday leaves the age view untouched.
        if (!TextUtils.isEmpty(result.getBirthday())) {
            BigDecimal date = new BigDecimal(String.valueOf(Utils.getYear()));

            BigDecimal being = new BigDecimal(Utils.subString(result.getBirthday(), 0, 4));
            String userAge = (date.subtract(being)).toPlainString();
            age.setText(userAge + getResources().getString(R.string.age));
        }

        // Working years use the same year subtraction on the start-work date. An empty date leaves
        // the view as the layout set it.
        if (!TextUtils.isEmpty(result.getStartWorkDate())) {
            BigDecimal date = new BigDecimal(String.valueOf(Utils.getYear()));

            BigDecimal being = new BigDecimal(Utils.subString(result.getStartWorkDate(), 0, 4));
            String userAge = (date.subtract(being)).toPlainString();
            workingYears.setText(userAge + getResources().getString(R.string.years_of_experience1));
        }
        // The summary section is always shown here, with its edit control hidden, even when the
        // summary is empty.
        personalProfileLayout.setVisibility(View.VISIBLE);
        editPersonalProfile.setVisibility(View.GONE);
        personalProfile.setText(result.getSummary());

        // The three lists are passed to the adapters as they are, with no null or empty check.
        initWorkHistory(result.getLhUserBgList());
        initProjectExperience(result.getLhUserExpProjectList());
        initEducationExperience(result.getLhUserEducationList());
    }
}

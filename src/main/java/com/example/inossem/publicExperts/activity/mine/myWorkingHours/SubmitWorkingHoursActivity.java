/*
 * Shows a month calendar on which a user enters per-day work hours for one project and then saves
 * or submits them, or views a sheet that is already under review. The STATUS extra picks the mode
 * in initData. The new, prefilled-submit and draft modes can be edited, while not-passed, invalid,
 * pending and passed sheets are display only and show an approval chain. Three pieces of state
 * move together: mList holds the editable entries, map holds every calendar mark keyed by
 * Calendar.toString(), and alreadySubmittedList and holidayList hold days that cannot be tapped.
 * Network callbacks fill these in order, submitted days first and then holidays, while taps cycle
 * an entry and calculate keeps the total in step. Submitting runs a permission request, a
 * validation check and a confirmation before update or change sends the entries.
 */
package com.example.inossem.publicExperts.activity.mine.myWorkingHours;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.api.NewHomeApiService;
import com.example.inossem.publicExperts.bean.BaseBean;
import com.example.inossem.publicExperts.bean.BottomDialogBean;
import com.example.inossem.publicExperts.bean.homePage.AllowReportResult;
import com.example.inossem.publicExperts.bean.homePage.HolidaysResult;
import com.example.inossem.publicExperts.bean.homePage.ProjectSelectListResult;
import com.example.inossem.publicExperts.bean.homePage.WorkHourDetailBean;
import com.example.inossem.publicExperts.bean.homePage.WorkHourDetailResult;
import com.example.inossem.publicExperts.bean.homePage.WorkHourHistoryResult;
import com.example.inossem.publicExperts.bean.myWorkingHours.AddWorkingHoursBean;
import com.example.inossem.publicExperts.bean.myWorkingHours.Approver;
import com.example.inossem.publicExperts.bean.myWorkingHours.DayBean;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.utils.ACacheUtils;
import com.example.inossem.publicExperts.utils.DialogUtils;
import com.example.inossem.publicExperts.utils.MineUtils;
import com.example.inossem.publicExperts.utils.Utils;
import com.example.inossem.publicExperts.view.calendarview.Calendar;
import com.example.inossem.publicExperts.view.calendarview.CalendarLayout;
import com.example.inossem.publicExperts.view.calendarview.CalendarView;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提交或者编辑工时相关信息（包括工时编辑、草稿提交、新创建工时单、待审批但是未审批工时、未通过工时、已生效）
 */
public class SubmitWorkingHoursActivity extends BaseTitleActivity implements CalendarView.OnCalendarSelectListener,
        CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener, View.OnClickListener,
        CalendarView.OnCalendarInterceptListener, CalendarView.OnCalendarLongClickListener {
    @BindView(R.id.recyclerView_reviewers)
    RecyclerView recyclerView;//审批流程
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;
    @BindView(R.id.hour)
    TextView tvHour;//总工时单位
    @BindView(R.id.total)
    TextView total;//总工时
    @BindView(R.id.clear)
    TextView clear;//清空所有工时
    @BindView(R.id.status)
    TextView statusTv;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.projectLayout)
    RelativeLayout projectLayout;
    @BindView(R.id.chooseProjectLayout)
    RelativeLayout chooseProjectLayout;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;//多种状态视图显示
    @BindView(R.id.beforeLayout)
    RelativeLayout beforeLayout;
    @BindView(R.id.afterLayout)
    RelativeLayout afterLayout;
    @BindView(R.id.nextImage)
    ImageView nextImage;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.itemNumber)
    TextView itemNumber;
    @BindView(R.id.approver)
    TextView approver;//提审人
    @BindView(R.id.reasonLayout)
    LinearLayout reasonLayout;
    @BindView(R.id.reason)
    TextView reason;//不通过工时的原因
    @BindView(R.id.again)
    TextView again;
    /**
     * Days the server reports as already reported for the current project and shown month. Each
     * successful getAlreadySubmittedDay rebuilds it. isSubmitted blocks taps on these days, and
     * the clear handler redraws them in grey from this list.
     */
    private List<DayBean> alreadySubmittedList;//已经提交的工时单
    /**
     * Every scheme drawn on the calendar, keyed by Calendar.toString(). Grey submitted days,
     * holiday marks and the user's own entries all share it, so a later put under the same key
     * replaces the earlier mark. After each change the whole map goes to setSchemeDate or
     * setSchemeDateHoliday.
     */
    private Map<String, Calendar> map;//Calendar能对应着地提交的day来进行相关的操作
    /**
     * The year and month on screen, as unpadded strings. onMonthChange keeps them current, and
     * both getHolidays and the project dialog read them, so a newly chosen project loads the month
     * being viewed rather than today's month.
     */
    private String nowYear, nowMonth;

    @Override
    public int initLayout() {
        return R.layout.activity_submit_working_hours;
    }

    @Override
    public void initView() {
        //头部title
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setTitleText(getResources().getString(R.string.to_submit_working_hours), R.color.black);
        setOnLeftImageClickListener(v -> clickFinish(this));
        // The next-month arrow starts hidden because the calendar opens on its current month.
        // onMonthChange and the previous-month button make it visible again.
        afterLayout.setVisibility(View.GONE);
        //显示时间
        date.setText(String.valueOf(mCalendarView.getCurYear()) + "-" +
                mCalendarView.getCurMonth());

        // Seeds the shown month before any onMonthChange fires, so project selection and holiday
        // loading have a month to use even if the user never scrolls.
        nowYear = String.valueOf(mCalendarView.getCurYear());
        nowMonth = String.valueOf(mCalendarView.getCurMonth());
//设置日历，为设置当天等一些设置
        mCalendarView.setMonthViewScrollable(false);//设置不允许滚动
        mCalendarView.setOnlyCurrentMode();//设置仅当前月模式
        mCalendarView.setOnCalendarLongClickListener(this, true);//设置长按可以选择当前工时，进行修改工时

        //引导用户使用填报工时
        showGuideDialog();
    }

    /**
     * 初始化审批状态的视图控件内容
     */
    private void initRecycler() {
        // Only the display-only statuses call this. A non-null adapter is what tells setDetail to
        // fill the approval chain.
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setHasFixedSize(true);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.personal_head)
                .error(R.drawable.personal_head);
        // The adapter binds the shared approvers list by reference. setDetail refills that list in
        // place and then calls notifyDataSetChanged.
        adapter = new BaseQuickAdapter<Approver, BaseViewHolder>(R.layout.item_approval_istart, approvers) {
            @Override
            protected void convert(BaseViewHolder helper, Approver item) {
                View lineTop = helper.getView(R.id.line_top);
                View lineBtm = helper.getView(R.id.line_btm);

                // The first row hides the connector above it and the last row hides the one below
                // it. With a single row the first branch wins, so that row keeps its bottom line.
                if (helper.getAdapterPosition() == 0) {
                    lineTop.setVisibility(View.INVISIBLE);
                    lineBtm.setVisibility(View.VISIBLE);
                } else if (helper.getAdapterPosition() == approvers.size() - 1) {
                    lineTop.setVisibility(View.VISIBLE);
                    lineBtm.setVisibility(View.INVISIBLE);
                } else {
                    lineTop.setVisibility(View.VISIBLE);
                    lineBtm.setVisibility(View.VISIBLE);
                }

                CircleImageView circleImageView = helper.getView(R.id.circle_iv);
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_state, item.getStateStr());
                helper.setText(R.id.tv_time, item.getTime());

                Glide.with(SubmitWorkingHoursActivity.this.getContext())
                        .load(item.getHeadUrl())
                        .apply(options)
                        .into(circleImageView);
                // The state must be a numeric string or parseInt throws. The applicant and copied
                // rows built in setDetail carry "-1" and so fall through to the gray default.
                int state = Integer.parseInt(item.getState());

                // States 0 and 1 show orange, 3 and 4 show red, 2 shows blue, and any other value
                // shows gray.
                switch (state) {
                    case 0:
                    case 1:
                        helper.setTextColor(R.id.tv_state, getResources().getColor(R.color.orange));
                        break;
                    case 3:
                    case 4:
                        helper.setTextColor(R.id.tv_state, getResources().getColor(R.color.base_red));
                        break;
                    case 2:
                        helper.setTextColor(R.id.tv_state, getResources().getColor(R.color.base_blue));
                        break;
                    default:
                        helper.setTextColor(R.id.tv_state, getResources().getColor(R.color.gray));
                        break;
                }
            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void showGuideDialog() {
        //引导用户使用工时填报
        String cache = ACacheUtils.getIsFirstShowWorkingHoursGuide();
        // The guide shows while the cached marker is empty. Only onSure stores "1", so closing
        // through onCnacel lets the guide appear again on the next visit.
        if (TextUtils.isEmpty(cache)) {
            DialogUtils.getWorkingHoursGuideDialog(this, new DialogUtils.OnSureDialogListener() {
                @Override
                public void onSure(Dialog dialog) {
                    ACacheUtils.setIsFirstShowWorkingHoursGuide("1");
                }

                @Override
                public void onCnacel(Dialog dialog) {

                }
            }).show();
        }
    }

    @Override
    public void initData() {
        // Resets the per-screen state before the extras are read. map and mList must exist before
        // any network callback reaches setData, and calling setClearState first puts the clear
        // button in its disabled color.
        flag = false;
        map = new HashMap<>();
        mList = new ArrayList<>();
        setClearState();
        //根据不同的类型做不同的操作
        status = getIntent().getStringExtra(MineExtra.STATUS);
        hideBottomButton = getIntent().getBooleanExtra(MineExtra.HIDE_BOTTOM_BUTTON, false);//是否隐藏底部按钮
        // status must not be null, because equals is called on it here and in most handlers. A
        // value that matches no branch loads nothing. In CREATE there is no project yet, so only
        // the holiday marks for the shown month are fetched now.
        if (status.equals(MineExtra.CREATE)) {
            //新建工时
            clear.setVisibility(View.VISIBLE);//显示清空按钮

            setRightText(getResources().getString(R.string.submit), R.color.base_blue);
            setOnRightLayoutClickListener(v -> getAllowReportOrNot(false));
            total.setText("0");
            tvHour.setText(MineUtils.getHourUnit(this, "0"));//设置日或者小时显示单位
            // Marks an editable mode. The flag stays false for the display-only statuses, so month
            // changes there fetch no holidays.
            getHolidays = true;
            getHolidays();
        } else if (status.equals(MineExtra.SUBMIT)) {
            //提交工时
            clear.setVisibility(View.VISIBLE);//显示清空按钮
            projectLayout.setVisibility(View.VISIBLE);//显示选择的项目的信息
            chooseProjectLayout.setVisibility(View.GONE);//隐藏选择项目的时候的选择框
            // The project arrives with the intent, so flag is set at once and clickFinish can
            // prompt as soon as days are entered.
            flag = true;
            allDayhours = Utils.replace(getIntent().getStringExtra(MineExtra.ALL_DAY_HOURS));//全天工时数
            halfDayHours = Utils.replace(getIntent().getStringExtra(MineExtra.HALF_DAY_HOURS));//半天工时数
            projectId = getIntent().getStringExtra(MineExtra.PROJECT_ID);//项目Id
            name.setText(getIntent().getStringExtra(MineExtra.PROJECT_NAME));//项目name
            approver.setText(getIntent().getStringExtra(MineExtra.APPROVER));//审核人
            itemNumber.setText(getIntent().getStringExtra(MineExtra.PROJECT_SERIAL));//项目编号
            setRightText(getResources().getString(R.string.submit), R.color.base_blue);
            setOnRightLayoutClickListener(v -> getAllowReportOrNot(false));
            total.setText("0");
            tvHour.setText(MineUtils.getHourUnit(this, "0"));//设置日或者小时显示单位
            getHolidays = true;
            // Loads the grey submitted days for the calendar's current month. getHolidays is true
            // here, so the holiday marks follow inside that callback.
            getAlreadySubmittedDay(projectId, String.valueOf(mCalendarView.getCurYear()),
                    String.valueOf(mCalendarView.getCurMonth()), null, false, getHolidays);//获取刚看的月份的已经提交的工时
        } else if (status.equals(MineExtra.DRAFT)) {
            //草稿
            clear.setVisibility(View.VISIBLE);//显示清空按钮
            // getData needs the sheet id to load the draft, and change needs it so that edits are
            // saved back to this sheet instead of creating a new one.
            workingHourstId = getIntent().getStringExtra(MineExtra.REIMBURSEMENT_ID);//工时单id
            setRightText(getResources().getString(R.string.submit), R.color.base_blue);
            setOnRightLayoutClickListener(v -> getAllowReportOrNot(false));
            getHolidays = true;
            getData();
        } else if (status.equals(MineExtra.NOT_THROUGH)) {
            //未通过
            clear.setVisibility(View.GONE);//隐藏清空按钮
            // This branch and the ones below hide clear and set no submit action. onCalendarSelect
            // and onCalendarLongClick ignore every status outside CREATE, DRAFT and SUBMIT, so the
            // calendar is display only here.
            statusTv.setVisibility(View.VISIBLE);
            statusTv.setText(getResources().getString(R.string.not_through));
            statusTv.setTextColor(getResources().getColor(R.color.base_red));
            reasonLayout.setVisibility(View.VISIBLE);
            workingHourstId = getIntent().getStringExtra(MineExtra.REIMBURSEMENT_ID);
            // initRecycler must run before getData, because setDetail fills the approval chain
            // only when the adapter already exists.
            initRecycler();
            getData();
        } else if (status.equals(MineExtra.INVALID)) {
            //无效
            clear.setVisibility(View.GONE);//隐藏清空按钮
            statusTv.setVisibility(View.VISIBLE);
            statusTv.setText(getResources().getString(R.string.invalid));
            statusTv.setTextColor(getResources().getColor(R.color.base_red));
            workingHourstId = getIntent().getStringExtra(MineExtra.REIMBURSEMENT_ID);
            initRecycler();
            getData();
        } else if (status.equals(MineExtra.PENDING)) {
            //待审批
            clear.setVisibility(View.GONE);//隐藏清空按钮
            statusTv.setVisibility(View.VISIBLE);
            statusTv.setText(getResources().getString(R.string.pending));
            statusTv.setTextColor(getResources().getColor(R.color.orange));
            workingHourstId = getIntent().getStringExtra(MineExtra.REIMBURSEMENT_ID);
            initRecycler();
            getData();
        } else if (status.equals(MineExtra.ALREADY_PASSED)) {
            //已通过
            clear.setVisibility(View.GONE);//隐藏清空按钮
            statusTv.setVisibility(View.VISIBLE);
            statusTv.setText(getResources().getString(R.string.through));
            statusTv.setTextColor(getResources().getColor(R.color.base_blue));
            workingHourstId = getIntent().getStringExtra(MineExtra.REIMBURSEMENT_ID);
            initRecycler();
            getData();
        }
    }

    /**
     * Rows of the approval chain that setDetail rebuilds: the applicant, the approver, then the
     * copied people.
     */
    List<Approver> approvers = new ArrayList<>();
    private BaseQuickAdapter<Approver, BaseViewHolder> adapter;

    /**
     * 获取项目列表
     */
    private void getProjectList() {
        // Once loaded, the list is kept in projectList. Later taps can then reopen the dialog
        // without another request.
        RetrofitUtils.getRetrofit(this).create(NewHomeApiService.class).getProjectList4Select("0").enqueue(new InossemRetrofitCallback<ProjectSelectListResult>(this) {
            @Override
            public void onSuccess(retrofit2.Response<ProjectSelectListResult> response) {
                // Callbacks can arrive after the screen has begun closing. Returning early keeps
                // them from touching the views of a finishing activity.
                if (isFinishing()) {
                    return;
                }
                projectList = response.body().getData();
                // An empty list only shows a toast and leaves projectList non-null.
                // chooseProjectLayout requests it again while it is empty, but the projectLayout
                // click in initClick requests it again only while it is null.
                if (projectList.isEmpty()) {
                    showToast(R.string.no_project);
                } else {
                    setProjectDialog(SubmitWorkingHoursActivity.this);
                }
            }

            @Override
            public void onFail(String errMsg) {
                showToast(errMsg);
            }
        });
    }

    /**
     * 草稿，未通过的工时，无效的工时，待审批的工时，已通过的工时的详情
     */
    private void getData() {
        // Requests the detail by sheet id alone. A body with data switches to the content view and
        // goes to setDetail, a missing body or missing data shows the empty view, and a failure
        // shows the error view.
        RetrofitUtils.getRetrofit(this).create(NewHomeApiService.class).getWorkHourDetail(workingHourstId, null, null).enqueue(new InossemRetrofitCallback<WorkHourDetailResult>(this) {
            @Override
            public void onSuccess(retrofit2.Response<WorkHourDetailResult> response) {
                if (isFinishing()) {
                    return;
                }
                if (response.body() != null && response.body().getData() != null) {
                    multipleStatusView.showContent();
                    setDetail(response.body().getData());
                } else {
                    multipleStatusView.showEmpty();
                }
            }

            @Override
            public void onFail(String errMsg) {
                if (isFinishing()) {
                    return;
                }
                multipleStatusView.showError();
            }
        });
    }

    /**
     * 获取已经提交的日期
     *
     * @param projectId
     * @param year
     * @param month
     * @param project
     */
    private void getAlreadySubmittedDay(final String projectId, final String year, final String month, final ProjectSelectListResult.DataBean project, final boolean addProject, final boolean getHolidays) {
        // Single-digit months are padded, so month "5" of year Y is sent as "Y-05" and month "12"
        // is sent unchanged.
        RetrofitUtils.getRetrofit(this).create(NewHomeApiService.class).getMyWorkList(year + "-" + (month.length() == 1 ? "0" + month : month), projectId).enqueue(new InossemRetrofitCallback<WorkHourHistoryResult>(this) {
            @Override
            public void onSuccess(retrofit2.Response<WorkHourHistoryResult> response) {
                if (isFinishing()) {
                    return;
                }
                // Choosing a new project drops all marks and entered days, because those entries
                // belong to the previous project. This reset runs once the request returns.
                if (addProject) {
                    // With addProject set, the header and the hour sizes are taken again from the
                    // chosen project, repeating what setProjectDialog already did before the
                    // request. flag marks that the entries may now go unsaved.
                    name.setText(project.getProjectInternalName());//项目name
                    approver.setText(project.getChargerMail());//审核人
                    SubmitWorkingHoursActivity.this.projectId = project.getProjectId();
                    AddWorkingHoursBean.ProjectBean projectBean = new AddWorkingHoursBean.ProjectBean();
                    projectBean.setId(SubmitWorkingHoursActivity.this.projectId);
                    flag = true;
                    allDayhours = Utils.replace(project.getReportHoursAll());//全天工时数
                    halfDayHours = Utils.replace(project.getReportHoursHalf());//半天工时数
                    // The scheme, map and mList are cleared together so that no mark is left
                    // without an entry and no entry is counted in the total without a mark.
                    mCalendarView.clearSchemeDate();//先清除原有标记
                    if (map != null) {
                        map.clear();
                    }
                    if (mList != null) {
                        mList.clear();
                    }
                }
                // The submitted list is rebuilt before setData draws it, so isSubmitted and the
                // clear handler both see this month's days. Calling setData with mark true adds
                // grey schemes only and never touches mList.
                alreadySubmittedList = getAlreadySubmittedList(response.body().getData());//已经提交了工时的天
                setData(response.body().getData(), true);
                // Holidays load after the submitted days, so their marks are applied last over a
                // map that already holds the grey days. The failure path below also requests
                // holidays.
                if (getHolidays) {
                    getHolidays();
                }
            }

            @Override
            public void onFail(String errMsg) {
                if (isFinishing()) {
                    return;
                }
                showToast(errMsg);
                // A newly chosen project still starts empty when the request fails. Marks and
                // entries are dropped, and calculate resets the total to 0 and disables clear.
                if (addProject) {
                    mCalendarView.clearSchemeDate();//先清除原有标记
                    if (map != null) {
                        map.clear();
                    }
                    if (mList != null) {
                        mList.clear();
                    }
                    calculate();
                }
                if (getHolidays) {
                    getHolidays();
                }
            }
        });
    }

    /**
     * 设置草稿，未通过的工时，待审批的工时，已通过的工时的详情内容
     *
     * @param data
     */
    private void setDetail(WorkHourDetailResult.DataBean data) {
        // Only a draft becomes editable here, so flag is set for that status alone. Not-passed and
        // invalid sheets show the server's reject reason.
        if (status.equals(MineExtra.DRAFT)) {
            //草稿
            flag = true;
        } else if (status.equals(MineExtra.NOT_THROUGH) || status.equals(MineExtra.INVALID)) {
            //未通过或无效
            reason.setText(data.getRejectReason());
        }

        // The project details and hour sizes are filled only when the sheet names a project.
        // setData below compares each day's hours with these sizes, which is why they are set
        // first.
        if (!TextUtils.isEmpty(data.getProjectId())) {
            projectLayout.setVisibility(View.VISIBLE);//显示选择的项目的信息
            chooseProjectLayout.setVisibility(View.GONE);//隐藏选择项目的时候的选择框
            name.setText(data.getProjectName());//项目name
            itemNumber.setText(data.getProjectNumber());
            approver.setText(data.getApproveUserEmail());//审核人
            projectId = data.getProjectId();
            allDayhours = Utils.replace(data.getReportHoursAll());//全天工时数
            halfDayHours = Utils.replace(data.getReportHoursHalf());//半天工时数
            // The adapter exists only for statuses that ran initRecycler, so drafts skip this
            // block. The chain is the applicant with state "-1", then the approver with the
            // server's status, then one "-1" row per copied person, so two copied people give four
            // rows in all.
            if (adapter != null) {
                approvers.clear();
                approvers.add(new Approver(data.getApplyUserImg(), data.getApplyUserName(), "-1", data.getSubmitTime(), getResources().getString(R.string.start_approve)));
                approvers.add(new Approver(data.getApproveUserImg(), data.getApproveUserName(), data.getStatus(), data.getApproveTime(), data.getStatusName()));
                List<WorkHourDetailResult.DataBean.CopyToPersonListBean> copyList = data.getCopyToPersonList();
                if (copyList != null) {
                    for (int i = 0; i < copyList.size(); i++) {
                        approvers.add(new Approver(copyList.get(i).getImg(), copyList.get(i).getName(), "-1", "", getResources().getString(R.string.copied)));
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
        // A null total is shown as 0, and the unit text is chosen from that same value.
        total.setText(data.getTotalHours() == null ? "0" : String.valueOf(data.getTotalHours()));//总工时
        tvHour.setText(MineUtils.getHourUnit(this, data.getTotalHours() == null ? "0" : String.valueOf(data.getTotalHours())));//总工时单位
        // Entries are drawn as editable days (mark false), and then the calendar jumps to the
        // month of the first entry. Each date must split on "-" into three numeric parts, or
        // parseInt throws.
        if (!data.getWorkHourDetail().isEmpty()) {
            setData(data.getWorkHourDetail(), false);
            String[] day = Utils.splitString(data.getWorkHourDetail().get(0).getWorkHourDate(), "-");
            mCalendarView.scrollToCalendar(Integer.parseInt(day[0]), Integer.parseInt(day[1]), Integer.parseInt(day[2]), false);
            // The editable statuses then load the submitted days for that month and pass
            // getHolidays along, so the holidays follow.
            if (status.equals(MineExtra.DRAFT) || status.equals(MineExtra.SUBMIT)) {
                getAlreadySubmittedDay(projectId, day[0], day[1], null, false, getHolidays);
            }
        } else {
            if (status.equals(MineExtra.DRAFT) || status.equals(MineExtra.SUBMIT)) {
                getAlreadySubmittedDay(projectId, String.valueOf(mCalendarView.getCurYear()),
                        String.valueOf(mCalendarView.getCurMonth()), null, false, getHolidays);
            }
        }
    }

    /**
     * With mark true, every day is drawn in grey as type 4 and kept out of mList. With mark false,
     * each day is typed by its hours, added to mList and colored to match.
     */
    private void setData(List<WorkHourDetailBean> list, boolean mark) {
        int color;//根据bean的值来做判断，有特殊值则给特殊背景色，其他值则是固定颜色，系统自定的颜色值
        for (int i = 0; i < list.size(); i++) {
            DayBean dayBean = new DayBean();
            String[] day = Utils.splitString(list.get(i).getWorkHourDate(), "-");
            dayBean.setKey(Utils.deleteSymbol(list.get(i).getWorkHourDate(), "-"));
            dayBean.setYear(day[0]);
            dayBean.setMonth(day[1]);
            dayBean.setDay(day[2]);
            if (mark) {
                dayBean.setNumber(4);//已经提交
                color = ALREADY_SUBMITTED_COLOR;
            } else {
                // Order decides the type. A Utils.compare result of 0 against the full-day size
                // gives type 1, and that check comes before the half-day size, which gives type 2.
                // A result of 1 against "0" gives custom type 3.
                if (Utils.compare(String.valueOf(list.get(i).getWorkHourHours()), allDayhours) == 0) {
                    dayBean.setNumber(1);
                    color = EIGHT_COLOR;
                } else if (Utils.compare(String.valueOf(list.get(i).getWorkHourHours()), halfDayHours) == 0) {
                    dayBean.setNumber(2);
                    color = FOUR_COLOR;
                } else if (Utils.compare(String.valueOf(list.get(i).getWorkHourHours()), "0") == 1) {
                    dayBean.setNumber(3);
                    color = CUSTOM_COLOR;
                } else {
                    color = EIGHT_COLOR;
                }
            }
            dayBean.setHour(Utils.replace(String.valueOf(list.get(i).getWorkHourHours())));
            // Only editable entries join mList, which is the sole list that is totalled and sent.
            // Submitted days live only in the map.
            if (!mark) {
                mList.add(dayBean);
            }
            // The key and the value come from two identical getSchemeCalendar calls, so the key is
            // that day's Calendar.toString(). isSubmitted, isHoliday and setCalender all compare
            // against this same form.
            map.put(getSchemeCalendar(Integer.parseInt(day[0]), Integer.parseInt(day[1]), Integer.parseInt(day[2]), color, dayBean.getHour()).toString(),
                    getSchemeCalendar(Integer.parseInt(day[0]), Integer.parseInt(day[1]), Integer.parseInt(day[2]), color, dayBean.getHour()));
        }

        // Only the clear button is refreshed here. The total text comes from the caller, and
        // setDetail uses the server's figure.
        setClearState();

        mCalendarView.setSchemeDate(map);
    }

    /**
     * Parses days the same way as setData but assigns no type or color. The hours are kept so the
     * grey marks can be redrawn after a clear. The keys must equal Calendar.toString() for
     * isSubmitted to match.
     */
    private List<DayBean> getAlreadySubmittedList(List<WorkHourDetailBean> list) {
        List<DayBean> dayBeen = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            DayBean dayBean = new DayBean();
            String[] day = Utils.splitString(list.get(i).getWorkHourDate(), "-");
            dayBean.setKey(Utils.deleteSymbol(list.get(i).getWorkHourDate(), "-"));
            dayBean.setYear(day[0]);
            dayBean.setMonth(day[1]);
            dayBean.setDay(day[2]);
            dayBean.setHour(Utils.replace(String.valueOf(list.get(i).getWorkHourHours())));
            dayBeen.add(dayBean);
        }
        return dayBeen;
    }

    /**
     * Builds keyed days from plain date strings. No hours are set because holiday marks carry only
     * blank text.
     */
    private List<DayBean> getHolidayList(List<String> list) {
        List<DayBean> dayBeen = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            DayBean dayBean = new DayBean();
            String[] day = Utils.splitString(list.get(i), "-");
            dayBean.setKey(Utils.deleteSymbol(list.get(i), "-"));
            dayBean.setYear(day[0]);
            dayBean.setMonth(day[1]);
            dayBean.setDay(day[2]);
            dayBeen.add(dayBean);
        }
        return dayBeen;
    }

    private void setProjectDialog(Context context) {
        // Each row carries the project id and internal name. The callback looks up projectList by
        // projectIndex, so the rows must stay in list order.
        List<BottomDialogBean> list = new ArrayList<>();
        for (int i = 0; i < projectList.size(); i++) {
            BottomDialogBean bottomDialogBean = new BottomDialogBean();
            bottomDialogBean.setId(projectList.get(i).getProjectId());
            bottomDialogBean.setName(projectList.get(i).getProjectInternalName());
            list.add(bottomDialogBean);
        }
        DialogUtils.getBottomDialog(context, list, (dialog, itemId, itemName, projectIndex) -> {
            // The chooser row is swapped for the project row only on the first pick. Later picks
            // just refresh its texts.
            if (projectLayout.getVisibility() == View.GONE) {
                projectLayout.setVisibility(View.VISIBLE);//显示选择的项目的信息
                chooseProjectLayout.setVisibility(View.GONE);//隐藏选择项目的时候的选择框
            }

            name.setText(projectList.get(projectIndex).getProjectInternalName());//项目name
            approver.setText(projectList.get(projectIndex).getChargerMail());//审核人
            projectId = projectList.get(projectIndex).getProjectId();
            itemNumber.setText(projectList.get(projectIndex).getProjectNumber());
            flag = true;
            allDayhours = Utils.replace(projectList.get(projectIndex).getReportHoursAll());//全天工时数
            halfDayHours = Utils.replace(projectList.get(projectIndex).getReportHoursHalf());//半天工时数
            final ProjectSelectListResult.DataBean project = projectList.get(projectIndex);
            // Loads the chosen project's submitted days for the month on screen with addProject
            // true. When the response arrives, that call also drops the previous project's
            // entries.
            getAlreadySubmittedDay(project.getProjectId(), nowYear, nowMonth, project, true, getHolidays);//获取选择项目的已经提交的工时的day
        }).show();
    }

    /**
     * 有标记（打卡）的日期
     *
     * @param year
     * @param month
     * @param day
     * @param color
     * @param hours
     * @return
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String hours) {
        // The scheme text is the hours followed by "h", so hours "7.5" show as "7.5h". The color
        // separates full-day, half-day, custom and submitted days.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(hours + "h");//此处可以是根据同一个对象的不同属性值去进行不同的标记
        return calendar;
    }

    private Calendar setHolidayText(int year, int month, int day) {
        // Holiday marks carry a single space as their text, so they show a color but no hours.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(0xFFFFFFCC);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(" ");//此处可以是根据同一个对象的不同属性值去进行不同的标记
        return calendar;
    }

    private AddWorkingHoursBean workingHoursBean;

    /**
     * setCalender, setCustomHours and setData choose among these colors to match each entry's
     * type.
     */
    private static final int EIGHT_COLOR = 0xFF4985FF;//全天工时
    private static final int FOUR_COLOR = 0xFFFDB350;//半天工时
    private static final int CUSTOM_COLOR = 0xFF41C3FF;//自定义小时
    private static final int ALREADY_SUBMITTED_COLOR = 0xFFDFDFDF;//已经提交的工时

    /**
     * The hours that make up a full and a half day for the current project, as strings. They come
     * from the intent, the detail or the chosen project, and serve both to type loaded days and as
     * the values a tap assigns.
     */
    private String allDayhours, halfDayHours;
    private String projectId;//项目id
    private List<ProjectSelectListResult.DataBean> projectList;
    private String workingHourstId;
    /**
     * One DayBean per edited day, holding year, month, day, a type (1 full, 2 half, 3 custom) and
     * hours. calculate totals only this list, and update and change send only this list.
     */
    private List<DayBean> mList;//提交的day的中间操作集合

    /**
     * Set once a project is known. clickFinish prompts only when flag is set and mList has
     * entries.
     */
    private boolean flag;//是否有还没提交的记录
    /**
     * Mirrors whether mList has entries. setClearState keeps this flag and the clear button's
     * color in step, and the clear handler ignores taps while it is false.
     */
    private boolean isCanClear;
    private String status;
    private boolean hideBottomButton;

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Only real clicks count. In the editable statuses the guards run in order: a holiday
        // returns silently, an already-reported day returns after isSubmitted shows its toast, and
        // a missing project shows a toast. Only then does setCalender cycle the day.
        if (!isClick) {
            return;
        }
        if (status.equals(MineExtra.CREATE) || status.equals(MineExtra.DRAFT) || status.equals(MineExtra.SUBMIT)) {
            if (isHoliday(calendar)) {
                return;
            }
            if (isSubmitted(calendar)) {
                return;
            }
            if (TextUtils.isEmpty(projectId)) {
                showToast(R.string.please_choose_project);
                return;
            }
            if (isClick) {
                setCalender(calendar);//点击时设置工时
            }
        }
    }

    /**
     * Matches by key string and shows the already-reported toast itself, so callers simply return
     * when it is true.
     */
    private boolean isSubmitted(Calendar calendar) {
        if (alreadySubmittedList != null) {
            for (int i = 0; i < alreadySubmittedList.size(); i++) {
                if (alreadySubmittedList.get(i).getKey().equals(calendar.toString())) {
                    showToast(R.string.the_working_hours_had_been_reported_that_day);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Days in holidayList cannot be edited. Unlike isSubmitted, this check shows nothing.
     */
    private boolean isHoliday(Calendar calendar) {
        if (holidayList != null) {
            for (int i = 0; i < holidayList.size(); i++) {
                if (holidayList.get(i).getKey().equals(calendar.toString())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 设置工时天数
     *
     * @param calendar
     */
    private void setCalender(Calendar calendar) {
        // Each tap cycles a day: no entry becomes a full day, full becomes half, half removes the
        // entry, and custom becomes full. With sizes 8 and 4, three taps on an empty day show 8h,
        // then 4h, then nothing.
        if (!mList.isEmpty()) {
            for (int i = 0; i < mList.size(); i++) {
                // Only the first entry whose key matches is changed, and the method returns right
                // after. A day with no match falls through to creatNewDay as a full day.
                if (mList.get(i).getKey().equals(calendar.toString())) {//选择的天已经有工时记录了
                    if (mList.get(i).getNumber() == 1) {
                        //全天
                        mList.get(i).setNumber(2);
                        mList.get(i).setHour(halfDayHours);
                        map.put(calendar.toString(),
                                getSchemeCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay(), FOUR_COLOR, halfDayHours));
                        mCalendarView.setSchemeDate(map);
                        calculate();
                        return;
                    } else if (mList.get(i).getNumber() == 2) {
                        //半天
                        mList.remove(i);
                        // The scheme is removed from the calendar before its key leaves map,
                        // because map.get supplies the Calendar to remove.
                        mCalendarView.removeSchemeDate(map.get(calendar.toString()));
                        map.remove(calendar.toString());
                        calculate();
                        return;
                    } else if (mList.get(i).getNumber() == 3) {
                        mList.get(i).setNumber(1);
                        mList.get(i).setHour(allDayhours);
                        map.put(calendar.toString(),
                                getSchemeCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay(), EIGHT_COLOR, allDayhours));
                        mCalendarView.setSchemeDate(map);
                        calculate();
                        return;
                    }
                }
            }
        }
        creatNewDay(calendar, allDayhours, 1, EIGHT_COLOR);
    }

    /**
     * 长按设置自定义的小时
     *
     * @param calendar
     * @param hours
     */
    private void setCustomHours(Calendar calendar, String hours) {
        // A value equal to zero at any scale removes an existing entry, since BigDecimal compareTo
        // ignores scale and treats "0.00" like "0". Any other value turns the entry into custom
        // type 3. A day with no entry is created as custom.
        if (!mList.isEmpty()) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getKey().equals(calendar.toString())) {
                    if (new BigDecimal(hours).compareTo(new BigDecimal("0")) == 0) {
                        mList.remove(i);
                        mCalendarView.removeSchemeDate(map.get(calendar.toString()));
                        map.remove(calendar.toString());
                        calculate();
                        return;
                    }
                    mList.get(i).setNumber(3);
                    mList.get(i).setHour(hours);
                    map.put(calendar.toString(),
                            getSchemeCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay(), CUSTOM_COLOR, hours));
                    mCalendarView.setSchemeDate(map);
                    calculate();
                    return;
                }
            }
        }
        creatNewDay(calendar, hours, 3, CUSTOM_COLOR);
    }

    /**
     * 创建新工时
     */
    private void creatNewDay(Calendar calendar, String hours, int type, int color) {
        // The key comes from Calendar.toString(), so later taps find this entry. Year, month and
        // day are stored as unpadded numbers, and update and change send them back joined by "-".
        DayBean bean2 = new DayBean();
        bean2.setKey(calendar.toString());
        bean2.setYear(String.valueOf(calendar.getYear()));
        bean2.setMonth(String.valueOf(calendar.getMonth()));
        bean2.setDay(String.valueOf(calendar.getDay()));
        bean2.setNumber(type);
        bean2.setHour(hours);
        mList.add(bean2);
        map.put(getSchemeCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay(), color, hours).toString(),
                getSchemeCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay(), color, hours));
        mCalendarView.setSchemeDate(map);
        calculate();
    }

    /**
     * 计算已填写的工时总数
     */
    private void calculate() {
        // The clear button is refreshed first so that it follows every add, change or removal.
        setClearState();
        if (mList.isEmpty()) {
            total.setText("0");
            tvHour.setText(MineUtils.getHourUnit(this, "0"));//设置日或者小时显示单位
        } else {
            // Summing with BigDecimal adds decimal strings exactly, so entries 8, 4 and 2.5 give
            // "14.5". Every hour string must parse as a decimal, or the constructor throws.
            BigDecimal sum = new BigDecimal("0");
            for (int i = 0; i < mList.size(); i++) {
                BigDecimal hour = new BigDecimal(mList.get(i).getHour());
                sum = sum.add(hour);
            }
            total.setText(sum.toPlainString());
            tvHour.setText(MineUtils.getHourUnit(this, sum.toPlainString()));//设置日或者小时显示单位
        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onYearChange(int year) {
        // Shows the new year with the calendar's current month, not the month on screen. nowYear
        // and nowMonth are updated only by onMonthChange.
        date.setText(String.valueOf(year) + "-" +
                mCalendarView.getCurMonth());
    }

    @Override
    public void onMonthChange(int year, int month) {
        date.setText(year + "-" + month);
        nowYear = String.valueOf(year);
        nowMonth = String.valueOf(month);
        // The next arrow hides on the calendar's current month and shows on any other month.
        if (year == mCalendarView.getCurYear() && month == mCalendarView.getCurMonth()) {
            afterLayout.setVisibility(View.GONE);
        } else if (afterLayout.getVisibility() == View.GONE) {
            afterLayout.setVisibility(View.VISIBLE);
        }
        //根据不同状态去做一些处理，目前主要是针对草稿和提交的进行相应的值的设置。
        if (status.equals(MineExtra.DRAFT) || status.equals(MineExtra.SUBMIT) || status.equals(MineExtra.CREATE)) {
            // With no project yet, only holidays are fetched. Otherwise the submitted days for the
            // new month load first and the holidays follow in that callback.
            if (TextUtils.isEmpty(projectId) && getHolidays) {
                getHolidays();
            } else {
                getAlreadySubmittedDay(projectId, String.valueOf(year), String.valueOf(month),
                        null, false, getHolidays);//根据获取到的具体的日期去进行获取该日期下的日历数据
            }
        }
    }

    @Override
    public void initClick() {
        // Registers the calendar listeners. Only CREATE shows the arrow and makes the project row
        // clickable, because other statuses get their project from the intent or the detail.
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        if (status.equals(MineExtra.CREATE)) {
            nextImage.setVisibility(View.VISIBLE);
            projectLayout.setOnClickListener(v -> {
                // Once loaded, the cached projects are reused here, even if the list is empty.
                if (projectList == null) {
                    getProjectList();
                } else {
                    setProjectDialog(SubmitWorkingHoursActivity.this);
                }
            });
        }
    }

    /**
     * True only in the editable statuses. It decides whether project and month loads also fetch
     * holidays.
     */
    boolean getHolidays = false;

    private String deleteSymbol(String text) {
        return Utils.deleteSymbol(text, ".0");
    }

    @OnClick({R.id.clear, R.id.again, R.id.chooseProjectLayout, R.id.beforeLayout, R.id.afterLayout})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear:
                // Clearing only works while there are entries. clearSchemeDate wipes every mark,
                // so the submitted and holiday marks are redrawn from their lists right after, and
                // only the user's entries stay gone.
                if (!isCanClear) {
                    return;
                }
                mCalendarView.clearSchemeDate();
                if (map != null) {
                    map.clear();
                }
                if (mList != null) {
                    mList.clear();
                }
                total.setText("0");
                tvHour.setText(MineUtils.getHourUnit(this, "0"));//设置日或者小时显示单位
                if (alreadySubmittedList != null && !alreadySubmittedList.isEmpty()) {
                    setAlreadySubmittedDay(alreadySubmittedList);
                }
                if (holidayList != null && !holidayList.isEmpty()) {
                    setHolidayColor(holidayList);
                }
                setClearState();
                break;
            case R.id.afterLayout:
                //下一个月
                mCalendarView.scrollToNext(true);
                break;
            case R.id.beforeLayout:
                //上一个月
                mCalendarView.scrollToPre(true);
                // Going back always leaves the current month, so the next arrow is shown.
                if (afterLayout.getVisibility() == View.GONE) {
                    afterLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.chooseProjectLayout:
                //选择项目的时候的对话框
                if (projectList == null || projectList.isEmpty()) {
                    getProjectList();
                } else {
                    setProjectDialog(SubmitWorkingHoursActivity.this);
                }
                break;
            case R.id.again:
                //返回编辑
                getAllowReportOrNot(true);
                break;
        }
    }

    private void setAlreadySubmittedDay(List<DayBean> list) {
        // Redraws the submitted days in grey after a clear. They go into map only and never into
        // mList.
        for (int i = 0; i < list.size(); i++) {
            DayBean dayBean = list.get(i);
            map.put(getSchemeCalendar(Integer.parseInt(dayBean.getYear()), Integer.parseInt(dayBean.getMonth()),
                    Integer.parseInt(dayBean.getDay()), ALREADY_SUBMITTED_COLOR, dayBean.getHour()).toString(),
                    getSchemeCalendar(Integer.parseInt(dayBean.getYear()), Integer.parseInt(dayBean.getMonth()),
                            Integer.parseInt(dayBean.getDay()), ALREADY_SUBMITTED_COLOR, dayBean.getHour()));
        }
        mCalendarView.setSchemeDate(map);
    }

    private List<DayBean> holidayList;

    private void setHolidayColor(List<DayBean> list) {
        // Adds a blank mark for each holiday and applies the map through setSchemeDateHoliday. For
        // drafts, any entry already saved on a holiday is dropped from mList, and the total is
        // recalculated after each holiday.
        for (int i = 0; i < list.size(); i++) {
            DayBean dayBean = list.get(i);
            map.put(setHolidayText(Integer.parseInt(dayBean.getYear()), Integer.parseInt(dayBean.getMonth()),
                    Integer.parseInt(dayBean.getDay())).toString(),
                    setHolidayText(Integer.parseInt(dayBean.getYear()), Integer.parseInt(dayBean.getMonth()),
                            Integer.parseInt(dayBean.getDay())));
            if (status.equals(MineExtra.DRAFT)) {
                //草稿的时候要清空已经填写了的非法日子
                for (int j = 0; j < mList.size(); j++) {
                    String key1 = mList.get(j).getKey();
                    String key2 = list.get(i).getKey();
                    if (key1.equals(key2)) {
                        // Stepping j back after a removal keeps the element that slid into slot j
                        // from being skipped.
                        mList.remove(j);
                        j--;
                    }
                }
                calculate();
            }
        }
        mCalendarView.setSchemeDateHoliday(map);
    }

    private void clickFinish(Context context) {
        // Leaving prompts only when flag is set and entries exist. onSure just dismisses the
        // dialog and keeps the screen open. onCnacel saves with status 0, through update for new
        // sheets or change for drafts.
        if (flag && mList != null && !mList.isEmpty()) {
            DialogUtils.getConfirmDialog(context, getResources().getString(R.string.has_been_saved), getResources().getString(R.string.leave),
                    getResources().getString(R.string.continue_edit), getResources().getColor(R.color.base_blue),
                    new DialogUtils.OnSureDialogListener() {
                        @Override
                        public void onSure(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onCnacel(Dialog dialog) {
                            if (status.equals(MineExtra.CREATE) || status.equals(MineExtra.SUBMIT)) {
                                update(0);
                            } else if (status.equals(MineExtra.DRAFT)) {
                                change(0);
                            }
                        }
                    }).show();
        } else {
            finish();
        }
    }

    /**
     * 如果清空按钮是可以点击的，则设置样式
     */
    private void setClearState() {
        // A null or empty mList disables clearing. Any entry enables it and switches to the active
        // color.
        if (mList == null || mList.isEmpty()) {
            isCanClear = false;
            clear.setTextColor(getResources().getColor(R.color.red_no_choose));
        } else {
            isCanClear = true;
            clear.setTextColor(getResources().getColor(R.color.base_red));
        }
    }

    private void draftSubmit(AddWorkingHoursBean addWorkingHoursBean) {

    }

    private void submit(final AddWorkingHoursBean addWorkingHoursBean) {

    }

    private void getNo() {

    }

    /**
     * 检测是否从未填写信息
     */
    private void check() {
        // New sheets need a project and drafts need a sheet id, and at least one day must be
        // entered. Each failed check shows a toast and stops.
        if (status.equals(MineExtra.CREATE) || status.equals(MineExtra.SUBMIT)) {
            if (TextUtils.isEmpty(projectId)) {
                //未选择项目
                showToast(R.string.please_choose_project);
                return;
            }
        } else if (status.equals(MineExtra.DRAFT)) {
            if (TextUtils.isEmpty(workingHourstId)) {
                //没有工时单id
                showToast(R.string.please_choose_project);
                return;
            }
        }
        if (mList.isEmpty()) {
            //未添加工时
            showToast(R.string.please_add_working_hours);
            return;
        }

        java.util.Calendar cal = java.util.Calendar.getInstance();//使用日历类
        // No entry may be later than the current month. A later year fails, and within the current
        // year a later month fails. Calendar.MONTH is zero-based, hence the +1. With month 3
        // current, an entry in month 4 is refused, while any day of month 3 passes.
        for (DayBean dayBean : mList) {
            BigDecimal year = new BigDecimal(dayBean.getYear());
            BigDecimal nowY = new BigDecimal(String.valueOf(cal.get(java.util.Calendar.YEAR)));

            if (year.compareTo(nowY) == 1) {
                showToast(R.string.unable_to_submit_time_after_current_month_please_modify);
                return;
            }

            if (year.compareTo(nowY) == 0) {
                BigDecimal month = new BigDecimal(dayBean.getMonth());
                BigDecimal nowM = new BigDecimal(String.valueOf(cal.get(java.util.Calendar.MONTH) + 1));

                if (month.compareTo(nowM) == 1) {
                    showToast(R.string.unable_to_submit_time_after_current_month_please_modify);
                    return;
                }

            }
        }
        // The request is sent only after confirmation, with status 1, through update for new
        // sheets or change for drafts.
        DialogUtils.getConfirmDialog(this, getResources().getString(R.string.is_it_confirmed_and_submitted_to_the_responsible_person_for_approval),
                getResources().getString(R.string.cancel), getResources().getString(R.string.submit_sure), getResources().getColor(R.color.base_blue), new DialogUtils.OnSureDialogListener() {
                    @Override
                    public void onSure(Dialog dialog) {
                        if (status.equals(MineExtra.CREATE) || status.equals(MineExtra.SUBMIT)) {
                            update(1);
                        } else if (status.equals(MineExtra.DRAFT)) {
                            change(1);
                        }
                    }

                    @Override
                    public void onCnacel(Dialog dialog) {

                    }
                }).show();
    }

    private AddWorkingHoursBean getSubmitBean(int status) {
        workingHoursBean.setStatus(status);
        workingHoursBean.setId(TextUtils.isEmpty(workingHourstId) ? "" : workingHourstId);
        workingHoursBean.setSumHours(Double.parseDouble(total.getText().toString()));
        List<AddWorkingHoursBean.ItemsBean> list = new ArrayList<>();
        if (!mList.isEmpty()) {
            for (int i = 0; i < mList.size(); i++) {
                AddWorkingHoursBean.ItemsBean itemsBean = new AddWorkingHoursBean.ItemsBean();
                itemsBean.setDat(mList.get(i).getYear() + "-" + mList.get(i).getMonth() + "-" + mList.get(i).getDay());
                itemsBean.setHours(Double.parseDouble(mList.get(i).getHour()));
                list.add(itemsBean);
            }
        }
        workingHoursBean.setItems(list);
        return workingHoursBean;
    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {

        return false;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

    }

    @Override
    public void onBackPressed() {
        clickFinish(this);
    }

    /**
     * Asks the server whether reporting is allowed, then, depending on mark, either submits or
     * reopens the sheet as a draft.
     */
    private void getAllowReportOrNot(final boolean mark) {
        RetrofitUtils.getRetrofit(this).create(NewHomeApiService.class)
                .getAllowReportOrNot().enqueue(new InossemRetrofitCallback<AllowReportResult>(SubmitWorkingHoursActivity.this) {
            @Override
            public void onSuccess(retrofit2.Response<AllowReportResult> response) {
                AllowReportResult.DataBean bean = response.body().getData();
                // Concatenating with "" turns a null flag into "null", so a missing value counts
                // as not automatic and as open. The automatic case is checked first and wins over
                // open.
                boolean automatic = "1".equals("" + bean.getAutoReportTime());
                boolean open = !"1".equals("" + bean.getOpenOff());

                // In automatic mode both submit and back-to-edit stop at this dialog, whose only
                // button closes it.
                if (automatic) {
                    //自动提交 不能操作，给出提示
                    final Dialog dialog = new Dialog(SubmitWorkingHoursActivity.this.getContext());
                    View contentView = LayoutInflater.from(SubmitWorkingHoursActivity.this.getContext()).inflate(R.layout.notitle_dialog, null);
                    dialog.setContentView(contentView);
                    View knowView = contentView.findViewById(R.id.know);
                    knowView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else if (open) {
                    if (mark) {
                        //返回编辑，以草稿状态重新打开
                        Intent intent = new Intent(SubmitWorkingHoursActivity.this, SubmitWorkingHoursActivity.class);
                        intent.putExtra(MineExtra.REIMBURSEMENT_ID, workingHourstId);
                        intent.putExtra(MineExtra.STATUS, MineExtra.DRAFT);
                        startActivity(intent);
                        finish();
                    } else {
                        //提交
                        check();
                    }
                } else {
                    //未打开 不能操作，给出提示
                    showToast(R.string.closed_cannot_report_timesheets);
                }
            }

            @Override
            public void onFail(String errMsg) {
                showToast(errMsg);
            }
        });
    }

    private void getHolidays() {
        // Requests the days for nowYear and nowMonth and stores what getAllWorkDays returns as
        // holidayList. Failures are ignored, so the previous holidayList stays in place.
        RetrofitUtils.getRetrofit(this).create(NewHomeApiService.class).getHolidays(nowYear, nowMonth).
                enqueue(new InossemRetrofitCallback<HolidaysResult>(this, false) {
                    @Override
                    public void onSuccess(retrofit2.Response<HolidaysResult> response) {
                        if (response.isSuccessful() && response.body() != null
                                && response.body().getData() != null) {
                            holidayList = getHolidayList(response.body().getData().getAllWorkDays());
                            if (holidayList != null) {
                                setHolidayColor(holidayList);
                            }
                        }
                    }

                    @Override
                    public void onFail(String errMsg) {

                    }
                });
    }

    private void update(final int status) {
        // The loading dialog is shown first and both callbacks dismiss it.
        final Dialog dialog = DialogUtils.loadingDialog(SubmitWorkingHoursActivity.this);//显示dialog
        dialog.show();
        StringBuilder builder = new StringBuilder();
        // Joins mList as year-month-day,hours pairs separated by ";" with no trailing separator.
        // Entries (y1-m1-d1, 8) and (y2-m2-d2, 4) give "y1-m1-d1,8;y2-m2-d2,4", which is sent with
        // projectId and the status.
        if (!mList.isEmpty()) {
            for (int i = 0; i < mList.size(); i++) {
                builder.append(mList.get(i).getYear() + "-" + mList.get(i).getMonth() + "-" + mList.get(i).getDay());
                builder.append(",");
                builder.append(mList.get(i).getHour());
                if (i != mList.size() - 1) {
                    builder.append(";");
                }
            }
        }
        RetrofitUtils.getRetrofit(this).create(NewHomeApiService.class)
                .updateWorkHours(projectId,
                        builder.toString(),
                        status + "").
                enqueue(new InossemRetrofitCallback<BaseBean>(SubmitWorkingHoursActivity.this, false) {
                    @Override
                    public void onSuccess(retrofit2.Response<BaseBean> response) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (response.body() != null && !TextUtils.isEmpty(response.body().getMsg())) {
                            showToast(response.body().getMsg());
                        }
                        // On success the screen always closes, after showing the server's message
                        // if there is one.
                        finish();
                    }

                    @Override
                    public void onFail(String errMsg) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        showToast(errMsg);
                        // On failure only status 0, the leave path from clickFinish, closes the
                        // screen anyway. A failed submit keeps the screen open so it can be
                        // retried.
                        if (status == 0) {
                            finish();
                        }
                    }
                });
    }

    private void change(final int status) {
        final Dialog dialog = DialogUtils.loadingDialog(SubmitWorkingHoursActivity.this);//显示dialog
        dialog.show();
        StringBuilder builder = new StringBuilder();
        // Builds the same payload as update, but it is sent with workingHourstId, so the existing
        // sheet is edited instead of a new one being made.
        if (!mList.isEmpty()) {
            for (int i = 0; i < mList.size(); i++) {
                builder.append(mList.get(i).getYear() + "-" + mList.get(i).getMonth() + "-" + mList.get(i).getDay());
                builder.append(",");
                builder.append(mList.get(i).getHour());
                if (i != mList.size() - 1) {
                    builder.append(";");
                }
            }
        }
        RetrofitUtils.getRetrofit(this).create(NewHomeApiService.class).
                changeWorkHours(workingHourstId,
                        builder.toString(),
                        status + "").
                enqueue(new InossemRetrofitCallback<BaseBean>(SubmitWorkingHoursActivity.this, false) {
                    @Override
                    public void onSuccess(retrofit2.Response<BaseBean> response) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (response.body() != null && !TextUtils.isEmpty(response.body().getMsg())) {
                            showToast(response.body().getMsg());
                        }
                        finish();
                    }

                    @Override
                    public void onFail(String errMsg) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        showToast(errMsg);
                        // As in update, only the leave path closes the screen after a failure.
                        if (status == 0) {
                            finish();
                        }
                    }
                });
    }

    @Override
    public void onCalendarLongClick(final Calendar calendar) {
        // Long-press uses the same status and guard checks as a tap, then asks for a custom number
        // of hours.
        if (status.equals(MineExtra.CREATE) || status.equals(MineExtra.DRAFT) || status.equals(MineExtra.SUBMIT)) {
            if (isHoliday(calendar)) {
                return;
            }
            if (isSubmitted(calendar)) {
                return;
            }
            if (TextUtils.isEmpty(projectId)) {
                showToast(R.string.please_choose_project);
                return;
            }
            DialogUtils.getInputWorkingsHoursDialog(SubmitWorkingHoursActivity.this, new OnInputHoursListener() {
                @Override
                public void OnHoursLitener(Dialog dialog, String hours) {
                    // The input passes through BigDecimal, so "1e1" is stored as "10" and "7.50"
                    // stays "7.50". A non-numeric string makes the constructor throw.
                    BigDecimal bigDecimal = new BigDecimal(hours);
                    setCustomHours(calendar, bigDecimal.toPlainString());
                }
            });
        }
    }

    @Override
    public void onCalendarLongClickOutOfRange(Calendar calendar) {

    }

    /**
     * 填写工时的dialog
     */
    public interface OnInputHoursListener {
        /**
         * The input dialog calls this to hand back the typed hours as a string, together with the
         * dialog itself.
         */
        void OnHoursLitener(Dialog dialog, String hours);
    }
}

/*
 * Lets a user record working hours per day on a month calendar for one project, then save them as
 * a draft or send them for approval, or view an existing record read-only, with the mode taken
 * from the STATUS intent extra. Edited days live in mList and the drawn day markers in map, both
 * keyed by a calendar's toString(). Each month change loads that month's already-submitted days
 * and then its days off (alreadySubmittedList, holidayList), and taps on those days are refused.
 * Sending goes through getAllowReportOrNot, then check, then update or change; leaving with
 * unsaved days offers a save through the same two calls.
 */
package com.example.inossem.publicExperts.activity.mine.myWorkingHours;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.example.inossem.publicExperts.bean.homePage.IStartOrIApproveResult;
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
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Acts as its own listener for the calendar: taps and long taps edit days, while month changes
 * trigger the per-month loading; the tap, year and month listeners are registered in initClick,
 * the long-tap one in initView.
 */
public class SubmitWorkingHoursActivityNew extends BaseTitleActivity
        implements CalendarView.OnCalendarSelectListener,
        CalendarView.OnYearChangeListener,
        CalendarView.OnMonthChangeListener, View.OnClickListener,
        CalendarView.OnCalendarInterceptListener, CalendarView.OnCalendarLongClickListener {

    @BindView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.beforeLayout)
    RelativeLayout beforeLayout;
    @BindView(R.id.afterLayout)
    RelativeLayout afterLayout;
    /**
     * Shows the running sum of mList hours, kept current by calculate; tvHour shows the unit text
     * for that sum.
     */
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.hour)
    TextView tvHour;
    @BindView(R.id.status)
    TextView statusTv;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.approver)
    TextView approver;
    /**
     * Acts as the clear button; its colour and isCanClear both follow whether mList has any day.
     */
    @BindView(R.id.clear)
    TextView clear;
    @BindView(R.id.itemNumber)
    TextView itemNumber;
    @BindView(R.id.projectLayout)
    RelativeLayout projectLayout;
    @BindView(R.id.nextImage)
    ImageView nextImage;
    @BindView(R.id.chooseProjectLayout)
    RelativeLayout chooseProjectLayout;
    @BindView(R.id.reasonLayout)
    LinearLayout reasonLayout;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.recyclerView_reviewers)
    RecyclerView recyclerView;
    @BindView(R.id.again)
    TextView again;


    /**
     * Id of an existing record, read from the REIMBURSEMENT_ID extra; getData loads it, change
     * saves it, and the resubmit path passes it on to a new DRAFT screen.
     */
    private String workingHourstId;
    /**
     * Mode read from the STATUS extra and compared with equals on nearly every path, so the extra
     * must be present or initData throws straight away.
     */
    private String status;
    /**
     * Stays null until the first project fetch; the click handlers test it to choose between
     * fetching and reopening the picker.
     */
    private List<ProjectSelectListResult.DataBean> projectList;

    private BaseQuickAdapter<Approver,BaseViewHolder> adapter;

    /**
     * Becomes true once a project or draft is known; only then does leaving with edited days offer
     * to save them.
     */
    private boolean flag;
    /**
     * An empty value means no project is chosen yet, so taps, long taps and submission all stop
     * with the choose-project prompt.
     */
    private String projectId;
    /**
     * Hours for a full day and a half day, taken from the project or the record; the tap cycle
     * writes these values, and setData compares loaded hours against them.
     */
    private String allDayhours;
    private String halfDayHours;
    private boolean isCanClear;
    /**
     * Holds every marker shown, keyed by calendar.toString(): edited days, submitted days and days
     * off; it is always handed to the view whole, so a later put with the same key replaces the
     * earlier marker.
     */
    private Map<String, Calendar> map;
    /**
     * Days edited in this record, one entry per date, each with a cycle number (1 full, 2 half, 3
     * custom) and hours; calculate sums it, and update/change send it.
     */
    private List<DayBean> mList;
    /**
     * Grows with each month loaded and keeps one entry per server row (not merged), each with its
     * own project id, so isSubmitted can refuse only days already reported for the current
     * project.
     */
    private List<DayBean> alreadySubmittedList=new ArrayList<>();

    /**
     * Replaced by each getHolidays answer, so it covers only the month fetched last.
     */
    private List<DayBean> holidayList;
    /**
     * The month on screen, updated in onMonthChange; getHolidays and project selection read it
     * when they run.
     */
    private String nowYear;
    private String nowMonth;

    /**
     * Backing list of the approval timeline; setDetail rebuilds it and notifies the adapter.
     */
    List<Approver> approvers = new ArrayList<>();

    /**
     * Marker colours as Android packed colour ints: custom hours, full day, half day, days
     * submitted for another project (WHITE) and days submitted for the current project.
     */
    private static final int CUSTOM_COLOR = -12467201;
    private static final int EIGHT_COLOR = -11958785;
    private static final int FOUR_COLOR = -150704;
    private static final int WHITE = -1;
    private static final int ALREADY_SUBMITTED_COLOR = -2105377;

    /**
     * Set true only in the editable modes; passed down to getAlreadySubmittedDay so both of its
     * callbacks fetch days off after the submitted-days answer.
     */
    boolean getHolidays = false;

    // "year-month" entries whose submitted hours are loaded or on their way
    private List<String> alreadySubmittedHaveList =new ArrayList<>();

    /**
     * Supplies the layout inflated by the base activity before views are bound.
     */
    @Override
    public int initLayout() {
        return R.layout.activity_submit_working_hours;
    }

    /**
     * Sets up the title bar and the calendar; the back arrow goes through clickFinish, the same
     * route as the system back key, so unsaved days are never dropped silently.
     */
    @Override
    public void initView() {
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setTitleText(getResources().getString(R.string.to_submit_working_hours),R.color.black);
        setOnLeftImageClickListener(v ->
                clickFinish(mActivity));
        // The calendar opens on the current month and forward navigation stops there, so the
        // next-month button starts hidden.
        afterLayout.setVisibility(View.GONE);
        // Month label is year-month with an unpadded month, the same shape onMonthChange writes.
        date.setText(mCalendarView.getCurYear() + "-" + mCalendarView.getCurMonth());
        nowYear = String.valueOf(mCalendarView.getCurYear());
        nowMonth = String.valueOf(mCalendarView.getCurMonth());
        // Swiping between months is turned off, so months change only through the before/after
        // buttons and scrollToCalendar, each of which ends in onMonthChange.
        mCalendarView.setMonthViewScrollable(false);
        mCalendarView.setOnlyCurrentMode();
        mCalendarView.setOnCalendarLongClickListener(this, true);
        showGuideDialog();
    }



    /**
     * Builds the approval timeline (applicant, approver, copied persons) used only in the
     * read-only modes; it must run before getData so setDetail finds a non-null adapter.
     */
    private void initRecycler() {
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setHasFixedSize(true);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.personal_head)
                .error(R.drawable.personal_head);
        adapter = new BaseQuickAdapter<Approver, BaseViewHolder>(
                R.layout.item_approval_istart, approvers) {
            @Override
            protected void convert(BaseViewHolder holder, Approver item) {
                View vTop = holder.getView(R.id.line_top);
                View vBtm = holder.getView(R.id.line_btm);
                // The first row hides the connector above it and the last hides the one below; a
                // one-row list matches position 0 first, so its lower connector stays visible.
                if (holder.getAdapterPosition() == 0) {
                    vTop.setVisibility(View.INVISIBLE);
                    vBtm.setVisibility(View.VISIBLE);
                } else if (holder.getAdapterPosition() == approvers.size()-1) {
                    vTop.setVisibility(View.VISIBLE);
                    vBtm.setVisibility(View.INVISIBLE);
                } else {
                    vTop.setVisibility(View.VISIBLE);
                    vBtm.setVisibility(View.VISIBLE);
                }

                CircleImageView circleImageView = holder.getView(R.id.circle_iv);
                holder.setText(R.id.tv_name, item.getName());
                holder.setText(R.id.tv_state, item.getStateStr());
                holder.setText(R.id.tv_time, item.getTime());
                Glide.with(SubmitWorkingHoursActivityNew.this.getContext()).load(item.getHeadUrl()).apply(options)
                        .into(circleImageView);
                // State codes 0 and 1 are drawn orange, 2 blue, 3 and 4 red, and anything else
                // gray; the applicant and copied rows pass "-1", so they always come out gray.
                int state = Utils.parseInt(item.getState());
                switch (state) {
                    case 0:
                    case 1:
                        holder.setTextColor(R.id.tv_state, SubmitWorkingHoursActivityNew.this.getResources().getColor(R.color.orange));
                        break;
                    case 2:
                        holder.setTextColor(R.id.tv_state, SubmitWorkingHoursActivityNew.this.getResources().getColor(R.color.base_blue));
                        break;
                    case 3:
                    case 4:
                        holder.setTextColor(R.id.tv_state, SubmitWorkingHoursActivityNew.this.getResources().getColor(R.color.base_red));
                        break;
                    default:
                        holder.setTextColor(R.id.tv_state, SubmitWorkingHoursActivityNew.this.getResources().getColor(R.color.gray));
                        break;
                }
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Resets edit state, then sets up the screen for the mode in the STATUS extra; map and mList
     * are created here before any network callback can write to them.
     */
    @Override
    public void initData() {
        // Marks the launching notification as read, if there is one, before anything else loads.
        clearNews();
        flag = false;
        map = new HashMap<>();
        mList = new ArrayList<>();
        setClearState();
        status = getIntent().getStringExtra(MineExtra.STATUS);
        String charge_code = getIntent().getStringExtra(MineExtra.CHARGE_CODE);
        if (!TextUtils.isEmpty(charge_code)){
            itemNumber.setText(charge_code);
        }
        // New record with no project: the user picks one first, so only the current month's days
        // off are fetched here.
        if (status.equals(MineExtra.CREATE)) {
            clear.setVisibility(View.VISIBLE);
            setRightText(getResources().getString(R.string.submit),R.color.base_blue);
            setOnRightLayoutClickListener(v ->
                    getAllowReportOrNot(false));
            total.setText("0");
            tvHour.setText(MineUtils.getHourUnit(mActivity, "0"));
            getHolidays = true;
            getHolidays();

        } else if(status.equals(MineExtra.SUBMIT)){
            clear.setVisibility(View.VISIBLE);
            projectLayout.setVisibility(View.VISIBLE);
            chooseProjectLayout.setVisibility(View.GONE);
            flag = true;
            allDayhours = Utils.replace(getIntent().getStringExtra(MineExtra.ALL_DAY_HOURS));
            halfDayHours = Utils.replace(getIntent().getStringExtra(MineExtra.HALF_DAY_HOURS));
            projectId = getIntent().getStringExtra(MineExtra.PROJECT_ID);
            name.setText(getIntent().getStringExtra(MineExtra.PROJECT_NAME));
            approver.setText(getIntent().getStringExtra(MineExtra.APPROVER));

            setRightText(getResources().getString(R.string.submit), R.color.base_blue);
            setOnRightLayoutClickListener(v -> getAllowReportOrNot(false));
            total.setText("0");
            tvHour.setText(MineUtils.getHourUnit(mActivity, "0"));
            getHolidays = true;
            getAlreadySubmittedDay(projectId, String.valueOf(mCalendarView.getCurYear()), String.
                    valueOf(mCalendarView.getCurMonth()), null, false, getHolidays);
        } else if (status.equals(MineExtra.DRAFT)) {
            clear.setVisibility(View.VISIBLE);
            workingHourstId = getIntent().getStringExtra(MineExtra.REIMBURSEMENT_ID);
            setRightText(getResources().getString(R.string.submit), R.color.base_blue);
            setOnRightLayoutClickListener(v -> getAllowReportOrNot(false));
            getHolidays = true;
            getData();
        } else if (status.equals(MineExtra.NOT_THROUGH)) {
            clear.setVisibility(View.GONE);
            statusTv.setVisibility(View.VISIBLE);
            statusTv.setText(getResources().getString(R.string.not_through));
            statusTv.setTextColor(getResources().getColor(R.color.base_red));
            reasonLayout.setVisibility(View.VISIBLE);
            workingHourstId = getIntent().getStringExtra(MineExtra.REIMBURSEMENT_ID);
            initRecycler();
            getData();

        } else if (status.equals(MineExtra.INVALID)) {
            clear.setVisibility(View.GONE);
            statusTv.setVisibility(View.VISIBLE);
            statusTv.setText(getResources().getString(R.string.invalid));
            statusTv.setTextColor(getResources().getColor(R.color.base_red));
            workingHourstId = getIntent().getStringExtra(MineExtra.REIMBURSEMENT_ID);
            initRecycler();
            getData();
        } else if (status.equals(MineExtra.PENDING)) {
            clear.setVisibility(View.GONE);
            statusTv.setVisibility(View.VISIBLE);
            statusTv.setText(getResources().getString(R.string.pending));
            statusTv.setTextColor(getResources().getColor(R.color.orange));
            workingHourstId = getIntent().getStringExtra(MineExtra.REIMBURSEMENT_ID);
            initRecycler();
            getData();
        } else if (status.equals(MineExtra.ALREADY_PASSED)) {
            clear.setVisibility(View.GONE);
            statusTv.setVisibility(View.VISIBLE);
            statusTv.setText(getResources().getString(R.string.through));
            statusTv.setTextColor(getResources().getColor(R.color.base_blue));
            workingHourstId = getIntent().getStringExtra(MineExtra.REIMBURSEMENT_ID);
            initRecycler();
            getData();
        }
    }

    /**
     * Shows the first-use guide until the user confirms it; confirming stores "1", while
     * cancelling stores nothing, so the guide comes back next time.
     */
    private void showGuideDialog() {
        if (TextUtils.isEmpty(ACacheUtils.getIsFirstShowWorkingHoursGuide())) {
            DialogUtils.getWorkingHoursGuideDialog(mActivity, new DialogUtils.OnSureDialogListener() {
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

    /**
     * Fetches the selectable projects and opens the picker; an empty answer leaves projectList
     * empty, so chooseProjectLayout fetches again on its next click.
     */
    private void getProjectList() {
        RetrofitUtils.getRetrofit(mActivity).create(NewHomeApiService.class).
                getProjectList4Select("0").
                enqueue(new InossemRetrofitCallback<ProjectSelectListResult>(mActivity) {
                    @Override
                    public void onSuccess(Response<ProjectSelectListResult> response) {
                        if (isFinishing()) {
                            return;
                        }
                        // Runs after the activity may have closed, hence the isFinishing check
                        // above before any view or field is touched.
                        projectList = response.body().getData();
                        if (projectList.isEmpty()) {
                            showToast(R.string.no_project);
                            return;
                        }
                        setProjectDialog(mActivity);
                    }

                    @Override
                    public void onFail(String msg) {
                        showToast(msg);
                    }
                });
    }

    /**
     * Loads the record named by workingHourstId and switches the status view to content, empty or
     * error; setDetail then fills the screen.
     */
    private void getData() {
        RetrofitUtils.getRetrofit(mActivity).create(NewHomeApiService.class).
                getWorkHourDetail(workingHourstId, null, null).
                enqueue(new InossemRetrofitCallback<WorkHourDetailResult>(mActivity) {
                    @Override
                    public void onSuccess(Response<WorkHourDetailResult> response) {
                        if (isFinishing()) {
                            return;
                        }
                        if(response.body()!=null&&response.body().getData()!=null) {
                            multipleStatusView.showContent();
                            setDetail(response.body().getData());
                        }else{
                            multipleStatusView.showEmpty();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        if (isFinishing()) {
                            return;
                        }
                        multipleStatusView.showError();
                    }
                });
    }


    /**
     * Loads one project's submitted days for one month, at most once per year-month, draws them as
     * submitted markers and then, when asked, fetches days off. With isSelect it also applies the
     * chosen project after the answer arrives and clears the previous edits.
     */
    private void getAlreadySubmittedDay(String projectId, String year, String month, ProjectSelectListResult.DataBean project, boolean isSelect, boolean getHolidays) {
        boolean isHave = false;
        for (String item:alreadySubmittedHaveList
             ) {
            String[] split = item.split("-");
            // Months compare as integers, so a cached Y-3 matches a request for month 03;
            // setDetail passes months cut from date text, while onMonthChange passes unpadded
            // numbers.
            if(split[0].equals(year)&&Utils.parseInt(split[1])==Utils.parseInt(month)){
                isHave=true;
                break;
            }
        }
        if(!isHave) {
            // Marked when asked, so a second call before the answer (scrollToCalendar's month change,
            // then setDetail) does not load the month twice; a failed fetch unmarks it.
            alreadySubmittedHaveList.add(year + "-" + month);
            RetrofitUtils.getRetrofit(mActivity).create(NewHomeApiService.class).
                    getMyWorkList(year + "-" + (month.length() == 1 ? "0" + month : month), projectId).
                    enqueue(new InossemRetrofitCallback<WorkHourHistoryResult>(mActivity) {
                        @Override
                        public void onSuccess(Response<WorkHourHistoryResult> response) {
                            if (isFinishing()) {
                                return;
                            }
                            // Applying the chosen project here clears the calendar and mList
                            // again, so any days tapped while the fetch was in flight are dropped.
                            if (isSelect) {
                                name.setText(project.getProjectInternalName());
                                approver.setText(project.getChargerMail());
                                SubmitWorkingHoursActivityNew.this.projectId = project.getProjectId();
                                AddWorkingHoursBean.ProjectBean projectBean = new AddWorkingHoursBean.ProjectBean();
                                projectBean.setId(SubmitWorkingHoursActivityNew.this.projectId);
                                flag = true;
                                allDayhours = Utils.replace(project.getReportHoursAll());
                                halfDayHours = Utils.replace(project.getReportHoursHalf());

                                mCalendarView.clearSchemeDate();
                                if (map != null) {
                                    map.clear();
                                }
                                if (mList != null) {
                                    mList.clear();
                                }
                            }
                            // Stored before merging, so alreadySubmittedList keeps one entry with
                            // its own hours per server row, even when several rows share a date.
                            alreadySubmittedList.addAll(getAlreadySubmittedList(response.body().getData()));
                            List<WorkHourDetailBean> workHourDetailBeans = response.body().getData();
                            List<WorkHourDetailBean> timeList = new ArrayList<>();
                            // merge entries of the same date by summing their hours
                            for (int i = 0; i < workHourDetailBeans.size(); i++) {
                                WorkHourDetailBean bean = workHourDetailBeans.get(i);
                                Integer position = null;
                                // Keeps the last matching index; timeList never holds a date
                                // twice, so there is at most one match. Example: rows of 4 and 3.5
                                // on the same date become one row of 7.5.
                                for (int j = 0; j <timeList.size() ; j++) {
                                    if(timeList.get(j).getWorkHourDate().equals(bean.getWorkHourDate())){
                                        position = j;
                                    }
                                }
                                if(position == null){
                                    timeList.add(bean);
                                }else{
                                    BigDecimal b1 = new BigDecimal(timeList.get(position).getWorkHourHours());
                                    BigDecimal b2 = new BigDecimal(bean.getWorkHourHours());
                                    String abc = b1.add(b2).stripTrailingZeros().toPlainString();
                                    timeList.get(position).setWorkHourHours(abc);
                                }
                            }

                            // Drawn with onlyColor true, so these days become submitted markers
                            // only and never enter mList or the total.
                            setData(timeList, true);
                            // Days off are fetched only after this, so their markers go into map
                            // later and replace any submitted marker on the same date.
                            if (getHolidays) {
                                getHolidays();
                            }

                        }

                        @Override
                        public void onFail(String msg) {
                            // retried on the next visit
                            alreadySubmittedHaveList.remove(year + "-" + month);
                            if (getHolidays) {
                                getHolidays();
                            }

                        }
                    });
        } else if (getHolidays) {
            // the month shown still needs its days off
            getHolidays();
        }
    }

    /**
     * Fills the screen from a loaded record; in editable modes it then loads submitted days for
     * the month of the record's first day, or for the current month if the record has no days.
     */
    private void setDetail(WorkHourDetailResult.DataBean data) {
        // A draft counts as having a project, so leaving with edited days offers to save.
        if (status.equals(MineExtra.DRAFT)) {
            flag = true;
        } else if (status.equals(MineExtra.NOT_THROUGH) || status.equals(MineExtra.INVALID)) {
            reason.setText(data.getRejectReason());
        }
        if (!TextUtils.isEmpty(data.getProjectId())) {
            projectLayout.setVisibility(View.VISIBLE);
            chooseProjectLayout.setVisibility(View.GONE);
            name.setText(data.getProjectName());
            itemNumber.setText(data.getTimeCode());
            approver.setText(data.getApproveUserEmail());
            projectId = data.getProjectId();
            allDayhours = Utils.replace(data.getReportHoursAll());
            halfDayHours = Utils.replace(data.getReportHoursHalf());
            // Only the read-only modes create the adapter, so the timeline is filled there and
            // skipped for drafts.
            if (adapter!=null) {
                approvers.clear();
                // The applicant row gets state "-1" and a fixed label; the approver row carries
                // the record's own status code and name.
                approvers.add(new Approver(data.getApplyUserImg(), data.getApplyUserName(), "-1", data.getSubmitTime(), getResources().getString(R.string.start_approve)));
                approvers.add(new Approver(data.getApproveUserImg(), data.getApproveUserName(), data.getStatus(),  data.getApproveTime(), data.getStatusName()));
                List<WorkHourDetailResult.DataBean.CopyToPersonListBean> copyToPersonList = data.getCopyToPersonList();
                if (copyToPersonList!=null) {
                    for (int i = 0; i < copyToPersonList.size(); i++) {
                        approvers.add(new Approver(copyToPersonList.get(i).getImg(), copyToPersonList.get(i).getName(),"-1","",getResources().getString(R.string.copied)));
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
        // A missing total shows as 0 in both the number and its unit text.
        total.setText(data.getTotalHours()==null ? "0" : String.valueOf(data.getTotalHours()));
        tvHour.setText(MineUtils.getHourUnit(mActivity, data.getTotalHours()!=null ?
                String.valueOf(data.getTotalHours()) : "0"));
        // Record days are drawn as editable entries before the submitted days load, so setData's
        // onlyColor pass can add these hours to the submitted labels through getNowProjHours.
        if (!data.getWorkHourDetail().isEmpty()) {
            setData(data.getWorkHourDetail(), false);
            String[] split = Utils.splitString(data.getWorkHourDetail().get(0).getWorkHourDate(), "-");
            // Jumping to the first day's month also fires onMonthChange, which asks for the same
            // month; the cache in getAlreadySubmittedDay drops the second request.
            mCalendarView.scrollToCalendar(Utils.parseInt(split[0]), Utils.parseInt(split[1]), Utils.parseInt(split[2]), false);
            if (status.equals(MineExtra.DRAFT) || status.equals(MineExtra.SUBMIT)) {
                getAlreadySubmittedDay(projectId, split[0], split[1], null, false,getHolidays);
            }
        }else{
            if (status.equals(MineExtra.DRAFT) || status.equals(MineExtra.SUBMIT)) {
                getAlreadySubmittedDay(projectId, String.valueOf(mCalendarView.getCurYear()), String.
                        valueOf(mCalendarView.getCurMonth()), null, false, getHolidays);
            }
        }
    }

    /**
     * Turns server day rows into DayBeans and markers. With onlyColor false they become editable
     * entries, classed by comparing hours with the full and half values; with onlyColor true they
     * are submitted markers, coloured by whether their project is the current one.
     */
    private void setData(List<WorkHourDetailBean> workHourDetail, boolean onlyColor) {
        for (int i = 0; i < workHourDetail.size(); i++) {
            DayBean bean = new DayBean();
            String[] split = Utils.splitString(workHourDetail.get(i).getWorkHourDate(), "-");
            // The key is the date without dashes, and it must equal calendar.toString() for the
            // same day, because every lookup against taps uses that string.
            bean.setKey(Utils.deleteSymbol(workHourDetail.get(i).getWorkHourDate(), "-"));
            bean.setYear(split[0]);
            bean.setMonth(split[1]);
            bean.setDay(split[2]);
            bean.setProject_id(String.valueOf(workHourDetail.get(i).getProject_id()));
            int color;
            if (onlyColor) {
                bean.setNumber(4);
                color = String.valueOf(workHourDetail.get(i).getProject_id()).equals(projectId) ? ALREADY_SUBMITTED_COLOR : WHITE;
            } else {
                // Example with full 8 and half 4: 8 becomes cycle 1 with the full colour, 4
                // becomes cycle 2, and 6 or 0 becomes cycle 3 with the custom colour.
                if (Utils.compare(String.valueOf(workHourDetail.get(i).getWorkHourHours()), allDayhours) == 0) {
                    bean.setNumber(1);
                    color = EIGHT_COLOR;
                } else if (Utils.compare(String.valueOf(workHourDetail.get(i).getWorkHourHours()), halfDayHours) == 0) {
                    bean.setNumber(2);
                    color = FOUR_COLOR;
                } else if (Utils.compare(String.valueOf(workHourDetail.get(i).getWorkHourHours()), "0") >= 0) {
                    // a day saved with 0 h is custom hours too, so the next tap makes it a full day
                    bean.setNumber(3);
                    color = CUSTOM_COLOR;
                } else {
                    color = EIGHT_COLOR;
                }
            }

            bean.setHour(workHourDetail.get(i).getWorkHourHours());
            if (!onlyColor) {
                mList.add(bean);
            }

            // intValue drops the fraction, so 7.5 becomes 7 in the combined label.
            int intValue = new BigDecimal(bean.getHour()).intValue();
            Calendar calendar = getSchemeCalendar(Utils.parseInt(split[0]), Utils.parseInt(split[1])
                    , Utils.parseInt(split[2]), color, bean.getHour());
            // A submitted day's label adds this record's own hours for that date from mList.
            // Example: 3.5 submitted plus a draft of 4 reads 7h, replacing the 3.5h that
            // getSchemeCalendar wrote.
            if (onlyColor) {
                int nowProjHours = getNowProjHours(calendar.toString());
                calendar.setScheme(intValue + nowProjHours + "h");
            }
            map.put(calendar.toString(), calendar);
        }
        setClearState();
        mCalendarView.setSchemeDate(map);
    }

    /**
     * Returns the whole-hour part of the first mList entry whose key matches, or 0 if none does.
     */
    private int getNowProjHours(String calendar) {
        for (int i = 0; i < mList.size(); i++) {
            if(mList.get(i).getKey().equals(calendar)){
                int intValue = new BigDecimal(mList.get(i).getHour()).intValue();
                return intValue;
            }
        }
        return 0;
    }

    /**
     * Copies each server row into a DayBean without merging by date; the cycle number stays unset
     * because these days are never edited.
     */
    private List<DayBean> getAlreadySubmittedList(List<WorkHourDetailBean> data) {
        List<DayBean> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            DayBean bean = new DayBean();
            String[] split = Utils.splitString(data.get(i).getWorkHourDate(), "-");
            bean.setKey(Utils.deleteSymbol(data.get(i).getWorkHourDate(), "-"));
            bean.setYear(split[0]);
            bean.setMonth(split[1]);
            bean.setDay(split[2]);
            bean.setHour(data.get(i).getWorkHourHours());
            bean.setProject_id(String.valueOf(data.get(i).getProject_id()));
            list.add(bean);
        }
        return list;
    }

    /**
     * Builds date-only DayBeans from the day strings of the days-off answer; isHoliday matches
     * them by key, and setHolidayColor draws them.
     */
    private List<DayBean> getHolidayList(List<String> data) {
        List<DayBean> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            DayBean bean = new DayBean();
            String[] split = Utils.splitString(data.get(i), "-");
            bean.setKey(Utils.deleteSymbol(data.get(i), "-"));
            bean.setYear(split[0]);
            bean.setMonth(split[1]);
            bean.setDay(split[2]);
            list.add(bean);
        }
        return list;
    }


    /**
     * Opens the project picker; a pick shows the project, sets the day-hour values, drops every
     * loaded month and edited day, and starts loading the chosen project's submitted days for the
     * month on screen.
     */
    private void setProjectDialog(Context context) {
        List<BottomDialogBean> list = new ArrayList<>();
        for (int i = 0; i < projectList.size(); i++) {
            BottomDialogBean bean = new BottomDialogBean();
            bean.setId(projectList.get(i).getProjectId());
            bean.setName(projectList.get(i).getProjectInternalName());
            list.add(bean);
        }
        DialogUtils.getBottomDialog(context, list, (dialog, id, name, position) -> {
            // The lambda's own name parameter shadows the field, which is why the view fields are
            // reached through the outer instance.
            if (SubmitWorkingHoursActivityNew.this.projectLayout.getVisibility() == View.GONE) {
                SubmitWorkingHoursActivityNew.this.projectLayout.setVisibility(View.VISIBLE);
                SubmitWorkingHoursActivityNew.this.chooseProjectLayout.setVisibility(View.GONE);
            }
            SubmitWorkingHoursActivityNew.this.name.setText(projectList.get(position).getProjectInternalName());
            SubmitWorkingHoursActivityNew.this.approver.setText(projectList.get(position).getChargerMail());
            projectId = projectList.get(position).getProjectId();
            itemNumber.setText(projectList.get(position).getTimeCode());
            flag = true;
            allDayhours = Utils.replace(projectList.get(position).getReportHoursAll());
            halfDayHours = Utils.replace(projectList.get(position).getReportHoursHalf());
            ProjectSelectListResult.DataBean bean = projectList.get(position);
            // Resets the loaded-month cache and the days loaded so far, so the newly chosen
            // project's submitted days are fetched for the displayed month (nowYear/nowMonth).
            alreadySubmittedHaveList=new ArrayList<>();
            alreadySubmittedList=new ArrayList<>();
            mCalendarView.clearSchemeDate();
            map.clear();
            mList.clear();
            // With mList just cleared, this shows a total of 0 and greys the clear button.
            calculate();
            getAlreadySubmittedDay(bean.getProjectId(), nowYear, nowMonth, bean, true,getHolidays);
        }).show();
    }

    /**
     * Builds a day marker whose label is the hours plus h; a colour of 0 is drawn black.
     * stripTrailingZeros with toPlainString turns 8.0 into 8h and 7.50 into 7.5h. The text must
     * parse as a decimal.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        if (color != 0) {
            calendar.setSchemeColor(color);
        } else {
            calendar.setSchemeColor(Color.BLACK);
        }
        BigDecimal bigDecimal = new BigDecimal(text);
        calendar.setScheme(bigDecimal.stripTrailingZeros().toPlainString() + "h");
        return calendar;
    }

    /**
     * A day-off marker: a blank label so no hours show, with one fixed colour.
     */
    private Calendar setHolidayText(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);

        calendar.setSchemeColor(0xffffffcc);
        calendar.setScheme(" ");
        return calendar;
    }


    /**
     * No action is needed for days outside the allowed range.
     */
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * Handles a real tap in an editable mode; selections caused by scrolling come with isClick
     * false and are ignored. Days off, days already reported for this project and a missing
     * project each stop the edit before setCalender runs.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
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
            } else {
                setCalender(calendar);
            }
        }
    }

    /**
     * Matches both date and current project, so a day reported for another project stays editable;
     * a match shows a toast.
     */
    private boolean isSubmitted(Calendar calendar) {
        if (alreadySubmittedList!=null) {
            for (int i = 0; i < alreadySubmittedList.size(); i++) {
                if (alreadySubmittedList.get(i).getKey().equals(calendar.toString()) && alreadySubmittedList.get(i).getProject_id()
                        .equals(projectId)) {
                    showToast(R.string.the_working_hours_had_been_reported_that_day);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Refuses days off silently, unlike isSubmitted.
     */
    private boolean isHoliday(Calendar calendar) {
        if (holidayList!=null) {
            for (int i = 0; i < holidayList.size(); i++) {
                if (holidayList.get(i).getKey().equals(calendar.toString())) {
                    return true;
                }
            }
        }
        return false;
    }

    // Cycles a day through full day -> half day -> none -> full day
    private void setCalender(Calendar calendar) {
        // Each label holds all hours shown for the day, submitted ones included, so the new label
        // is the old label minus the change in this record's hours; the label must end in one
        // character (h), which is cut off before parsing.
        if (!mList.isEmpty()) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getKey().equals(calendar.toString())) {
                    // Full to half: with full 8, half 4 and a label of 8h, the change is 8 - 4 =
                    // 4, so the label becomes 4h.
                    if (mList.get(i).getNumber() == 1) {
                        mList.get(i).setNumber(2);
                        int Beforehour = Utils.parseInt(mList.get(i).getHour());
                        int changehour = Beforehour - Utils.parseInt(halfDayHours);
                        int nowhour = Utils.parseInt(calendar.getScheme().substring(0, calendar.getScheme().length() - 1))
                                - changehour;
                        mList.get(i).setHour(halfDayHours);
                        calendar.setScheme(nowhour + "h");
                        calendar.setSchemeColor(FOUR_COLOR);
                        map.put(calendar.toString(), calendar);
                        mCalendarView.setSchemeDate(map);
                        calculate();
                        return;
                    } else if (mList.get(i).getNumber() == 2) {
                        int Beforehour = Utils.parseInt(mList.get(i).getHour());
                        int changehour = Beforehour - 0;
                        int nowhour = Utils.parseInt(calendar.getScheme().substring(0, calendar.getScheme().length() - 1))
                                - changehour;
                        if (nowhour == 0) {
                            mList.remove(i);
                            mCalendarView.removeSchemeDate(map.get(calendar.toString()));
                            map.remove(calendar.toString());
                        } else {
                            Calendar calendar1 = getSchemeCalendar(calendar.getYear(), calendar.getMonth()
                                    , calendar.getDay(), -1, String.valueOf(nowhour));
                            mList.get(i).setHour("0");
                            mList.get(i).setNumber(3);
                            map.put(calendar.toString(), calendar1);
                            mCalendarView.setSchemeDate(map);
                        }
                        calculate();
                        return;
                    } else if (mList.get(i).getNumber() == 3) {
                        mList.get(i).setNumber(1);
                        int Beforehour = Utils.parseInt(mList.get(i).getHour());
                        int changehour = Beforehour - Utils.parseInt(allDayhours);
                        int nowhour = Utils.parseInt(calendar.getScheme().substring(0, calendar.getScheme().length() - 1))
                                - changehour;
                        mList.get(i).setHour(allDayhours);
                        calendar.setScheme(nowhour + "h");
                        calendar.setSchemeColor(EIGHT_COLOR);
                        map.put(calendar.toString(), calendar);
                        mCalendarView.setSchemeDate(map);
                        calculate();
                        return;
                    }
                }
            }
        }
        // A day not yet in mList starts the cycle as a full day.
        creatNewDay(calendar, allDayhours, 1, EIGHT_COLOR);
    }

    /**
     * Sets typed hours for a day: 0 removes the day's entry and its marker, any other value makes
     * or updates a custom entry and shifts the label by the difference, as the tap cycle does.
     */
    private void setCustomHours(Calendar calendar, String hour) {
        if (!mList.isEmpty()) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getKey().equals(calendar.toString())) {
                    BigDecimal aHours = new BigDecimal(hour);
                    if (aHours.compareTo(new BigDecimal("0")) == 0) {
                        mList.remove(i);
                        mCalendarView.removeSchemeDate(map.get(calendar.toString()));
                        map.remove(calendar.toString());
                        calculate();
                        return;
                    }
                    mList.get(i).setNumber(3);
                    int beforehour = Utils.parseInt(mList.get(i).getHour());
                    int changehour = beforehour - Utils.parseInt(hour);
                    int nowhour = Utils.parseInt(calendar.getScheme().substring(0, calendar.getScheme().length() - 1))
                            - changehour;
                    calendar.setScheme(nowhour + "h");
                    calendar.setSchemeColor(CUSTOM_COLOR);
                    mList.get(i).setHour(hour);
                    map.put(calendar.toString(), calendar);
                    mCalendarView.setSchemeDate(map);
                    calculate();
                    return;
                }
            }
        }
        creatNewDay(calendar, hour, 3, CUSTOM_COLOR);
    }

    /**
     * Adds a day to mList and its hours to the label the tapped calendar already carries, or to 0h
     * if it has none. Example: a day showing 4h submitted for another project plus a full 8
     * becomes 12h.
     */
    private void creatNewDay(Calendar calendar, String hour, int number, int color) {
        DayBean bean = new DayBean();
        bean.setKey(calendar.toString());
        bean.setYear(String.valueOf(calendar.getYear()));
        bean.setMonth(String.valueOf(calendar.getMonth()));
        bean.setDay(String.valueOf(calendar.getDay()));
        bean.setNumber(number);
        bean.setHour(hour);
        bean.setProject_id(projectId);
        mList.add(bean);
        String scheme = calendar.getScheme();
        if (TextUtils.isEmpty(scheme)) {
            scheme = "0h";
        }
        int beforehour = Utils.parseInt(scheme.substring(0, scheme.length() - 1));
        int changehour = 0 - Utils.parseInt(hour);
        int nowhour = beforehour - changehour;
        calendar.setScheme(nowhour + "h");
        calendar.setSchemeColor(color);
        map.put(calendar.toString(), calendar);
        mCalendarView.setSchemeDate(map);
        calculate();
    }


    /**
     * Sums mList hours as decimals, so 4 and 3.5 give 7.5 with no rounding, and refreshes the
     * clear button first.
     */
    private void calculate() {
        setClearState();
        if (mList.isEmpty()) {
            total.setText("0");
            tvHour.setText(MineUtils.getHourUnit(mActivity, "0"));
        } else {
            BigDecimal totalHours = new BigDecimal("0");
            for (int i = 0; i < mList.size(); i++) {
                totalHours = totalHours.add(new BigDecimal(mList.get(i).getHour()));
            }
            total.setText(totalHours.toPlainString());
            tvHour.setText(MineUtils.getHourUnit(mActivity, totalHours.toPlainString()));
        }
    }

    /**
     * Updates only the label; loading is left to onMonthChange.
     */
    @Override
    public void onYearChange(int year) {
        date.setText(year + "-" + mCalendarView.getCurMonth());
    }

    /**
     * Stores the month on screen before any loading starts, because getHolidays reads nowYear and
     * nowMonth when it runs.
     */
    @Override
    public void onMonthChange(int year, int month) {
        date.setText(year + "-" + month);
        nowYear = String.valueOf(year);
        nowMonth = String.valueOf(month);
        // The next-month button is hidden on the current month and shown on any earlier one, so
        // forward navigation stops at the current month.
        if (year == mCalendarView.getCurYear() && month == mCalendarView.getCurMonth()) {
            afterLayout.setVisibility(View.GONE);
        } else {
            if (afterLayout.getVisibility() == View.GONE) {
                afterLayout.setVisibility(View.VISIBLE);
            }
        }
        if (status.equals(MineExtra.DRAFT) || status.equals(MineExtra.SUBMIT) ||
                status.equals(MineExtra.CREATE)) {
            // With no project yet, only days off are loaded; otherwise the submitted days load
            // first, and the days off follow from their callback.
            if (TextUtils.isEmpty(projectId) && getHolidays) {
                getHolidays();
            } else {
                getAlreadySubmittedDay(projectId, String.valueOf(year), String.valueOf(month), null, false, getHolidays);
            }
        }
    }

    /**
     * Registers the calendar listeners; only a new record makes the project row tappable, fetching
     * the list on first use and reusing it afterwards.
     */
    @Override
    public void initClick() {
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        if (status.equals(MineExtra.CREATE)) {
            nextImage.setVisibility(View.VISIBLE);
            projectLayout.setOnClickListener(v -> {
                if (projectList == null) {
                    getProjectList();
                } else {
                    setProjectDialog(mActivity);
                }
            });
        }
    }

    /**
     * Handles month buttons, clear, project choice and resubmission of a viewed record.
     */
    @OnClick({R.id.beforeLayout, R.id.afterLayout, R.id.clear, R.id.chooseProjectLayout, R.id.again})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.beforeLayout:
                // Going back a month always makes a later month available, so the next button is
                // shown.
                mCalendarView.scrollToPre(true);
                if (afterLayout.getVisibility() == View.GONE) {
                    afterLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.afterLayout:
                mCalendarView.scrollToNext(true);
                break;
            case R.id.clear:
                if (!isCanClear) {
                    return;
                }
                // Clearing removes every marker, so submitted days and days off are redrawn from
                // their lists after the edited days are dropped.
                mCalendarView.clearSchemeDate();
                if (map != null) {
                    map.clear();
                }
                if (mList != null) {
                    mList.clear();
                }
                total.setText("0");
                tvHour.setText(MineUtils.getHourUnit(mActivity, "0"));
                if (alreadySubmittedList != null && !alreadySubmittedList.isEmpty()) {
                    setAlreadySubmittedDay(alreadySubmittedList);
                }
                if(holidayList!=null&&!holidayList.isEmpty()){
                    setHolidayColor(holidayList);
                }
                setClearState();
                break;
            case R.id.chooseProjectLayout:
                if (projectList == null || projectList.isEmpty()) {
                    getProjectList();
                } else {
                    setProjectDialog(mActivity);
                }
                break;
            case R.id.again:
                // Checks reporting is open, then reopens this record as a new DRAFT screen.
                getAllowReportOrNot(true);
                break;

        }
    }

    /**
     * Redraws submitted days after a clear. Each entry goes through a Gson round trip to make a
     * new DayBean, so merging hours by date changes only the copies and never alreadySubmittedList
     * itself. Labels carry submitted hours only, since mList has just been emptied.
     */
    private void setAlreadySubmittedDay(List<DayBean> list) {
        List<DayBean> newList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Gson gson = new Gson();
            String s = gson.toJson(list.get(i));
            DayBean nowBean = gson.fromJson(s, DayBean.class);
            Integer position = null;
            for (int j = 0; j < newList.size(); j++) {
                if(newList.get(j).getKey().equals(nowBean.getKey())){
                    position = j;
                }
            }
            if(position == null){
                newList.add(nowBean);
            }else{
                BigDecimal b1 = new BigDecimal(newList.get(position).getHour());
                BigDecimal b2 = new BigDecimal(nowBean.getHour());
                String abc = b1.add(b2).stripTrailingZeros().toPlainString();
                newList.get(position).setHour(abc);
            }
        }
        for (int i = 0; i < newList.size(); i++) {
            int color = String.valueOf(newList.get(i).getProject_id()).equals(projectId) ?
                    ALREADY_SUBMITTED_COLOR : WHITE;
            DayBean bean = newList.get(i);
            Calendar calendar = getSchemeCalendar(Utils.parseInt(bean.getYear()),
                    Utils.parseInt(bean.getMonth()), Utils.parseInt(bean.getDay()),
                    color, bean.getHour());
            map.put(calendar.toString(), calendar);
        }
        mCalendarView.setSchemeDate(map);
    }

    /**
     * Draws days off over whatever map holds for those dates. In a draft, record days falling on a
     * day off are taken out of mList and the total is recomputed.
     */
    private void setHolidayColor(List<DayBean> list) {
        for (int i = 0; i < list.size(); i++) {
            DayBean bean = list.get(i);
            // The key and the value are two separate marker objects for the same date; only the
            // key's string matters.
            map.put(setHolidayText(Utils.parseInt(bean.getYear()),
                    Utils.parseInt(bean.getMonth()), Utils.parseInt(bean.getDay())).toString(),
                    setHolidayText(Utils.parseInt(bean.getYear()),
                            Utils.parseInt(bean.getMonth()), Utils.parseInt(bean.getDay())));
            if (status.equals(MineExtra.DRAFT)) {
                for (int j = 0; j < mList.size(); j++) {
                    if (mList.get(j).getKey().equals(list.get(i).getKey())) {
                        mList.remove(j);
                        // Steps back after a removal so the entry that moved into slot j is
                        // checked too.
                        j--;
                    }
                }
                calculate();
            }
        }
        mCalendarView.setSchemeDateHoliday(map);
    }

    /**
     * Leaves at once when there is no project or no edited day; otherwise asks first. Dismissing
     * through onSure keeps the user editing, and onCnacel saves as state 0 with update for new
     * records or change for drafts, both of which then close the screen.
     */
    private void clickFinish(Context context) {
        if (flag) {
            if (mList == null || mList.isEmpty()) {
                finish();
                return;
            }
            DialogUtils.getConfirmDialog(context, getResources().getString(R.string.has_been_saved),
                    getResources().getString(R.string.leave), getResources().getString(R.string.continue_edit),
                    getResources().getColor(R.color.base_blue), new DialogUtils.OnSureDialogListener() {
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
     * Keeps isCanClear and the clear button colour in step with whether mList holds any day.
     */
    private void setClearState() {
        if (mList == null || mList.isEmpty()) {
            isCanClear = false;
            clear.setTextColor(getResources().getColor(R.color.red_no_choose));
        } else {
            isCanClear = true;
            clear.setTextColor(getResources().getColor(R.color.base_red));
        }
    }

    /**
     * Checks before sending: a project (or record id for drafts) and at least one day are needed,
     * and no day may fall after the current month. Passing all that opens the confirm dialog,
     * which sends with state 1.
     */
    private void check() {
        if (status.equals(MineExtra.CREATE) || status.equals(MineExtra.SUBMIT)) {
            if (TextUtils.isEmpty(projectId)) {
                showToast(R.string.please_choose_project);
                return;
            }
        } else if (status.equals(MineExtra.DRAFT)) {
            if (TextUtils.isEmpty(workingHourstId)) {
                showToast(R.string.please_choose_project);
                return;
            }
        }
        if (mList.isEmpty()) {
            showToast(R.string.please_add_working_hours);
        } else {
            java.util.Calendar now = java.util.Calendar.getInstance();
            for (DayBean bean : mList) {
                BigDecimal y1 = new BigDecimal(bean.getYear());
                BigDecimal y2 = new BigDecimal(String.valueOf(now.get(java.util.Calendar.YEAR)));
                // Years are compared first; only in the same year are months compared, with the
                // current month taken as Calendar.MONTH + 1 because that field counts from 0.
                // Example: a day in month 5 is refused while the current month is 4.
                if (y1.compareTo(y2) == 1) {
                    showToast(R.string.unable_to_submit_time_after_current_month_please_modify);
                    return;
                } else if (y1.compareTo(y2) == 0) {
                    BigDecimal m1 = new BigDecimal(bean.getMonth());
                    BigDecimal m2 = new BigDecimal(String.valueOf(now.get(java.util.Calendar.MONTH) + 1));
                    if (m1.compareTo(m2) == 1) {
                        showToast(R.string.unable_to_submit_time_after_current_month_please_modify);
                        return;
                    }
                }
            }
            DialogUtils.getConfirmDialog(mActivity, getResources().getString(R.string.is_it_confirmed_and_submitted_to_the_responsible_person_for_approval),
                    getResources().getString(R.string.cancel), getResources().getString(R.string.submit_sure),
                    getResources().getColor(R.color.base_blue), new DialogUtils.OnSureDialogListener() {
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
    }

    /**
     * Back goes through clickFinish instead of the default, so leaving with edited days always
     * asks first.
     */
    @Override
    public void onBackPressed() {
        clickFinish(mActivity);
    }

    /**
     * No day is ever intercepted, so every tap reaches onCalendarSelect.
     */
    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        return false;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

    }

    @Override
    public void onCalendarLongClickOutOfRange(Calendar calendar) {

    }

    /**
     * A long tap in an editable mode asks for a custom hour value, with the same day-off,
     * already-reported and project checks as a tap; the typed value is written in plain decimal
     * notation before setCustomHours uses it.
     */
    @Override
    public void onCalendarLongClick(Calendar calendar) {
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
            DialogUtils.getInputWorkingsHoursDialog(mActivity, (dialog, hours) -> {
                setCustomHours(calendar, new BigDecimal(hours).toPlainString());
            });

        }
    }

    /**
     * Sends a new record for the current project. Days are joined as year-month-day,hours with ;
     * between entries and none after the last, for example Y-3-5,8;Y-3-6,4. State 0 is the
     * save-on-leave path, state 1 the submit path; success always closes the screen.
     */
    private void update(int state) {
        Dialog dialog = DialogUtils.loadingDialog(mActivity);
        dialog.show();
        StringBuilder used_hours = new StringBuilder();
        if (!mList.isEmpty()) {
            for (int i = 0; i < mList.size(); i++) {
                used_hours.append(mList.get(i).getYear());
                used_hours.append("-");
                used_hours.append(mList.get(i).getMonth());
                used_hours.append("-");
                used_hours.append(mList.get(i).getDay());
                used_hours.append(",");
                used_hours.append(mList.get(i).getHour());
                if (i != mList.size() - 1) {
                    used_hours.append(";");
                }
            }
        }
        RetrofitUtils.getRetrofit(mActivity).create(NewHomeApiService.class)
                .updateWorkHours(projectId, used_hours.toString(), state + "")
                .enqueue(new InossemRetrofitCallback<BaseBean>(mActivity, false) {
                    @Override
                    public void onSuccess(Response<BaseBean> response) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (response.body() != null && !TextUtils.isEmpty(response.body().getMsg())) {
                            showToast(response.body().getMsg());
                        }
                        finish();
                    }

                    @Override
                    public void onFail(String msg) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        showToast(msg);
                        // A failed save on leaving still closes the screen, while a failed submit
                        // stays open so the user can try again.
                        if (state == 0) {
                            finish();
                        }
                    }
                });
    }

    /**
     * Sends a draft's days in the same year-month-day,hours;... format, but against
     * workingHourstId instead of a project, with the same state and closing rules as update.
     */
    private void change(int state) {
        Dialog dialog = DialogUtils.loadingDialog(mActivity);
        dialog.show();
        StringBuilder used_hours = new StringBuilder();
        if (!mList.isEmpty()) {
            for (int i = 0; i < mList.size(); i++) {
                used_hours.append(mList.get(i).getYear() + "-" + mList.get(i).getMonth() + "-"
                        + mList.get(i).getDay());
                used_hours.append(",");
                used_hours.append(mList.get(i).getHour());
                if (i != mList.size() - 1) {
                    used_hours.append(";");
                }
            }
        }
        RetrofitUtils.getRetrofit(mActivity).create(NewHomeApiService.class).
                changeWorkHours(workingHourstId, used_hours.toString(), state + "").
                enqueue(new InossemRetrofitCallback<BaseBean>(mActivity, false) {
                    @Override
                    public void onSuccess(Response<BaseBean> response) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (response.body() != null && !TextUtils.isEmpty(response.body().getMsg())) {
                            showToast(response.body().getMsg());
                        }
                        finish();
                    }

                    @Override
                    public void onFail(String msg) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        showToast(msg);
                        if (state == 0) {
                            finish();
                        }
                    }
                });
    }

    /**
     * Asks the server whether reporting is allowed. AutoReportTime of 1 only shows an information
     * dialog and stops; otherwise an OpenOff value other than 1 lets the flow continue, either
     * resubmitting as a new draft (again) or running check; any other answer shows a
     * closed-for-reporting toast.
     */
    private void getAllowReportOrNot(boolean again) {

        RetrofitUtils.getRetrofit(mActivity).create(NewHomeApiService.class).getAllowReportOrNot().enqueue(new InossemRetrofitCallback<AllowReportResult>(mActivity) {
            @Override
            public void onSuccess(Response<AllowReportResult> response) {
                AllowReportResult.DataBean data = response.body().getData();
                // Appending an empty string lets the value compare as text whatever its type, so a
                // number 1 and the string "1" both match.
                boolean AutoReportTime = "1".equals(data.getAutoReportTime() + "");
                boolean openOff = !"1".equals(data.getOpenOff() + "");
                if (AutoReportTime) {
                    Dialog dialog = new Dialog(SubmitWorkingHoursActivityNew.this.getContext());
                    View view = LayoutInflater.from(SubmitWorkingHoursActivityNew.this.getContext()).inflate(R.layout.notitle_dialog, null);
                    dialog.setContentView(view);
                    view.findViewById(R.id.know).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else if (openOff) {
                    if (again) {
                        Intent intent = new Intent(mActivity, SubmitWorkingHoursActivityNew.class);
                        intent.putExtra(MineExtra.REIMBURSEMENT_ID, workingHourstId);
                        intent.putExtra(MineExtra.STATUS, MineExtra.DRAFT);
                        startActivity(intent);
                        finish();
                    } else {
                        check();
                    }
                } else {
                    showToast(R.string.closed_cannot_report_timesheets);
                }
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * Loads days off for the month on screen when the call is made and draws them; a failure
     * changes nothing, so the previous holidayList stays in use.
     */
    private void getHolidays() {
        RetrofitUtils.getRetrofit(mActivity).create(NewHomeApiService.class).
                getHolidays(nowYear, nowMonth).
                enqueue(new InossemRetrofitCallback<HolidaysResult>(mActivity,false) {
                    @Override
                    public void onSuccess(Response<HolidaysResult> response) {
                        if(response.isSuccessful()&&response.body()!=null&&response.body().getData()!=
                                null) {
                            holidayList = getHolidayList(response.body().getData().getAllWorkDays());
                            setHolidayColor(holidayList);
                        }
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
    }

    /**
     * If the screen was opened from an unread notification (read flag "0"), tells the server it is
     * now read; success is ignored, and failure only shows a toast.
     */
    private void clearNews() {
        IStartOrIApproveResult.DataBean.ListBean listBean = (IStartOrIApproveResult.DataBean.ListBean)
                getIntent().getSerializableExtra(MineExtra.NEWS_BEAN);
        if ((listBean!=null)&&!TextUtils.isEmpty(listBean.getNotificationIsRead())&&listBean.getNotificationIsRead().equals("0")) {
            RetrofitUtils.getRetrofit(mActivity).create(NewHomeApiService.class).updateMsgState(listBean.getNotificationId())
                    .enqueue(new InossemRetrofitCallback<BaseBean>() {
                        @Override
                        public void onSuccess(Response<BaseBean> response) {

                        }

                        @Override
                        public void onFail(String msg) {
                            showToast(msg);
                        }
                    });
        }
    }
}

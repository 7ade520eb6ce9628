/*
 * Shows one submitted month of working hours so a reviewer can read it and approve or reject it.
 * initData reads the record id and a type flag from the launching Intent, marks a linked
 * notification as read, then fetches the detail through NewHomeApiService. setDetail fills the
 * header, rebuilds the approval timeline that the adapter shows from mList, and passes each day's
 * hours to setData, which collects them in map and hands them to the calendar as labelled scheme
 * days. The month arrows only move the calendar and keep the date label and next arrow in step.
 * Agree and reject open ApproveActivity for a result, and a RESULT_OK reply closes this screen.
 */
package com.example.inossem.publicExperts.activity.homePage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.example.inossem.publicExperts.bean.homePage.IStartOrIApproveResult;
import com.example.inossem.publicExperts.bean.homePage.WorkHourDetailBean;
import com.example.inossem.publicExperts.bean.homePage.WorkHourDetailResult;
import com.example.inossem.publicExperts.bean.myWorkingHours.Approver;
import com.example.inossem.publicExperts.bean.myWorkingHours.DayBean;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.utils.MineUtils;
import com.example.inossem.publicExperts.utils.Utils;
import com.example.inossem.publicExperts.view.calendarview.Calendar;
import com.example.inossem.publicExperts.view.calendarview.CalendarLayout;
import com.example.inossem.publicExperts.view.calendarview.CalendarView;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Of the listener interfaces implemented here, initClick registers only select, year change and
 * month change, and only the year and month handlers do any work.
 */
public class MyReviewDetailWorkTimeActivity extends BaseTitleActivity implements
        CalendarView.OnCalendarSelectListener,
        CalendarView.OnYearChangeListener,
        CalendarView.OnMonthChangeListener, View.OnClickListener, CalendarView.OnCalendarInterceptListener, CalendarView.OnCalendarLongClickListener {
    /**
     * Scheme color given to every day that setData marks on the calendar.
     */
    private static final int ALREADY_SUBMITTED_COLOR = 0xFFDFDFDF;
    private static final int FOUR_COLOR = 0xFFFDB350;
    private static final int EIGHT_COLOR = 0xFF4985FF;
    private static final int CUSTOM_COLOR = 0xFF41C3FF;

    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.reasonLayout)
    LinearLayout reasonLayout;
    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_key1)
    TextView tvKey1;
    @BindView(R.id.tv_value1)
    TextView tvValue1;
    @BindView(R.id.tv_key2)
    TextView tvKey2;
    @BindView(R.id.tv_value2)
    TextView tvValue2;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.hour)
    TextView hour;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.beforeLayout)
    RelativeLayout beforeLayout;
    @BindView(R.id.afterLayout)
    RelativeLayout afterLayout;
    @BindView(R.id.rl_tool)
    RelativeLayout rlTool;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.recyclerView_reviewers)
    RecyclerView recyclerViewReviewers;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    private BaseQuickAdapter<Approver, BaseViewHolder> adapter;
    @BindView(R.id.btn_reject)
    Button btnReject;
    @BindView(R.id.btn_agree)
    Button btnAgree;
    @BindView(R.id.ll_btns)
    LinearLayout llBtns;
    /**
     * Record id from the Intent extra MineExtra.REIMBURSEMENT_ID. It is the key for the detail
     * request and is passed on to ApproveActivity. initData replaces the empty default with
     * whatever the extra holds.
     */
    private String workingHourstId = "";
    /**
     * Intent extra "type", or -1 when absent. Only the value 1 shows the agree/reject button row.
     */
    private int type;

    //包含审批人等信息
    List<Approver> mList = new ArrayList<>();


    /**
     * Request code handed to ApproveActivity.start. onActivityResult does not compare it, so any
     * RESULT_OK result closes the screen.
     */
    private int REQUESTCODE = 3442;

    @Override
    public void initView() {
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setTitleText(getResources().getString(R.string.to_submit_working_hours), R.color.black);
        setOnLeftImageClickListener(view -> {
            finish();
        });
        recyclerViewReviewers.setHasFixedSize(true);
        tvKey1.setText(R.string.item_number);
        tvKey2.setText(R.string.approver);
        // The calendar opens on the current month, so the next-month arrow starts hidden.
        // onMonthChange hides it again whenever the current month comes back into view.
        afterLayout.setVisibility(View.GONE);
        // The label is year and month joined by "-", with no zero padding.
        date.setText(mCalendarView.getCurYear() + "-" + mCalendarView.getCurMonth());
        mCalendarView.setMonthViewScrollable(false);
        mCalendarView.setOnlyCurrentMode();
        // The default head image serves both while loading and when the load fails.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.personal_head).error(R.drawable.personal_head);
        // The adapter is backed by mList itself, so setDetail changes mList in place and then
        // calls notifyDataSetChanged.
        adapter = new BaseQuickAdapter<Approver, BaseViewHolder>(R.layout.item_approval_istart, mList) {
            @Override
            protected void convert(BaseViewHolder holder, Approver item) {
                View lineTop = holder.getView(R.id.line_top);
                View lineBtm = holder.getView(R.id.line_btm);
                // These rows form a vertical timeline: the first row hides its upper connector and
                // the last hides its lower one. With a single row, position 0 matches first, so
                // its lower line stays visible.
                if (holder.getAdapterPosition() == 0) {
                    lineTop.setVisibility(View.INVISIBLE);
                    lineBtm.setVisibility(View.VISIBLE);
                } else if (holder.getAdapterPosition() == mList.size() - 1) {
                    lineTop.setVisibility(View.VISIBLE);
                    lineBtm.setVisibility(View.INVISIBLE);
                } else {
                    lineTop.setVisibility(View.VISIBLE);
                    lineBtm.setVisibility(View.VISIBLE);
                }


                CircleImageView headImg = holder.getView(R.id.circle_iv);
                holder.setText(R.id.tv_name, item.getName());
                holder.setText(R.id.tv_state, item.getStateStr());
                holder.setText(R.id.tv_time, item.getTime());
                Glide.with(MyReviewDetailWorkTimeActivity.this.getContext()).load(item.getHeadUrl()).apply(options).into(headImg);
                // State text is parsed as an int: 0 and 1 are orange, 2 is blue, 3 and 4 are red,
                // and anything else is gray. That includes the "-1" that setDetail gives the
                // submitter and copied rows, so those rows show gray.
                switch (Integer.parseInt(item.getState())) {
                    case 0:
                    case 1:
                        holder.setTextColor(R.id.tv_state, getResources().getColor(R.color.orange));
                        break;
                    case 2:
                        holder.setTextColor(R.id.tv_state, getResources().getColor(R.color.base_blue));
                        break;
                    case 4:
                    case 3:
                        holder.setTextColor(R.id.tv_state, getResources().getColor(R.color.base_red));
                        break;
                    default:
                        holder.setTextColor(R.id.tv_state, getResources().getColor(R.color.gray));
                        break;
                }
            }
        };
        recyclerViewReviewers.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerViewReviewers.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // map is created before getData because setData writes into it when the response arrives.
        clearNews();
        map = new HashMap<>();
        workingHourstId = getIntent().getStringExtra(MineExtra.REIMBURSEMENT_ID);
        type = getIntent().getIntExtra("type", -1);
        if (type == 1) {
            llBtns.setVisibility(View.VISIBLE);
        } else {
            llBtns.setVisibility(View.GONE);
        }
        getData();
    }

    @Override
    public int initLayout() {
        return R.layout.activity_ireview_worktime;
    }

    @Override
    public void initClick() {
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnMonthChangeListener(this);
    }

    private void getData() {
        NewHomeApiService service = RetrofitUtils.getRetrofit(this).create(NewHomeApiService.class);
        // Only the record id is sent; the other two query arguments are passed as null.
        service.getWorkHourDetail(workingHourstId, null, null).enqueue(new InossemRetrofitCallback<WorkHourDetailResult>(this) {
            @Override
            public void onSuccess(Response<WorkHourDetailResult> response) {
                // The callback can arrive after the screen has closed, so it skips touching the
                // views in that case.
                if (isFinishing()) {
                    return;
                }
                multipleStatusView.showContent();
                setDetail(response.body().getData());
            }

            @Override
            public void onFail(String error) {
                if (isFinishing()) {
                    return;
                }

                multipleStatusView.showError();
            }
        });
    }

    /**
     * Header text, status color and the approver timeline are filled only when the project id is
     * non-empty. Month, total hours and calendar marks are updated in every case.
     */
    private void setDetail(WorkHourDetailResult.DataBean data) {
        if (!TextUtils.isEmpty(data.getProjectId())) {
            tvProjectTitle.setText(data.getProjectName());
            tvValue1.setText(data.getProjectNumber());
            tvValue2.setText(data.getApproveUserEmail());
            tvState.setText(data.getStatusName());
            // Uses the same status-to-color mapping as the timeline rows, applied to the record's
            // overall status.
            switch (Integer.parseInt(data.getStatus())) {
                case 0:
                case 1:
                    tvState.setTextColor(getResources().getColor(R.color.orange));
                    break;
                case 2:
                    tvState.setTextColor(getResources().getColor(R.color.base_blue));
                    break;
                case 4:
                case 3:
                    tvState.setTextColor(getResources().getColor(R.color.base_red));
                    break;
                default:
                    tvState.setTextColor(getResources().getColor(R.color.gray));
                    break;
            }
            if (adapter != null) {
                // Clearing first keeps a repeated load from duplicating rows. The list always
                // holds the submitter, then the approver, then one row per copied person, so two
                // copied people give four rows.
                mList.clear();
                mList.add(new Approver(data.getApplyUserImg(), data.getApplyUserName(), "-1", data.getSubmitTime(), getResources().getString(R.string.start_approve)));
                mList.add(new Approver(data.getApproveUserImg(), data.getApproveUserName(), data.getStatus(), data.getApproveTime(), data.getStatusName()));
                List<WorkHourDetailResult.DataBean.CopyToPersonListBean> copyToPersonList = data.getCopyToPersonList();
                if (copyToPersonList != null) {
                    for (int i = 0; i < copyToPersonList.size(); i++) {
                        // Copied people have no time and the fixed state "-1", which shows their
                        // label in gray.
                        mList.add(new Approver(copyToPersonList.get(i).getImg(), copyToPersonList.get(i).getName(), "-1", "", getResources().getString(R.string.copied)));
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
        date.setText(data.getYear() + "-" + data.getMonth());
        // A null total is shown as "0", and the same "0" is used to pick the hour unit text.
        total.setText(data.getTotalHours() == null ? "0" : String.valueOf(data.getTotalHours()));
        hour.setText(MineUtils.getHourUnit(this, data.getTotalHours() != null ? String.valueOf(data.getTotalHours()) : "0"));
        // The first detail entry's date is split on "-" into year, month and day, and the calendar
        // jumps to that day so the marked month is the one on screen.
        if (!data.getWorkHourDetail().isEmpty()) {
            setData(data.getWorkHourDetail());
            String[] str = Utils.splitString(data.getWorkHourDetail().get(0).getWorkHourDate(), "-");
            mCalendarView.scrollToCalendar(Integer.parseInt(str[0]), Integer.parseInt(str[1]), Integer.parseInt(str[2]), false);
        }
    }

    /**
     * Marked days keyed by the toString of a Calendar for that day. It is created in initData and
     * never cleared, so each setDetail call adds to the days already passed to the calendar.
     */
    private Map<String, Calendar> map;

    /**
     * For each entry, splits its "year-month-day" date into parts, builds a DayBean, and takes the
     * hour text from Utils.replace. That hour text becomes the day's scheme label.
     */
    private void setData(List<WorkHourDetailBean> workHourDetailList) {

        for (int i = 0; i < workHourDetailList.size(); i++) {
            DayBean dayBean = new DayBean();
            String[] str = Utils.splitString(workHourDetailList.get(i).getWorkHourDate(), "-");
            dayBean.setKey(Utils.deleteSymbol(workHourDetailList.get(i).getWorkHourDate(), "-"));
            dayBean.setYear(str[0]);
            dayBean.setMonth(str[1]);
            dayBean.setDay(str[2]);
            dayBean.setNumber(4);
            dayBean.setHour(Utils.replace(String.valueOf(workHourDetailList.get(i).getWorkHourHours())));

            // The key and the value are two separately built Calendars for the same day, color and
            // label. The key is the toString of the first.
            map.put(getSchemeCalendar(Integer.parseInt(str[0]), Integer.parseInt(str[1]), Integer.parseInt(str[2]), ALREADY_SUBMITTED_COLOR, dayBean.getHour()).toString(),
                    getSchemeCalendar(Integer.parseInt(str[0]), Integer.parseInt(str[1]), Integer.parseInt(str[2]), ALREADY_SUBMITTED_COLOR, dayBean.getHour()));
        }
        // The whole accumulated map is handed over in one call after the loop.
        mCalendarView.setSchemeDate(map);

    }

    /**
     * Builds a calendar day carrying a color and a label, where the label is the text with "h"
     * appended: hour text "8" becomes "8h".
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text + "h");
        return calendar;
    }


    @Override
    public void onClick(View view) {

    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        return false;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

    }

    /**
     * Registered in initClick, but a selected day triggers nothing.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {

    }

    @Override
    public void onCalendarLongClick(Calendar calendar) {

    }

    @Override
    public void onCalendarLongClickOutOfRange(Calendar calendar) {

    }

    @Override
    public void onYearChange(int year) {
        // Only the year is supplied here, so the month part is taken from the calendar's
        // getCurMonth.
        date.setText(String.valueOf(year) + "-" + mCalendarView.getCurMonth());
    }

    @Override
    public void onMonthChange(int year, int month) {
        date.setText(year + "-" + month);

        // The next arrow is visible only while the calendar shows a month other than the current
        // one.
        if (year == mCalendarView.getCurYear() && month == mCalendarView.getCurMonth()) {
            afterLayout.setVisibility(View.GONE);
        } else if (afterLayout.getVisibility() == View.GONE) {
            afterLayout.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.beforeLayout, R.id.afterLayout, R.id.btn_agree, R.id.btn_reject})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.beforeLayout:
                // Moving back always leaves a later month to return to, so the next arrow is
                // revealed.
                mCalendarView.scrollToPre(true);
                if (afterLayout.getVisibility() == View.GONE) {
                    afterLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.afterLayout:
                // When this step reaches the current month, onMonthChange hides the arrow again.
                mCalendarView.scrollToNext(true);
                break;
            case R.id.btn_agree:
                //跳去审批去
                ApproveActivity.start(this, workingHourstId, 1, true,REQUESTCODE);
                break;
            case R.id.btn_reject:
                // Same call as agree except for the false flag, which distinguishes reject from
                // agree.
                ApproveActivity.start(this, workingHourstId, 1, false,REQUESTCODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reply closes this screen, whatever the request code. Other result codes
        // leave it open.
        if (resultCode==RESULT_OK){
            finish();
        }
    }

    /**
     * Acts only when the Intent carries a notification bean whose read flag is "0", and then asks
     * the server to mark that notification read. A success reply is ignored; a failure is shown as
     * a toast. This callback is built without the activity argument that getData passes.
     */
    private void clearNews() {
        IStartOrIApproveResult.DataBean.ListBean mNewsBean = (IStartOrIApproveResult.DataBean.ListBean) getIntent().getSerializableExtra(MineExtra.NEWS_BEAN);
        if (mNewsBean != null && !TextUtils.isEmpty(mNewsBean.getNotificationIsRead()) && mNewsBean.getNotificationIsRead().equals("0")) {
            RetrofitUtils.getRetrofit(mActivity).create(NewHomeApiService.class)
                    .updateMsgState(mNewsBean.getNotificationId())
                    .enqueue(new InossemRetrofitCallback<BaseBean>() {
                        @Override
                        public void onSuccess(Response<BaseBean> response) {

                        }

                        @Override
                        public void onFail(String error) {
                            MyReviewDetailWorkTimeActivity.this.showToast(error);
                        }
                    });
        }
    }
}

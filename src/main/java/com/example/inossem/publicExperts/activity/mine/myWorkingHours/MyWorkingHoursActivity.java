/*
 * Shows the user's timesheet entries for one selected month and lets the user open, delete or
 * create entries. initData seeds the year and month from the current date, and onResume calls
 * getData. getData cancels any earlier list request and keeps only the newest Call in the call
 * field, so replies to older requests are dropped. setData then builds a new adapter over the
 * returned entries. Picking a month in timeDialog updates yearValue and monthValue, clears the
 * shown rows and fetches again. Creating an entry or reopening a draft first goes through
 * getAllowOnNot, which asks the server whether reporting is allowed before it starts
 * SubmitWorkingHoursActivityNew.
 */
package com.example.inossem.publicExperts.activity.mine.myWorkingHours;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cpiz.android.bubbleview.BubbleTextView;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseNoTitleActivity;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.adapter.mine.MyWorkingHoursAdapter;
import com.example.inossem.publicExperts.api.NewHomeApiService;
import com.example.inossem.publicExperts.bean.BaseBean;
import com.example.inossem.publicExperts.bean.homePage.AllowReportResult;
import com.example.inossem.publicExperts.bean.homePage.MyWorkListResult;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.utils.ACacheUtils;
import com.example.inossem.publicExperts.utils.DialogUtils;
import com.example.inossem.publicExperts.utils.MineUtils;
import com.example.inossem.publicExperts.utils.TimeUtils;
import com.example.inossem.publicExperts.utils.Utils;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;
import com.gyf.barlibrary.ImmersionBar;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 我的工时表
 */
public class MyWorkingHoursActivity extends BaseNoTitleActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.left_image)
    ImageView leftImage;
    @BindView(R.id.noticeImage)
    ImageView noticeImage;
    @BindView(R.id.bubbleTextView)
    BubbleTextView bubbleTextView;
    @BindView(R.id.year)
    TextView year;
    @BindView(R.id.month)
    TextView month;
    @BindView(R.id.rightLayout)
    RelativeLayout rightLayout;
    /**
     * Month currently selected. It is set in initData and replaced in the picker callback.
     * yearValue and monthValue are taken from it and joined with a dash to form the yyyy-MM key
     * sent to getMyWorkList.
     */
    private Date mDate;
    //年
    private String yearValue;
    //月
    private String monthValue;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Entries from the last non-empty reply, handed to the adapter in setData. The click handlers
     * index into it by adapter position, and delete searches it by work order number.
     */
    private List<MyWorkListResult.DataBean.WorkHourInfoBean> list;
    /**
     * Newest list request. Its callbacks compare their own Call with this field and ignore the
     * reply once a later getData has replaced it.
     */
    private Call<MyWorkListResult> call;
    /**
     * Month picker built in timeDialog. It is kept as a field so the custom sure and cancel
     * buttons can reach it.
     */
    private TimePickerView pvTime;

    @Override
    public void initData() {
        mDate = Utils.getDate("yyyy-MM");
        // The date formatted as yyyy-MM is split at the dash: the year is the part before it and
        // the month the part after it.
        yearValue = Utils.subStringBefore(Utils.dateToString(mDate, "yyyy-MM"), "-");
        setYear(yearValue);
        monthValue = Utils.subStringAfter(Utils.dateToString(mDate, "yyyy-MM"), "-");
        if (Utils.isChinese(MyWorkingHoursActivity.this)) {
            month.setText(Utils.subStringAfter(Utils.dateToString(mDate, "yyyy-MM"), "-"));
        } else {
            // For non-Chinese locales the label comes from the yyyy-MMM form instead, so it shows
            // the abbreviated month name rather than the month number; monthValue stays numeric
            // for the request key.
            month.setText(Utils.subStringAfter(TimeUtils.transitionDateToStringEn(mDate, "yyyy-MMM"), "-"));
        }
    }

    private void getData() {
        // Cancelling the old request and replacing call before enqueueing means only this
        // request's callbacks pass the current != call check.
        if (call != null) {
            call.cancel();
        }
        final Call<MyWorkListResult> current = RetrofitUtils.getRetrofit(this).create(NewHomeApiService.class).getMyWorkList(yearValue + "-" + monthValue);
        call = current;
        current.enqueue(new InossemRetrofitCallback<MyWorkListResult>(this) {
            @Override
            public void onSuccess(Response<MyWorkListResult> response) {
                // Drops a reply that arrives while the screen is finishing, or after a newer
                // request took over, so an earlier month's data cannot overwrite the month now
                // selected.
                if (isFinishing() || current != call) {
                    return;
                }
                // A reply with an empty entry list is treated like missing data: the empty view
                // shows and the total reads zero hours.
                if (response.body().getData() != null && !response.body().getData().getWorkHourInfo().isEmpty()) {
                    multipleStatusView.showContent();
                    setData(response.body().getData());
                } else {
                    multipleStatusView.showEmpty();
                    total.setText(MineUtils.getHour(MyWorkingHoursActivity.this, "0"));
                }
                // Ends the pull-to-refresh animation on both the content and the empty path.
                refreshLayout.finishRefresh(true);
            }

            @Override
            public void onFail(String msg) {
                if (isFinishing() || current != call) {
                    return;
                }
                multipleStatusView.showError();
                refreshLayout.finishRefresh(false);
            }
        });
    }

    /**
     * Builds a new adapter on every load instead of updating the old one. The total label comes
     * from the reply's totalHours, passed to MineUtils.getHour as text.
     */
    private void setData(MyWorkListResult.DataBean data) {
        list = data.getWorkHourInfo();

        total.setText(MineUtils.getHour(MyWorkingHoursActivity.this, data.getTotalHours() + ""));

        adapter = new MyWorkingHoursAdapter(this, list);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setNotDoAnimationCount(10);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.del:
                        // Deleting needs confirmation. Cancelling closes the open swipe menu so
                        // the row returns to its normal state.
                        DialogUtils.getConfirmDialog(MyWorkingHoursActivity.this, getResources().getString(R.string.sure_delete), new DialogUtils.OnSureDialogListener() {
                            @Override
                            public void onSure(Dialog dialog) {
                                // Passes the work order number rather than the position, so delete
                                // can find the row again when its reply arrives.
                                delete(list.get(position).getWorkOrderNumber());
                            }

                            @Override
                            public void onCnacel(Dialog dialog) {
                                SwipeMenuLayout swipeLayout = SwipeMenuLayout.getViewCache();
                                if (null != swipeLayout) {
                                    swipeLayout.smoothClose();
                                }
                            }
                        }).show();
                        break;
                    case R.id.layout:
                        Intent intent = new Intent(MyWorkingHoursActivity.this, SubmitWorkingHoursActivityNew.class);
                        intent.putExtra(MineExtra.REIMBURSEMENT_ID, list.get(position).getWorkOrderNumber());
                        // The status code decides how the entry opens. Code 0 goes through
                        // getAllowOnNot to reopen the entry as a draft. Codes 1 to 4 start the
                        // submit screen with PENDING, ALREADY_PASSED, NOT_THROUGH or INVALID. Any
                        // other code does nothing.
                        int status = Integer.parseInt(list.get(position).getStatus());
                        switch (status) {
                            case 0:
                                getAllowOnNot(list.get(position).getWorkOrderNumber());
                                break;
                            case 1:
                                intent.putExtra(MineExtra.STATUS, MineExtra.PENDING);
                                startActivity(intent);
                                break;
                            case 2:
                                intent.putExtra(MineExtra.STATUS, MineExtra.ALREADY_PASSED);
                                startActivity(intent);
                                break;
                            case 3:
                                intent.putExtra(MineExtra.STATUS, MineExtra.NOT_THROUGH);
                                startActivity(intent);
                                break;
                            case 4:
                                intent.putExtra(MineExtra.STATUS, MineExtra.INVALID);
                                startActivity(intent);
                                break;
                        }
                        break;
                }
            }
        });
        // A new layout manager and adapter are attached each time setData runs.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Deletes one entry on the server. On success it removes the entry from list by searching for
     * its work order number. If the entry is no longer there, nothing changes. The total is reset
     * to zero hours only when the last entry goes; otherwise the label keeps its earlier value.
     */
    private void delete(String number) {
        RetrofitUtils.getRetrofit(this).create(NewHomeApiService.class).deleteWorkHour(number).enqueue(new InossemRetrofitCallback<BaseBean>(this) {
            @Override
            public void onSuccess(Response<BaseBean> response) {
                if (isFinishing()) {
                    return;
                }
                int index = -1;
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.equals(number, list.get(i).getWorkOrderNumber())) {
                        index = i;
                        break;
                    }
                }
                if (index < 0) {
                    return;
                }
                list.remove(index);
                if (list.size() == 0) {
                    total.setText(MineUtils.getHour(MyWorkingHoursActivity.this, "0"));
                }
                adapter.notifyItemRemoved(index);
            }

            @Override
            public void onFail(String msg) {
                if (isFinishing()) {
                    return;
                }

                // On failure the swipe menu is closed so the row does not stay open on its delete
                // button, and then the server message is shown.
                SwipeMenuLayout swipeLayout = SwipeMenuLayout.getViewCache();
                if (null != swipeLayout) {
                    swipeLayout.smoothClose();
                }
                showToast(msg);


            }
        });
    }

    @Override
    public void initClick() {
        // Both the error view's retry and pull-to-refresh reload the month currently selected.
        multipleStatusView.setOnRetryClickListener(v -> getData());
        refreshLayout.setOnRefreshListener(refreshLayout -> getData());
    }

    /**
     * Dispatches header clicks by view id. Back cancels the pending list request and then
     * finishes. The notice icon toggles the bubble hint, and tapping the bubble hides it. The time
     * row opens the month picker. The right layout starts a new entry through getAllowOnNot with
     * no work order number.
     */
    @OnClick({R.id.left_image, R.id.noticeImage, R.id.bubbleTextView, R.id.rightLayout, R.id.timeLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_image:
                if (call != null) {
                    call.cancel();
                }
                finish();
                break;
            case R.id.noticeImage:
                if (bubbleTextView.getVisibility() == View.VISIBLE) {
                    bubbleTextView.setVisibility(View.GONE);
                } else {
                    bubbleTextView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.bubbleTextView:
                bubbleTextView.setVisibility(View.GONE);
                break;
            case R.id.timeLayout:
                timeDialog();
                break;
            case R.id.rightLayout:
                getAllowOnNot(null);
                break;
        }
    }

    private void timeDialog() {
        // Only the year and month wheels are enabled by the type array. The picker uses a custom
        // layout whose buttons are wired in customLayout.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mDate = date;
                String timeValue = Utils.dateToString(date, "yyyy-MM");
                //选择的年
                yearValue = Utils.subStringBefore(timeValue, "-");
                setYear(yearValue);

                //月
                monthValue = Utils.subStringAfter(timeValue, "-");
                if (Utils.isChinese(MyWorkingHoursActivity.this)) {
                    month.setText(monthValue);
                } else {
                    month.setText(Utils.subStringAfter(TimeUtils.transitionDateToStringEn(date, "yyyy-MMM"), "-"));
                }
                // Blanks the total and empties the shown rows before the request, so the earlier
                // month's entries are not visible while the new month loads.
                total.setText("");

                if (list != null) {
                    list.clear();
                }
                // adapter is null until the first non-empty load, so the check keeps a month
                // change before that load from failing.
                if (adapter != null) {
                    adapter.setData(new ArrayList<>());
                    adapter.notifyDataSetChanged();
                }

                getData();

            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(final View v) {
                        LinearLayout layout = (LinearLayout) v.findViewById(R.id.layout);
                        // On devices with a navigation bar, a bottom margin equal to the bar's
                        // height keeps the picker's buttons above it.
                        if (ImmersionBar.hasNavigationBar(MyWorkingHoursActivity.this)) {
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                            params.setMargins(0, 0, 0, ImmersionBar.getNavigationBarHeight(MyWorkingHoursActivity.this));
                            layout.setLayoutParams(params);
                        }
                        TextView sure = v.findViewById(R.id.sure);
                        TextView cancel = v.findViewById(R.id.cancle);

                        TextView title = v.findViewById(R.id.title);
                        title.setVisibility(View.INVISIBLE);
                        sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheels' current value to onTimeSelect.
                                // Cancel only dismisses the picker and leaves the selected month
                                // unchanged.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.dismiss();
                            }
                        });
                    }
                }).build();

        pvTime.show();
    }

    /**
     * 选中状态的年份
     *
     * @param timeValue
     */
    private void setYear(String timeValue) {
        // The cached language setting decides first: zh_CN appends the localized year suffix, and
        // any other cached value shows the bare year. The system language decides only when no
        // language is cached, and then zh appends the suffix.
        if (!TextUtils.isEmpty(ACacheUtils.getLanguage())) {
            if (ACacheUtils.getLanguage().equals("zh_CN")) {
                year.setText(timeValue + getResources().getString(R.string.year));
            } else {
                year.setText(timeValue);
            }
        } else {
            if (Utils.getSystemLanguage().equals("zh")) {
                year.setText(timeValue + getResources().getString(R.string.year));
            } else {
                year.setText(timeValue);
            }
        }
    }

    /**
     * Recreated by each setData call and null until then. timeDialog checks it before clearing
     * rows.
     */
    private MyWorkingHoursAdapter adapter;

    @Override
    public void initView() {
        Utils.setHeader("");
        refreshLayout.setEnableLoadMore(false);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        ImmersionBar.with(this).init();
    }

    @Override
    public int initLayout() {
        return R.layout.activity_my_working_hours;
    }

    /**
     * 每次进来都请求倒数据
     */
    @Override
    protected void onResume() {
        super.onResume();
        // getData cancels any pending request, so returning from the submit screen replaces an
        // in-flight load rather than adding a second one.
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void onBackPressed() {
        // Cancels the pending list request and finishes the screen directly instead of calling the
        // superclass.
        if (call != null) {
            call.cancel();
        }
        finish();
    }


    /**
     * Asks the server whether timesheets may be reported before opening the submit screen. An
     * autoReportTime of 1 wins and shows a notice dialog. Otherwise an openOff of 1 shows a toast
     * that reporting is closed. Only when neither flag is 1 does it start
     * SubmitWorkingHoursActivityNew: as CREATE when workOrderNumber is null or empty, and
     * otherwise as DRAFT for that number.
     */
    private void getAllowOnNot(String workOrderNumber) {
        RetrofitUtils.getRetrofit(this).create(NewHomeApiService.class).getAllowReportOrNot().enqueue(new InossemRetrofitCallback<AllowReportResult>(this) {
            @Override
            public void onSuccess(Response<AllowReportResult> response) {
                if (isFinishing()) {
                    return;
                }
                AllowReportResult.DataBean data = response.body().getData();
                // Both flags are compared as text after string concatenation, so only a value that
                // prints exactly as 1 counts.
                boolean b = "1".equals(data.getAutoReportTime() + "");
                boolean openoff = "1".equals(data.getOpenOff() + "");
                if (b) {
                    final Dialog dialog = new Dialog(MyWorkingHoursActivity.this.getContext());
                    View inflate = LayoutInflater.from(MyWorkingHoursActivity.this.getContext()).inflate(R.layout.notitle_dialog, null);
                    dialog.setContentView(inflate);
                    inflate.findViewById(R.id.know).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else if (openoff) {
                    showToast(R.string.closed_cannot_report_timesheets);
                } else {
                    if (TextUtils.isEmpty(workOrderNumber)) {
                        Intent intent = new Intent(MyWorkingHoursActivity.this, SubmitWorkingHoursActivityNew.class);
                        intent.putExtra(MineExtra.STATUS, MineExtra.CREATE);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(MyWorkingHoursActivity.this, SubmitWorkingHoursActivityNew.class);
                        intent.putExtra(MineExtra.REIMBURSEMENT_ID, workOrderNumber);
                        intent.putExtra(MineExtra.STATUS, MineExtra.DRAFT);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }
        });
    }
}

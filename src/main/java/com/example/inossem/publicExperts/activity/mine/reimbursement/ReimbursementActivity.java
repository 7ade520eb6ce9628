/*
 * Shows the user's reimbursement records for one chosen month, with the month's total, and lets
 * them open, delete or create a record. initData sets yearValue and monthValue to the starting
 * month. onResume, pull-to-refresh, the retry button and a month picked in timeDialog all run
 * getData, which cancels the request still in flight and asks the server for the list of that
 * "year-month". A non-empty reply goes to setData, which builds a new adapter whose row clicks
 * lead to delete confirmation or to ReimbursementSelectProjectActivity with a status extra.
 * Creating a record and opening a status 0 record both first run getAllowOrNot, then
 * checkReimbursement picks the create or draft extras.
 */
package com.example.inossem.publicExperts.activity.mine.reimbursement;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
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
import com.example.inossem.publicExperts.adapter.mine.MyReimbursementAdapter;
import com.example.inossem.publicExperts.api.NewHomeApiService;
import com.example.inossem.publicExperts.bean.BaseBean;
import com.example.inossem.publicExperts.bean.homePage.AllowReportResult;
import com.example.inossem.publicExperts.bean.homePage.MyReimbursementListResult;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.utils.ACacheUtils;
import com.example.inossem.publicExperts.utils.DialogUtils;
import com.example.inossem.publicExperts.utils.TimeUtils;
import com.example.inossem.publicExperts.utils.Utils;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;
import com.gyf.barlibrary.ImmersionBar;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ReimbursementActivity extends BaseNoTitleActivity {
    /**
     * Null until the first non-empty load; setData builds a new one on every such load, replacing
     * the previous adapter.
     */
    private MyReimbursementAdapter adapter;
    /**
     * Month on screen, set in initData and replaced by each date picked in timeDialog.
     */
    private Date mDate;
    /**
     * Rows of the last month loaded; delete searches it by work order number, and row clicks read
     * it by position.
     */
    private List<MyReimbursementListResult.DataBean.ReimburseInfoBean> list;
    /**
     * Latest list request; getData cancels it before starting another, and leaving the screen
     * cancels it too.
     */
    private Call<MyReimbursementListResult> call;
    private TimePickerView pvTime;
    private boolean allowReport = false;
    /**
     * Year and month parts of the shown month, rejoined with "-" as the argument of
     * getMyReimburseList.
     */
    private String monthValue;
    private boolean automaticReporting;
    private String yearValue;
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
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public void initView() {
        Utils.setHeader("");
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        ImmersionBar.with(this).init();

        // 关闭上拉加载更多
        refreshLayout.setEnableLoadMore(false);

    }

    @Override
    public int initLayout() {
        return R.layout.activity_reimbursement;
    }

    @Override
    public void initData() {
        mDate = Utils.getDate("yyyy-MM");

        // Both parts come from one "yyyy-MM" string: the text before "-" is the year, the text
        // after it is the two-digit month.
        yearValue = Utils.subStringBefore(Utils.dateToString(mDate, "yyyy-MM"), "-");
        setYear(yearValue);
        monthValue = Utils.subStringAfter(Utils.dateToString(mDate, "yyyy-MM"), "-");
        // Chinese locales show the month number; other locales format the date as "yyyy-MMM" and
        // show the English short month name after "-".
        if (Utils.isChinese(this)) {
            month.setText(Utils.subStringAfter(Utils.dateToString(mDate, "yyyy-MM"), "-"));
        } else {
            String language = TimeUtils.transitionDateToStringEn(mDate, "yyyy-MMM");
            month.setText(Utils.subStringAfter(language, "-"));
        }

    }

    @Override
    protected void onResume() {
        // Reloads on every resume, so the list is fetched again after returning from
        // ReimbursementSelectProjectActivity.
        super.onResume();
        // 获取数据
        getData();
    }

    /**
     * Fetches the records of yearValue-monthValue, then shows content, the empty view or the error
     * view and ends the refresh spinner.
     */
    private void getData() {
        // Only one list request stays active, so a reply for an earlier month does not compete
        // with the new one.
        if (call != null) {
            call.cancel();
        }
        // Kept in a local so the callback can tell whether its request is still the current one.
        final Call<MyReimbursementListResult> current = RetrofitUtils.getRetrofit(this)
                .create(NewHomeApiService.class)
                .getMyReimburseList(yearValue + "-" + monthValue);
        call = current;
        call.enqueue(new InossemRetrofitCallback<MyReimbursementListResult>(this) {
            @Override
            public void onSuccess(Response<MyReimbursementListResult> response) {
                // Stops once the activity is finishing, so no views are touched after the screen
                // is closed.
                if (isFinishing()) return;
                // Null data and an empty record list both show the empty view with total "0"; only
                // a non-empty list rebuilds the rows.
                if (response.body().getData() != null && !response.body().getData().getReimburseInfo().isEmpty()) {
                    multipleStatusView.showContent();
                    setData(response.body().getData());
                } else {
                    multipleStatusView.showEmpty();
                    setTotoal("0");
                }
                refreshLayout.finishRefresh(true);
            }

            @Override
            public void onFail(String message) {
                // A failure from a request that getData has since replaced is ignored, so an error
                // from an older month does not cover the newer result.
                if (isFinishing() || current != call) return;
                multipleStatusView.showError();
                refreshLayout.finishRefresh(false);
            }
        });

    }

    /**
     * Asks the server to delete one record and removes its row only when the server reports
     * success.
     */
    private void delete(final String workOrderNumber) {
        RetrofitUtils.getRetrofit(this)
                .create(NewHomeApiService.class)
                .deleteReimbursement(workOrderNumber)
                .enqueue(new InossemRetrofitCallback<BaseBean>(this) {
                    @Override
                    public void onSuccess(Response<BaseBean> response) {
                        if (isFinishing()) return;
                        // The row is removed locally only after the server confirms, and no reload
                        // follows. The row is found by its number, as the list may have changed meanwhile.
                        int index = -1;
                        for (int i = 0; i < list.size(); i++) {
                            if (TextUtils.equals(workOrderNumber, list.get(i).getWorkOrderNumber())) {
                                index = i;
                                break;
                            }
                        }
                        // The record is no longer in the list, for example after a reload, so
                        // nothing is removed.
                        if (index < 0) return;
                        list.remove(index);
                        // The total is reset only when the last row is gone; otherwise it keeps
                        // the server total from the last load.
                        if (list.size() == 0) {
                            setTotoal("0");
                        }
                        adapter.notifyItemRemoved(index);
                    }

                    @Override
                    public void onFail(String message) {
                        if (isFinishing()) return;
                        // On failure the swiped-open row is closed again so its delete button is
                        // hidden, and the server message is shown.
                        SwipeMenuLayout viewCache = SwipeMenuLayout.getViewCache();
                        if (viewCache != null)
                            viewCache.smoothClose();
                        showToast(message);
                    }
                });
    }

    /**
     * Takes a non-empty reply: stores its rows, shows the server's total amount rather than a sum
     * of the rows, and attaches a new adapter.
     */
    private void setData(MyReimbursementListResult.DataBean dataBean) {
        list = dataBean.getReimburseInfo();
        setTotoal(Utils.putTwoDecimalPlaces(new BigDecimal(dataBean.getTotalAmount())));
        adapter = new MyReimbursementAdapter(this, list);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // With BaseQuickAdapter, rows at positions below this count show without the alpha-in
        // animation.
        adapter.setNotDoAnimationCount(10);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.del:
                    DialogUtils.getConfirmDialog(this, getResources().getString(R.string.sure_delete), new DialogUtils.OnSureDialogListener() {
                        @Override
                        public void onSure(Dialog dialog) {
                            // Uses the position captured when the delete button was tapped, read
                            // again when the user confirms.
                            delete(list.get(position).getWorkOrderNumber());
                        }

                        @Override
                        public void onCnacel(Dialog dialog) {
                            // Cancelling closes the swipe menu that exposed the delete button.
                            SwipeMenuLayout viewCache = SwipeMenuLayout.getViewCache();
                            if (viewCache != null)
                                viewCache.smoothClose();
                        }
                    }).show();

                    break;
                case R.id.layout:
                    Intent intent = new Intent(ReimbursementActivity.this, ReimbursementSelectProjectActivity.class);
                    intent.putExtra(MineExtra.REIMBURSEMENT_ID, list.get(position).getWorkOrderNumber());
                    // Status must be a numeric string, or parseInt throws NumberFormatException. 0
                    // goes through the reporting check as a draft, 1 to 4 open the record with
                    // their status extra, and any other number does nothing.
                    switch (Integer.parseInt(list.get(position).getStatus())) {
                        case 0:
                            getAllowOrNot(list.get(position).getWorkOrderNumber());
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
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initClick() {
        // Retry and pull-to-refresh both reload the month that is currently shown.
        multipleStatusView.setOnRetryClickListener(v -> getData());
        refreshLayout.setOnRefreshListener(refreshLayout -> getData());

    }

    @OnClick({R.id.left_image, R.id.noticeImage, R.id.bubbleTextView, R.id.rightLayout, R.id.timeLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_image:
                // Back arrow cancels the pending list request before closing, the same as
                // onBackPressed.
                if (call != null) {
                    call.cancel();
                    Log.i("aaa", "取消网络请求");
                }
                finish();
                break;
            case R.id.noticeImage:
                // The notice icon toggles the bubble; tapping the bubble itself only hides it.
                if (bubbleTextView.getVisibility() == View.VISIBLE) {
                    bubbleTextView.setVisibility(View.GONE);
                } else {
                    bubbleTextView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.bubbleTextView:
                bubbleTextView.setVisibility(View.GONE);
                break;
            case R.id.rightLayout:
                // A null work order number makes checkReimbursement start a new record.
                getAllowOrNot(null);
                break;
            case R.id.timeLayout:
                timeDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new picker each time it is opened.
     */
    private void timeDialog() {
        // Only the year and month wheels are enabled, through setType. A pick updates the fields,
        // blanks the total and rows, and then reloads.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mDate = date;
                String s = Utils.dateToString(date, "yyyy-MM");
                yearValue = Utils.subStringBefore(s, "-");
                setYear(yearValue);
                monthValue = Utils.subStringAfter(s, "-");
                if (Utils.isChinese(ReimbursementActivity.this)) {
                    month.setText(monthValue);
                } else {
                    String language = TimeUtils.transitionDateToStringEn(date, "yyyy-MMM");
                    month.setText(Utils.subStringAfter(language, "-"));
                }
                // Blanked rather than "0" while the new month loads; getData sets the real value.
                setTotoal("");
                if (list != null) {
                    list.clear();
                }

                // The shown rows are cleared at once, so the previous month's records are not
                // visible while the new month loads.
                if (adapter != null) {
                    adapter.setData(new ArrayList<>());
                    adapter.notifyDataSetChanged();
                }

                getData();
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        LinearLayout layout = v.findViewById(R.id.layout);

                        // On devices with a navigation bar, a bottom margin of its height keeps
                        // the custom buttons above it.
                        if (ImmersionBar.hasNavigationBar(ReimbursementActivity.this)) {
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT,
                                    FrameLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.setMargins(0, 0, 0, ImmersionBar.getNavigationBarHeight(ReimbursementActivity.this));
                            layout.setLayoutParams(layoutParams);
                        }

                        TextView sure = v.findViewById(R.id.sure);
                        TextView cancel = v.findViewById(R.id.cancle);
                        TextView title = v.findViewById(R.id.title);
                        title.setVisibility(View.INVISIBLE);
                        sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheel selection to onTimeSelect, which
                                // reloads; cancel only dismisses the picker.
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

    private void setTotoal(String totoal) {
        total.setText(totoal);
    }

    /**
     * Appends the localized year suffix for Chinese. A cached language setting decides first
     * ("zh_CN"), and the system language ("zh") decides only when no setting is cached.
     */
    private void setYear(String year_s) {
        if (!TextUtils.isEmpty(ACacheUtils.getLanguage())) {
            if (ACacheUtils.getLanguage().equals("zh_CN")) {
                year.setText(year_s + getResources().getString(R.string.year));
            } else {
                year.setText(year_s);
            }
        } else {
            if (Utils.getSystemLanguage().equals("zh")) {
                year.setText(year_s + getResources().getString(R.string.year));
            } else {
                year.setText(year_s);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar set up in initView.
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void onBackPressed() {
        // Cancels the pending list request before finishing, like the back arrow.
        if (call != null) {
            call.cancel();
            Log.i("aaa", "取消网络请求");
        }
        finish();
    }

    /**
     * Asks the server whether reporting is open before creating a record (null number) or
     * reopening a draft (given number).
     */
    private void getAllowOrNot(String workOrderNumber) {
        RetrofitUtils.getRetrofit(this)
                .create(NewHomeApiService.class)
                .getAllowReportOrNot()
                .enqueue(new InossemRetrofitCallback<AllowReportResult>(this) {
                    @Override
                    public void onSuccess(Response<AllowReportResult> response) {
                        if (isFinishing()) return;
                        AllowReportResult.DataBean dataBean = response.body().getData();
                        // 是否为自动报销，"1" 为是
                        automaticReporting = "1".equals("" + dataBean.getAutoReportTime());
                        // openOff 为 "1" 时不允许填报
                        allowReport = !"1".equals("" + dataBean.getOpenOff());
                        // Reporting closed: shows a message and opens nothing.
                        if (!allowReport) {
                            showToast(R.string.closed_cannot_report_reimburse);
                            return;
                        }

                        checkReimbursement(workOrderNumber);
                    }

                    @Override
                    public void onFail(String message) {
                        if (isFinishing()) return;
                        // A failed check does not block; the create or draft screen still opens.
                        checkReimbursement(workOrderNumber);
                    }
                });

    }

    /**
     * An empty or null number starts a new record with CREATE; otherwise the given record opens as
     * DRAFT.
     */
    private void checkReimbursement(String workOrderNumber) {

        if (TextUtils.isEmpty(workOrderNumber)) {
            Intent intent = new Intent(this, ReimbursementSelectProjectActivity.class);
            intent.putExtra(MineExtra.STATUS, MineExtra.CREATE);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, ReimbursementSelectProjectActivity.class);
            intent.putExtra(MineExtra.REIMBURSEMENT_ID, workOrderNumber);
            intent.putExtra(MineExtra.STATUS, MineExtra.DRAFT);
            startActivity(intent);
        }

    }
}

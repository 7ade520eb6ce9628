/*
 * Shows one month's salary breakdown. The month from the launching intent is sent to the salary
 * endpoint, and the reply fills a header with the actual pay and a key/value list below it. Every
 * load goes through getData, whether it comes from startup, pull-to-refresh or the status view's
 * retry button. getData picks the full-time or part-time layout from the reply's work type and
 * rebuilds the shared row list mList that the adapter renders. On startup, an unread notification
 * passed in the intent is first marked read on the server.
 */
package com.example.inossem.publicExperts.activity.homePage;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.api.NewHomeApiService;
import com.example.inossem.publicExperts.bean.BaseBean;
import com.example.inossem.publicExperts.bean.homePage.SalaryResult;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Response;

/**
 * 工资明细查询
 */
public class SalaryDetailActivity extends BaseTitleActivity {
    /**
     * Filled in by SalaryDetailActivity_ViewBinding, which assigns these fields directly, so they
     * cannot be private.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * 查询的月份
     */
    private String month;
    /**
     * 每天的工资
     */
    private String daySalary;
    /**
     * 头部的实际工资
     */
    private TextView tvSalary;
    /**
     * 列表的数据集合
     */
    private List<SimpleData> mList;
    /**
     * Holds mList by reference, so rows are changed by clearing and refilling mList and then
     * calling notifyDataSetChanged, never by giving the adapter a new list.
     */
    private BaseQuickAdapter<SimpleData, BaseViewHolder> adapter;

    /**
     * Work-type codes as they come in the reply: "1" selects the full-time branch and "2" the
     * part-time one. Any other value leaves the list and the status view as they were, and only
     * the refresh is finished.
     */
    private final String Type_FREE="2";
    private final String Type_FTE="1";

    @Override
    public int initLayout() {
        return R.layout.activity_salary_detail;
    }

    @Override
    public void initView() {
        //返回键
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setOnLeftImageClickListener(v -> finish());
        setTitleText(getResources().getString(R.string.wage), R.color.black);
        // The month is passed unchanged to getSalary on every load, including refreshes and
        // retries.
        month = getIntent().getStringExtra("month");
        // initClick dereferences mMultipleStatusView, so it relies on initView having run first.
        mMultipleStatusView = (MultipleStatusView) findViewById(R.id.multiple_status_view);
        mList = new ArrayList<>();
        adapter = new BaseQuickAdapter<SimpleData, BaseViewHolder>(R.layout.item_salary_detail, mList) {
            @Override
            protected void convert(BaseViewHolder helper, SimpleData item) {
                helper.setText(R.id.tv_key, item.getKey());
                helper.setText(R.id.tv_value, item.getValue());
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The header holds the actual-pay TextView. It sits above the item rows as the adapter's
        // header, not as an entry in mList.
        View inflate = LayoutInflater.from(this).inflate(R.layout.header_salary_detail, null);
        adapter.addHeaderView(inflate);
        recyclerView.setAdapter(adapter);
        //实际工资
        tvSalary = inflate.findViewById(R.id.tv_salary);
        // A pull-to-refresh reruns the full request. Both callbacks in getData call finishRefresh,
        // so the spinner stops on success and on failure.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    @Override
    public void initData() {
        //进入工资详情页，清除消息状态
        clearNews();
        getData();

    }

    @Override
    public void initClick() {
        mMultipleStatusView.setOnRetryClickListener(v -> getData());
    }

    private void getData() {
        RetrofitUtils.getRetrofit(this)
                .create(NewHomeApiService.class)
                .getSalary(month)
                .enqueue(new InossemRetrofitCallback<SalaryResult>(this) {
                    @Override
                    public void onSuccess(Response<SalaryResult> response) {
                        // A null body is shown as the no-network state, while a reply with null
                        // data, or an empty list for its work type, is shown as the empty state.
                        SalaryResult result = response.body();
                        if (result != null) {
                            SalaryResult.DataBean data = result.getData();
                            if (data != null) {
                                //工作类型 1全职 2兼职
                                String workType = data.getWorkType();
                                if (Type_FTE.equals(workType)) {
                                    List<SalaryResult.DataBean.FtesBean> ftes = data.getFtes();
                                    if (ftes != null&&ftes.size()!=0) {
                                        // Only the first entry is shown. For example, with two
                                        // entries in ftes, the header and rows come from
                                        // ftes.get(0) and the second entry is ignored.
                                        SalaryResult.DataBean.FtesBean ftesBean = ftes.get(0);
                                        tvSalary.setText("￥"+ftesBean.getEmpRealPay());
                                        setFteList(ftesBean);
                                        mMultipleStatusView.showContent();
                                    } else {
                                        mMultipleStatusView.showEmpty();
                                    }
                                } else if (Type_FREE.equals(workType)) {
                                    List<SalaryResult.DataBean.FreesBean> frees = data.getFrees();
                                    if (frees != null&&frees.size()!=0) {
                                        SalaryResult.DataBean.FreesBean freeBean = frees.get(0);
                                        tvSalary.setText("￥"+freeBean.getEmpRealPay());
                                        // daySalary must be set before setFreeList, because that
                                        // method reads the field. The rate comes from the data
                                        // object rather than from the part-time entry.
                                        daySalary = data.getFreeRate();
                                        setFreeList(freeBean);
                                        mMultipleStatusView.showContent();
                                    } else {
                                        mMultipleStatusView.showEmpty();

                                    }
                                }

                            } else {
                                mMultipleStatusView.showEmpty();
                            }
                        } else {
                            mMultipleStatusView.showNoNetwork();
                        }
                        // Reached for every outcome of onSuccess, including the empty and
                        // no-network states, so the refresh is reported as successful even then.
                        smartRefresh.finishRefresh(true);
                    }

                    @Override
                    public void onFail(String msg) {
                        mMultipleStatusView.showNoNetwork();
                        smartRefresh.finishRefresh(false);
                    }
                });
    }


    /**
     * 全职
     */
    private void setFteList(SalaryResult.DataBean.FtesBean data) {
        // Rebuilds the list from scratch with ten rows in a fixed order: name, attendance, base
        // pay, subsidy, personal social security, personal fund, company social security, company
        // fund, tax, and actual pay. Money values are prefixed with the yuan sign.
        mList.clear();
        SimpleData simpleData = new SimpleData(getResources().getString(R.string.name), data.getEmpName());
        mList.add(simpleData);
        SimpleData simpleData3 = new SimpleData(getResources().getString(R.string.attendance), data.getEmpAttendance());
        // The day unit is appended only when attendance is not a word made entirely of CJK
        // characters. For example, "21" becomes "21" followed by the days string, while a CJK
        // label is shown as it is.
        if (!isWord(data.getEmpAttendance())) {
            simpleData3.setValue(data.getEmpAttendance() + getResources().getString(R.string.days));
        }
        mList.add(simpleData3);
        SimpleData simpleData4 = new SimpleData(getResources().getString(R.string.base_salary), "￥" + data.getEmpBasePay());
        mList.add(simpleData4);
        SimpleData simpleData5 = new SimpleData(getResources().getString(R.string.subsidy), "￥" + data.getEmpSubsidy());
        mList.add(simpleData5);
        SimpleData simpleData6 = new SimpleData(getResources().getString(R.string.social_security_individual), "￥" + data.getEmpPersonalSocialSecurity());
        mList.add(simpleData6);
        SimpleData simpleData7 = new SimpleData(getResources().getString(R.string.fund_individual_pay), "￥" + data.getEmpPersonalProvidentFund());
        mList.add(simpleData7);
        SimpleData simpleData8 = new SimpleData(getResources().getString(R.string.social_security_company), "￥" + data.getEmpCompanySocialSecurity());
        mList.add(simpleData8);
        SimpleData simpleData9 = new SimpleData(getResources().getString(R.string.fund_company_pay), "￥" + data.getEmpCompanyProvidentFund());
        mList.add(simpleData9);
        SimpleData simpleData10 = new SimpleData(getResources().getString(R.string.tax), "￥" + data.getEmpPersonalIncomeTax());
        mList.add(simpleData10);
        SimpleData simpleData11 = new SimpleData(getResources().getString(R.string.curr_month_actual), "￥" + data.getEmpRealPay());
        mList.add(simpleData11);
        adapter.notifyDataSetChanged();

    }

    /**
     * 兼职
     */
    private void setFreeList(SalaryResult.DataBean.FreesBean data) {
        // The part-time layout has only four rows: name, attendance, daily rate and actual pay.
        // The daily rate comes from daySalary, which getData sets just before this call.
        mList.clear();
        SimpleData simpleData = new SimpleData(getResources().getString(R.string.name), data.getEmpName());
        mList.add(simpleData);
        SimpleData simpleData3 = new SimpleData(getResources().getString(R.string.attendance), data.getEmpAttendance());
        if (!isWord(data.getEmpAttendance())) {
            simpleData3.setValue(data.getEmpAttendance() + getResources().getString(R.string.days));
        }
        mList.add(simpleData3);
        SimpleData simpleData6 = new SimpleData(getResources().getString(R.string.day_salary2), "￥" + daySalary);
        mList.add(simpleData6);
        SimpleData simpleData11 = new SimpleData(getResources().getString(R.string.curr_month_actual), "￥" + data.getEmpRealPay());
        mList.add(simpleData11);
        adapter.notifyDataSetChanged();
    }

    //检测是否为中文
    private boolean isWord(String str) {
        // Matches one or more characters in the CJK Unified Ideographs range and nothing else. An
        // empty string does not match, because of the + quantifier.
        String pattern = "^[\u4E00-\u9FA5]+$";
        boolean flag = false;
        if (Pattern.compile(pattern).matcher(str).matches()) {
            flag = true;
        }
        return flag;
    }

private void clearNews(){
        // The notification, if any, arrives as a serializable extra under MineExtra.NEWS_BEAN.
        // Without it, nothing is sent.
        SalaryActivity.SimpleData simpleData= (SalaryActivity.SimpleData) getIntent().getSerializableExtra(MineExtra.NEWS_BEAN);
    if(simpleData!=null){
        String notificationIsRead = simpleData.getNotificationIsRead();
        if(!TextUtils.isEmpty(notificationIsRead)){
            // Only a read flag of exactly "0" triggers the update. The request is not awaited and
            // runs alongside the first getData. A success is ignored, and a failure only shows a
            // toast.
            if(notificationIsRead.equals("0")){
                RetrofitUtils.getRetrofit(mActivity)
                        .create(NewHomeApiService.class)
                        .updateMsgState(simpleData.getNotificationId())
                        .enqueue(new InossemRetrofitCallback<BaseBean>() {
                            @Override
                            public void onSuccess(Response<BaseBean> response) {

                            }

                            @Override
                            public void onFail(String error) {
                                showToast(error);
                            }
                        });
            }
        }
    }

}

    /**
     * 列表 Bean
     */
    static class SimpleData {
        /**
         * 字段名
         */
        private String key;
        /**
         * 字段数据
         */
        private String value;

        /**
         * Each row is one label from string resources paired with its display text.
         */
        public SimpleData(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        /**
         * Used after construction to append the day unit to the attendance row.
         */
        public void setValue(String value) {
            this.value = value;
        }
    }


}

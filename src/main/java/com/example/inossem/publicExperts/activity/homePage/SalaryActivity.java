/*
 * Shows pay slips for a year chosen from a dropdown, under a header of employee details. initView
 * builds the year popup over popList, the slip list adapter over mList and the avatar image
 * options; initData fills popList with the current year and the 25 before it, newest first, and
 * puts the current year in tvYears. getData requests the slips for the year shown in tvYears and
 * is called from onResume, pull-to-refresh, a year pick and the retry button. Each reply fills the
 * header and turns the FTE or FREE slip list, chosen by workType, into SimpleData rows, and
 * salaryCall lets only the newest request's reply touch the screen.
 */
package com.example.inossem.publicExperts.activity.homePage;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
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
import com.example.inossem.publicExperts.bean.homePage.SalaryResult;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 *  工资条
 */
public class SalaryActivity extends BaseTitleActivity {

    @BindView(R.id.ll_years)
    LinearLayout llYears;
    /**
     * arrow[0] is shown while the year popup is closed and arrow[1] while it is open.
     */
    int[] arrow={R.drawable.xia,R.drawable.shang};
    @BindView(R.id.circle_iv)
    CircleImageView circleIv;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_contract_num)
    TextView tvContractNum;
    @BindView(R.id.tv_years)
    TextView tvYears;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;

    //下拉框
    private ListPopupWindow listPopupWindow;
    //下拉数据集合
    private List<String> popList;
    /**
     * ArrayAdapter works on the popList object itself, so initData changes that list in place and
     * then notifies the adapter.
     */
    private ArrayAdapter<String> popAdapter;

    //RecyclerView 的 adapter
    private BaseQuickAdapter<SimpleData, BaseViewHolder> adapter;
    //展示数据的集合
    private List<SimpleData> mList;
    //最近一次发出的工资条请求
    private Call<SalaryResult> salaryCall;

    //头像加载option
    private RequestOptions options;

    //类型: 绩效工 FREE  全职 FTE
    private final String Type_FREE = "2";
    private final String Type_FTE = "1";
    /**
     * Starts as "1" and is replaced by each reply's value, which may be null; it picks both the
     * label in the department line and which slip list is read.
     */
    private String workType = "1";

    boolean isCN = true;

    @Override
    public int initLayout() {
        return R.layout.activity_salary;
    }

    @Override
    public void initView() {
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setOnLeftImageClickListener(v -> finish());
        setTitleText(getResources().getString(R.string.wage), R.color.black);
        // Assigned here because getData and the retry listener from initClick both use it.
        mMultipleStatusView = findViewById(R.id.multiple_status_view);
        //月
        strMonth = getResources().getString(R.string.month);

        // Created before popAdapter wraps it; it stays empty until initData fills it.
        popList = new ArrayList<>();
        //下拉框
        listPopupWindow = new ListPopupWindow(this);
        // A modal popup takes all touches, so a tap outside dismisses it and fires the listener
        // that resets the arrow.
        listPopupWindow.setModal(true);
        // 设置参考的View
        listPopupWindow.setAnchorView(llYears);
        //下拉框消失监听
        listPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivArrow.setImageResource(arrow[0]);
            }
        });
        // 设置适配器
        popAdapter = new ArrayAdapter<String>(this, R.layout.item_salary,popList);
        listPopupWindow.setAdapter(popAdapter);

        // getMonthText reads these two values while rows are bound, so they are loaded before any
        // data can arrive.
        strPaySlip = getResources().getString(R.string.pay_slip);
        monthArray = getResources().getStringArray(R.array.month_array);

        //列表
        mList=new ArrayList<>();
        // The adapter shares mList with the activity code, so every change to mList has to be
        // followed by a notify call to show up.
        adapter=new BaseQuickAdapter<SimpleData, BaseViewHolder>(R.layout.item_check_in,mList) {
            @Override
            protected void convert(BaseViewHolder helper, SimpleData item) {
                helper.setText(R.id.tv_key,getMonthText(item.getKey()));
                helper.setText(R.id.tv_value,"￥"+item.getValue());

                // The dot appears only when notificationIsRead is exactly "0"; null, empty or any
                // other value hides it with INVISIBLE, which keeps its space in the row.
                if(!TextUtils.isEmpty(item.getNotificationIsRead())&&item.getNotificationIsRead().equals("0")){
                    helper.getView(R.id.tv_dot).setVisibility(View.VISIBLE);
                }else{
                    helper.getView(R.id.tv_dot).setVisibility(View.INVISIBLE);
                }
            }
        };
        recyclerView.setAdapter(adapter);
        //设置列表样式
        recyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        //设置适配器
        recyclerView.setAdapter(adapter);
        // Offsets from several decorations add up, so this guard keeps a repeated initView on the
        // same list from widening the gaps.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // 10dp converted to pixels for the current screen, added above every row
                    // including the first.
                    outRect.top = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
                }
            });
        }
        // The same image is shown while the avatar loads and when loading fails.
        options = new RequestOptions()
                .error(R.drawable.personal_head)
                .placeholder(R.drawable.personal_head);
    }


    private String strMonth;
    private String strPaySlip;
    private String[] monthArray;
    /**
     * 获取月份
     */
    private String getMonthText(String month){
        // Builds a row title from a "year-month" key. For a key ending in "-03", the split gives
        // two parts, BigDecimal turns "03" into 3, and the result is monthArray[2] followed by
        // strPaySlip. An empty key gives strPaySlip alone, a key without exactly one "-" gives the
        // key, a space and strPaySlip, and a month part below 1 gives strPaySlip alone; a month
        // part that is not a number makes BigDecimal throw NumberFormatException.
        if (TextUtils.isEmpty(month)){
            return strPaySlip;
        }
        String[] monthSplit = month.split("-");
        if (monthSplit.length!=2){
            return month + " " + strPaySlip;
        }

        // BigDecimal accepts leading zeros and decimals, and intValue drops any fraction, so "3.7"
        // also becomes 3.
        BigDecimal bd = new BigDecimal(monthSplit[1]);
        int i = bd.intValue();

        if (i<1){
            return strPaySlip;
        }
        return monthArray[i-1]+strPaySlip;
    }

    @Override
    public void initData() {
        // Cleared first so a repeated initData does not list every year twice.
        popList.clear();
        //工资单时间为本年前推25年
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // With current year Y this adds Y-25 through Y, 26 entries in ascending order, which the
        // reverse below turns into newest first so position 0 is Y.
        for (int i = currentYear-25; i <= currentYear; i++) {
            popList.add(""+i);
        }
        //颠倒list倒序
        Collections.reverse(popList);
        //更新数据
        popAdapter.notifyDataSetChanged();
        //设置当前年
        tvYears.setText(""+currentYear);
    }


    @Override
    protected void onResume() {
        // Reloading on every resume refreshes the list whenever the user comes back, for example
        // from SalaryDetailActivity.
        super.onResume();
        //请求数据
        getData();
    }

    @Override
    public void initClick() {
        //刷新监听
        refreshLayout.setOnRefreshListener(refreshLayout -> getData());
        //跳转详情页
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SalaryActivity.this, SalaryDetailActivity.class);
                // position indexes mList directly, which is valid because the adapter displays
                // that same list; the whole row also travels as a Serializable extra under
                // MineExtra.NEWS_BEAN.
                intent.putExtra("month", mList.get(position).getKey());
                intent.putExtra(MineExtra.NEWS_BEAN,(Serializable)mList.get(position));
                startActivity(intent);
            }
        });

        //年选择监听
        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //修改年tv
                tvYears.setText(popList.get(position));
                //关闭下拉框
                listPopupWindow.dismiss();
                //重新获取数据
                getData();
            }
        });


        mMultipleStatusView.setOnRetryClickListener(v -> getData());
    }

    @OnClick(R.id.ll_years)
    public void onViewClicked() {
        // One tap on the year row toggles the popup; the arrow switches to arrow[1] only on show,
        // and the dismiss listener switches it back.
        if (listPopupWindow.isShowing()){
            listPopupWindow.dismiss();
        }else{
            listPopupWindow.show();
            ivArrow.setImageResource(arrow[1]);
        }
    }


    /**
     * Requests the slips for the year text in tvYears and records the call in salaryCall before
     * enqueueing, so the callbacks can tell whether a newer request has replaced it. Nothing is
     * sent while tvYears is empty.
     */
    private void getData() {
        //未选择年份时不请求
        if (tvYears.getText() == null || TextUtils.isEmpty(tvYears.getText().toString())) {
            return;
        }
        NewHomeApiService newHomeApiService = RetrofitUtils.getRetrofit(this).create(NewHomeApiService.class);
        Call<SalaryResult> call = newHomeApiService.getSalary(tvYears.getText().toString());
        salaryCall = call;
        call.enqueue(new InossemRetrofitCallback<SalaryResult>(this) {
            @Override
            public void onSuccess(Response<SalaryResult> response) {
                // If the user picks year A and then year B before A answers, salaryCall already
                // holds B's call, so A's reply is dropped here and cannot overwrite B's rows or
                // finish B's refresh.
                if (call != salaryCall) {
                    return;
                }
                // Emptied before the reply is examined, so a null or empty reply leaves no rows
                // from the previous year on screen.
                mList.clear();
                adapter.notifyDataSetChanged();
                SalaryResult resultBean = response.body();
                if(resultBean!=null) {
                    SalaryResult.DataBean data = resultBean.getData();
                    if (data != null) {
                        //赋值
                        String name = data.getName();
                        String empNo = data.getEmpNo();
                        String contractNumber = data.getContractNumber();
                        String organizationName = data.getOrganizationName();
                        String jobName = data.getJobName();
                        workType = data.getWorkType();

                        Glide.with(SalaryActivity.this)
                                .load(data.getHeadImgUrl())
                                .apply(options)
                                .into(circleIv);

                        // Null fields become empty strings so the text views show blanks.
                        tvName.setText(name == null ? "" : name);
                        tvCode.setText(empNo == null ? "" : empNo);
                        tvContractNum.setText(contractNumber == null ? "" : contractNumber);
                        // Joins the type label, organization and job with "/", then strips a
                        // trailing "/". With workType "1", organization "Sales" and an empty job
                        // name, the text is first "<FTE text>/Sales/" and ends as "<FTE
                        // text>/Sales"; with every part missing it stays empty.
                        StringBuilder build = new StringBuilder();
                        if (!TextUtils.isEmpty(workType)) {
                            if ("1".equals(workType)) {
                                build.append(getResources().getString(R.string.FTE) + "/");
                            } else if ("2".equals(workType)) {
                                build.append(getResources().getString(R.string.FREE) + "/");
                            }
                        }
                        if (!TextUtils.isEmpty(organizationName)) {
                            build.append(organizationName + "/");
                        }
                        if (!TextUtils.isEmpty(jobName)) {
                            build.append(jobName);
                        }
                        if (build.length() > 0 && build.substring(build.length() - 1).equals("/")) {
                            build.replace(build.length() - 1, build.length(), "");
                        }
                        tvDepartment.setText(build.toString());

                        //工资条
                        if ("1".equals(workType)) {
                            List<SalaryResult.DataBean.FtesBean> fteBeanList = data.getFtes();
                            if (fteBeanList == null || fteBeanList.size() == 0) {
                                mMultipleStatusView.showEmpty();
                            } else {
                                SimpleData simpleData;
                                for (SalaryResult.DataBean.FtesBean FTEBean : fteBeanList) {
                                    // createMonth becomes the row key fed to getMonthText, and
                                    // empRealPay becomes the amount shown after the ￥ sign.
                                    simpleData = new SimpleData(FTEBean.getCreateMonth(), FTEBean.getEmpRealPay(), FTEBean.getNotificationId(), FTEBean.getNotificationIsRead());
                                    mList.add(simpleData);
                                }
                                adapter.notifyDataSetChanged();
                                mMultipleStatusView.showContent();
                            }
                        } else if ("2".equals(workType)) {
                            List<SalaryResult.DataBean.FreesBean> freesBeanList = data.getFrees();

                            if (freesBeanList == null || freesBeanList.size() == 0) {
                                mMultipleStatusView.showEmpty();
                            } else {
                                SimpleData simpleData;
                                for (SalaryResult.DataBean.FreesBean FREEBean : freesBeanList) {
                                    simpleData = new SimpleData(FREEBean.getCreateMonth(), FREEBean.getEmpRealPay(), FREEBean.getNotificationId(), FREEBean.getNotificationIsRead());
                                    mList.add(simpleData);
                                }
                                adapter.notifyDataSetChanged();
                                mMultipleStatusView.showContent();
                            }
                        }
                    }else{
                        mMultipleStatusView.showEmpty();
                    }
                }else{
                    mMultipleStatusView.showEmpty();
                }

                // Runs after every accepted reply, whether it produced rows or the empty state, so
                // the pull-to-refresh indicator stops.
                refreshLayout.finishRefresh(true);
            }

            @Override
            public void onFail(String error) {
                if (call != salaryCall) {
                    return;
                }
                // Every failure is shown as the no-network state, and the refresh is finished as
                // unsuccessful.
                mMultipleStatusView.showNoNetwork();
                refreshLayout.finishRefresh(false);
            }
        });
    }

    /**
     * 展示数据的标准数据格式
     */
    public static class SimpleData implements Serializable {
        /**
         * key holds the slip's month text, later formatted by getMonthText and sent as the "month"
         * extra; value holds the paid amount as text.
         */
        private String key;
        private String value;
        //消息的Id
        private String notificationId;
        //是否已读  0:未读
        private String notificationIsRead;


        public SimpleData(String key, String value, String notificationId, String notificationIsRead) {
            this.key = key;
            this.value = value;
            this.notificationId = notificationId;
            this.notificationIsRead = notificationIsRead;
        }

        public String getNotificationId() {
            return notificationId;
        }

        public void setNotificationId(String notificationId) {
            this.notificationId = notificationId;
        }

        public String getNotificationIsRead() {
            return notificationIsRead;
        }

        public void setNotificationIsRead(String notificationIsRead) {
            this.notificationIsRead = notificationIsRead;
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

        public void setValue(String value) {
            this.value = value;
        }
    }

}

/*
 * Builds a home screen with a banner carousel, a four-column grid of shortcut buttons and a
 * company name bar, and reloads it each time the fragment resumes. getData fetches banners and
 * shortcut entries from the home service, maps each server app key to a local icon and label,
 * appends an "all" entry, and then chains getMyCompany to fill the company name and companyId.
 * When the home call fails or returns no data, a fixed local button set is shown instead. A 3001
 * reply also stores a message in noCompanyMsg, and while that is set every grid tap shows the
 * message instead of opening a screen. Grid taps route by app key through checkforClick, and the
 * timesheet and expense keys first query the report switches through getAllowOrNot. QR scan
 * results come back through onActivityResult and are parsed as JSON to offer an entry registration
 * form.
 */
package com.example.inossem.publicExperts.fragment.homePage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.chanceDetail.CompanyDetailActivity;
import com.example.inossem.publicExperts.activity.homePage.AllActivity;
import com.example.inossem.publicExperts.activity.homePage.BannerActivity;
import com.example.inossem.publicExperts.activity.homePage.CompanyNoticeActivity;
import com.example.inossem.publicExperts.activity.homePage.CounselorActivity;
import com.example.inossem.publicExperts.activity.homePage.EntryRegistrationActivity;
import com.example.inossem.publicExperts.activity.homePage.IStartActivity;
import com.example.inossem.publicExperts.activity.homePage.MyReviewActivity;
import com.example.inossem.publicExperts.activity.homePage.QRActivity;
import com.example.inossem.publicExperts.activity.homePage.ReceiptActivity;
import com.example.inossem.publicExperts.activity.homePage.SalaryActivity;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.activity.mine.myBankCard.PaymentAccountActivity;
import com.example.inossem.publicExperts.activity.mine.myWorkingHours.SubmitWorkingHoursActivityNew;
import com.example.inossem.publicExperts.activity.mine.reimbursement.ReimbursementSelectProjectActivity;
import com.example.inossem.publicExperts.api.NewHomeApiService;
import com.example.inossem.publicExperts.api.NewMyInfoApiService;
import com.example.inossem.publicExperts.bean.Mine.NewCurrUserInfo;
import com.example.inossem.publicExperts.bean.homePage.AllowReportResult;
import com.example.inossem.publicExperts.bean.homePage.MainResult;
import com.example.inossem.publicExperts.dialog.AlertDialog_Welcome;
import com.example.inossem.publicExperts.dialog.DialogFragment_ApprovalWorkflow;
import com.example.inossem.publicExperts.fragment.BaseLazyFragment;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.utils.DialogUtils;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class MainPageFragment extends BaseLazyFragment {
    /**
     * Request code passed to startActivityForResult when opening QRActivity. onActivityResult acts
     * only on results that carry this code together with RESULT_OK.
     */
    private static final int REQUEST_QRACTIVITY_CODE = 529;
    @BindView(R.id.banner_main_zoom)
    BGABanner banner;
    @BindView(R.id.recyclerView_btns)
    RecyclerView recyclerViewBtns;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mainPageRecyclerView)
    RecyclerView recyclerViewProjects;
    private BaseQuickAdapter<String, BaseViewHolder> adapterProjects;
    /**
     * Grid adapter whose rows are the entries of mListBtns. Callers clear and refill that same
     * list and then call notifyDataSetChanged, rather than handing the adapter a new list.
     */
    private BaseQuickAdapter<MainResult.DataBean.AppInfoDtoListBean, BaseViewHolder> adapterBtns;
    Unbinder unbinder;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.search_layout)
    RelativeLayout searchLayout;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.rela_company_name)
    RelativeLayout relaCompanyName;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.iv_banner_default)
    ImageView ivBannerDefault;

    /**
     * Entries shown in the grid, in display order. The whole list is also passed to AllActivity as
     * the "icons" extra, cast to Serializable.
     */
    List<MainResult.DataBean.AppInfoDtoListBean> mListBtns = new ArrayList<>();
    List<String> mListProjects = new ArrayList<>();
    private Call<MainResult> callGetData;
    /**
     * Banner records from the last successful home reply. onBannerItemClick indexes this list by
     * banner position, so it must stay in the same order as the image URLs given to
     * banner.setData.
     */
    private List<MainResult.DataBean.BannerInfoListBean> bList;
    /**
     * Non-empty only after a 3001 reply. getData resets it to "" on success and on an ordinary
     * failure, and the grid click handler checks it before routing any tap.
     */
    public String noCompanyMsg;
    /**
     * btnStr and btnSrc are parallel arrays. Index n holds the label and icon for app key n (0 to
     * 7), and index 8 holds the "all" entry. Reordering one array without the other would pair
     * labels with the wrong icons.
     */
    int[] btnStr = {R.string.my_review, R.string.my_strart, R.string.mention_working_hours, R.string.submit_an_expense_account, R.string.wage, R.string.receipt_info, R.string.company_notice,R.string.tutor, R.string.all};
    int[] btnSrc = {R.drawable.dwsp, R.drawable.wfqd, R.drawable.bgs, R.drawable.tbx, R.drawable.gzt, R.drawable.fpxx, R.drawable.gsgg,R.drawable.tutor, R.drawable.qb};

    /**
     * Filled from the user info reply. When it is empty, the company detail screen and the
     * timesheet and expense keys show a "contact administrator" toast instead of opening.
     */
    private String companyId = "";
    /**
     * automaticReporting and allowReport are filled only by getAllowOrNot. If that call fails,
     * they keep their earlier values, which start as false, so checkBaoGongShi would then show the
     * closed toast.
     */
    private boolean automaticReporting;
    private boolean allowReport = false;

    /**
     * App key given to the local "all" entry. The value 101 lies outside the keys 0 to 7 that
     * getData maps, so checkforClick can tell this entry apart from the server entries.
     */
    private final int KEY_ICON_ALL = 101;

    public static MainPageFragment newInstance() {
        return new MainPageFragment();
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_main_page, null);
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setDataOnResume() {
        // Each resume re-runs getData, and that call in turn refreshes the company name through
        // getMyCompany.
        getData();
    }

    @Override
    protected void initView(View view) {
        // This must run before any @BindView field is used. The returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        adapterBtns = new BaseQuickAdapter<MainResult.DataBean.AppInfoDtoListBean, BaseViewHolder>(R.layout.item_mainpage_btns, mListBtns) {
            @Override
            protected void convert(BaseViewHolder helper, MainResult.DataBean.AppInfoDtoListBean item) {
                helper.setImageResource(R.id.circle_iv, item.getResIcon());
                helper.setText(R.id.tv_mainpage_btn, item.getName());
                // A count of "" or "0" hides the badge dot. Any other count text is shown inside
                // the dot.
                if ("".equals(item.getCount()) || "0".equals(item.getCount())) {
                    helper.getView(R.id.tv_dot).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_dot).setVisibility(View.VISIBLE);
                }
                helper.setText(R.id.tv_dot, item.getCount());
            }

        }

        ;
        adapterBtns.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // App keys arrive as numeric strings. A non-numeric key would make parseInt throw
                // NumberFormatException.
                int appkey = Integer.parseInt(mListBtns.get(position).getAppKey());

                // While noCompanyMsg holds text, every tap shows that message instead of being
                // routed. TextUtils.isEmpty also treats the initial null value as empty, so taps
                // are routed normally before the first reply arrives.
                if (TextUtils.isEmpty(noCompanyMsg)) {
                    checkforClick(appkey);
                } else {
                    showNoCompanyMsg();
                }
            }
        });

        // The grid uses four columns, so the nine local entries minus the hidden tutor give two
        // full rows.
        recyclerViewBtns.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerViewBtns.setAdapter(adapterBtns);

        initBanner();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the pending home request before the views are unbound. The other requests
        // instead check getView() for null inside their callbacks.
        if (callGetData != null) {
            callGetData.cancel();
        }
        unbinder.unbind();
    }

    @OnClick({R.id.iv_scan, R.id.rela_company_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                Intent intent = new Intent(getContext(), QRActivity.class);
                startActivityForResult(intent, REQUEST_QRACTIVITY_CODE);
                break;
            case R.id.rela_company_name:
                // The company detail screen needs a non-empty companyId. Without one, the user
                // only sees the toast asking them to contact an administrator.
                if (!TextUtils.isEmpty(companyId)) {
                    Intent intentCompany = new Intent(getContext(), CompanyDetailActivity.class);
                    intentCompany.putExtra("company_id", companyId);
                    startActivity(intentCompany);
                } else {
                    showToast(R.string.please_contact_administrator_to_add_you_to_the_company);
                }
                break;
        }
    }

    private void initBanner() {
        // Each banner model is a picture URL. Glide shows banner_default while the image loads and
        // also when loading fails, and it centre-crops the image without animation.
        banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                              @Override
                              public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {

                                  Glide.with(itemView.getContext())
                                          .load(model)
                                          .apply(new RequestOptions()
                                                  .placeholder(R.drawable.banner_default)
                                                  .error(R.drawable.banner_default)
                                                  .dontAnimate()
                                                  .centerCrop()
                                          )
                                          .into(itemView);

                              }
                          }
        );
        banner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {

                // The banner position indexes bList directly, because the image list was built
                // from bList in the same order. Banners with an empty URL open nothing.
                if(bList!=null&&!bList.isEmpty()){
                    if(!TextUtils.isEmpty(bList.get(position).getUrl())){
                        Intent intent1 = new Intent(getActivity(), BannerActivity.class);
                        intent1.putExtra(MineExtra.URL,bList.get(position).getUrl());
                        intent1.putExtra(MineExtra.TITLE,bList.get(position).getTitle());
                        startActivity(intent1);
                    }
                }
            }
        });
    }

    /**
     * The flag bgs selects the follow-up step: true leads to checkBaoGongShi (timesheet) and false
     * leads to checkReimbursement (expense). Both onSuccess and onFail continue to that same step,
     * so a tap always ends in a screen, a dialog or a toast.
     */
    private void getAllowOrNot(boolean bgs) {
        RetrofitUtils.getRetrofit(getActivity()).create(NewHomeApiService.class).getAllowReportOrNot().enqueue(new InossemRetrofitCallback<AllowReportResult>(getActivity()) {
            @Override
            public void onSuccess(Response<AllowReportResult> response) {
                AllowReportResult.DataBean dataBean = response.body().getData();
                // Appending "" turns the value into a string whatever its type, so a numeric 1 and
                // the text "1" both match. For example, autoReportTime 0 with openOff 0 gives
                // automaticReporting false and allowReport true, and checkBaoGongShi then opens
                // the timesheet screen. A null openOff becomes "null", which also gives
                // allowReport true.
                automaticReporting = "1".equals(dataBean.getAutoReportTime() + "");//"自动上报工时  1:开启，0:关闭"
                allowReport = !"1".equals(dataBean.getOpenOff() + "");//状态 1:关闭，0：开启
                if (bgs) {
                    checkBaoGongShi();
                } else {
                    checkReimbursement();
                }
            }

            @Override
            public void onFail(String s) {
                if (bgs) {
                    checkBaoGongShi();
                } else {
                    checkReimbursement();
                }
            }
        });
    }


    private void checkBaoGongShi() {
        // When automatic reporting is on, only the info dialog is shown, and allowReport is not
        // consulted at all. Tapping the dialog's "know" view just dismisses it.
        if (automaticReporting) {
            //显示弹框
            final Dialog dialog = new Dialog(getContext());
            View view = LayoutInflater.from(getContext()).inflate(R.layout.notitle_dialog, null);
            dialog.setContentView(view);
            view.findViewById(R.id.know).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            if (allowReport) {
                // Opens the timesheet form in CREATE mode. This happens only when automatic
                // reporting is off and reporting is open.
                final Intent intent = new Intent(getActivity(), SubmitWorkingHoursActivityNew.class);
                intent.putExtra(MineExtra.STATUS, MineExtra.CREATE);
                startActivity(intent);
            } else {
                showToast(R.string.closed_cannot_report_timesheets);
            }
        }
    }

    private void checkReimbursement() {
        // Opens expense project selection in CREATE mode. It reads neither automaticReporting nor
        // allowReport.
        final Intent intent = new Intent(getActivity(), ReimbursementSelectProjectActivity.class);
        intent.putExtra(MineExtra.STATUS, MineExtra.CREATE);
        startActivity(intent);
    }

    private void getData() {
        NewHomeApiService service = RetrofitUtils.getRetrofit(getContext()).create(NewHomeApiService.class);
        // The Call is kept in callGetData so that onDestroyView can cancel it.
        callGetData = service.getMainBannerIcons();
        callGetData.enqueue(new InossemRetrofitCallback<MainResult>(getActivity()) {
            @Override
            public void onSuccess(Response<MainResult> response) {
                // Clears any earlier 3001 message before the reply is used, so taps are routed
                // again after a normal reply.
                noCompanyMsg = "";
                MainResult.DataBean data = response.body().getData();
                // A reply without data falls back to the same local button set that is used on
                // failure.
                if (data == null) {
                    setFakeAllIcons();
                } else {
                    bList = data.getBannerInfoList();
                    List<String> imgs = new ArrayList<String>();
                    // With no banners, the default image is shown and imgs stays empty, so the
                    // banner receives an empty list.
                    if(bList == null ||bList.size() ==0){
                        ivBannerDefault.setVisibility(View.VISIBLE);
                    }else{
                        ivBannerDefault.setVisibility(View.GONE);
                        for (int i = 0; i < bList.size(); i++) {
                            imgs.add(i, bList.get(i).getPictureUrl());
                        }
                    }

                    // With a single image, autoplay is switched off for the banner.
                    if(imgs.size()==1){
                        banner.setAutoPlayAble(false);//只有一张 不需轮播
                    }
                    banner.setData(imgs, new ArrayList<>());
                    List<MainResult.DataBean.AppInfoDtoListBean> appInfoDtoList = data.getAppInfoDtoList();
                    multipleStatusView.showContent();
                    mListBtns.clear();
                    // Keys "0" to "7" take the icon and label at the same index of btnSrc and
                    // btnStr. For example, key "3" gets btnSrc[3] and btnStr[3]. An entry with any
                    // other key is kept but left unchanged.
                    for (int i = 0; i < appInfoDtoList.size(); i++) {
                        if (appInfoDtoList.get(i).getAppKey().equals("0")) {
                            appInfoDtoList.get(i).setResIcon(btnSrc[0]);
                            appInfoDtoList.get(i).setName(getResources().getString(btnStr[0]));
                        } else if (appInfoDtoList.get(i).getAppKey().equals("1")) {
                            appInfoDtoList.get(i).setResIcon(btnSrc[1]);
                            appInfoDtoList.get(i).setName(getResources().getString(btnStr[1]));
                        } else if (appInfoDtoList.get(i).getAppKey().equals("2")) {
                            appInfoDtoList.get(i).setResIcon(btnSrc[2]);
                            appInfoDtoList.get(i).setName(getResources().getString(btnStr[2]));
                        } else if (appInfoDtoList.get(i).getAppKey().equals("3")) {
                            appInfoDtoList.get(i).setResIcon(btnSrc[3]);
                            appInfoDtoList.get(i).setName(getResources().getString(btnStr[3]));
                        } else if (appInfoDtoList.get(i).getAppKey().equals("4")) {
                            appInfoDtoList.get(i).setResIcon(btnSrc[4]);
                            appInfoDtoList.get(i).setName(getResources().getString(btnStr[4]));
                        } else if (appInfoDtoList.get(i).getAppKey().equals("5")) {
                            appInfoDtoList.get(i).setResIcon(btnSrc[5]);
                            appInfoDtoList.get(i).setName(getResources().getString(btnStr[5]));
                        } else if (appInfoDtoList.get(i).getAppKey().equals("6")) {
                            appInfoDtoList.get(i).setResIcon(btnSrc[6]);
                            appInfoDtoList.get(i).setName(getResources().getString(btnStr[6]));
                        }else if (appInfoDtoList.get(i).getAppKey().equals("7")) {
                            appInfoDtoList.get(i).setResIcon(btnSrc[7]);
                            appInfoDtoList.get(i).setName(getResources().getString(btnStr[7]));
                        }
                    }

                    // Server entries come first, in reply order, and the "all" entry is appended
                    // last.
                    mListBtns.addAll(appInfoDtoList);
                    addTheAllIcon();
                }
                // The company name request runs only after the grid has been filled.
                getMyCompany();
            }

            @Override
            public void onFail(String s) {
                // Returns without changes when the inherited is3001 flag is set or the view has
                // been destroyed. Otherwise it clears the message, shows the local buttons and
                // still loads the company name.
                if (is3001 || getView() == null) return;
                noCompanyMsg = "";
                setFakeAllIcons();
                getMyCompany();
            }

            @Override
            protected void on3001(Response<MainResult> response) {
                super.on3001(response);
                MainResult body = response.body();
                if (!TextUtils.isEmpty(body.getMsg())) {
                    noCompanyMsg = body.getMsg();
                } else {
                    noCompanyMsg = getResources().getString(R.string.no_company);
                }
                setFakeAllIcons();
                getMyCompany();
            }
        });
    }

    private void showNoCompanyMsg() {
        // Falls back to the no_company string when the message is empty, then shows the result as
        // a short toast.
        if (noCompanyMsg.isEmpty()) {
            noCompanyMsg = getResources().getString(R.string.no_company);
        }
        Toast.makeText(mActivity, noCompanyMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Rebuilds the grid from the local arrays. Index 7 (tutor) is skipped, indices 0 to 6 use
     * their index as the key, and index 8 gets KEY_ICON_ALL. The result is eight entries with keys
     * "0" to "6" and "101", all with an empty count, so no badge dot is shown.
     */
    private void setFakeAllIcons() {
        mListBtns.clear();
        for (int i = 0; i < 9; i++) {
            if(i!=7){//隐藏导师
                MainResult.DataBean.AppInfoDtoListBean appDto = new MainResult.DataBean.AppInfoDtoListBean();
                appDto.setResIcon(btnSrc[i]);
                appDto.setName(getResources().getString(btnStr[i]));
                appDto.setCount("");
                if (i == 8) {
                    appDto.setAppKey(KEY_ICON_ALL + "");
                } else {
                    appDto.setAppKey(i + "");
                }
                mListBtns.add(appDto);
            }
        }
        adapterBtns.notifyDataSetChanged();
    }

    private void addTheAllIcon() {
        // Adds the "all" entry with key 101 and an empty count, so it never shows a badge dot.
        MainResult.DataBean.AppInfoDtoListBean appDto = new MainResult.DataBean.AppInfoDtoListBean();
        appDto.setResIcon(btnSrc[8]);
        appDto.setName(getResources().getString(btnStr[8]));
        appDto.setCount("");
        appDto.setAppKey(KEY_ICON_ALL + "");
        mListBtns.add(appDto);
        adapterBtns.notifyDataSetChanged();
    }

    private void getMyCompany() {
        // Loads the current user's company for the name bar. This also sets companyId, which gates
        // the company detail screen and grid keys 2 and 3.
        RetrofitUtils.getRetrofit(getContext()).create(NewMyInfoApiService.class).getCurrUserInfo().enqueue(new InossemRetrofitCallback<NewCurrUserInfo>() {
            @Override
            public void onSuccess(Response<NewCurrUserInfo> response) {
                // Returns when the view is gone, or the fragment is visible and its activity is finishing.
                if (getView() == null || isVisible() && getActivity().isFinishing()) return;
                NewCurrUserInfo.DataBean infoBean = response.body().getData();
                if (infoBean != null) {
                    // companyId is overwritten on every successful reply, even when the reply
                    // holds an empty id, which blocks the company-only actions again.
                    companyId = infoBean.getCompanyOrgId();
                    final String companyName = infoBean.getCompanyName();
                    if(TextUtils.isEmpty(companyName)){
                        tvCompanyName.setText(getResources().getString(R.string.no_company));
                    }else{
                        tvCompanyName.setText(companyName + "");
                    }
                } else {
                    tvCompanyName.setText(getResources().getString(R.string.no_company));
                }
            }

            @Override
            public void onFail(String s) {
                // On failure, companyId keeps its previous value and only the label changes, to
                // no_company.
                if (getView() == null || getActivity().isFinishing()) return;
                tvCompanyName.setText(getResources().getString(R.string.no_company));
            }
        });
    }

    private void checkforClick(int appkey) {
        Intent intent;
        // Keys 0, 1 and 4 to 7 open their screen directly. Keys 2 and 3 first need a companyId and
        // then go through getAllowOrNot. KEY_ICON_ALL opens AllActivity, and any other key does
        // nothing.
        switch (appkey) {
            case 0:
                intent = new Intent(getContext(), MyReviewActivity.class);
                startActivity(intent);
                break;
            case 1:
                startActivity(new Intent(getContext(),IStartActivity.class));
                break;
            case 2:
                if (TextUtils.isEmpty(companyId)) {
                    showToast(R.string.please_contact_administrator_to_add_you_to_the_company);
                    return;
                }


                getAllowOrNot(true);


                break;
            case 3:
                if (TextUtils.isEmpty(companyId)) {
                    showToast(R.string.please_contact_administrator_to_add_you_to_the_company);
                    return;
                }

                getAllowOrNot(false);
                break;

            case 4:
                startActivity(new Intent(getContext(), SalaryActivity.class));
                break;
            case 5:
                startActivity(new Intent(getContext(), ReceiptActivity.class));
                break;
            case 6:
                startActivity(new Intent(getContext(), CompanyNoticeActivity.class));
                break;
            case 7:
                startActivity(new Intent(getContext(), CounselorActivity.class));
                break;
            case KEY_ICON_ALL:
                intent = new Intent(getContext(), AllActivity.class);
                // Passes the current grid list, which includes the "all" entry itself, to
                // AllActivity.
                intent.putExtra("icons", (Serializable) mListBtns);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan started by this fragment is handled. Any other result is left to
        // the super call.
        if (requestCode == REQUEST_QRACTIVITY_CODE && resultCode == Activity.RESULT_OK) {
            String qrcode = data.getStringExtra("qrcode");
            getQrCode(qrcode);
        }
    }

    private void getQrCode(String qrcode) {

        try {
            // The scan text must be a JSON object. getString throws JSONException when
            // "comanyName" or "empId" is missing, and the outer catch turns that into the
            // scan_offer toast. "companyId" and "workType" sit in their own try blocks, so if they
            // are missing they become "". For example, {"comanyName":"X","empId":"7"} gives
            // companyId "" and workType "" and still shows the dialog.
            JSONObject jsonObject = new JSONObject(qrcode);
            // This local companyId shadows the field, so a scanned value never changes the
            // companyId that checkforClick and the name bar use.
            String comanyName, empId, companyId = "";
            if (TextUtils.isEmpty(jsonObject.getString("comanyName"))) {
                comanyName = "";
            } else {
                comanyName = jsonObject.getString("comanyName");
            }
            if (TextUtils.isEmpty(jsonObject.getString("empId"))) {
                empId = "";
            } else {
                empId = jsonObject.getString("empId");
            }
            try {
                if (TextUtils.isEmpty(jsonObject.getString("companyId"))) {
                    companyId = "";
                } else {
                    companyId = jsonObject.getString("companyId");
                }
            } catch (Exception e) {
                companyId = "";
            }
            String workType="";
            try {
                if (TextUtils.isEmpty(jsonObject.getString("workType"))) {
                    workType = "";
                } else {
                    workType = jsonObject.getString("workType");
                }
            } catch (Exception e) {
                workType = "";
            }

            // An empty empId gets the same scan_offer toast as unreadable text. A present empId
            // shows the welcome dialog, whose confirm action opens the registration form.
            if (!TextUtils.isEmpty(empId)) {
                //弹框显示接受OFFER
                AlertDialog_Welcome dialog_ledgerBook = new AlertDialog_Welcome(mActivity);
                // companyId and workType are reassigned above, so they are not effectively final,
                // and the lambda needs these final copies.
                String finalCompanyId = companyId;
                String finalEmpId = empId;
                String finalWorkType = workType;
                dialog_ledgerBook.setData(comanyName, () -> {
                    // Inland and overseas offers open the same entry registration form, which
                    // reads "id" and "companyId".
                    Intent intent = new Intent(getContext(), EntryRegistrationActivity.class);
                    intent.putExtra("id", finalEmpId);
                    intent.putExtra("companyId", finalCompanyId);
                    intent.putExtra("workType", finalWorkType);
                    startActivity(intent);
                });
                dialog_ledgerBook.show();
            } else {
                Toast.makeText(getContext(), R.string.scan_offer, Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(getContext(), R.string.scan_offer, Toast.LENGTH_LONG).show();
        }


    }

    private void getBankCardInformation(Intent intent) {
    }

    private void addBankCardDialog() {
        // Confirm dialog asking the user to complete their bank card details. Confirming opens
        // PaymentAccountActivity with FLAG false and WHERE set to MAIN_ACTIVITY, and cancelling
        // does nothing.
        DialogUtils.getConfirmDialog(getActivity(), getResources().getString(R.string.bank_card_information_needs_to_be_improved1), "", getResources().getString(R.string.to_add), getResources().getColor(R.color.base_blue), new DialogUtils.OnSureDialogListener() {
            @Override
            public void onSure(Dialog dialog) {
                Intent intent = new Intent(getActivity(), PaymentAccountActivity.class);
                intent.putExtra(MineExtra.FLAG, false);
                intent.putExtra(MineExtra.WHERE, MineExtra.MAIN_ACTIVITY);
                startActivity(intent);
            }

            @Override
            public void onCnacel(Dialog dialog) {
            }
        }).show();
    }

    private void showDialogFragment(ArrayList<Object> models) {
        // Shows the approval workflow dialog on the child fragment manager with the given models.
        // Its confirm and cancel callbacks only show a short "confirm" or "cancel" toast.
        final DialogFragment_ApprovalWorkflow dialogFragment = new DialogFragment_ApprovalWorkflow();
        dialogFragment.setData(models);
        dialogFragment.setOnClickApproval(new DialogFragment_ApprovalWorkflow.OnClickApproval() {
            @Override
            public void onConfirmClicked() {
                Toast.makeText(getContext(), "confirm", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelClicked() {
                Toast.makeText(getContext(), "cancel", Toast.LENGTH_SHORT).show();
            }
        });
        dialogFragment.show(getChildFragmentManager(), "ApprovalWorkflow");
    }
}

/*
 * Shows the details of one opportunity, loaded by the id passed in the intent, and lets the user
 * apply with a resume, favourite it, report it, share it or start a conversation. initData reads
 * the intent and the menu labels, and onResume calls getData each time the screen comes back. A
 * successful load stores the result in bean and imBean and hands it to setData, which fills the
 * views and rebuilds the top-right menu entries. Applying runs getResumeList, then setResumeData,
 * then apply, while favouriting flips isIsFavor and menu entry 0 in place. Every callback that
 * touches views returns early once the activity is finishing.
 */
package com.example.inossem.publicExperts.activity.chanceDetail;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.activity.chanceDetail.extra.ChanceDetailExtra;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.adapter.chanceDetail.ChanceDetailDialogAdapter;
import com.example.inossem.publicExperts.api.HomePageApiService;
import com.example.inossem.publicExperts.bean.BottomDialogBean;
import com.example.inossem.publicExperts.bean.Mine.AttachmentResumenBean;
import com.example.inossem.publicExperts.bean.chanceDetail.ApplyChanceBean;
import com.example.inossem.publicExperts.bean.chanceDetail.ChanceDetailBean;
import com.example.inossem.publicExperts.bean.chanceDetail.CollectionChanceRequestBean;
import com.example.inossem.publicExperts.bean.chanceDetail.PositionApplyBean;
import com.example.inossem.publicExperts.bean.chanceDetail.ResultBean;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.utils.ACacheUtils;
import com.example.inossem.publicExperts.utils.DialogUtils;
import com.example.inossem.publicExperts.utils.GlideUtils;
import com.example.inossem.publicExperts.utils.JPushUtils.Logger;
import com.example.inossem.publicExperts.utils.MineUtils;
import com.example.inossem.publicExperts.utils.TimeUtils;
import com.example.inossem.publicExperts.utils.Utils;
import com.example.inossem.publicExperts.view.topRightMenu.MenuItem;
import com.example.inossem.publicExperts.view.topRightMenu.TopRightMenu;
import com.google.gson.Gson;
import com.jiang.android.indicatordialog.IndicatorDialog;
import com.qmuiteam.qmui.widget.popup.QMUIListPopup;

import java.util.ArrayList;
import java.util.List;

import me.codeboy.android.aligntextview.AlignTextView;

import retrofit2.Response;

/**
 * 机会详情
 */
public class ChanceDetailActivity extends BaseTitleActivity {

    @BindView(R.id.companyLayout)
    RelativeLayout companyLayout;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.immediatelyCommunicate)
    TextView immediatelyCommunicate;
    @BindView(R.id.chanceName)
    TextView chanceName;
    @BindView(R.id.wage)
    TextView wage;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.positionNature)
    TextView positionNature;
    @BindView(R.id.require)
    TextView require;
    @BindView(R.id.tag1)
    TextView tag1;
    @BindView(R.id.tag2)
    TextView tag2;
    @BindView(R.id.tag3)
    TextView tag3;
    @BindView(R.id.tag4)
    TextView tag4;
    @BindView(R.id.companyImage)
    ImageView companyImage;
    @BindView(R.id.companyName)
    TextView companyName;
    @BindView(R.id.companyLocation)
    TextView companyLocation;
    @BindView(R.id.projectName)
    TextView projectName;
    @BindView(R.id.impMethodDesc)
    AlignTextView impMethodDesc;
    @BindView(R.id.sendResume)
    TextView sendResume;

    /**
     * Opportunity id from the "chance_id" extra; every request here sends it, and the report
     * screen receives it under the same key.
     */
    private String chanceId;
    private TopRightMenu mTopRightMenu;
    /**
     * Menu entries shown by TopRightMenu and rebuilt by setData on each load. Index 0 is the
     * favourite entry that collectionChance edits, index 1 opens the report screen and index 2
     * shares.
     */
    private List<MenuItem> menuItems;
    private ChanceDetailDialogAdapter adapter;
    /**
     * Labels from R.array.dialog_text. Its length sets how many menu entries setData builds, and
     * the same index picks the icon from ChanceDetailExtra's arrays.
     */
    private String[] text;
    private IndicatorDialog dialog;
    /**
     * Set by setData and passed as "company_id" when the company block is tapped, so it is null
     * until the first load succeeds.
     */
    private String companyId;
    /**
     * Creator of the opportunity, read by the communicate button. It is set only after a
     * successful load.
     */
    private ChanceDetailBean.ResultBean.CreateByBean imBean;
    /**
     * Latest loaded result, which the share menu reads. A successful apply sets its canApply flag
     * to false.
     */
    private ChanceDetailBean.ResultBean bean;
    private boolean hideBottonButton;
    /**
     * Copied from the server on each load and flipped locally only after a favourite request
     * succeeds.
     */
    private boolean isIsFavor;  //是否收藏该岗位

    public interface ShareListener {
        /**
         * 分享回调
         * shareType 分享类型
         */
        void onShareClickListener(String shareType);
    }

    private QMUIListPopup mListPopup;

    @Override
    public void initView() {
        //设置左边图片
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setTitleText(getResources().getString(R.string.demand_for_details), R.color.black);
        setRightImageResouce(R.drawable.more);
        // Assigned here so the callbacks in getData can switch this view between its content and
        // error states.
        mMultipleStatusView = findViewById(R.id.multiple_status_view);

        Utils.setTextLine(chanceName, 2);
    }

    @Override
    public void initData() {
        // The key must match what callers put in the intent. Without it, chanceId is null and
        // every request sends null.
        chanceId = getIntent().getStringExtra("chance_id");
        hideBottonButton = getIntent().getBooleanExtra(MineExtra.HIDE_BOTTOM_BUTTON, false);

        menuItems = new ArrayList<>();
        text = getResources().getStringArray(R.array.dialog_text);
    }

    @Override
    protected void onResume() {
        // Loading here rather than in initData makes the screen fetch the opportunity again each
        // time it returns to the foreground, for example from the report or company screen.
        super.onResume();

        getData();
    }

    private void getData() {
        // Uses the loading variant of Retrofit. Success shows the content and fills the views,
        // while failure shows the error state, whose click handler in initClick retries getData.
        RetrofitUtils.getRetrofit(this)
                .create(HomePageApiService.class)
                .getChanceDetail(chanceId,
                        ACacheUtils.getToken())
                .enqueue(new InossemRetrofitCallback<ChanceDetailBean>(this) {
                    @Override
                    public void onSuccess(Response<ChanceDetailBean> response) {
                        // The response can arrive after the user has left, so views of a finishing
                        // activity are not updated.
                        if (ChanceDetailActivity.this.isFinishing()) {
                            return;
                        }

                        mMultipleStatusView.showContent();
                        bean = response.body().getResult();
                        imBean = response.body().getResult().getCreateBy();
                        setData(response.body().getResult());
                    }

                    @Override
                    public void onFail(String error) {
                        if (ChanceDetailActivity.this.isFinishing()) {
                            return;
                        }

                        mMultipleStatusView.showError();
                    }
                });
    }

    /**
     * 记录沟通记录
     */
    private void CommunicationRecord() {
        // Sent without a loading indicator, and the callbacks ignore both outcomes, so the
        // communicate tap goes on whether or not the record is saved.
        ApplyChanceBean applyChanceBean = new ApplyChanceBean();
        applyChanceBean.setPositionId(chanceId);
        RetrofitUtils.getRetrofitNoLoading(this)
                .create(HomePageApiService.class)
                .communicationRecord(applyChanceBean,
                        ACacheUtils.getToken())
                .enqueue(new InossemRetrofitCallback<ResultBean>(this, false) {
                    @Override
                    public void onSuccess(Response<ResultBean> response) {

                    }

                    @Override
                    public void onFail(String error) {

                    }
                });
    }

    /**
     * 收藏
     */
    private void collectionChance() {
        // The same request is sent whether the opportunity is favourited or not. The client picks
        // the new label from isIsFavor before flipping it.
        CollectionChanceRequestBean requestBean = new CollectionChanceRequestBean();
        requestBean.setPositionId(chanceId);
        RetrofitUtils.getRetrofit(this)
                .create(HomePageApiService.class)
                .collectionChance(requestBean,
                        ACacheUtils.getToken())
                .enqueue(new InossemRetrofitCallback<ResultBean>(this) {
                    @Override
                    public void onSuccess(Response<ResultBean> response) {
                        if (ChanceDetailActivity.this.isFinishing()) {
                            return;
                        }
                        // Example: with isIsFavor true, success gives entry 0 the plain collect
                        // icon, the collect label and an empty marker, and isIsFavor then becomes
                        // false. On failure nothing changes.
                        if (isIsFavor) {
                            // initRightDialog builds a new menu from menuItems each time it opens,
                            // so these edits appear the next time the menu is shown.
                            menuItems.get(0).setIcon(R.drawable.collection);
                            menuItems.get(0).setText(getResources().getString(R.string.collect));
                            menuItems.get(0).setIsCollection("");
                        } else {
                            menuItems.get(0).setIcon(R.drawable.collection1);
                            menuItems.get(0).setText(getResources().getString(R.string.has_collect));
                            menuItems.get(0).setIsCollection("1");
                        }

                        isIsFavor = !isIsFavor;
                    }

                    @Override
                    public void onFail(String error) {

                    }
                });
    }

    /**
     * 获取简历列表
     */
    private void getResumeList() {
        // Fetches the user's attachment resumes and passes the list to setResumeData, which
        // decides whether to apply directly or ask which resume to use.
        RetrofitUtils.getRetrofit(this)
                .create(HomePageApiService.class)
                .getAttachmentResume(ACacheUtils.getToken())
                .enqueue(new InossemRetrofitCallback<AttachmentResumenBean>(this) {
                    @Override
                    public void onSuccess(Response<AttachmentResumenBean> response) {
                        if (ChanceDetailActivity.this.isFinishing()) {
                            return;
                        }
                        setResumeData(response.body().getResult().getList());
                    }

                    @Override
                    public void onFail(String error) {

                    }
                });
    }

    /**
     * 职位申请
     */
    private void apply(String resumeId) {
        // The chosen resume id goes into attId alongside the opportunity id.
        ApplyChanceBean applyChanceBean = new ApplyChanceBean();
        applyChanceBean.setPositionId(chanceId);
        applyChanceBean.setAttId(resumeId);
        RetrofitUtils.getRetrofit(this)
                .create(HomePageApiService.class)
                .applyChance(applyChanceBean,
                        ACacheUtils.getToken())
                .enqueue(new InossemRetrofitCallback<PositionApplyBean>(this) {
                    @Override
                    public void onSuccess(Response<PositionApplyBean> response) {
                        if (ChanceDetailActivity.this.isFinishing()) {
                            return;
                        }

                        // Puts the button in the same applied state that setData uses when
                        // canApply is false. Removing the listener stops a second application from
                        // this screen.
                        sendResume.setBackgroundColor(getResources().getColor(R.color.blue_one));
                        sendResume.setText(getResources().getString(R.string.has_applied_for));
                        sendResume.setOnClickListener(null);
                        bean.setCanApply(false);
                    }

                    @Override
                    public void onFail(String error) {

                    }
                });
    }

    private void setData(ChanceDetailBean.ResultBean bean) {
        // Cached for the company-block tap in onClick.
        companyId = bean.getCompany().getId();

        chanceName.setText(bean.getPositionName());
        // Example: conExpMin 3 and conExpMax 5 give "3-5" followed by the year string.
        age.setText(bean.getConExpMin() + "-" + bean.getConExpMax() + getResources().getString(R.string.year));
        // A positionNature of 0 shows the induction string, and any other value shows the free
        // string.
        positionNature.setText(bean.getPositionNature() == 0 ? getResources().getString(R.string.induction) : getResources().getString(R.string.free));
        // Only a salaryNegotiation of "0" shows a range. Example: min 200, max 300 and unit 0 give
        // "200-300/" plus the day string, a nonzero unit uses the month string, and any other
        // negotiation value shows the face-to-face text.
        wage.setText(bean.getSalaryNegotiation().equals("0") ? bean.getSalaryMin() + "-" + bean.getSalaryMax()
                + "/" + (bean.getSalaryUnit() == 0 ? getResources().getString(R.string.day) : getResources().getString(R.string.month)) : getResources().getString(R.string.face_to_face));

        String format;
        // The parse format is chosen from the text itself: a '-' means a full "yyyy-MM-dd" date,
        // otherwise the date is read as "M月d日" with no year.
        if (bean.getOnboardDate().contains("-")) {
            format = "yyyy-MM-dd";
        } else {
            format = "M月d日";
        }

        // 判断当前是中文还是英文
        if (Utils.isChinese(this)) {
            // Chinese puts the date first as "M月d日" and the label after it. English puts the label
            // first and uses "d MMM , yyyy", or "d MMM" when the onboard date has no year.
            require.setText(TimeUtils.transitionDateToString(TimeUtils.transitionStringToData(bean.getOnboardDate(), format), "M月d日")
                    + getResources().getString(R.string.before_the_group));
        } else {
            require.setText(getResources().getString(R.string.before_the_group) + " " + TimeUtils.transitionDateToStringEn(TimeUtils.transitionStringToDataEn(bean.getOnboardDate(), format), format.contains("y") ? "d MMM , yyyy" : "d MMM"));
        }

        // Each of the four tags is set to GONE when its source text is empty, so the row closes up
        // instead of leaving a blank tag.
        if (TextUtils.isEmpty(bean.getSiteDesc())) {
            tag1.setVisibility(View.GONE);
        } else {
            tag1.setVisibility(View.VISIBLE);
            tag1.setText(bean.getSiteDesc());
        }

        if (TextUtils.isEmpty(bean.getIndustryDesc())) {
            tag2.setVisibility(View.GONE);
        } else {
            tag2.setVisibility(View.VISIBLE);
            tag2.setText(bean.getIndustryDesc());
        }

        if (TextUtils.isEmpty(bean.getLife())) {
            tag3.setVisibility(View.GONE);
        } else {
            tag3.setVisibility(View.VISIBLE);
            // The life value goes through MineUtils.getMonth before it is shown.
            tag3.setText(MineUtils.getMonth(this, bean.getLife()));
        }

        if (TextUtils.isEmpty(bean.getProj().getImpMethodDesc())) {
            tag4.setVisibility(View.GONE);
        } else {
            tag4.setVisibility(View.VISIBLE);
            tag4.setText(bean.getProj().getImpMethodDesc());
        }

        companyName.setText(bean.getCompany().getName());
        companyLocation.setText(bean.getCompany().getAddress());

        // A click listener is attached only in the open state and removed otherwise. A tap fetches
        // the resume list before applying.
        if (!bean.isCanApply()) {
            sendResume.setBackgroundColor(getResources().getColor(R.color.blue_one));
            sendResume.setText(getResources().getString(R.string.has_applied_for));
            sendResume.setOnClickListener(null);
        } else {
            sendResume.setBackgroundColor(getResources().getColor(R.color.base_blue));
            sendResume.setText(getResources().getString(R.string.send_a_resume_application));
            sendResume.setOnClickListener(v -> {
                getResumeList();
            });
        }

        // The company drawable is the placeholder. The logo path is the logo name appended to the
        // upload base address, which the share dialog also uses.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.company);
        GlideUtils.load(this, "http://files.example:30201/upload/" + bean.getCompany().getLogo(), companyImage, requestOptions);

        projectName.setText(bean.getProj().getProjectName());

        impMethodDesc.setText(bean.getPositionDesc());

        // Taking the server value here drops any earlier local toggle, keeping the menu in step
        // with the latest load.
        isIsFavor = bean.isIsFavor();

        // The list is replaced rather than cleared. initRightDialog reads the field when the menu
        // opens, so later menus use the new entries.
        menuItems = new ArrayList<>();

        for (int i = 0; i < text.length; i++) {
            MenuItem menuItem = new MenuItem();
            // The favourite state chooses between the two icon arrays for every entry, indexed the
            // same way as text.
            menuItem.setIcon(isIsFavor ? ChanceDetailExtra.DIALOG_IMAGE_ID_ONE[i] : ChanceDetailExtra.DIALOG_IMAGE_ID[i]);

            // Only entry 0 carries the favourite label and the "1" marker, and every other entry
            // gets an empty marker.
            if (i == 0) {
                menuItem.setText(isIsFavor ? getResources().getString(R.string.has_collect) : text[i]);
                menuItem.setIsCollection(isIsFavor ? "1" : "");
            } else {
                menuItem.setText(text[i]);
                menuItem.setIsCollection("");
            }

            menuItems.add(menuItem);
        }

        // isComu chooses between the continue and the start wording of the communicate button.
        if (bean.isComu()) {
            immediatelyCommunicate.setText(getResources().getString(R.string.continue_communicate));
        } else {
            immediatelyCommunicate.setText(getResources().getString(R.string.immediately_communicate));
        }
    }

    /**
     * 获取简历并显示
     */
    private void setResumeData(List<AttachmentResumenBean.ResultBean.ListBean> resultBean) {
        // With no resumes, a confirm dialog with the no-resume text is shown and nothing is
        // applied.
        if (resultBean.isEmpty()) {
            DialogUtils.getConfirmDialog(this, getResources().getString(R.string.no_resume),
                    getResources().getString(R.string.do_not_apply_for),
                    getResources().getString(R.string.to_upload_your_resume),
                    getResources().getColor(R.color.base_blue), new DialogUtils.OnSureDialogListener() {
                        @Override
                        public void onCnacel(Dialog dialog) {

                        }

                        @Override
                        public void onSure(Dialog dialog) {

                        }
                    }).show();
        } else {
            // With exactly one resume, its id is applied at once without asking. With two or more,
            // a bottom dialog lists each title with its id, and the id of the tapped item goes to
            // apply.
            if (resultBean.size() == 1) {
                apply(resultBean.get(0).getId());
            } else {
                List<BottomDialogBean> datalist = new ArrayList<>();

                for (int i = 0; i < resultBean.size(); i++) {
                    BottomDialogBean itemBean = new BottomDialogBean();
                    itemBean.setId(resultBean.get(i).getId());
                    itemBean.setName(resultBean.get(i).getTitle());
                    datalist.add(itemBean);
                }

                DialogUtils.getBottomDialog(this, datalist, (bottomDialog, title, itemId, position) -> {
                    apply(itemId);
                }).show();
            }
        }
    }

    @Override
    public void initClick() {
        // Tapping the error state retries the load, the right title area opens the menu and the
        // left image closes the screen.
        setOnStatusViewClickListener(() -> getData());

        setOnRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initRightDialog(v);
            }
        });

        setOnLeftImageClickListener(v -> {
            finish();
        });
    }

    /**
     * 显示右上角的弹窗
     */
    private void initRightDialog(View v) {
        // A third of this value, held as screeWidth, sets the menu width and also its horizontal
        // offset below.
        int screeWidth = Utils.getAndroiodScreenProperty(this);

        // A new menu is built on every open from the current menuItems, so the edits made by
        // setData and collectionChance show up.
        mTopRightMenu = new TopRightMenu(this);
        mTopRightMenu.setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
                .setWidth(screeWidth / 3)
                .showIcon(true)     //显示菜单图标
                .dimBackground(true)           //背景变暗
                .needAnimationStyle(true)   //显示动画
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                .addMenuList(menuItems)
                .setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position) {
                        // Positions follow the order of menuItems: 0 toggles the favourite, 1
                        // opens the report screen and 2 shares.
                        switch (position) {
                            case 2:
                                // The share dialog uses the project name as its title, a link
                                // built from chanceId, the position description and the company
                                // logo. It reads bean, so it needs a completed load.
                                DialogUtils.getShareDialog(ChanceDetailActivity.this,
                                        bean.getProj().getProjectName(),
                                        "http://files.example:30201/zr-admin/front/lhPosition/wx?id=" + chanceId,
                                        bean.getPositionDesc(),
                                        "http://files.example:30201/upload/" + bean.getCompany().getLogo(),
                                        type -> {

                                        }).show();
                                break;
                            case 1:
                                Intent intent = new Intent(ChanceDetailActivity.this, ReportActivity.class);
                                intent.putExtra("chance_id", chanceId);
                                startActivity(intent);
                                break;
                            case 0:
                                collectionChance();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .showAsDropDown(getRightImage(), -screeWidth / 3 + getRightImage().getWidth() / 2 + 30, 0);
    }

    /**
     * Receives taps from the two views listed here through the binding class. view.getId() picks
     * the branch.
     */
    @OnClick({R.id.immediatelyCommunicate, R.id.companyLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.immediatelyCommunicate:
                // The communication record is sent before anything else on this tap. The log line
                // reads imBean, so it relies on a finished load.
                CommunicationRecord();
                Logger.e("aaa", "accid==== " + imBean.getAccid());

                if (!TextUtils.isEmpty(ACacheUtils.getIMInformation())) {
                    Gson gson = new Gson();
                }

                break;
            case R.id.companyLayout:
                // Opens the company screen with the id cached in setData.
                Intent intent = new Intent(this, CompanyDetailActivity.class);
                intent.putExtra("company_id", companyId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_chance_detail;
    }
}

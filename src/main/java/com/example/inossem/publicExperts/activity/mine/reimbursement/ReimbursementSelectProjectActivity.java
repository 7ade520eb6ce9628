/*
 * Shows one expense claim whose behaviour is set by the status extra. Create and submit modes give
 * an editable list of items, draft mode loads a saved claim for editing, and every other status
 * loads a claim read-only with a status label, a rejection reason where one applies, and an
 * approval timeline. initData either seeds one blank item and calls getNo, or calls getData, which
 * rebuilds the item list from the server and then runs setDetail followed by setApprover;
 * setDetail builds the adapter first, and setApprover depends on that. Item edits go through
 * dialogs and CalendarActivity results into ReimbursementAdapter, which shares the `list` field,
 * and the running total is kept in `sum`. check validates the items and sends status "1", while
 * leaving a filled form can save it with status "0".
 */
package com.example.inossem.publicExperts.activity.mine.reimbursement;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.activity.homePage.ApproveActivity;
import com.example.inossem.publicExperts.activity.mine.CalendarActivity;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.adapter.mine.ReimbursementAdapter;
import com.example.inossem.publicExperts.api.NewHomeApiService;
import com.example.inossem.publicExperts.bean.BaseBean;
import com.example.inossem.publicExperts.bean.BottomDialogBean;
import com.example.inossem.publicExperts.bean.Mine.AddReimbursementBean;
import com.example.inossem.publicExperts.bean.homePage.IStartOrIApproveResult;
import com.example.inossem.publicExperts.bean.homePage.ProjectSelectListResult;
import com.example.inossem.publicExperts.bean.homePage.ReimburseDitailResult;
import com.example.inossem.publicExperts.bean.homePage.ReimburseRequestBean;
import com.example.inossem.publicExperts.bean.homePage.ReimburseRequestPutBean;
import com.example.inossem.publicExperts.bean.myWorkingHours.Approver;
import com.example.inossem.publicExperts.dialogPlus.DialogPlus;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.utils.DialogUtils;
import com.example.inossem.publicExperts.utils.Utils;
import com.example.inossem.publicExperts.view.calendarview.CalendarView;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;
import com.gyf.barlibrary.ImmersionBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

/**
 * 选择项目
 */

public class ReimbursementSelectProjectActivity extends BaseTitleActivity implements CalendarView.OnCalendarRangeSelectListener, CalendarView.OnMonthChangeListener {
    /**
     * Invoice type ids, paired by index with the entries of R.array.invoice_type in initData. The
     * loop there indexes this array up to the resource array's length, so that resource must not
     * have more than six entries. Codes "1", "2" and "5" switch an item to a date range, and "2"
     * also requires both ends of the range.
     */
    private static final String[] INVOICE_ID = new String[]{"0", "1", "2", "3", "4", "5"};

    private final static int SUBMIT = 0;
    private final static int DRAFT = 4;

    /**
     * Request code passed to ApproveActivity.start. onActivityResult closes this screen when that
     * activity returns RESULT_OK under this code.
     */
    private int REQUESTCODE_Approve = 3452;

    @BindView(R.id.projectLayout)
    RelativeLayout projectLayout;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.nextImage)
    ImageView nextImage;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.reasonLayout)
    LinearLayout reasonLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.itemNumber)
    TextView itemNumber;
    @BindView(R.id.again)
    TextView again;
    @BindView(R.id.status)
    TextView statusTv;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.approver)
    TextView approver;
    @BindView(R.id.chooseProjectLayout)
    RelativeLayout chooseProjectLayout;
    @BindView(R.id.btn_agree)
    Button btnAgree;
    @BindView(R.id.btn_reject)
    Button btnReject;
    @BindView(R.id.ll_Approve)
    LinearLayout llApprove;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;

    /**
     * Holds the most recent summary or explanation edit dialog from showDialog, so onBackPressed
     * can dismiss it before running the leave logic. The amount dialog is not stored here.
     */
    private DialogPlus dialogPlus;
    /**
     * Date picker built by timeDialog. Its own sure and cancel listeners read this field, and
     * choosing a start date replaces it with a new end-date picker.
     */
    private TimePickerView pvTime;
    /**
     * Projects cached from getProjectList4Select. The field is null until the first fetch, and
     * setProjectDialog maps a dialog position straight back into this list.
     */
    private List<ProjectSelectListResult.DataBean> projectList;
    /**
     * Mode taken from MineExtra.STATUS. It is compared with equals throughout without a null
     * check, so the caller must always supply it.
     */
    private String status;
    /**
     * Becomes true once the form is editable: in create and submit through getNo, in draft through
     * setDetail. While it is false, clickFinish closes the screen without asking to save.
     */
    private boolean flag;
    private List<BottomDialogBean> invoiceTypeList;
    /**
     * Id of the chosen project. While it is empty, item edits are refused and check will not
     * submit.
     */
    private String projectId;
    /**
     * Created in setData. getData and getNo both call setData, so this stays null until the form
     * content exists.
     */
    ReimbursementAdapter adapter;
    /**
     * Line items shared with the adapter. getData replaces the list, so setData must run after
     * that replacement for the adapter to see the new items.
     */
    List<AddReimbursementBean.ItemsBean> list;
    /**
     * Id of an existing claim. It is sent as the work order number for draft updates, passed to
     * ApproveActivity, and handed to the re-edit screen.
     */
    private String remibursementId;
    /**
     * Running total as a plain decimal string. Draft mode loads it from the server,
     * showAmountDialog recomputes it from every item, and deleting an item subtracts that item's
     * amount.
     */
    String sum;
    /**
     * WBS codes for the current project. They come from the "wbs" extra, from the claim's allWbs,
     * or from the chosen project. While this is null, getWBS fetches the project list to fill it.
     */
    private List<String> wbsList;
    private boolean hideBottomButton;




    /**
     * Sets up the title bar. The back arrow goes through clickFinish, so it gets the same save
     * prompt as the hardware back key.
     */
    @Override
    public void initView() {
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setTitleText(getResources().getString(R.string.to_submit_an_expense_account), R.color.black);
        setOnLeftImageClickListener(view -> clickFinish(ReimbursementSelectProjectActivity.this));
    }

    @Override
    public void initData() {
        // Marks the launching notification as read, if there was one, before the screen reads its
        // other extras.
        clearNews();
        flag = false;
        status = getIntent().getStringExtra(MineExtra.STATUS);
        hideBottomButton = getIntent().getBooleanExtra(MineExtra.HIDE_BOTTOM_BUTTON,false);
        String[] type = getResources().getStringArray(R.array.invoice_type);
        invoiceTypeList = new ArrayList<>();
        // Charge code from the caller. If present it is shown at once; setDetail or a later
        // project choice may overwrite it.
        String itemNumberString = getIntent().getStringExtra(MineExtra.CHARGE_CODE);
        if (!TextUtils.isEmpty(itemNumberString)) {
            itemNumber.setText(itemNumberString);
        }
        for (int i = 0; i < type.length; i++) {
            BottomDialogBean bottomDialogBean = new BottomDialogBean();
            bottomDialogBean.setName(type[i]);
            bottomDialogBean.setId(INVOICE_ID[i]);
            invoiceTypeList.add(bottomDialogBean);
        }
        // Create mode leaves the project unchosen and seeds one blank item. list.size() + 1 gives
        // item number 1 for that first row.
        if (status.equals(MineExtra.CREATE)) {
            //创建界面
            setRightText(getResources().getString(R.string.submit),R.color.base_blue);
            setOnRightLayoutClickListener(view -> check());
            total.setText(Utils.putTwoDecimalPlaces(new BigDecimal("0")));
            list = new ArrayList<>();
            AddReimbursementBean.ItemsBean itemsBean = new AddReimbursementBean.ItemsBean();
            itemsBean.setRid(Utils.getReimbursementItem(ReimbursementSelectProjectActivity.this, list.size() + 1));
            list.add(itemsBean);
            getNo();
        } else if (status.equals(MineExtra.SUBMIT)) {

            // Submit mode receives a fixed project and approver from the caller, so flag is set
            // here and the project chooser stays hidden.
            flag = true;
            projectId = getIntent().getStringExtra(MineExtra.PROJECT_ID);
            projectLayout.setVisibility(View.VISIBLE);
            chooseProjectLayout.setVisibility(View.GONE);
            name.setText(getIntent().getStringExtra(MineExtra.PROJECT_NAME));
            approver.setText(getIntent().getStringExtra(MineExtra.APPROVER));
            // The "wbs" extra is a comma-separated list, so "A,B" becomes the two codes A and B.
            // Arrays.asList returns a fixed-size list.
            String wbs = getIntent().getStringExtra("wbs");
            if (!TextUtils.isEmpty(wbs)) {
                wbsList = Arrays.asList(wbs.split(","));
            }


            setRightText(getResources().getString(R.string.submit),R.color.base_blue);
            setOnRightLayoutClickListener(view -> check());


            total.setText("0");
            list = new ArrayList<>();
            AddReimbursementBean.ItemsBean itemsBean = new AddReimbursementBean.ItemsBean();
            itemsBean.setRid(Utils.getReimbursementItem(ReimbursementSelectProjectActivity.this, list.size() + 1));
            list.add(itemsBean);
            getNo();
        } else if (status.equals(MineExtra.DRAFT)) {
            //草稿
            remibursementId = getIntent().getStringExtra(MineExtra.REIMBURSEMENT_ID);
            setRightText(getResources().getString(R.string.submit),R.color.base_blue);
            setOnRightLayoutClickListener(view -> check());
            getData();

        } else if (status.equals(MineExtra.NOT_THROUGH)) {
            //未通过
            statusTv.setVisibility(View.VISIBLE);
            statusTv.setText(getResources().getString(R.string.not_through));
            statusTv.setTextColor(getResources().getColor(R.color.base_red));
            reasonLayout.setVisibility(View.VISIBLE);
            remibursementId = getIntent().getStringExtra(MineExtra.REIMBURSEMENT_ID);
            getData();
        } else if (status.equals(MineExtra.INVALID)) {
            //已作废
            statusTv.setVisibility(View.VISIBLE);
            statusTv.setText(getResources().getString(R.string.invalid));
            statusTv.setTextColor(getResources().getColor(R.color.base_red));
            reasonLayout.setVisibility(View.GONE);
            remibursementId = getIntent().getStringExtra(MineExtra.REIMBURSEMENT_ID);
            getData();
        } else if (status.equals(MineExtra.PENDING)) {
            //待审核
            statusTv.setVisibility(View.VISIBLE);
            statusTv.setText(getResources().getString(R.string.pending));
            statusTv.setTextColor(getResources().getColor(R.color.orange));
            remibursementId = getIntent().getStringExtra(MineExtra.REIMBURSEMENT_ID);
            // The boolean "approve" extra reveals the agree and reject buttons for a pending
            // claim, which are handled in onViewClicked.
            if (getIntent().getBooleanExtra("approve",false)){
                llApprove.setVisibility(View.VISIBLE);
            }
            getData();
        } else if (status.equals(MineExtra.ALREADY_PASSED)) {
            //已通过
            statusTv.setVisibility(View.VISIBLE);
            statusTv.setText(getResources().getString(R.string.through));
            statusTv.setTextColor(getResources().getColor(R.color.base_blue));
            remibursementId = getIntent().getStringExtra(MineExtra.REIMBURSEMENT_ID);
            getData();
        } else if (status.equals(MineExtra.HAS_BEAN_SETTLED)) {
            //已报销
            statusTv.setVisibility(View.VISIBLE);
            statusTv.setText(getResources().getString(R.string.has_been_settled));
            statusTv.setTextColor(getResources().getColor(R.color.base_blue));
            remibursementId = getIntent().getStringExtra(MineExtra.REIMBURSEMENT_ID);
            getData();
        }
    }

    /**
     * Builds the item adapter over the current `list`. Only create, submit and draft modes get the
     * add-item footer and the item click handling, so in the other modes the rows cannot be
     * edited.
     */
    private void setData() {
        adapter = new ReimbursementAdapter(ReimbursementSelectProjectActivity.this, status, list);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setNotDoAnimationCount(10);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        if (status.equals(MineExtra.CREATE) || status.equals(MineExtra.SUBMIT) || status.equals(MineExtra.DRAFT)) {
            //创建或草稿
            View footer = LayoutInflater.from(ReimbursementSelectProjectActivity.this).inflate(R.layout.view_add_reimbursement_footer, null);
            // Adds a row at the end, passing the current WBS codes to the adapter. getItemCount
            // includes the footer, so the scroll goes to the bottom of the list.
            footer.setOnClickListener(v -> {
                adapter.addData(list.size(), wbsList);
                layoutManager.smoothScrollToPosition(recyclerView, null, adapter.getItemCount());
            });
            // Every editable field of a row needs a chosen project first. position is the row
            // index in `list`.
            adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                if (TextUtils.isEmpty(projectId)) {
                    showToast(R.string.please_choose_project);
                    return;
                }
                AddReimbursementBean.ItemsBean itemsBean = list.get(position);
                switch (view.getId()) {
                    // Opens the amount editor with the row's current amount, or empty text if it
                    // has none, and a length limit of 9.
                    case R.id.amountLayout:
                        //金额
                        showAmountDialog(getResources().getString(R.string.amount),
                                getResources().getString(R.string.up_to), list.get(position).getAmount() != null ? String.valueOf(list.get(position).getAmount()) : "", 9, position);
                        break;

                    // Picks the calendar mode from the invoice type. Types "1", "2" and "5" ask
                    // for a start and end date, with "2" also flagged as a stay; an unset type or
                    // any other type asks for one date. The row position travels with the intent
                    // and comes back in onActivityResult.
                    case R.id.dateDescribeLayout:
                        Intent intent = new Intent(ReimbursementSelectProjectActivity.this, CalendarActivity.class);
                        intent.putExtra("position", position);
                        if (TextUtils.isEmpty(list.get(position).getInvoiceTyp())) {//如果是还没有填写发票类型的
                            intent.putExtra("is_single", true);
                            intent.putExtra("date", TextUtils.isEmpty(itemsBean.getHappenDate()) ? "" : itemsBean.getHappenDate());
                        } else {//已经填写发票类型
                            if (list.get(position).getInvoiceTyp().equals("1") || list.get(position).getInvoiceTyp().equals("2") || list.get(position).getInvoiceTyp().equals("5")) {

                                //日期范围
                                intent.putExtra("is_single", false);
                                intent.putExtra("is_stay", list.get(position).getInvoiceTyp().equals("2"));
                                intent.putExtra(MineExtra.START_DATE, TextUtils.isEmpty(itemsBean.getHappenDateStart()) ? "" : itemsBean.getHappenDateStart());
                                intent.putExtra(MineExtra.END_DATE, TextUtils.isEmpty(itemsBean.getHappenDateEnd()) ? "" : itemsBean.getHappenDateEnd());
                                intent.putExtra(MineExtra.INVOICE_TYP, list.get(position).getInvoiceTyp());
                            } else {//其他
                                intent.putExtra("is_single", true);
                                intent.putExtra("date", TextUtils.isEmpty(itemsBean.getHappenDate()) ? "" : itemsBean.getHappenDate());
                            }
                        }
                        startActivityForResult(intent, MineExtra.REQUEST_CODE);
                        overridePendingTransition(R.anim.bottom_dialog_in, R.anim.bottom_dialog_in);
                        break;

                    // position1 is the index inside the dialog. The selected id is applied to the
                    // row at position instead.
                    case R.id.invoiceTypeDescribeLayout:
                        //发票类型
                        DialogUtils.getBottomDialog(this, invoiceTypeList, (dialog, provinceName, provinceId, position1) ->
                                adapter.notifyInvoice(provinceId, position)

                        ).show();
                        break;
                    case R.id.wbsLayout:
                        //WBS
                        getWBS(position);
                        break;
                    // Type 1 means summary, with a limit of 100; type 2, used for the note below,
                    // means explanation, with a limit of 300. showDialog uses the type to choose
                    // the adapter update.
                    case R.id.reimbursementDescribeLayout:
                        //费用简述
                        showDialog(getResources().getString(R.string.reimbursement_is_briefly), getResources().getString(R.string.reimbursement_is_briefly_hint), list.get(position).getSummary(), 1, 100, position);
                        break;

                    case R.id.note:
                        //费用说明
                        showDialog(getResources().getString(R.string.reimbursement_instructions), getResources().getString(R.string.reimbursement_instructions_hint), list.get(position).getExplain(), 2, 300, position);
                        break;

                    // On confirmation, the row's amount is taken off sum before the row is
                    // removed. For example, a sum of "150.50" with an amount of "50.5" leaves
                    // "100.00". A row without an amount leaves the total unchanged.
                    case R.id.delete:
                        //删除
                        DialogUtils.getConfirmDialog(this, getResources().getString(R.string.sure_delete), new DialogUtils.OnSureDialogListener() {
                            @Override
                            public void onSure(Dialog dialog) {
                                if (!TextUtils.isEmpty(list.get(position).getAmount())) {
                                    BigDecimal sumLong = new BigDecimal(String.valueOf(sum)).subtract(new BigDecimal(String.valueOf(list.get(position).getAmount())));
                                    sum = sumLong.toString();
                                    total.setText(sumLong.toPlainString());
                                }
                                adapter.removeData(position);
                            }

                            @Override
                            public void onCnacel(Dialog dialog) {

                            }
                        }).show();
                        break;
                }
            });
            // Added last, so the footer sits below all item rows. For non-draft statuses,
            // setApprover later puts a timeline view in this footer slot.
            adapter.addFooterView(footer);
        }


        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Loads an existing claim by remibursementId. Responses that arrive after the screen has
     * started finishing are ignored. A body without data shows the empty view, and a failure shows
     * the error view, whose retry button calls this method again.
     */
    private void getData() {
        RetrofitUtils.getRetrofit(ReimbursementSelectProjectActivity.this).create(NewHomeApiService.class)
                .getReimburseDetail(remibursementId).enqueue(new InossemRetrofitCallback<ReimburseDitailResult>(this) {
            @Override
            public void onSuccess(Response<ReimburseDitailResult> response) {
                if (isFinishing()) {
                    return;
                }
                ReimburseDitailResult reimburseDitailResult = response.body();
                if (reimburseDitailResult != null && reimburseDitailResult.getData() != null) {
                    // Each server detail becomes an editable item: remark maps to explanation and
                    // shortDesc maps to summary. Item numbers are assigned afterwards in
                    // setDetail.
                    list = new ArrayList<>();
                    List<ReimburseDitailResult.DataBean.ReimburseDetailBean> reimburseDetail = reimburseDitailResult.getData().getReimburseDetail();
                    for (int i = 0, l = reimburseDetail.size(); i < l; i++) {
                        AddReimbursementBean.ItemsBean itemsBean = new AddReimbursementBean.ItemsBean();
                        ReimburseDitailResult.DataBean.ReimburseDetailBean reimburseDetailBean = reimburseDetail.get(i);
                        itemsBean.setAmount(reimburseDetailBean.getAmount());
                        itemsBean.setExplain(reimburseDetailBean.getRemark());
                        itemsBean.setSummary(reimburseDetailBean.getShortDesc());
                        itemsBean.setInvoiceTyp(reimburseDetailBean.getInvoiceType());
                        itemsBean.setWbs(reimburseDetailBean.getWbs());
                        itemsBean.setHappenDate(reimburseDetailBean.getHappenDate());
                        itemsBean.setHappenDateStart(reimburseDetailBean.getHappenDateStart());
                        itemsBean.setHappenDateEnd(reimburseDetailBean.getHappenDateEnd());
                        list.add(itemsBean);
                    }
                    // A claim with no items still gets one blank row, numbered 1, so the form
                    // always shows at least one item.
                    if (list.isEmpty()) {
                        //如果开始并没有添加一条记录
                        AddReimbursementBean.ItemsBean itemsBean = new AddReimbursementBean.ItemsBean();
                        itemsBean.setRid(Utils.getReimbursementItem(ReimbursementSelectProjectActivity.this, 1));
                        list.add(itemsBean);
                    }
                    multipleStatusView.showContent();
                    ReimburseDitailResult.DataBean data = reimburseDitailResult.getData();
                    // setDetail ends by building the adapter, so it has to run before setApprover,
                    // which changes that adapter's footer.
                    setDetail(data);
                    if (!status.equals(MineExtra.DRAFT)) {
                        //草稿不需要设置审批人
                        setApprover(data);
                    }
                } else {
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
     * Builds a vertical timeline for the claim. The first row is the applicant with state "-1" and
     * the start label, the second is the approver with the server's status and status name, and
     * the rest are copy-to people with state "-1". The finished list becomes the item adapter's
     * footer view, replacing any footer already there.
     */
    private void setApprover(ReimburseDitailResult.DataBean data) {
        //审批人
        RecyclerView approverRV = new RecyclerView(ReimbursementSelectProjectActivity.this);
        approverRV.setBackgroundColor(getResources().getColor(R.color.base_white));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        approverRV.setLayoutParams(params);
        RequestOptions headOptions = new RequestOptions()
                .placeholder(R.drawable.personal_head)
                .error(R.drawable.personal_head);
        List<Approver> mList = new ArrayList<>();
        mList.add(new Approver(data.getApplyUserImg(), data.getApplyUserName(), "-1", data.getSubmitTime(), getResources().getString(R.string.start_approve)));
        mList.add(new Approver(data.getApproveUserImg(), data.getApproveUserName(), data.getStatus(), data.getApproveTime(), data.getStatusName()));

        List<ReimburseDitailResult.DataBean.CopyToPersonListBean> copyToPersonList = data.getCopyToPersonList();
        if (copyToPersonList != null) {
            for (int i = 0; i < copyToPersonList.size(); i++) {
                mList.add(new Approver(copyToPersonList.get(i).getImg(), copyToPersonList.get(i).getName(), "-1", "", getResources().getString(R.string.copied)));
            }
        }
        BaseQuickAdapter approverAdapter = new BaseQuickAdapter<Approver, BaseViewHolder>(R.layout.item_approval_istart, mList) {
            @Override
            protected void convert(BaseViewHolder helper, Approver item) {
                View lineTop = helper.getView(R.id.line_top);
                View lineBtm = helper.getView(R.id.line_btm);
                // Connector lines: the first row hides its top line and the last row hides its
                // bottom line. With two rows, row 0 shows only its bottom line and row 1 only its
                // top line.
                if (helper.getAdapterPosition() == 0) {
                    lineTop.setVisibility(View.INVISIBLE);
                    lineBtm.setVisibility(View.VISIBLE);
                } else {
                    if (helper.getAdapterPosition() == mList.size() - 1) {
                        lineTop.setVisibility(View.VISIBLE);
                        lineBtm.setVisibility(View.INVISIBLE);
                    } else {
                        lineTop.setVisibility(View.VISIBLE);
                        lineBtm.setVisibility(View.VISIBLE);
                    }
                }
                CircleImageView circleIv = helper.getView(R.id.circle_iv);
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_state, item.getStateStr());
                helper.setText(R.id.tv_time, item.getTime());
                Glide.with(ReimbursementSelectProjectActivity.this.getContext()).load(item.getHeadUrl()).apply(headOptions).into(circleIv);
                // This local shadows the status field. The state must be numeric text or parseInt
                // throws. States 0 and 1 are orange, 2 is blue, 3 and 4 are red, and anything
                // else, including the "-1" used for applicant and copy rows, is gray.
                int status = Integer.parseInt(item.getState());
                switch (status) {
                    case 0:
                        helper.setTextColor(R.id.tv_state, ReimbursementSelectProjectActivity.this.getResources().getColor(R.color.orange));
                        break;
                    case 1:
                        helper.setTextColor(R.id.tv_state, ReimbursementSelectProjectActivity.this.getResources().getColor(R.color.orange));
                        break;
                    case 2:
                        helper.setTextColor(R.id.tv_state, ReimbursementSelectProjectActivity.this.getResources().getColor(R.color.base_blue));
                        break;
                    case 3:
                        helper.setTextColor(R.id.tv_state, ReimbursementSelectProjectActivity.this.getResources().getColor(R.color.base_red));
                        break;
                    case 4:
                        helper.setTextColor(R.id.tv_state, ReimbursementSelectProjectActivity.this.getResources().getColor(R.color.base_red));
                        break;
                    default:
                        helper.setTextColor(R.id.tv_state, ReimbursementSelectProjectActivity.this.getResources().getColor(R.color.gray));
                        break;
                }
            }
        };
        approverRV.setLayoutManager(new LinearLayoutManager(ReimbursementSelectProjectActivity.this, LinearLayoutManager.VERTICAL, false));
        approverRV.setAdapter(approverAdapter);
        adapter.setFooterView(approverRV);
    }

    /**
     * Fetches the selectable projects and caches them in projectList. An empty result only shows a
     * toast; otherwise the chooser opens. A failure shows the server message.
     */
    private void getProjectList() {
        RetrofitUtils.getRetrofit(ReimbursementSelectProjectActivity.this).create(NewHomeApiService.class)
                .getProjectList4Select("1")
                .enqueue(new InossemRetrofitCallback<ProjectSelectListResult>(this) {
                    @Override
                    public void onSuccess(Response<ProjectSelectListResult> response) {
                        if (isFinishing()) {
                            return;
                        }
                        projectList = response.body().getData();
                        if (projectList.isEmpty()) {
                            showToast(R.string.no_project);
                        } else {
                            setProjectDialog(ReimbursementSelectProjectActivity.this);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        showToast(msg);
                    }
                });
    }

    /**
     * Refetches the projects to find the WBS codes of the current projectId. The item click guard
     * ensures projectId is set before this runs. The dialog opens only when a matching project is
     * found; otherwise nothing appears.
     */
    private void getProjectListForWbs(int position) {
        RetrofitUtils.getRetrofit(ReimbursementSelectProjectActivity.this).create(NewHomeApiService.class)
                .getProjectList4Select("1")
                .enqueue(new InossemRetrofitCallback<ProjectSelectListResult>(this) {
                    @Override
                    public void onSuccess(Response<ProjectSelectListResult> response) {
                        if (isFinishing()) {
                            return;
                        }
                        projectList = response.body().getData();
                        for (int i = 0; i < projectList.size(); i++) {
                            if (projectId.equals(projectList.get(i).getProjectId())) {
                                wbsList = projectList.get(i).getWbsList();
                                showWbsDialog(ReimbursementSelectProjectActivity.this, position);
                                break;
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        showToast(msg);
                    }
                });
    }

    /**
     * Clears the WBS on every item, because those codes belonged to the previously chosen project
     * and may not exist in the new one.
     */
    private void resetListWbs() {
        if (list != null) {
            for (AddReimbursementBean.ItemsBean itemsBean : list) {
                itemsBean.setWbs("");
                adapter.notifyAll(list);
            }
        }
    }


    /**
     * Uses the cached codes when present; otherwise it loads them first and opens the dialog
     * afterwards.
     */
    private void getWBS(int position) {
        if (wbsList == null) {
            getProjectListForWbs(position);
        } else {
            showWbsDialog(ReimbursementSelectProjectActivity.this, position);
        }

    }

    /**
     * Sends a new claim. Status "1" reports a submission and anything else a save, and either way
     * success closes the screen. On failure, a status "0" save from the leave prompt still closes
     * the screen, while a status "1" submission keeps the form open so the user can try again.
     */
    private void submit(ReimburseRequestBean bean) {
        RetrofitUtils.getRetrofit(ReimbursementSelectProjectActivity.this).create(NewHomeApiService.class)
                .reimburse(bean).enqueue(new InossemRetrofitCallback<BaseBean>(this) {
            @Override
            public void onSuccess(Response<BaseBean> response) {
                if (bean.getStatus().equals("1")) {
                    showToast(R.string.submitted_successfully);
                } else {
                    showToast(R.string.save_successfully);
                }
                finish();
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
                if (bean.getStatus().equals("0")) {
                    finish();
                }
            }
        });
    }

    /**
     * Same flow as submit, but it updates an existing claim through reimburseChange. The claim is
     * identified by the work order number, not by a project id.
     */
    private void draftSubmit(ReimburseRequestPutBean bean) {


        RetrofitUtils.getRetrofit(ReimbursementSelectProjectActivity.this).create(NewHomeApiService.class)
                .reimburseChange(bean).enqueue(new InossemRetrofitCallback<BaseBean>(this) {
            @Override
            public void onSuccess(Response<BaseBean> response) {
                if (bean.getStatus().equals("1")) {
                    showToast(R.string.submitted_successfully);
                } else {
                    showToast(R.string.save_successfully);
                }
                finish();
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
                if (bean.getStatus().equals("0")) {
                    finish();
                }
            }
        });
    }

    /**
     * Applies the loaded claim to the screen. Draft mode turns on the leave prompt and takes the
     * server total as sum. Rejected and voided claims show the reason. A claim with a project
     * shows that project and fixes projectId. Items are renumbered 1..n in list order, and the
     * method finishes by building the adapter.
     */
    private void setDetail(ReimburseDitailResult.DataBean data) {
        if (status.equals(MineExtra.DRAFT)) {
            flag = true;
            sum = data.getTotalAmount();
        } else if (status.equals(MineExtra.NOT_THROUGH) || status.equals(MineExtra.INVALID)) {
            //原因
            reason.setText(data.getRejectReason());
        }
        if (!TextUtils.isEmpty(data.getProjectId())) {
            projectLayout.setVisibility(View.VISIBLE);
            chooseProjectLayout.setVisibility(View.GONE);
            name.setText(data.getProjectName());
            itemNumber.setText(data.getReimburseCode());
            approver.setText(data.getApproveUserEmail());
            projectId = data.getProjectId();
        }
        for (int i = 0, length = list.size(); i < length; i++) {
            AddReimbursementBean.ItemsBean itemsBean = list.get(i);
            itemsBean.setRid(Utils.getReimbursementItem(ReimbursementSelectProjectActivity.this, i + 1));
        }

        // An empty total is shown as "0.00"; any other value is formatted through
        // putTwoDecimalPlaces.
        total.setText(TextUtils.isEmpty(data.getTotalAmount()) ? "0.00" : Utils.putTwoDecimalPlaces(new BigDecimal(String.valueOf(data.getTotalAmount()))));
        String allWbs = data.getAllWbs();
        if (!TextUtils.isEmpty(allWbs)) {
            wbsList = Arrays.asList(allWbs.split(","));
        }
        setData();
    }

    /**
     * Turns the cached projects into dialog entries, using the project id and the internal name.
     * Choosing one switches the header from the chooser to the project block, updates the charge
     * code, approver email, projectId and WBS codes, and clears every item's WBS if an earlier,
     * different project had been chosen.
     */
    private void setProjectDialog(Context context) {
        List<BottomDialogBean> list = new ArrayList<>();
        for (int i = 0; i < projectList.size(); i++) {
            BottomDialogBean bottomDialogBean = new BottomDialogBean();
            bottomDialogBean.setId(projectList.get(i).getProjectId());
            bottomDialogBean.setName(projectList.get(i).getProjectInternalName());
            list.add(bottomDialogBean);
        }

        DialogUtils.getBottomDialog(context, list, (dialog, provinceName, provinceId, position) -> {
            if (projectLayout.getVisibility() == View.GONE) {
                projectLayout.setVisibility(View.VISIBLE);
                chooseProjectLayout.setVisibility(View.GONE);
            }
            ProjectSelectListResult.DataBean dataBean = projectList.get(position);
            if (projectId != null && !projectId.equals(dataBean.getProjectId())) {
                resetListWbs();
            }
            name.setText(dataBean.getProjectInternalName());
            itemNumber.setText(dataBean.getReimburseCode());
            approver.setText(dataBean.getChargerMail());
            projectId = dataBean.getProjectId();
            AddReimbursementBean.ProjectBean projectBean = new AddReimbursementBean.ProjectBean();
            projectBean.setId(projectId);
            wbsList = projectList.get(position).getWbsList();
        }).show();
    }

    /**
     * Each WBS code serves as both the id and the label of its dialog entry. The chosen label is
     * written to row position, not to the dialog index position1.
     */
    private void showWbsDialog(Context context, int position) {

        List<BottomDialogBean> list = new ArrayList<>();
        for (int i = 0; i < wbsList.size(); i++) {
            BottomDialogBean bottomDialogBean = new BottomDialogBean();
            bottomDialogBean.setId(wbsList.get(i));
            bottomDialogBean.setName(wbsList.get(i));
            list.add(bottomDialogBean);
        }
        DialogUtils.getBottomDialog(context, list, (dialog, provinceName, provinceId, position1) -> {
            adapter.notifyWBS(provinceName, position);
        }).show();

    }

    /**
     * Retry reloads in the same way the screen first loaded: create and submit rebuild the local
     * form, and the other modes refetch the claim. Only create mode lets the user tap the project
     * block to change the project; the other modes keep the project the claim already has.
     */
    @Override
    public void initClick() {

        multipleStatusView.setOnRetryClickListener(v -> {
            if (status.equals(MineExtra.CREATE) || status.equals(MineExtra.SUBMIT)) {
                getNo();
            } else {
                getData();
            }
        });
        if (status.equals(MineExtra.CREATE)) {
            nextImage.setVisibility(View.VISIBLE);
            projectLayout.setOnClickListener(v -> {
                if (projectList == null) {
                    getProjectList();
                } else {
                    setProjectDialog(ReimbursementSelectProjectActivity.this);
                }
            });
        }
    }

    /**
     * Text editor for a row. type 1 updates the summary and type 2 the explanation, and num is the
     * length limit. The dialog is stored so the back key can close it.
     */
    private void showDialog(String title, String hint, String msg, int type, int num, int position) {
        dialogPlus = DialogUtils.getEditDialog(ReimbursementSelectProjectActivity.this, title, hint, msg, num, new DialogUtils.onEditSureListener() {
            @Override
            public void onSure(DialogPlus dialog, String string) {
                switch (type) {
                    case 1:
                        //提单描述
                        adapter.notifySummary(string, position);
                        break;
                    case 2:
                        //说明
                        adapter.notifyExplai(string, position);
                        break;
                }
            }
        });
    }


    /**
     * Amount editor limited to decimal number input. After the row is updated, the total is
     * rebuilt from every row, skipping empty amounts. For example, rows of "100", "" and "20.5"
     * give 120.5, which is shown through putTwoDecimalPlaces and stored in sum as "120.5".
     */
    private void showAmountDialog(String title, String hint, String msg, int num, int position) {
        DialogUtils.getEditAmountDialog(ReimbursementSelectProjectActivity.this, title, hint, msg,
                num, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, new DialogUtils.onEditSureListener() {
                    @Override
                    public void onSure(DialogPlus dialog, String string) {
                        adapter.notifyAmount(string, position);
                        BigDecimal sumLong = new BigDecimal("0");
                        for (int i = 0; i < list.size(); i++) {
                            if (!TextUtils.isEmpty(list.get(i).getAmount())) {
                                BigDecimal itemLong = new BigDecimal(String.valueOf(list.get(i).getAmount()));
                                sumLong = sumLong.add(itemLong);
                            }
                        }
                        total.setText(Utils.putTwoDecimalPlaces(new BigDecimal(sumLong.toPlainString())));
                        sum = sumLong.toString();
                    }
                });
    }


    /**
     * Date picker for a row. single sets one date; otherwise start chooses whether this picker
     * sets the start or the end of a range. A single or start picker runs from the fixed lower
     * bound in the code up to today, while an end picker starts at the row's saved start date so
     * the end cannot come before it.
     */
    private void timeDialog(int position, boolean single, boolean start) {

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();


        if (single || start) {
            startDate.set(1990, 0, 1);
        } else {
            // The saved start is split on "-" into year, month and day. One is taken off the month
            // because Calendar months count from zero.
            String[] s = Utils.splitString(list.get(position).getHappenDateStart(), "-");
            startDate.set(Integer.parseInt(s[0]), Integer.parseInt(s[1]) - 1, Integer.parseInt(s[2]));
        }


        // Re-sets endDate to today's year, month and day. That makes today both the upper limit
        // and the date the picker first shows.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));

        //日期选择器，选年月日
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String s = Utils.dateToString(date, "yyyy-MM-dd");
                if (single) {
                    //设置单个日期
                    adapter.notifyDate(s, position);
                } else if (!single && start) {
                    //开始日期
                    adapter.notifyStartDate(s, position);
                } else if (!single && !start) {
                    //结束日期
                    adapter.notifyEndDate(s, position);
                }
            }
        }).setDate(endDate).setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // On devices with a navigation bar, the picker layout gets a bottom margin
                        // equal to the bar's height so that its buttons stay visible.
                        LinearLayout layout = v.findViewById(R.id.layout);
                        boolean hasNavigationBar = ImmersionBar.hasNavigationBar(ReimbursementSelectProjectActivity.this);
                        if (hasNavigationBar) {
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            int navigationBarHeight = ImmersionBar.getNavigationBarHeight(ReimbursementSelectProjectActivity.this);
                            params.setMargins(0, 0, 0, navigationBarHeight);
                            layout.setLayoutParams(params);
                        }
                        TextView sure = v.findViewById(R.id.sure);
                        TextView cancle = v.findViewById(R.id.cancle);
                        TextView titleText = v.findViewById(R.id.title);
                        if (single) {
                            titleText.setVisibility(View.INVISIBLE);
                        } else if (!single && start) {
                            titleText.setVisibility(View.VISIBLE);
                            titleText.setText(getResources().getString(R.string.start_date1));
                        } else if (!single && !start) {
                            titleText.setVisibility(View.VISIBLE);
                            titleText.setText(getResources().getString(R.string.end_date1));
                        }
                        // returnData passes the chosen date to onTimeSelect before the dismiss.
                        // After a start date is chosen, an end picker opens straight away, and it
                        // reads the row's start date to set its lower limit.
                        sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.returnData();
                                pvTime.dismiss();
                                if (!single && start) {
                                    timeDialog(position, false, false);
                                }
                            }
                        });
                        cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .build();

        pvTime.show();
    }

    /**
     * These calendar listener callbacks are required by the interfaces this activity implements,
     * and they do nothing here.
     */
    @Override
    public void onCalendarRangeSelect(com.example.inossem.publicExperts.view.calendarview.Calendar calendar, boolean isEnd) {

    }

    @Override
    public void onCalendarSelectOutOfRange(com.example.inossem.publicExperts.view.calendarview.Calendar calendar) {

    }

    @Override
    public void onMonthChange(int year, int month) {

    }

    @Override
    public void onSelectOutOfRange(com.example.inossem.publicExperts.view.calendarview.Calendar calendar, boolean isOutOfMinRange) {

    }

    /**
     * Handles CalendarActivity results. A missing mode defaults to a single date and a missing
     * position to row 0. A range needs a start date, and a missing end is passed on as an empty
     * string. An OK result from approval closes this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == MineExtra.REQUEST_CODE) {
            boolean is_single = data.getBooleanExtra("is_single", true);
            int position = data.getIntExtra("position", 0);
            if (is_single) {
                String date = data.getStringExtra("date");
                if (!TextUtils.isEmpty(date)) {
                    adapter.notifyDate(date, position);
                }
            } else {
                String startDate = data.getStringExtra(MineExtra.START_DATE);
                String endDate = data.getStringExtra(MineExtra.END_DATE);
                if (!TextUtils.isEmpty(startDate)) {
                    adapter.notifyStartAndEndDate(startDate, TextUtils.isEmpty(endDate) ? "" : endDate, position);
                }
            }


        }else if (resultCode == RESULT_OK && requestCode == REQUESTCODE_Approve){
            finish();
        }

    }


    /**
     * Re-edit opens a new copy of this screen in draft mode for the same claim and closes this
     * one. The project chooser fetches the list when it has no projects yet, including when the
     * cached list is empty.
     */
    @OnClick({R.id.again, R.id.chooseProjectLayout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.again:
                //再次编辑

                Intent intent = new Intent(ReimbursementSelectProjectActivity.this, ReimbursementSelectProjectActivity.class);
                intent.putExtra(MineExtra.REIMBURSEMENT_ID, remibursementId);
                intent.putExtra(MineExtra.STATUS, MineExtra.DRAFT);
                startActivity(intent);
                finish();
                break;
            case R.id.chooseProjectLayout:
                if (projectList == null || projectList.isEmpty()) {
                    getProjectList();
                } else {
                    setProjectDialog(ReimbursementSelectProjectActivity.this);
                }
                break;
        }
    }

    /**
     * Decides whether leaving needs a save prompt. With flag off or no project chosen, the screen
     * simply closes. Draft mode always prompts, and create or submit mode prompts unless the only
     * row is blank in explanation, amount, single date, invoice type, summary and WBS. In the
     * prompt, onSure just closes the dialog, and onCnacel saves with status "0", whose save
     * callbacks close the screen.
     */
    private void clickFinish(Context context) {
        if (flag) {
            if (TextUtils.isEmpty(projectId)) {
                //未选择项目
                finish();
            } else {
                //已选择项目
                //判断是否只有一行， 且 无任何值
                if (status.equals(MineExtra.DRAFT)
                        || (list.size() != 1)
                        || !(TextUtils.isEmpty(list.get(0).getExplain()) && (list.get(0).getAmount() == null || list.get(0).getAmount().isEmpty()) && TextUtils.isEmpty(list.get(0).getHappenDate()) && TextUtils.isEmpty(list.get(0).getInvoiceTyp()) && TextUtils.isEmpty(list.get(0).getSummary()) && TextUtils.isEmpty(list.get(0).getWbs()))) {
                    DialogUtils.getConfirmDialog(context, getResources().getString(R.string.has_been_saved), getResources().getString(R.string.leave)
                            , getResources().getString(R.string.continue_edit), getResources().getColor(R.color.base_blue), new DialogUtils.OnSureDialogListener() {
                        @Override
                        public void onSure(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onCnacel(Dialog dialog) {
                            if (status.equals(MineExtra.CREATE) || status.equals(MineExtra.SUBMIT)) {
                                submit(getSubmitBean(0));
                            } else if (status.equals(MineExtra.DRAFT)) {
                                draftSubmit(getSubmitBean4Put(0));
                            }

                        }
                    }).show();
                } else {
                    finish();
                }

            }
        } else {
            finish();
        }
    }

    /**
     * Builds a new-claim request. type becomes the status string, 0 for a save and 1 for a
     * submission. Empty invoice type, WBS, amount and date fields are sent as null, while remark
     * and summary are sent as they are.
     */
    private ReimburseRequestBean getSubmitBean(int type) {
        ReimburseRequestBean bean = new ReimburseRequestBean();
        bean.setStatus(type + "");
        bean.setProjectId(projectId);
        List<ReimburseRequestBean.ReimburseInfoBean> reimburseInfoList = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                AddReimbursementBean.ItemsBean itemsBean = list.get(i);
                ReimburseRequestBean.ReimburseInfoBean reimburseInfoBean = new ReimburseRequestBean.ReimburseInfoBean();
                reimburseInfoBean.setInvoiceType(TextUtils.isEmpty(itemsBean.getInvoiceTyp()) ? null : itemsBean.getInvoiceTyp());
                reimburseInfoBean.setWbs(TextUtils.isEmpty(itemsBean.getWbs()) ? null : itemsBean.getWbs());
                reimburseInfoBean.setAmount(TextUtils.isEmpty(itemsBean.getAmount()) ? null : itemsBean.getAmount());
                reimburseInfoBean.setHappenDateStart(TextUtils.isEmpty(itemsBean.getHappenDateStart()) ? null : itemsBean.getHappenDateStart());
                reimburseInfoBean.setHappenDateEnd(TextUtils.isEmpty(itemsBean.getHappenDateEnd()) ? null : itemsBean.getHappenDateEnd());
                reimburseInfoBean.setHappenDate(TextUtils.isEmpty(itemsBean.getHappenDate()) ? null : itemsBean.getHappenDate());
                reimburseInfoBean.setRemark(itemsBean.getExplain());
                reimburseInfoBean.setShortDesc(itemsBean.getSummary());
                reimburseInfoList.add(reimburseInfoBean);
            }
        }
        bean.setReimburseInfoList(reimburseInfoList);
        return bean;
    }


    /**
     * Same item mapping as getSubmitBean, but for updating an existing claim. It identifies the
     * claim by remibursementId as the work order number and carries no project id.
     */
    private ReimburseRequestPutBean getSubmitBean4Put(int type) {
        ReimburseRequestPutBean bean = new ReimburseRequestPutBean();
        bean.setStatus(type + "");
        bean.setWorkOrderNumber(remibursementId);
        List<ReimburseRequestPutBean.ReimburseInfoBean> reimburseInfoList = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                AddReimbursementBean.ItemsBean itemsBean = list.get(i);
                ReimburseRequestPutBean.ReimburseInfoBean reimburseInfoBean = new ReimburseRequestPutBean.ReimburseInfoBean();
                reimburseInfoBean.setInvoiceType(TextUtils.isEmpty(itemsBean.getInvoiceTyp()) ? null : itemsBean.getInvoiceTyp());
                reimburseInfoBean.setWbs(TextUtils.isEmpty(itemsBean.getWbs()) ? null : itemsBean.getWbs());
                reimburseInfoBean.setAmount(TextUtils.isEmpty(itemsBean.getAmount()) ? null : itemsBean.getAmount());
                reimburseInfoBean.setHappenDateStart(TextUtils.isEmpty(itemsBean.getHappenDateStart()) ? null : itemsBean.getHappenDateStart());
                reimburseInfoBean.setHappenDateEnd(TextUtils.isEmpty(itemsBean.getHappenDateEnd()) ? null : itemsBean.getHappenDateEnd());
                reimburseInfoBean.setHappenDate(TextUtils.isEmpty(itemsBean.getHappenDate()) ? null : itemsBean.getHappenDate());
                reimburseInfoBean.setRemark(itemsBean.getExplain());
                reimburseInfoBean.setShortDesc(itemsBean.getSummary());
                reimburseInfoList.add(reimburseInfoBean);
            }
        }
        bean.setReimburseInfoList(reimburseInfoList);
        return bean;
    }

    /**
     * Validates before submitting. A project and at least one row are required. Rows are checked
     * in order, each for summary, WBS, invoice type, amount and dates, and the first missing field
     * stops the check with a toast that names that row's number.
     */
    private void check() {

        if (TextUtils.isEmpty(projectId)) {
            showToast(getResources().getString(R.string.please_choose_project));
            return;
        }

        if (list.size() == 0) {
            showToast(getResources().getString(R.string.please_add_reimbursement));
            return;
        }

        for (int i = 0, size = list.size(); i < size; i++) {
            AddReimbursementBean.ItemsBean itemsBean = list.get(i);
            if (TextUtils.isEmpty(itemsBean.getSummary())) {
                showToast(getResources().getString(R.string.please_choose_reimbursement_is_briefly, itemsBean.getRid()));
                return;
            }

            if (TextUtils.isEmpty(itemsBean.getWbs())) {
                showToast(getResources().getString(R.string.please_choose_wbs, itemsBean.getRid()));
                return;
            }

            if (TextUtils.isEmpty(itemsBean.getInvoiceTyp())) {
                showToast(getResources().getString(R.string.please_choose_invoice_type, itemsBean.getRid()));
                return;
            }

            if (itemsBean.getAmount() == null) {
                showToast(getResources().getString(R.string.input_money, itemsBean.getRid()));
                return;
            }

            if (!TextUtils.isEmpty(itemsBean.getInvoiceTyp())) {
                // 发票类型
                if (itemsBean.getInvoiceTyp().equals("2")) {
                    //住宿
                    if (TextUtils.isEmpty(itemsBean.getHappenDateStart()) || TextUtils.isEmpty(itemsBean.getHappenDateEnd())) {
                        showToast(getResources().getString(R.string.date_of_expense, itemsBean.getRid()));
                        return;
                    }
                } else if (itemsBean.getInvoiceTyp().equals("1") || itemsBean.getInvoiceTyp().equals("5")) {
                    if (TextUtils.isEmpty(itemsBean.getHappenDateStart())) {
                        showToast(getResources().getString(R.string.date_of_expense, itemsBean.getRid()));
                        return;
                    } else {
                        if (TextUtils.isEmpty(itemsBean.getHappenDateEnd())) {
                            itemsBean.setHappenDateEnd(itemsBean.getHappenDateStart());
                        }
                    }
                } else {
                    // Every other invoice type needs a single happen date.
                    if (TextUtils.isEmpty(itemsBean.getHappenDate())) {
                        showToast(getResources().getString(R.string.date_of_expense, itemsBean.getRid()));
                        return;
                    }
                }
            }

        }


        // Once all rows pass, the user confirms. onSure submits with status 1, creating a new
        // claim in create and submit modes or updating the existing one in draft mode.
        DialogUtils.getConfirmDialog(this, getResources().getString(R.string.is_it_confirmed_and_submitted_to_the_responsible_person_for_approval),
                getResources().getString(R.string.cancel), getResources().getString(R.string.submit_sure),
                getResources().getColor(R.color.base_blue), new DialogUtils.OnSureDialogListener() {
                    @Override
                    public void onSure(Dialog dialog) {
                        if (status.equals(MineExtra.CREATE) || status.equals(MineExtra.SUBMIT)) {
                            submit(getSubmitBean(1));
                        } else if (status.equals(MineExtra.DRAFT)) {
                            draftSubmit(getSubmitBean4Put(1));
                        }
                    }

                    @Override
                    public void onCnacel(Dialog dialog) {

                    }
                }).show();
    }

    /**
     * An open text-edit dialog takes the back press first. Otherwise back follows the same leave
     * logic as the title arrow.
     */
    @Override
    public void onBackPressed() {
        if (dialogPlus != null && dialogPlus.isShowing()) {
            dialogPlus.dismiss();
        } else {
            clickFinish(ReimbursementSelectProjectActivity.this);
        }
    }


    public interface OnAddListener {
        void onBottomListener(int type);
    }

    /**
     * Both buttons open ApproveActivity for this claim with the same request code and differ only
     * in the boolean argument. An OK result closes this screen through onActivityResult.
     */
    @OnClick({R.id.btn_agree, R.id.btn_reject})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_agree:
                ApproveActivity.start(ReimbursementSelectProjectActivity.this, remibursementId, 2, true,REQUESTCODE_Approve);
                break;
            case R.id.btn_reject:
                ApproveActivity.start(ReimbursementSelectProjectActivity.this, remibursementId, 2, false,REQUESTCODE_Approve);
                break;
        }
    }

    /**
     * Prepares a locally created form: it shows the content, turns on the leave prompt and builds
     * the adapter. Create and submit modes call it at start-up and on retry.
     */
    private void getNo() {
        multipleStatusView.showContent();
        flag = true;
        setData();
    }

    /**
     * When the screen was opened from a notification whose read flag is "0", asks the server to
     * mark that notification read. A failure only shows a toast, and success changes nothing on
     * screen.
     */
    private void clearNews() {
        IStartOrIApproveResult.DataBean.ListBean listBean = (IStartOrIApproveResult.DataBean.ListBean) getIntent().getSerializableExtra(MineExtra.NEWS_BEAN);

        if (listBean != null && !TextUtils.isEmpty(listBean.getNotificationIsRead()) && listBean.getNotificationIsRead().equals("0")) {
            RetrofitUtils.getRetrofit(mActivity).create(NewHomeApiService.class)
                    .updateMsgState(listBean.getNotificationId())
                    .enqueue(new InossemRetrofitCallback<BaseBean>() {
                        @Override
                        public void onFail(String msg) {
                            showToast(msg);
                        }

                        @Override
                        public void onSuccess(Response<BaseBean> response) {

                        }
                    });
        }

    }

    @Override
    public int initLayout() {
        return R.layout.activity_reimbursement_select_project;
    }
}

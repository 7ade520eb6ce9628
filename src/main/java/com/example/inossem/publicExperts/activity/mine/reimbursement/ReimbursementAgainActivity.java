/*
 * Loads an existing expense claim by the id passed in the intent, shows its project, approver,
 * total and item rows, and lets the user edit the rows and send the claim again. getData fetches
 * the detail; when the item list is not empty, setDetail stores the claim, fills the header and
 * builds the list through setData, then getNo fetches a claim number, stores it on the claim and
 * rebuilds the list. Row taps open dialogs whose results go back to ReimbursementAdapter by row
 * position, and amount edits recompute the total. The right title button validates every row and
 * submits with status SUBMIT, while back asks first and may save with status DRAFT; both sends
 * finish the activity once the server accepts.
 */
package com.example.inossem.publicExperts.activity.mine.reimbursement;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.adapter.mine.ReimbursementAdapter;
import com.example.inossem.publicExperts.api.HomePageApiService;
import com.example.inossem.publicExperts.bean.BottomDialogBean;
import com.example.inossem.publicExperts.bean.Mine.AddReimbursementBean;
import com.example.inossem.publicExperts.bean.Mine.GetReimbursementNumber;
import com.example.inossem.publicExperts.bean.Mine.ReimbursementDtailBean;
import com.example.inossem.publicExperts.bean.Mine.WbsBean;
import com.example.inossem.publicExperts.bean.chanceDetail.ResultBean;
import com.example.inossem.publicExperts.dialogPlus.DialogPlus;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.utils.ACacheUtils;
import com.example.inossem.publicExperts.utils.DialogUtils;
import com.example.inossem.publicExperts.utils.Utils;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

/**
 * 重新提交报销
 */
public class ReimbursementAgainActivity extends BaseTitleActivity {

    /**
     * Item rows of the loaded claim, null until the detail request succeeds; it is handed to the
     * adapter and read by row position in the click handler, so its indices must match adapter
     * positions.
     */
    private List<AddReimbursementBean.ItemsBean> list;
    /**
     * WBS codes for the claim's project, fetched on the first WBS tap and reused afterwards; stays
     * null or empty until a request returns codes.
     */
    private List<String> wbsList;
    /**
     * Status values sent as strings by getSubmitBean: "0" when submitting and "4" when saving a
     * draft.
     */
    private static final int SUBMIT = 0;//提交

    private static final int DRAFT = 4;//草稿
    /**
     * 报销ID
     */
    private String remibursementId;
    /**
     * 报销单号
     */
    private String remibursementNo;

    /**
     * 项目ID
     */
    private String projectId;

    /**
     * 网络请求类型
     */
    private static final String TYPE = "cost";

    /**
     * Paired with R.array.invoice_type by index, one id for each of its six entries.
     */
    private static final String[] INVOICE_ID = {"0", "1", "2", "3", "4", "5"};
    /**
     * Options for the invoice-type bottom dialog, built in initData before any row can be tapped.
     */
    private List<BottomDialogBean> invoiceTypeList;
    ReimbursementAdapter adapter;
    /**
     * The loaded claim, null until setDetail runs; check and clickFinish use it to tell whether
     * anything has loaded, and getSubmitBean changes this object in place.
     */
    private AddReimbursementBean reimbursementBean;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.itemNumber)
    TextView itemNumber;
    @BindView(R.id.approver)
    TextView approver;
    @BindView(R.id.projectLayout)
    RelativeLayout projectLayout;
    @BindView(R.id.chooseProjectLayout)
    RelativeLayout chooseProjectLayout;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.again)
    TextView again;

    @Override
    public int initLayout() {
        return R.layout.activity_reimbursement_select_project;
    }

    @Override
    public void initView() {
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setTitleText(getResources().getString(R.string.to_submit_an_expense_account), R.color.black);
        setOnLeftImageClickListener(v -> finish());
    }

    @Override
    public void initData() {
        // Each string gets the id at the same index in INVOICE_ID, so the resource array must not
        // have more entries than INVOICE_ID or the lookup throws.
        String[] stringArray = getResources().getStringArray(R.array.invoice_type);
        invoiceTypeList = new ArrayList<>();
        for (int i = 0; i < stringArray.length; i++) {
            BottomDialogBean bean = new BottomDialogBean();
            bean.setName(stringArray[i]);
            bean.setId(INVOICE_ID[i]);
            invoiceTypeList.add(bean);
        }
        // Read before getData, which sends this id; without the extra it is null.
        remibursementId = getIntent().getStringExtra(MineExtra.REIMBURSEMENT_ID);
        setRightText(getResources().getString(R.string.submit), R.color.base_blue);
        setOnRightLayoutClickListener(V -> {
            check();
        });
        // The claim number is asked for once the detail has set the claim (see setDetail).
        getData();
    }

    private void setData() {
        // Builds a fresh adapter over list on each call; setDetail and then getNo's success both
        // call it, so the rows are set up again once the number arrives.
        adapter = new ReimbursementAdapter(this, "", list);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setNotDoAnimationCount(10);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        View footer = LayoutInflater.from(this).inflate(R.layout.view_add_reimbursement_footer, null);
        footer.setOnClickListener(v -> {
            // Asks the adapter to add a row at the end of list, passing the cached WBS codes, then
            // scrolls to the last position, footer included.
            adapter.addData(list.size(), wbsList);
            manager.smoothScrollToPosition(recyclerView, null, adapter.getItemCount());
        });
        adapter.setOnItemChildClickListener(((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.invoiceTypeDescribeLayout:
                    // The row comes from the outer click's position, not from position1, so the
                    // chosen id lands on the tapped row.
                    DialogUtils.getBottomDialog(this, invoiceTypeList, (dialog, name, id, position1) -> this.adapter.notifyInvoice(id, position)).show();
                    break;
                case R.id.dateDescribeLayout:
                    timeDialog(position);
                    break;
                case R.id.delete:
                    DialogUtils.getConfirmDialog(this, getResources().getString(R.string.sure_delete), new DialogUtils.OnSureDialogListener() {
                        @Override
                        public void onSure(Dialog dialog) {
                            ReimbursementAgainActivity.this.adapter.removeData(position);
                        }

                        @Override
                        public void onCnacel(Dialog dialog) {

                        }
                    }).show();
                    break;
                case R.id.reimbursementDescribeLayout:
                    // Type 1 sends the result to the row's summary with a 20-character limit; the
                    // note case below uses type 2 with 100.
                    showDialog(getResources().getString(R.string.reimbursement_is_briefly),
                            getResources().getString(R.string.reimbursement_is_briefly_hint),
                            list.get(position).getSummary(), 1, 20, position);
                    break;
                case R.id.wbsLayout:
                    // WBS codes belong to a project, so nothing is fetched until setDetail has set
                    // projectId.
                    if (TextUtils.isEmpty(projectId)) {
                        showToast(R.string.please_choose_project);
                    } else {
                        getWBS(position);
                    }
                    break;
                case R.id.amountLayout:
                    // A null amount opens an empty field; otherwise the current amount is shown as
                    // text.
                    showAmountDialog(getResources().getString(R.string.amount), getResources().getString(R.string.amount_hint),
                            list.get(position).getAmount() == null ? "" : String.valueOf(list.get(position).getAmount()), 20, position);
                    break;
                case R.id.note:
                    showDialog(getResources().getString(R.string.reimbursement_instructions),
                            getResources().getString(R.string.reimbursement_instructions_hint),
                            list.get(position).getExplain(), 2, 100, position);

                    break;
                default:
                    break;
            }
        }));
        adapter.addFooterView(footer);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    private void getData() {
        RetrofitUtils.getRetrofit(this).create(HomePageApiService.class)
                .getReimbursementDetail(remibursementId,
                        ACacheUtils.getToken())
                .enqueue(new InossemRetrofitCallback<ReimbursementDtailBean>(this) {
                    @Override
                    public void onSuccess(Response<ReimbursementDtailBean> response) {
                        // Skips UI work when the response arrives after the activity has begun
                        // finishing.
                        if (isFinishing()) return;

                        list = response.body().getResult().getItems();
                        // An empty or missing item list shows the empty state and never calls
                        // setDetail, so reimbursementBean stays null and the submit button does
                        // nothing.
                        if (list != null && !list.isEmpty()) {
                            multipleStatusView.showContent();
                            setDetail(response.body().getResult());
                        } else {
                            multipleStatusView.showEmpty();
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        if (isFinishing()) return;
                        multipleStatusView.showError();
                    }
                });
    }

    private void getNo() {
        RetrofitUtils.getRetrofit(this).create(HomePageApiService.class)
                .getReimbursementNumber(ACacheUtils.getToken())
                .enqueue(new InossemRetrofitCallback<GetReimbursementNumber>(this) {
                    @Override
                    public void onSuccess(Response<GetReimbursementNumber> response) {
                        if (isFinishing()) return;

                        multipleStatusView.showContent();
                        // Stores the new number on the claim so the next submit or draft carries
                        // it, then rebuilds the list.
                        remibursementNo = response.body().getResult().getNo();
                        reimbursementBean.setNo(remibursementNo);
                        setData();
                    }

                    @Override
                    public void onFail(String message) {
                        if (isFinishing()) return;
                        multipleStatusView.showError();
                    }
                });
    }

    private void getWBS(int position) {
        // A cached non-empty list skips the request; an empty result means the next tap fetches
        // again.
        if (wbsList != null && !wbsList.isEmpty()) {
            setWbsDialog(this, position);
            return;
        }
        RetrofitUtils.getRetrofit(this).create(HomePageApiService.class)
                .getWBS(projectId, TYPE, ACacheUtils.getToken())
                .enqueue(new InossemRetrofitCallback<WbsBean>(this) {
                    @Override
                    public void onSuccess(Response<WbsBean> response) {
                        if (isFinishing()) return;

                        wbsList = response.body().getResult();
                        setWbsDialog(ReimbursementAgainActivity.this, position);
                    }

                    @Override
                    public void onFail(String message) {

                    }
                });
    }

    private void submit(AddReimbursementBean bean) {
        RetrofitUtils.getRetrofit(this).create(HomePageApiService.class)
                .addReimbursement(bean,
                        ACacheUtils.getToken())
                .enqueue(new InossemRetrofitCallback<ResultBean>(this) {
                    @Override
                    public void onSuccess(Response<ResultBean> response) {
                        // Closes the screen only on success; both SUBMIT and DRAFT sends end here.
                        finish();
                    }

                    @Override
                    public void onFail(String message) {

                    }
                });
    }

    private void setDetail(AddReimbursementBean reimbursementBean) {
        this.reimbursementBean = reimbursementBean;
        projectLayout.setVisibility(View.VISIBLE);
        chooseProjectLayout.setVisibility(View.GONE);
        // The item-number field shows the project id, the same value kept in projectId for WBS
        // requests.
        name.setText(reimbursementBean.getProject().getProjectName());
        itemNumber.setText(reimbursementBean.getProject().getId());
        approver.setText(reimbursementBean.getApproveMail());
        projectId = reimbursementBean.getProject().getId();
        for (int i = 0; i < list.size(); i++) {
            AddReimbursementBean.ItemsBean bean = list.get(i);
            // Labels rows from 1, so the first item gets Utils.getReimbursementItem(this, 1).
            bean.setRid(Utils.getReimbursementItem(this, i + 1));
        }
        // A null sum shows as "0".
        total.setText(reimbursementBean.getSum() == null ? "0" : String.valueOf(reimbursementBean.getSum()));
        // The list is built here and built again by getNo once the number returns.
        setData();
        getNo();
    }

    private void setWbsDialog(Context context, int position) {
        List<BottomDialogBean> list = new ArrayList<>();
        for (int i = 0; i < wbsList.size(); i++) {
            BottomDialogBean wbsBean = new BottomDialogBean();
            // Each WBS code serves as both id and name; the chosen name is written to the row at
            // position.
            wbsBean.setId(wbsList.get(i));
            wbsBean.setName(wbsList.get(i));
            list.add(wbsBean);
        }
        DialogUtils.getBottomDialog(context, list, (dialog, name, id, position1) -> adapter.notifyWBS(name, position)).show();
    }

    @Override
    public void initClick() {
        multipleStatusView.setOnRetryClickListener(v -> {
            // Retry restarts the whole chain from the detail request.
            getData();
        });

    }

    private void showDialog(String title, String hint, String content, int type, int length, int position) {
        DialogUtils.getEditDialog(this, title, hint, content, length, new DialogUtils.onEditSureListener() {
            @Override
            public void onSure(DialogPlus dialog, String content) {
                // Any type other than 1 or 2 is ignored.
                switch (type) {
                    case 1:
                        adapter.notifySummary(content, position);
                        break;
                    case 2:
                        adapter.notifyExplai(content, position);
                        break;
                }
            }
        });
    }

    private void showAmountDialog(String title, String hint, String content, int length, int position) {
        DialogUtils.getEditDialog(this, title, hint, content, length, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, new DialogUtils.onEditSureListener() {
            @Override
            public void onSure(DialogPlus dialog, String content) {
                adapter.notifyAmount(content, position);
                // Recomputes the total from every row after the edit instead of adjusting the old
                // total, e.g. rows 12.5, null and 7 give 19.5; going through String.valueOf keeps
                // the decimal digits as written, so 0.1 plus 0.2 shows 0.3.
                BigDecimal bigDecimal = new BigDecimal("0");
                for (int i = 0; i < list.size(); i++) {
                    // items without an amount yet don't count towards the total
                    if (list.get(i).getAmount() == null) {
                        continue;
                    }
                    bigDecimal = bigDecimal.add(new BigDecimal(String.valueOf(list.get(i).getAmount())));
                }
                total.setText(bigDecimal.toPlainString());
            }
        });
    }

    private void timeDialog(int position) {
        // Only year, month and day are pickable (the three true flags); the date is stored on the
        // row at position as yyyy-MM-dd text.
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String dateToString = Utils.dateToString(date, "yyyy-MM-dd");
                adapter.notifyDate(dateToString, position);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .build().show();
    }

    private void clickFinish(Context context) {
        DialogUtils.getConfirmDialog(context, getResources().getString(R.string.has_been_saved), getResources().getString(R.string.leave), getResources().getString(R.string.continue_edit), getResources().getColor(R.color.base_blue), new DialogUtils.OnSureDialogListener() {
            @Override
            public void onSure(Dialog dialog) {
                // Dismissing keeps the user on the editing screen.
                dialog.dismiss();
            }

            @Override
            public void onCnacel(Dialog dialog) {
                // With no claim loaded there is nothing to save, so it just closes.
                if (reimbursementBean == null) {
                    finish();
                    return;
                }
                submit(getSubmitBean(DRAFT));
            }
        }).show();
    }

    private AddReimbursementBean getSubmitBean(int type) {
        // Status becomes "0" or "4", the id falls back to an empty string when the intent had
        // none, and the current rows replace the claim's items.
        reimbursementBean.setStatus("" + type);
        reimbursementBean.setId(!TextUtils.isEmpty(remibursementId) ? remibursementId : "");
        reimbursementBean.setItems(list);
        return reimbursementBean;
    }

    private void check() {
        // Does nothing until the detail has loaded.
        if (reimbursementBean == null || list == null) {
            return;
        }
        if (reimbursementBean.getProject() == null || TextUtils.isEmpty(reimbursementBean.getProject().getId())) {
            showToast(R.string.please_choose_project);
            return;
        }
        // Each row needs summary, WBS, invoice type, amount and date, checked in that order; the
        // first gap shows one toast and stops. The note is not required, and an empty list passes
        // straight to submit.
        for (int i = 0; i < list.size(); i++) {
            AddReimbursementBean.ItemsBean bean = list.get(i);
            if (TextUtils.isEmpty(bean.getSummary())) {
                showToast(R.string.please_completion);
                return;
            }
            if (TextUtils.isEmpty(bean.getWbs())) {
                showToast(R.string.please_completion);
                return;
            }
            if (TextUtils.isEmpty(bean.getInvoiceTyp())) {
                showToast(R.string.please_completion);
                return;
            }
            if (bean.getAmount() == null) {
                showToast(R.string.please_completion);
                return;
            }
            if (TextUtils.isEmpty(bean.getHappenDate())) {
                showToast(R.string.please_completion);
                return;
            }
        }
        submit(getSubmitBean(SUBMIT));
    }


    @Override
    public void onBackPressed() {
        // Back never finishes directly; it always goes through the leave-or-continue dialog.
        clickFinish(this);
    }
}

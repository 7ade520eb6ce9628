/*
 * Binds each reimbursement line item to a row of an editable list and keeps the rows in step as
 * the user edits them. The screen calls a notify method with a row position and a new value; each
 * writes the value into the shared list and rebinds that row. convert then renders the summary,
 * WBS, amount, explanation, line number, invoice type and a date text whose form depends on the
 * invoice type. addData and removeData change the list and renumber rows, and the status passed at
 * construction decides whether rows can be deleted.
 */
package com.example.inossem.publicExperts.adapter.mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.bean.Mine.AddReimbursementBean;
import com.example.inossem.publicExperts.utils.TimeUtils;
import com.example.inossem.publicExperts.utils.Utils;

import java.math.BigDecimal;
import java.util.List;

/**
 * @Name: ReimbursementAdapter
 * @Description: 报销明细列表
 */

public class ReimbursementAdapter extends BaseItemDraggableAdapter<AddReimbursementBean.ItemsBean, BaseViewHolder> {
    private Context context;
    /**
     * Same list object handed to the base adapter, so edits made here change what the adapter
     * displays; notifyAll reassigns both references together.
     */
    private List<AddReimbursementBean.ItemsBean> data;
    /**
     * Document status, compared in convert against the MineExtra constants to decide whether
     * delete buttons appear.
     */
    private String status;

    public ReimbursementAdapter(Context context, String status, List<AddReimbursementBean.ItemsBean> data) {
        super(R.layout.view_add_reimbursement, data);
        this.data = data;
        this.context = context;
        this.status = status;
    }

    /**
     * Swaps in a new list; setting both this field and the base adapter's mData keeps addData and
     * removeData working on the list that is actually displayed.
     */
    public void notifyAll(List<AddReimbursementBean.ItemsBean> data) {
        this.data = data;
        mData = data;
        this.notifyDataSetChanged();
    }

    /**
     * 添加数据刷新UI
     */
    public void addData(int position, List<String> wbsLists) {
        AddReimbursementBean.ItemsBean itemsBean = new AddReimbursementBean.ItemsBean();
        /**项目WBS*/
        if (wbsLists != null && wbsLists.size() == 1) {
            itemsBean.setWbs(wbsLists.get(0));
        }
        // Line numbers are 1-based, so inserting at position 0 requests item number 1.
        itemsBean.setRid(Utils.getReimbursementItem(mContext, position + 1));
        data.add(position, itemsBean);
        notifyItemInserted(position);
        // When the list grows from one row to two, row 0 was bound with its delete button hidden;
        // rebinding it makes the button appear.
        if (data.size() == 2) {
            notifyItemChanged(0);
        }
    }

    /**
     * 删除数据刷新UI
     */
    public void removeData(int position) {
        data.remove(position);
        notifyItemRemoved(position);
        // After a removal the later rows have shifted, so every remaining row is renumbered from 1
        // and rebound; this also hides row 0's delete button again once one row is left.
        for (int i = 0; i < data.size(); i++) {
            AddReimbursementBean.ItemsBean itemsBean = data.get(i);
            itemsBean.setRid(Utils.getReimbursementItem(context, i + 1));
            notifyItemChanged(i);
        }
    }

    /**
     * 刷新摘要列表
     */
    public void notifySummary(String string, int position) {
        data.get(position).setSummary(string);
        notifyItemChanged(position);
    }

    /**
     * 刷新说明列表
     */
    public void notifyExplai(String string, int position) {
        data.get(position).setExplain(string);
        notifyItemChanged(position);
    }

    /**
     * 刷新发票类型列表
     */
    public void notifyInvoice(String string, int position) {
        // Changing the invoice type clears the single date and the date range, because convert
        // reads one or the other depending on the type.
        data.get(position).setInvoiceTyp(string);
        data.get(position).setHappenDate("");
        data.get(position).setHappenDateStart("");
        data.get(position).setHappenDateEnd("");
        notifyItemChanged(position);
    }

    /**
     * 刷新WBS列表
     */
    public void notifyWBS(String string, int position) {
        data.get(position).setWbs(string);
        notifyItemChanged(position);
    }

    /**
     * 刷新日期
     */
    public void notifyDate(String string, int position) {
        data.get(position).setHappenDate(string);
        notifyItemChanged(position);
    }

    /**
     * 刷新开始日期
     */
    public void notifyStartDate(String string, int position) {
        data.get(position).setHappenDateStart(string);
        notifyItemChanged(position);
    }

    /**
     * 刷新结束日期
     */
    public void notifyEndDate(String string, int position) {
        data.get(position).setHappenDateEnd(string);
        notifyItemChanged(position);
    }

    /**
     * 刷新开始和结束日期
     */
    public void notifyStartAndEndDate(String startDate, String endDate, int position) {
        data.get(position).setHappenDateStart(startDate);
        data.get(position).setHappenDateEnd(endDate);
        notifyItemChanged(position);
    }

    /**
     * 刷新金额
     */
    public void notifyAmount(String string, int position) {
        // An empty amount is stored as "0.0". Otherwise the text goes through BigDecimal, so
        // "012.5" is stored as "12.5"; text that is not a number makes the constructor throw
        // NumberFormatException.
        if (TextUtils.isEmpty(string)) {
            data.get(position).setAmount("0.0");
        } else {
            BigDecimal bigDecimal = new BigDecimal(string);
            data.get(position).setAmount(bigDecimal.toString());
        }
        notifyItemChanged(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddReimbursementBean.ItemsBean item) {
//        /**摘要*/
        Utils.setTextOneLine(helper.getView(R.id.reimbursementDescribe));
//        /**删除 */
        TextView delete = helper.getView(R.id.delete);
        // Deleting is offered only in the create, draft and submit statuses. With a single row,
        // row 0 hides its button so the list cannot be emptied from the UI; in every other case
        // the button shows and its taps go to the adapter's child-click listener.
        if (status.equals(MineExtra.CREATE) || status.equals(MineExtra.DRAFT) || status.equals(MineExtra.SUBMIT)) {
            if (data.size() == 1) {
                if (helper.getLayoutPosition() == 0) {
                    delete.setVisibility(View.GONE);
                } else {
                    delete.setVisibility(View.VISIBLE);
                }
            } else {
                delete.setVisibility(View.VISIBLE);
            }
            helper.addOnClickListener(R.id.delete);
        } else {
            delete.setVisibility(View.GONE);
        }
        /**A摘要*/
        helper.setText(R.id.reimbursementDescribe, TextUtils.isEmpty(item.getSummary()) ? "" : item.getSummary())
                /**B项目WBS*/
                .setText(R.id.wbsDescribe, TextUtils.isEmpty(item.getWbs()) ? "" : item.getWbs())
                /**金额*/
                .setText(R.id.amount, TextUtils.isEmpty(item.getAmount()) ? "" : Utils.putTwoDecimalPlaces(new BigDecimal(String.valueOf(item.getAmount()))))
                /**说明*/
                .setText(R.id.note, TextUtils.isEmpty(item.getExplain()) ? context.getResources().getString(R.string.reimbursement_instructions) : item.getExplain())
                /**报销行编号*/
                .setText(R.id.itemNumber, item.getRid())
                /**摘要*/
                .addOnClickListener(R.id.reimbursementDescribeLayout)
                /**B项目WBS*/
                .addOnClickListener(R.id.wbsLayout)
                /**发票类型*/
                .addOnClickListener(R.id.invoiceTypeDescribeLayout)
                /**A有效凭证可抵扣金额文本*/
                .addOnClickListener(R.id.amountLayout)
                /**说明*/
                .addOnClickListener(R.id.note)
                /**A日期*/
                .addOnClickListener(R.id.dateDescribeLayout);

        /**发票类型*/
        String[] stringArray = mContext.getResources().getStringArray(R.array.invoice_type);
        TextView textView = helper.getView(R.id.invoiceType);
        // Invoice type codes "0" to "5" pick the label at that index of the invoice_type string
        // array.
        if (!TextUtils.isEmpty(item.getInvoiceTyp())) {
            if (item.getInvoiceTyp().equals("0")) {
                textView.setText(stringArray[0]);
            } else if (item.getInvoiceTyp().equals("1")) {
                textView.setText(stringArray[1]);
            } else if (item.getInvoiceTyp().equals("2")) {
                textView.setText(stringArray[2]);
            } else if (item.getInvoiceTyp().equals("3")) {
                textView.setText(stringArray[3]);
            } else if (item.getInvoiceTyp().equals("4")) {
                textView.setText(stringArray[4]);
            } else if (item.getInvoiceTyp().equals("5")) {
                textView.setText(stringArray[5]);
            }
            /**A日期*/
            if (item.getInvoiceTyp().equals("2")) {
                // Type "2" shows a range: the start, then "~" and the end, each part optional;
                // both values are cut from index 5 and converted with the patterns "MM-d" and "d
                // MMM".
                helper.setText(R.id.date, (TextUtils.isEmpty(item.getHappenDateStart()) ? "" : TimeUtils.setTime(context, "MM-d", "d MMM", Utils.subString(item.getHappenDateStart(), 5, item.getHappenDateStart().length())))
                        + (TextUtils.isEmpty(item.getHappenDateEnd()) ? "" : ("~" + TimeUtils.setTime(context, "MM-d", "d MMM", Utils.subString(item.getHappenDateEnd(), 5, item.getHappenDateEnd().length())))));
            } else if (item.getInvoiceTyp().equals("1") || item.getInvoiceTyp().equals("5")) {
                // For types "1" and "5" a start without an end is shown as a one-day range,
                // start~start; otherwise the same optional start~end form as type "2" is used.
                if (!TextUtils.isEmpty(item.getHappenDateStart()) && TextUtils.isEmpty(item.getHappenDateEnd())) {
                    helper.setText(R.id.date, TimeUtils.setTime(context, "MM-d", "d MMM", Utils.subString(item.getHappenDateStart(), 5, item.getHappenDateStart().length())) +
                            "~" + TimeUtils.setTime(context, "MM-d", "d MMM", Utils.subString(item.getHappenDateStart(), 5, item.getHappenDateStart().length())));
                } else {
                    helper.setText(R.id.date, (TextUtils.isEmpty(item.getHappenDateStart()) ? "" : TimeUtils.setTime(context, "MM-d", "d MMM", Utils.subString(item.getHappenDateStart(), 5, item.getHappenDateStart().length())))
                            + (TextUtils.isEmpty(item.getHappenDateEnd()) ? "" : ("~" + TimeUtils.setTime(context, "MM-d", "d MMM", Utils.subString(item.getHappenDateEnd(), 5, item.getHappenDateEnd().length())))));
                }
            } else {
                // Every other type uses the single happenDate, converted with "yyyy-MM-dd" and "d
                // MMM , yyyy", so the year stays visible.
                helper.setText(R.id.date, TextUtils.isEmpty(item.getHappenDate()) ? "" : TimeUtils.setTime(context, "yyyy-MM-dd", "d MMM , yyyy", item.getHappenDate()));
            }
        } else {
            // With no invoice type the row falls back to the single date and clears the type
            // label, so a recycled row shows no label left over from an earlier item.
            helper.setText(R.id.date, TextUtils.isEmpty(item.getHappenDate()) ? "" : TimeUtils.setTime(context, "yyyy-MM-dd", "d MMM , yyyy", item.getHappenDate()));
            textView.setText("");
        }
    }
}

/*
 * Fills each row of a monthly reimbursement list from one ReimburseInfoBean record, using the
 * view_my_reimbursement layout. For each bound row, convert registers click handling for the
 * delete button and the row body, and sets the project name and monthly total. It formats the
 * creation time by locale, then picks the status text from a string array read once in the
 * constructor and a colour chosen by the numeric status code.
 */
package com.example.inossem.publicExperts.adapter.mine;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.bean.homePage.MyReimbursementListResult;
import com.example.inossem.publicExperts.utils.TimeUtils;
import com.example.inossem.publicExperts.utils.Utils;

import java.util.Date;
import java.util.List;

/**
 * Rows can be dragged because the class extends the library's draggable adapter.
 */
public class MyReimbursementAdapter extends BaseItemDraggableAdapter<MyReimbursementListResult.DataBean.ReimburseInfoBean, BaseViewHolder> {

    private Context context;
    private List<MyReimbursementListResult.DataBean.ReimburseInfoBean> data;
    /**
     * Read once in the constructor, so each bind indexes the array without reloading the
     * resources; the my_working_hours_status array is the one used for reimbursement states.
     */
    private final String[] statusStrs;

    public MyReimbursementAdapter(Context context, List<MyReimbursementListResult.DataBean.ReimburseInfoBean> data) {
        super(R.layout.view_my_reimbursement, data);
        this.context = context;
        this.data = data;
        statusStrs = context.getResources().getStringArray(R.array.my_working_hours_status);
    }

    public void setData(List<MyReimbursementListResult.DataBean.ReimburseInfoBean> data) {
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyReimbursementListResult.DataBean.ReimburseInfoBean item) {
        // Clicks on del and layout go to the listener the host registers for child clicks, which
        // tells a delete apart from opening the item.
        helper.addOnClickListener(R.id.del).addOnClickListener(R.id.layout);
        helper.setText(R.id.name, item.getProjectName())//"项目名称"
                .setText(R.id.total, item.getTotalAmountOfMonth())//"3月0.00￥"
        ;
//    时间
        TextView textView = helper.getView(R.id.time);
        // An empty or null createTime clears the field so a recycled row does not keep an old
        // time.
        if (TextUtils.isEmpty(item.getCreateTime())) {
            textView.setText("");
        } else {
            if (Utils.isChinese(context)) {
                // Both branches parse "yyyy-MM-dd HH:mm:ss". Chinese output is "M-d HH:mm", with
                // no leading zeros on month or day. The English branch keeps the year and uses a
                // 12-hour clock.
                Date data2 = TimeUtils.transitionStringToData(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
                String result = TimeUtils.transitionDateToString(data2, "M-d HH:mm");

                textView.setText(result);
            } else {
                Date data2 = TimeUtils.transitionStringToDataEn(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
                String result = TimeUtils.transitionDateToStringEn(data2, "d MMM yyyy h:mm a");
                textView.setText(result);
            }

        }

        TextView status = helper.getView(R.id.status);
        // The status must be a numeric string, because parseInt throws otherwise. Its value
        // indexes statusStrs, and the label stays blank only when statusName is null.
        int code = Integer.parseInt(item.getStatus());
        helper.setText(R.id.status, item.getStatusName() != null ? statusStrs[code] : "");

        switch (code) {
            // Putting default before case 0 means any unknown code falls through to the orange
            // colour of 0; codes 1 to 4 give orange, blue, red and red.
            default:
            case 0:
                status.setTextColor(context.getResources().getColor(R.color.orange));
                break;
            case 1:
                status.setTextColor(context.getResources().getColor(R.color.orange));
                break;
            case 2:
                status.setTextColor(context.getResources().getColor(R.color.base_blue));
                break;
            case 3:
                status.setTextColor(context.getResources().getColor(R.color.base_red));
                break;
            case 4:
                status.setTextColor(context.getResources().getColor(R.color.base_red));
                break;
        }

    }
}

/*
 * Fills each row of a monthly working-hours list from one WorkHourInfoBean record, using the
 * view_my_working_hours layout. For each bound row, convert registers click handling for delete
 * and the row body, and shows the project, the monthly total with a unit from MineUtils and the
 * raw creation time. It then picks the status label and colour from the numeric status code.
 * setData replaces both this class's list and the list the base adapter renders.
 */
package com.example.inossem.publicExperts.adapter.mine;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.bean.homePage.MyWorkListResult;
import com.example.inossem.publicExperts.utils.MineUtils;

import java.util.List;

/**
 * Rows can be dragged because the class extends the library's draggable adapter.
 */
public class MyWorkingHoursAdapter extends BaseItemDraggableAdapter<MyWorkListResult.DataBean.WorkHourInfoBean, BaseViewHolder> {

    private Context context;
    private List<MyWorkListResult.DataBean.WorkHourInfoBean> data;
    private final String[] statusStrs;

    public MyWorkingHoursAdapter(Context context, List<MyWorkListResult.DataBean.WorkHourInfoBean> data) {
        super(R.layout.view_my_working_hours, data);
        this.context = context;
        this.data = data;
        statusStrs = context.getResources().getStringArray(R.array.my_working_hours_status);
    }

    public void setData(List<MyWorkListResult.DataBean.WorkHourInfoBean> data) {
        this.data = data;
        // mData is the list the base adapter renders, so assigning it here swaps the displayed
        // rows; the RecyclerView still needs a notify call before it redraws.
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyWorkListResult.DataBean.WorkHourInfoBean item) {
        // Clicks on del and layout go to the host's child-click listener.
        helper.addOnClickListener(R.id.del).addOnClickListener(R.id.layout);
        //"项目名称" ,3月30小时，时
        helper.setText(R.id.name, item.getProjectName())
                .setText(R.id.total, item.getTotalHoursOfMonth())
                .setText(R.id.hour, MineUtils.getHourUnit(context, item.getTotalHoursOfMonth()))
        ;
//    时间
        TextView textView = helper.getView(R.id.time);
        if (TextUtils.isEmpty(item.getCreateTime())) {
            textView.setText("");
        } else {
            // Unlike the reimbursement rows, the time is shown unformatted and in the same form
            // for every locale.
            textView.setText(item.getCreateTime());
        }

        TextView status = helper.getView(R.id.status);
        // A non-numeric status throws, and its value indexes statusStrs; a null statusName leaves
        // the label blank.
        int code = Integer.parseInt(item.getStatus());
        helper.setText(R.id.status, item.getStatusName() != null ? statusStrs[code] : "");

        switch (code) {
            // Unknown codes fall through to case 0 and are orange; 2 is blue, and 3 and 4 are red.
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

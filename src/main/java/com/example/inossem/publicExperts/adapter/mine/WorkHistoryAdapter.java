/*
 * Lists work-history entries, showing position, company and a period built from start and end
 * times. The flag given at construction decides whether rows report clicks on their layout or
 * instead show with their image1 view hidden.
 */
package com.example.inossem.publicExperts.adapter.mine;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.bean.Mine.MyOnlineResumeBean;
import com.example.inossem.publicExperts.utils.TimeUtils;

import java.util.List;

/**
 * @Description:工作经历
 */
public class WorkHistoryAdapter extends BaseQuickAdapter<MyOnlineResumeBean.ResultBean.LhUserBgListBean, BaseViewHolder> {
    private Context context;
    private List<MyOnlineResumeBean.ResultBean.LhUserBgListBean> data;
    private boolean flag;

    public WorkHistoryAdapter(Context context, List<MyOnlineResumeBean.ResultBean.LhUserBgListBean> data, boolean flag) {
        super(R.layout.view_work_history, data);
        this.data = data;
        this.context = context;
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOnlineResumeBean.ResultBean.LhUserBgListBean item) {
        // The period reads start, the "to" string, then either the end time or the "now" string: a
        // getToNow of "0" shows the end time, any other value shows "now"; dates convert from
        // "yyyy-MM" to "MMM,yyyy".
        helper.setText(R.id.position, item.getPosition())
                .setText(R.id.time, TimeUtils.setTime(context, "yyyy-MM", "MMM,yyyy", item.getStartTime()) +
                        context.getResources().getString(R.string.to1) + (item.getToNow().equals("0") ? ((TimeUtils.setTime(context, "yyyy-MM", "MMM,yyyy", item.getEndTime()))) : context.getResources().getString(R.string.now)))
                .setText(R.id.company, item.getComName());
        // INVISIBLE hides the image while still keeping its space in the row layout.
        if (flag) {
            helper.addOnClickListener(R.id.layout);
        } else {
            helper.getView(R.id.image1).setVisibility(View.INVISIBLE);
        }
    }
}

/*
 * Renders notice messages with an unread marker, type name, content and a locale-dependent time.
 * Delete taps and whole-row taps are forwarded to a NoticeFragment.OnDelListener registered
 * through setOnDeleteClickListener. That listener must be set before any row is tapped, because
 * the click handlers call it without checking for null.
 */
package com.example.inossem.publicExperts.adapter.notice;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.bean.homePage.MyMsgListResult;
import com.example.inossem.publicExperts.fragment.homePage.NoticeFragment;
import com.example.inossem.publicExperts.utils.TimeUtils;
import com.example.inossem.publicExperts.utils.Utils;

import java.util.List;

public class NoticeAdapter extends BaseItemDraggableAdapter<MyMsgListResult.DataBean.ListBean, BaseViewHolder> {
    private static final String WORKING_HOURS = "23302";
    private static final String REIMBURSEMENT = "23303";
    private static final String RESUME = "23304";
    private Context context;
    private List<MyMsgListResult.DataBean.ListBean> data;
    private NoticeFragment.OnDelListener listener;

    public NoticeAdapter(Context context, List<MyMsgListResult.DataBean.ListBean> data) {
        super(R.layout.view_notice_recyclerview, data);
        this.context = context;
        this.data = data;
    }

    /**
     * Replaces only this class's own reference; the list the base adapter binds from (mData) is
     * not changed here.
     */
    public void setData(List<MyMsgListResult.DataBean.ListBean> data) {
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMsgListResult.DataBean.ListBean item) {
        /**未读标记*/
        TextView notice = helper.getView(R.id.notice);
        // An isRead of "0" marks the message unread and shows the marker; any other value hides
        // it.
        if (item.getIsRead().equals("0")) {
            notice.setVisibility(View.VISIBLE);
        } else {
            notice.setVisibility(View.GONE);
        }
        helper.setText(R.id.resuleTitle, item.getTypeName())
                .setText(R.id.content, item.getContent());
        /**删除点击事件*/
        RelativeLayout delLayoout = helper.getView(R.id.del);
        // getLayoutPosition is read inside the handler at click time, not captured at bind time,
        // so a row that moved after a deletion reports its current position.
        delLayoout.setOnClickListener(v -> {
            listener.OnDelClickListener(helper.getLayoutPosition());
        });
        /**整个工作项的点击事件*/
        helper.getView(R.id.itemLayout).setOnClickListener(v -> {
            // A row tap passes the position together with the message's type and content id.
            listener.OnItemClickListener(helper.getLayoutPosition(), item.getType(), item.getContentId());
        });
        /**时间 */
        TextView time = helper.getView(R.id.time);
        // The Chinese locale shows createTime unchanged. Other locales parse it as "MM-dd HH:mm"
        // (24-hour) and reformat it as "d MMM h:mm a" with an AM/PM marker.
        if (Utils.isChinese(context)) {
            time.setText(item.getCreateTime());
        } else {
            time.setText(TimeUtils.transitionDateToStringEn(TimeUtils.transitionStringToDataEn(item.getCreateTime(), "MM-dd HH:mm"), "d MMM h:mm a"));
        }
    }

    /**
     * 接口回调点击事件
     */
    public void setOnDeleteClickListener(NoticeFragment.OnDelListener onDeleteClickListener) {
        this.listener = onDeleteClickListener;
    }
}

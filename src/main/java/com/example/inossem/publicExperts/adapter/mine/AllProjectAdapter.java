/*
 * Binds one row per MyProjectList project: name, address, industry, position, a join-date line and
 * a status label. The join date is parsed with a pattern chosen by whether it contains a dash,
 * then re-formatted for the locale. Status "1" gets the first my_project_status entry in
 * base_blue, and any other value gets the second in phone_number color. setData only replaces the
 * local reference, not the list the rows are drawn from.
 */
package com.example.inossem.publicExperts.adapter.mine;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.bean.homePage.MyProjectList;
import com.example.inossem.publicExperts.utils.TimeUtils;
import com.example.inossem.publicExperts.utils.Utils;

import java.util.List;

/**
 * @Description 所有项目适配器
 */

public class AllProjectAdapter extends BaseItemDraggableAdapter<MyProjectList.DataBean.ListBean, BaseViewHolder> {

    private List<MyProjectList.DataBean.ListBean> data;
    private Context context;

    public AllProjectAdapter(Context context, List<MyProjectList.DataBean.ListBean> list) {
        super(R.layout.view_all_project, list);
        this.context = context;
        this.data = list;
    }

    public void setData(List<MyProjectList.DataBean.ListBean> list) {
        this.data=list;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyProjectList.DataBean.ListBean item) {

        helper.setText(R.id.name, item.getProjectInternalName())
                .setText(R.id.tag1, item.getProjectAddress())
                .setText(R.id.tag2, item.getProjectIndustryName())
                .setText(R.id.position, item.getPosition());

        TextView text = helper.getView(R.id.time);

        String date = null;
        // A join date containing "-" is read as yyyy-MM-dd. Anything else is read with the
        // month-day pattern, which carries no year.
        if (item.getJoinDate().contains("-")) {
            date = "yyyy-MM-dd";
        } else {
            date = "M\u6708d\u65e5";
        }

        // Chinese locales show the_set_time followed by "yyyy-MM-dd". Other locales show
        // before_the_group followed by "d MMM , yyyy", or "d MMM" when the join date has no year.
        if (Utils.isChinese(context)) {//是否是中文
            text.setText(context.getResources().getString(R.string.the_set_time) + TimeUtils.transitionDateToString(TimeUtils.transitionStringToData(item.getJoinDate(), date), "yyyy-MM-dd"));
        } else {
            text.setText(context.getResources().getString(R.string.before_the_group) + " " + TimeUtils.transitionDateToStringEn(TimeUtils.transitionStringToDataEn(item.getJoinDate(), date), date.contains("y") ? "d MMM , yyyy" : "d MMM"));
        }

        TextView status = helper.getView(R.id.status);
        // The array must hold at least two entries, since indexes 0 and 1 are both read.
        // "1".equals keeps a null status on the second branch instead of throwing.
        String[] myStatus = context.getResources().getStringArray(R.array.my_project_status);

        if ("1".equals(item.getStatus())) {
            status.setText(myStatus[0]);
            status.setTextColor(context.getResources().getColor(R.color.base_blue));
        } else {
            status.setText(myStatus[1]);
            status.setTextColor(context.getResources().getColor(R.color.phone_number));
        }

    }
}

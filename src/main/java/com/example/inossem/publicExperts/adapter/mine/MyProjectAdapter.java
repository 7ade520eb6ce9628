/*
 * Fills each row of a joined-project list from one MyProjectList record, using the view_my_project
 * layout. For each bound row, convert sets the internal name, address, industry and position. It
 * then rewrites the time field as a localized join-date line and colours the status text from the
 * my_project_status array. The Context passed to the constructor supplies strings, colours and the
 * language check.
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

import java.util.Date;
import java.util.List;

/**
 * Rows can be dragged because the class extends the library's draggable adapter.
 */
public class MyProjectAdapter extends BaseItemDraggableAdapter<MyProjectList.DataBean.ListBean, BaseViewHolder> {

    private Context context;
    /**
     * Stores the list from the constructor or setData; convert reads only the item it is passed.
     */
    private List<MyProjectList.DataBean.ListBean> data;

    public MyProjectAdapter(Context context, List<MyProjectList.DataBean.ListBean> data) {
        super(R.layout.view_my_project, data);
        this.context = context;
        this.data = data;
    }

    public void setData(List<MyProjectList.DataBean.ListBean> data) {
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyProjectList.DataBean.ListBean item) {
        // The raw join date placed in the time field here is replaced a few lines later by the
        // formatted date line.
        helper.setText(R.id.name, item.getProjectInternalName())//项目内部名称
                .setText(R.id.tag1, item.getProjectAddress())//项目位置
                .setText(R.id.tag2, item.getProjectIndustryName())//所在行业
                .setText(R.id.time, item.getJoinDate())//入组时间
                .setText(R.id.position, item.getPosition())//所在岗位
        ;

        TextView time = helper.getView(R.id.time);
        String pattern = "";
        // A "-" selects "yyyy-MM-dd"; otherwise the Chinese month/day form. Chinese output is
        // the_set_time plus "yyyy-MM-dd". Other locales use before_the_group plus "d MMM , yyyy",
        // or "d MMM" when the join date has no year.
        if (item.getJoinDate().contains("-")) {
            pattern = "yyyy-MM-dd";
        } else {
            pattern = "M月d日";
        }

        if (Utils.isChinese(context)) {
            Date data = TimeUtils.transitionStringToData(item.getJoinDate(), pattern);
            // The Chinese output always carries a full year, so a join date parsed from the
            // year-less Chinese form gets the default year that TimeUtils produces.
            String result = context.getResources().getString(R.string.the_set_time) + TimeUtils.transitionDateToString(data, "yyyy-MM-dd");
            time.setText(result);
        } else {
            Date data = TimeUtils.transitionStringToDataEn(item.getJoinDate(), pattern);
            String result = context.getResources().getString(R.string.before_the_group) + " " + TimeUtils.transitionDateToStringEn(data, pattern.contains("y") ? "d MMM , yyyy" : "d MMM");
            time.setText(result);
        }


        TextView status = helper.getView(R.id.status);
        String[] stringArray = context.getResources().getStringArray(R.array.my_project_status);
        // Writing the comparison as "1".equals keeps a null status from throwing; null and every
        // value other than "1" fall into the second entry in the phone_number colour.
        if ("1".equals(item.getStatus())) {
            status.setText(stringArray[0]);
            status.setTextColor(context.getResources().getColor(R.color.base_blue));
        } else {
            status.setText(stringArray[1]);
            status.setTextColor(context.getResources().getColor(R.color.phone_number));

        }

    }
}

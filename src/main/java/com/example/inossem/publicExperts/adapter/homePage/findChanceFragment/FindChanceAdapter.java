/*
 * Binds one job-opportunity card per ChanceListBean list item from view_find_chance_recyclerview.
 * convert hides each optional tag whose source text is empty. It also formats the salary, the
 * position nature and the onboarding deadline, choosing the date output by Utils.isChinese. The
 * data field and setData only keep a reference; rows are drawn from the list passed to the super
 * constructor.
 */
package com.example.inossem.publicExperts.adapter.homePage.findChanceFragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.bean.homePage.ChanceListBean;
import com.example.inossem.publicExperts.utils.MineUtils;
import com.example.inossem.publicExperts.utils.TimeUtils;
import com.example.inossem.publicExperts.utils.Utils;

import java.util.List;

/**
 * @Description 找机会列表Adapter
 */

public class FindChanceAdapter extends BaseItemDraggableAdapter<ChanceListBean.ResultBean.ListBean, BaseViewHolder> {

    private List<ChanceListBean.ResultBean.ListBean> data;
    private Context context;

    public FindChanceAdapter(Context context, List<ChanceListBean.ResultBean.ListBean> list) {
        super(R.layout.view_find_chance_recyclerview, list);
        this.context = context;
        this.data = list;
    }

    public void setData(List<ChanceListBean.ResultBean.ListBean> list) {
        this.data=list;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChanceListBean.ResultBean.ListBean item) {

        TextView tag1 = (TextView) helper.getView(R.id.tag1);
        TextView tag2 = (TextView) helper.getView(R.id.tag2);
        TextView tag3 = (TextView) helper.getView(R.id.tag3);
        TextView tag5 = (TextView) helper.getView(R.id.tag5);
        TextView t6 = (TextView) helper.getView(R.id.company);

        Utils.setTextOneLine(t6);//公司名字在一行内显示

        // The experience tag is hidden only when both ends are empty, so a single empty end still
        // prints. For example, min "3" with an empty max gives "3-" followed by the year string.
        if (TextUtils.isEmpty(item.getConExpMin()) && TextUtils.isEmpty(item.getConExpMax())) {
            tag1.setVisibility(View.GONE);
        } else {
            tag1.setVisibility(View.VISIBLE);
            tag1.setText(item.getConExpMin() + "-" + item.getConExpMax() + context.getResources().getString(R.string.year));
        }

        if (TextUtils.isEmpty(item.getSiteDesc())) {
            tag2.setVisibility(View.GONE);
        } else {
            tag2.setVisibility(View.VISIBLE);
            tag2.setText(item.getSiteDesc());
        }

        if (TextUtils.isEmpty(item.getIndustryDesc())) {
            tag3.setVisibility(View.GONE);
        } else {
            tag3.setVisibility(View.VISIBLE);
            tag3.setText(item.getIndustryDesc());
        }

        if (TextUtils.isEmpty(item.getLife())) {
            tag5.setVisibility(View.GONE);
        } else {
            tag5.setVisibility(View.VISIBLE);
            // Unlike the other tags, the life value is not shown raw but converted through
            // MineUtils.getMonth.
            tag5.setText(MineUtils.getMonth(context, item.getLife()));
        }

        TextView t1 = (TextView) helper.getView(R.id.name);
        Utils.setTextOneLine(t1);//招聘岗位在一行内显示

        String format;

        // A date containing "-" is parsed as yyyy-MM-dd, and anything else with the month-day
        // pattern, which has no year field. The chosen pattern later also decides whether the
        // non-Chinese output includes a year.
        if (item.getOnboardDate().contains("-")) {
            format = "yyyy-MM-dd";
        } else {
            format = "M\u6708d\u65e5";
        }


        // The salary reads "min-max/" plus the day string for unit 0, or the month string
        // otherwise, but only when getSalaryNegotiation is "0". For example, 300, 500 and unit 0
        // give "300-500/" plus day. Any other negotiation value shows face_to_face. Tag4 shows
        // induction for position nature 0 and free otherwise.
        helper.setText(R.id.name, item.getPositionName())
                .setText(R.id.wage, item.getSalaryNegotiation().equals("0") ? item.getSalaryMin() + "-" + item.getSalaryMax() + "/" + (item.getSalaryUnit() == 0 ? context.getResources().getString(R.string.day) : context.getResources().getString(R.string.month)) : context.getResources().getString(R.string.face_to_face))
                .setText(R.id.company, item.getCompanyName())
                .setText(R.id.tag4, item.getPositionNature() == 0 ? context.getResources().getString(R.string.induction) : context.getResources().getString(R.string.free));


        TextView t4 = (TextView) helper.getView(R.id.require);
        // The Chinese branch re-formats the date to the month-day pattern and appends
        // before_the_group. The other branch puts before_the_group first, then "d MMM , yyyy" when
        // the source pattern had a year, or "d MMM" when it did not.
        if (Utils.isChinese(context)) {
            //中文日期格式
            t4.setText(TimeUtils.transitionDateToString(TimeUtils.transitionStringToData(item.getOnboardDate(), format), "M\u6708d\u65e5") + context.getResources().getString(R.string.before_the_group));
        } else {
            t4.setText(context.getResources().getString(R.string.before_the_group) + " " + TimeUtils.transitionDateToStringEn(TimeUtils.transitionStringToDataEn(item.getOnboardDate(), format), format.contains("y") ? "d MMM , yyyy" : "d MMM"));
        }
    }
}

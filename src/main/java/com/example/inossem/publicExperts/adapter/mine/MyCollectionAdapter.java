/*
 * Fills each row of a saved-opportunity list from one ChanceListBean record, using the
 * view_my_collection layout. For each bound row, convert sets the name, company and nature tag,
 * builds a localized "join before" date line and shows either the salary or a closed notice,
 * depending on status. It then shows or hides four optional tags according to whether their source
 * fields are empty. Strings, colours and the language check all come from the Context passed to
 * the constructor.
 */
package com.example.inossem.publicExperts.adapter.mine;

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

import java.util.Date;
import java.util.List;

/**
 * Rows can be dragged because the class extends the library's draggable adapter.
 */
public class MyCollectionAdapter extends BaseItemDraggableAdapter<ChanceListBean.ResultBean.ListBean, BaseViewHolder> {

    private Context context;
    /**
     * Receives the list given to the constructor or setData; convert works only from the item it
     * is passed.
     */
    private List<ChanceListBean.ResultBean.ListBean> data;


    public MyCollectionAdapter(Context context, List<ChanceListBean.ResultBean.ListBean> data) {
        super(R.layout.view_my_collection, data);
        this.context = context;
        this.data = data;
    }

    public void setData(List<ChanceListBean.ResultBean.ListBean> data) {
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChanceListBean.ResultBean.ListBean item) {
        int position = helper.getLayoutPosition();
        TextView name = helper.getView(R.id.name);
        // The name view is configured through Utils.setTextOneLine before its text is set.
        Utils.setTextOneLine(name);

        // Nature 0 maps to the induction string and every other value maps to free.
        helper.setText(R.id.name, item.getPositionName())
                .setText(R.id.company, item.getCompanyName())
                .setText(R.id.tag4, item.getPositionNature() == 0 ? context.getResources().getString(R.string.induction) : context.getResources().getString(R.string.free));// 岗位性质    0:代理雇佣制    1:自由职业制

        TextView require = helper.getView(R.id.require);
        String pattern = "";
        // The onboard date is parsed as "yyyy-MM-dd" if it contains "-", otherwise in the Chinese
        // month/day form. Chinese output puts the date before before_the_group. English puts
        // before_the_group first, then "d MMM , yyyy", or "d MMM" when the onboard date has no year.
        if (item.getOnboardDate().contains("-")) {
            pattern = "yyyy-MM-dd";
        } else {
            pattern = "M月d日";
        }

        if (Utils.isChinese(context)) {
            // On the Chinese branch the result is always "M月d日" followed by before_the_group, so a
            // parsed year is dropped from the display.
            Date data = TimeUtils.transitionStringToData(item.getOnboardDate(), pattern);
            String result = TimeUtils.transitionDateToString(data, "M月d日") + context.getResources().getString(R.string.before_the_group);
            require.setText(result);
        } else {
            Date data = TimeUtils.transitionStringToDataEn(item.getOnboardDate(), pattern);
            String result = context.getResources().getString(R.string.before_the_group) + " " + TimeUtils.transitionDateToStringEn(data, pattern.contains("y") ? "d MMM , yyyy" : "d MMM");
            require.setText(result);
        }

        TextView wage = helper.getView(R.id.wage);
        String minMax = "";
        // Status "1" is treated as still recruiting and shows an orange salary; any other status
        // shows recruitment_close in the phone_number colour. A null status throws.
        if (item.getStatus().equals("1")) {
            wage.setTextColor(context.getResources().getColor(R.color.orange));
            // Same salary rule as the application list: for example, min 2 and max 3 with unit 1
            // give "2-3/" followed by the month string, and a non-"0" negotiation shows
            // face_to_face.
            if (item.getSalaryNegotiation().equals("0")) {
                minMax = item.getSalaryMin() + "-" + item.getSalaryMax() + "/" + (item.getSalaryUnit() == 0 ? context.getResources().getString(R.string.day) : context.getResources().getString(R.string.month));
            } else {
                minMax = context.getResources().getString(R.string.face_to_face);
            }
            wage.setText(minMax);
        } else {
            wage.setTextColor(context.getResources().getColor(R.color.phone_number));
            wage.setText(context.getResources().getString(R.string.recruitment_close));
        }

        TextView tag1 = helper.getView(R.id.tag1);
        TextView tag2 = helper.getView(R.id.tag2);
        TextView tag3 = helper.getView(R.id.tag3);
        TextView tag5 = helper.getView(R.id.tag5);
        // The tag is hidden only when both bounds are empty; min "3" and max "5" give "3-5"
        // followed by the year string, and an empty max gives "3-" followed by the year string.
        if (TextUtils.isEmpty(item.getConExpMin()) && TextUtils.isEmpty(item.getConExpMax())) {
            tag1.setVisibility(View.GONE);
        } else {
            tag1.setVisibility(View.VISIBLE);
            tag1.setText(item.getConExpMin() + "-" + item.getConExpMax() + context.getResources().getString(R.string.year));
        }

        // Every tag sets both GONE and VISIBLE because rows are recycled; setting only one state
        // would leave a reused row with the previous item's visibility.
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
            // MineUtils.getMonth turns the raw life value into the displayed term label.
            tag5.setText(MineUtils.getMonth(context, item.getLife()));
        }

    }
}

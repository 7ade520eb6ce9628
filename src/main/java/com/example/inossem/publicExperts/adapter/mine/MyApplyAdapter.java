/*
 * Fills each row of a job-application list from one record, using the view_my_apply layout. The
 * base adapter calls convert once for each row it binds. Each call loads the company logo through
 * GlideUtils, then sets the position name, three tags, the salary text, the creation time and a
 * coloured status label. The Context passed to the constructor supplies every string, colour and
 * the language check, so it must be usable whenever a row is bound.
 */
package com.example.inossem.publicExperts.adapter.mine;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.bean.Mine.MyApplyBean;
import com.example.inossem.publicExperts.utils.GlideUtils;
import com.example.inossem.publicExperts.utils.MineUtils;
import com.example.inossem.publicExperts.utils.TimeUtils;
import com.example.inossem.publicExperts.utils.Utils;

import java.util.Date;
import java.util.List;

/**
 * Rows can be dragged because the class extends the library's draggable adapter; the bean type
 * nests the position and its company inside each record.
 */
public class MyApplyAdapter extends BaseItemDraggableAdapter<MyApplyBean.ResultBean.ListBean, BaseViewHolder> {

    private Context context;
    /**
     * Holds the list given to the constructor or to setData; convert never reads it and works only
     * from the item it is passed.
     */
    private List<MyApplyBean.ResultBean.ListBean> data;

    public MyApplyAdapter(Context context, List<MyApplyBean.ResultBean.ListBean> data) {
        super(R.layout.view_my_apply, data);
        this.context = context;
        this.data = data;
    }

    public void setData(List<MyApplyBean.ResultBean.ListBean> data) {
        this.data = data;
    }

    /**
     * Each chained getter assumes getPosition() and getCompany() are non-null; a missing one
     * throws while the row is being bound.
     */
    @Override
    protected void convert(BaseViewHolder helper, MyApplyBean.ResultBean.ListBean item) {
        int position = helper.getLayoutPosition();

        // The company drawable is shown while the logo request is loading.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.company);

        // The logo value is appended to a fixed upload base path, so a record whose logo is empty
        // still issues a request for the bare base path.
        GlideUtils.load(context, "http://files.example:30201/upload/" + item.getPosition().getCompany().getLogo(), (ImageView) helper.getView(R.id.image), options);
        // Nature 0 shows the induction string and any other value shows free; tag3 stays blank
        // when life is empty, and otherwise MineUtils.getMonth turns it into a term label.
        helper.setText(R.id.name, item.getPosition().getPositionName())
                .setText(R.id.tag1, item.getPosition().getPositionNature() == 0 ? context.getResources().getString(R.string.induction) : context.getResources().getString(R.string.free))// 岗位性质    0:代理雇佣制    1:自由职业制
                .setText(R.id.tag2, item.getPosition().getSiteDesc())
                .setText(R.id.tag3, (!TextUtils.isEmpty(item.getPosition().getLife()) ? MineUtils.getMonth(context, item.getPosition().getLife()) : ""))//项目期限
        ;

        String minMax = "";
        // "0" means a fixed range: min 300, max 500 and unit 0 give "300-500/" followed by the day
        // string, and any other unit gives the month string. Any other negotiation value shows
        // face_to_face, and a null value throws here.
        if (item.getPosition().getSalaryNegotiation().equals("0")) {
            minMax = item.getPosition().getSalaryMin() + "-" + item.getPosition().getSalaryMax() + "/" + (item.getPosition().getSalaryUnit() == 0 ? context.getResources().getString(R.string.day) : context.getResources().getString(R.string.month));
        } else {
            minMax = context.getResources().getString(R.string.face_to_face);
        }
        helper.setText(R.id.wage, minMax);

        TextView textView = helper.getView(R.id.time);
        String pattern = "";
        // The pattern is only used on the non-Chinese branch; a Chinese locale shows createDate
        // exactly as the server sent it.
        if (item.getCreateDate().contains("-")) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "M月d日 HH:mm";
        }
        if (Utils.isChinese(context)) {
            textView.setText(item.getCreateDate());
        } else {
            // The parsed Date is formatted as day, short month name, 12-hour time and an AM/PM
            // marker, with no year.
            Date data = TimeUtils.transitionStringToDataEn(item.getCreateDate(), pattern);
            String result = TimeUtils.transitionDateToStringEn(data, "d MMM hh:mm a");
            textView.setText(result);
        }

        TextView status = helper.getView(R.id.status);
        // Status codes 0 to 5 index this array directly; only code 4 is red. A code outside 0 to 5
        // matches no case, so a recycled view keeps the text and colour of the row it showed
        // before.
        String[] stringArray = context.getResources().getStringArray(R.array.status);
        switch (item.getStatus()) {
            case 0:
                status.setText(stringArray[0]);
                status.setTextColor(context.getResources().getColor(R.color.base_blue));
                break;
            case 1:
                status.setText(stringArray[1]);
                status.setTextColor(context.getResources().getColor(R.color.base_blue));
                break;
            case 2:
                status.setText(stringArray[2]);
                status.setTextColor(context.getResources().getColor(R.color.base_blue));
                break;
            case 3:
                status.setText(stringArray[3]);
                status.setTextColor(context.getResources().getColor(R.color.base_blue));
                break;
            case 4:
                status.setText(stringArray[4]);
                status.setTextColor(context.getResources().getColor(R.color.base_red));
                break;
            case 5:
                status.setText(stringArray[5]);
                status.setTextColor(context.getResources().getColor(R.color.base_blue));
                break;

        }

    }
}

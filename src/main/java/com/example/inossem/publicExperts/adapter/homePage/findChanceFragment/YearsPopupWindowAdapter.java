/*
 * Draws the year-range filter options from RequireBean items. The checked option is colored
 * base_blue with its selectImage shown, and the others are gray with selectImage gone. Changing
 * which bean is checked, and refreshing the list, is left to the caller.
 */
package com.example.inossem.publicExperts.adapter.homePage.findChanceFragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.bean.homePage.RequireBean;

import java.util.List;

/**
 * @Description 筛选年份适配器
 */
public class YearsPopupWindowAdapter extends BaseItemDraggableAdapter<RequireBean, BaseViewHolder> {


    private Context context;

    public YearsPopupWindowAdapter(Context context, List<RequireBean> list) {
        super(R.layout.view_years_popupwindow, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RequireBean item) {
        TextView text = helper.getView(R.id.text);
        // Color and visibility are set in both branches, so a recycled row never keeps the
        // previous item's state.
        if (item.isChecked()) {
            text.setTextColor(context.getResources().getColor(R.color.base_blue));
            helper.getView(R.id.selectImage).setVisibility(View.VISIBLE);
        } else {
            text.setTextColor(context.getResources().getColor(R.color.gray));
            helper.getView(R.id.selectImage).setVisibility(View.GONE);
        }

        helper.setText(R.id.text, item.getContent());
    }
}

/*
 * Fills item_dialog rows from ChanceDetailDialogBean entries for a dialog list, each row showing a
 * text beside an icon.
 */
package com.example.inossem.publicExperts.adapter.chanceDetail;

import android.content.Context;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.bean.chanceDetail.ChanceDetailDialogBean;

import java.util.List;

/**
 * 类说明 弹窗
 */
public class ChanceDetailDialogAdapter extends BaseItemDraggableAdapter<ChanceDetailDialogBean, BaseViewHolder> {

    private Context context;

    public ChanceDetailDialogAdapter(Context context, List<ChanceDetailDialogBean> list) {
        super(R.layout.item_dialog, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChanceDetailDialogBean item) {
        // getImage is passed to setImageResource, so each bean must hold a drawable resource id,
        // not a path or URL.
        helper.setText(R.id.text, item.getContent())
                .setImageResource(R.id.image,item.getImage());

    }
}

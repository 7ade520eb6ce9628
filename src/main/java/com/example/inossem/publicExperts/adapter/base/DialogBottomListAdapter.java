/*
 * Binds BottomDialogBean items into view_dialog_bottom rows, showing each name and registering the
 * row layout for the adapter's child-click callback, so a host can tell which row of the bottom
 * dialog was tapped.
 */
package com.example.inossem.publicExperts.adapter.base;

import android.content.Context;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.bean.BottomDialogBean;

import java.util.List;

public class DialogBottomListAdapter extends BaseItemDraggableAdapter<BottomDialogBean, BaseViewHolder> {

    private Context context;

    public DialogBottomListAdapter(Context context, List<BottomDialogBean> list) {
        super(R.layout.view_dialog_bottom, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BottomDialogBean item) {
        helper.setText(R.id.text, item.getName())
                .addOnClickListener(R.id.layout);
    }
}

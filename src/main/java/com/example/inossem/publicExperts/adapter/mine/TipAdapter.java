/*
 * Shows a list of plain strings, one per row, using the view_tip layout; convert only sets each
 * string into the row's text view, and rows carry no click handling.
 */
package com.example.inossem.publicExperts.adapter.mine;

import android.content.Context;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.inossem.publicExperts.R;

import java.util.List;

public class TipAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {
    private Context context;

    public TipAdapter(Context context, List<String> data) {
        super(R.layout.view_tip, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.text, item);
    }
}

/*
 * Lists project names in a bottom dialog, one row per MyProjectBean list item, showing
 * getRealProjectName. Clicks on each row's layout view are registered as child clicks. The owner
 * receives them through the base adapter's child-click listener rather than as item clicks.
 */
package com.example.inossem.publicExperts.adapter.mine;

import android.content.Context;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.bean.Mine.MyProjectBean;

import java.util.List;

/**
 * @Description 选择项目适配器
 */

public class ChooseProjectDialogAdapter extends BaseItemDraggableAdapter<MyProjectBean.ResultBean.ListBean, BaseViewHolder> {


    private Context context;

    public ChooseProjectDialogAdapter(Context context, List<MyProjectBean.ResultBean.ListBean> list) {
        super(R.layout.view_dialog_bottom, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyProjectBean.ResultBean.ListBean item) {

        helper.setText(R.id.text, item.getRealProjectName())
                .addOnClickListener(R.id.layout);

    }
}

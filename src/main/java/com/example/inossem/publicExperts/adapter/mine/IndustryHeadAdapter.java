/*
 * Shows the industries chosen so far, each with its name and a deleteImage reported as a child
 * click. addData and removeData edit the same list handed to the base adapter. They send
 * single-item insert or remove notifications, so only the changed chip is animated instead of the
 * whole list being redrawn.
 */
package com.example.inossem.publicExperts.adapter.mine;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.bean.industry.IndustryBean;

import java.util.List;

/**
 * @Description 选择行业头适配器
 */
public class IndustryHeadAdapter extends BaseItemDraggableAdapter<IndustryBean.ResultBean.IndustrysBean,BaseViewHolder> {

    private List<IndustryBean.ResultBean.IndustrysBean> data;

    public IndustryHeadAdapter(List<IndustryBean.ResultBean.IndustrysBean> data){
        super(R.layout.view_choose_industry,data);
        this.data=data;
    }

    @Override
    public void addData(int position, IndustryBean.ResultBean.IndustrysBean data) {
        // The insert goes into the shared list so the base adapter sees the new item. The position
        // must lie between 0 and the current size.
        this.data.add(position, data);
        notifyItemInserted(position);
    }

    /**
     *  点击后移除行业头信息
     */
    public void removeData(int position) {
        // The position must refer to an existing chip. Removing shifts later chips down by one, so
        // any position held for them must be reread.
        this.data.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndustryBean.ResultBean.IndustrysBean item) {

        helper.setText(R.id.text,item.getName())
        .addOnClickListener(R.id.deleteImage);


    }
}

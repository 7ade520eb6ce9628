/*
 * Shows report choices as item_report_list rows, with a check image visible only on entries
 * flagged as chosen. Row taps are passed to a ReportActivity.ReportListener with the row's
 * position and text. notifyAdapter swaps in a whole new data list and redraws every row.
 */
package com.example.inossem.publicExperts.adapter.chanceDetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.chanceDetail.ReportActivity;
import com.example.inossem.publicExperts.bean.chanceDetail.ReportChooseBean;

import java.util.List;

public class ReportListAdapter extends RecyclerView.Adapter<ReportListAdapter.ViewHolder> {
    private List<ReportChooseBean> data;
    private Context context;
    private ReportActivity.ReportListener listener;

    public ReportListAdapter(Context context, List<ReportChooseBean> data) {
        this.context = context;
        this.data = data;
    }


    //传递数据的方法
    public void notifyAdapter(List<ReportChooseBean> data) {
        // Keeps the passed list itself, so later changes to that list show up on the next redraw.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            //进行布局的加载
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_report_list, parent, false);
            return new ViewHolder(inflate);


    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
            final ReportChooseBean item = data.get(position);
            // Visibility is set in both branches because a recycled row would otherwise keep the
            // previous item's check state.
            if (item.isChoose()) {
                holder.imageView.setVisibility(View.VISIBLE);
            } else {
                holder.imageView.setVisibility(View.GONE);

            }
            holder.t.setText(item.getContent());
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A listener must be set through setOnItemClickListener before the first tap.
                    // The position sent is the one captured when the row was bound.
                    listener.onItemClick(position,item.getContent());
                }
            });

    }

    //返回适配器中填充的recyclerview的item的数量
    @Override
    public int getItemCount() {
        // The row count follows the current data list exactly, with no header or footer rows.
        return  data.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView t;
        ImageView imageView;
        RelativeLayout layout;
        //进行item控件的绑定,我们拿到布局中的View对象,用于修改
        public ViewHolder(View itemView) {
            super(itemView);
            t = itemView.findViewById(R.id.text);
            imageView = itemView.findViewById(R.id.selectImage);
            layout = itemView.findViewById(R.id.layout);
        }
    }

    //设置条目点击事件的监听
    public void setOnItemClickListener(ReportActivity.ReportListener listener) {
        this.listener = listener;
    }
}

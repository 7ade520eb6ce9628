/*
 * Lists a popup's filter options in a RecyclerView, one TextView per RequireBean. The checked
 * option is drawn in base_blue and marked selected, and the others are gray. Taps on an unchecked
 * option pass its content and id to the RequirePopListener set through setOnItemClickListener. The
 * adapter never changes any bean's checked flag, so the caller must update the list and call
 * notifyAdapter to redraw.
 */
package com.example.inossem.publicExperts.adapter.homePage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.bean.homePage.RequireBean;
import com.example.inossem.publicExperts.popupWindow.RequirePopupWindow;

import java.util.List;

/**
 * @Description 首页筛选PopupWindow适配器
 */
public class RequirePopupWindowAdapter extends RecyclerView.Adapter<RequirePopupWindowAdapter.ViewHolder> {

    private Context context;
    private List<RequireBean> data;
    private RequirePopupWindow.RequirePopListener listener;

    public RequirePopupWindowAdapter(Context context, List<RequireBean> list) {
        this.context = context;
        this.data = list;
    }

    /**
     * Replaces the list reference and redraws every row. The list is stored as given, so later
     * changes by the caller appear at the next bind.
     */
    public void notifyAdapter(List<RequireBean> list) {
        this.data = list;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView t;

        public ViewHolder(View view) {
            super(view);
            t = view.findViewById(R.id.text);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_require_popupwindow, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RequireBean bean = data.get(position);

        // Both branches set color and selection, so a recycled holder never keeps the previous
        // option's highlight.
        if (bean.isChecked()) {
            holder.t.setTextColor(context.getResources().getColor(R.color.base_blue));
            holder.t.setSelected(true);
        } else {
            holder.t.setTextColor(context.getResources().getColor(R.color.gray));
            holder.t.setSelected(false);
        }

        holder.t.setText(bean.getContent());

        holder.t.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the already checked option does nothing. The listener must be set
                // through setOnItemClickListener before any unchecked row is tapped.
                if (!bean.isChecked()) {
                    listener.onItemClick(bean.getContent(), bean.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * 回调接口
     */
    public void setOnItemClickListener(RequirePopupWindow.RequirePopListener listener) {
        this.listener = listener;
    }

}

/*
 * Shows the industry picker as a grid of section titles and selectable items. Each row is a map
 * keyed by 1 and 2: the entry under key 1 tells through isTitle whether the row is a title, and
 * the entry under key 2 supplies name, selection state and id. getItemViewType, onBindViewHolder
 * and the span lookup all branch on that same flag. Titles therefore get HolderOne and span
 * ColumnNum columns, while items get HolderTwo and one column. A tap on an item passes its id as a
 * string to the OnIndustryListener.
 */
package com.example.inossem.publicExperts.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.mine.industry.ChooseIndustryActivity;
import com.example.inossem.publicExperts.bean.industry.IndustryBean;

import java.util.List;
import java.util.Map;

/**
 * @Description 选择行业适配器
 */
public class ChooseIndustryAdapter extends RecyclerView.Adapter<ChooseIndustryAdapter.ViewHolder> {

    /**
     * Every map needs both keys IS_TITLE_OR_NOT and MESSAGE, because each lookup below calls a
     * method on the returned entry; a missing key throws a NullPointerException.
     */
    private List<Map<Integer, IndustryBean.ResultBean.IndustrysBean>> mData;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * This is the span size given to title rows. For example, 3 in a three-column grid makes each
     * title take a whole row.
     */
    private int ColumnNum;
    private int IS_TITLE_OR_NOT = 1;
    private int MESSAGE = 2;
    private ChooseIndustryActivity.OnIndustryListener listener;

    private final static int VIEW_TYPE_TITLE = 0;//标题
    private final static int VIEW_TYPE_ITEM = 1;//内容

    public void setItemClickListener(ChooseIndustryActivity.OnIndustryListener listener) {
        this.listener = listener;
    }



    public ChooseIndustryAdapter(Context context, List<Map<Integer, IndustryBean.ResultBean.IndustrysBean>> list, int ColumnNum) {
        mContext = context;
        this.ColumnNum = ColumnNum;
        mData = list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is fetched again on every call. Any view type other than the two constants
        // returns null.
        mInflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case VIEW_TYPE_TITLE:
                return new HolderOne(mInflater.inflate(R.layout.view_insduty_title, parent, false));
            case VIEW_TYPE_ITEM:
                return new HolderTwo(mInflater.inflate(R.layout.view_insduty_item, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A title holder sets only mTitle and an item holder only mItem. This branch therefore
        // works only because it reads the same flag getItemViewType used for this position.
        if (mData.get(position).get(IS_TITLE_OR_NOT).isTitle()) {
            holder.mTitle.setText(mData.get(position).get(MESSAGE).getName());
        } else {
            holder.mItem.setText(mData.get(position).get(MESSAGE).getName());
            if(mData.get(position).get(MESSAGE).isSelect()){
                holder.mItem.setSelected(true);
            }else{
                holder.mItem.setSelected(false);
            }
            // The lambda looks the entry up in mData at click time, using the position captured at
            // bind time. The listener must be set through setItemClickListener before any item is
            // tapped.
            holder.mItem.setOnClickListener(view -> listener.OnIndustrySelectListener(String.valueOf(mData.get(position).get(MESSAGE).getId())));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mData.get(position).get(IS_TITLE_OR_NOT).isTitle()) {
            return VIEW_TYPE_TITLE;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    /**
     * 判断当前条目是不是标题，如果是标题，那么就占item需要的个数
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The cast means the RecyclerView must already have a GridLayoutManager when the adapter
        // is attached. For example, with ColumnNum 4, titles span 4 and items span 1, so four
        // items fill a row under each title.
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                boolean isTitle = mData.get(position).get(IS_TITLE_OR_NOT).isTitle();
                if (isTitle) {
                    return ColumnNum;//如果是标题，则占满整行
                } else {
                    return 1;
                }
            }
        };
        layoutManager.setSpanSizeLookup(spanSizeLookup);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // Both branches do a full rebind, so notifications that carry payloads still redraw the
        // whole row.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);//全局刷新
        } else {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTitle, mItem;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class HolderOne extends ViewHolder {

        public HolderOne(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.title);
        }
    }

    public class HolderTwo extends ViewHolder {
        public HolderTwo(View itemView) {
            super(itemView);
            mItem = itemView.findViewById(R.id.text);
        }
    }


}

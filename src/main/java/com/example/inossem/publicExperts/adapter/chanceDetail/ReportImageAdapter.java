/*
 * Drives a picture grid of up to five pictures for a report. Each stored picture gets a tile with
 * a thumbnail and a delete mark. While fewer than five are held, an extra add tile follows them;
 * tapping it opens a multi-select picker for the free slots. Tapping a thumbnail opens
 * BigImageActivity on every path, and confirming the delete mark removes that picture. The picture
 * list is shared with the caller, who appends picks through addList or addPic and reads the result
 * through getPicList.
 */
package com.example.inossem.publicExperts.adapter.chanceDetail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.chanceDetail.BigImageActivity;
import com.example.inossem.publicExperts.bean.chanceDetail.ReportPicBean;
import com.example.inossem.publicExperts.utils.DialogUtils;
import com.example.inossem.publicExperts.utils.PicSelectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView适配器
 *
 */
public class ReportImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    private OnDeleteClickListener deleteClickListener;

    private List<ReportPicBean> picList;
    /**
     * Request code handed to PicSelectUtils.selectMore together with the hosting Activity.
     */
    private final int REQUESTCODE = 115;
    /**
     * Upper limit of pictures. The picker is asked for SELECTNUM minus the current count; for
     * example, with 3 pictures held it is asked for 2.
     */
    private final int SELECTNUM = 5;


    public ReportImageAdapter(Context context, List<ReportPicBean> mlist) {
        this.context = context;
        this.picList = mlist;
    }

    /**
     * Appends and redraws only for a non-empty list; null or empty input leaves the grid as it is.
     */
    public void addList(List<ReportPicBean> list) {
        if (list != null && list.size() > 0) {
            picList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void addPic(ReportPicBean bean) {
        if (bean != null) {
            picList.add(bean);
            notifyDataSetChanged();
        }
    }

    public List<ReportPicBean> getPicList() {
        return picList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pic, parent, false);
        BaseItemViewHolder baseHolder = new BaseItemViewHolder(view);

        return baseHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {


            BaseItemViewHolder baseHolder = (BaseItemViewHolder) holder;
            // Only the first five tiles are bound, matching the five-picture limit.
            if (position < 5) {
                // The tile right after the last picture is the add tile. For example, with 2
                // pictures, position 2 shows the add icon and hides the delete mark.
                if (position == picList.size()) {
                    baseHolder.iv.setImageDrawable(context.getResources().getDrawable(R.drawable.add_pic));
                    baseHolder.iv_fork.setVisibility(View.GONE);
                    baseHolder.iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // context is cast to Activity, so the adapter must be built with an
                            // Activity context.
                            PicSelectUtils.selectMore((Activity) context, REQUESTCODE, SELECTNUM - picList.size(), null);
                        }
                    });
                } else {
                    baseHolder.iv_fork.setVisibility(View.VISIBLE);
                    Glide.with(context).load(picList.get(position).getFile_path()).into(baseHolder.iv);
                    baseHolder.iv.setOnClickListener((view) -> {
                        // The path list is rebuilt on each tap so the viewer opens at this tile's
                        // index among all current pictures.
                        lookBigImg(getStrList(picList), position);
                    });
                    baseHolder.iv_fork.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogUtils.getConfirmDialog(context, context.getResources().getString(R.string.sure_delete), new DialogUtils.OnSureDialogListener() {
                                @Override
                                public void onSure(Dialog dialog) {
                                    // Removes by the position captured at bind time, then redraws
                                    // every tile so the remaining pictures rebind to their new
                                    // indexes.
                                    picList.remove(position);
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onCnacel(Dialog dialog) {

                                }
                            }).show();
                        }
                    });

                }

            }
        }



    private ArrayList<String> getStrList(List<ReportPicBean> inputList) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < inputList.size(); i++) {
            // Paths are collected in list order, so each index matches its adapter position.
            list.add(inputList.get(i).getFile_path());
        }
        return list;
    }

    private void lookBigImg(ArrayList<String> strList, int position) {
        Intent intent = new Intent(context, BigImageActivity.class);

        intent.putStringArrayListExtra("paths", strList);
        intent.putExtra("position", position);
        context.startActivity(intent);

    }

    @Override
    public int getItemCount() {
        // Five pictures give five tiles and no add tile. Zero pictures give a single add tile.
        // Otherwise the count is pictures plus one; for example, 3 pictures give 4 tiles.
        if (picList.size() == 5) {
            return picList.size();
        } else if (picList == null || picList.size() <= 0) {
            return 1;
        } else {
            return picList.size() + 1;
        }
    }

    public interface OnButtonClickListener {
        void onButtonClick();
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(int position);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }


    class BaseItemViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        ImageView iv_fork;

        BaseItemViewHolder(View view) {
            super(view);
            iv = (ImageView) view.findViewById(R.id.iv);
            iv_fork = (ImageView) view.findViewById(R.id.iv_fork);

        }
    }

}

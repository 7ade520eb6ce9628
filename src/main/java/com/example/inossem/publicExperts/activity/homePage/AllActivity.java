/*
 * Lets the user choose which of eight fixed modules appear in a "my" grid. Both lists are shown in
 * four-column grids: listAll holds entries built from btnStr and btnSrc, and listMy holds the
 * "icons" intent extra minus its last entry. Each listAll entry's hasOrNot flag records whether it
 * is also in listMy, and the tag-icon click listeners keep the flag and both lists in step. The
 * right title text switches between edit and save. Saving sends the chosen appKeys through
 * changeIcons, and going back with unsaved edits asks for confirmation first.
 */
package com.example.inossem.publicExperts.activity.homePage;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.api.NewHomeApiService;
import com.example.inossem.publicExperts.bean.BaseBean;
import com.example.inossem.publicExperts.bean.homePage.MainResult;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 全部模块列表
 */

public class AllActivity extends BaseTitleActivity {
    @Override
    public void initView() {
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setOnLeftImageClickListener(view -> checkOnBack());
        setTitleText(getResources().getString(R.string.all), R.color.black);
        setRightText(getResources().getString(R.string.edit), R.color.base_blue);
        // Both grids use four fixed columns. The listeners must be built before setAdapter so that
        // the new adapters receive non-null child-click listeners.
        recyclerViewAll.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        recyclerViewMy.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        initOnItemClickListener();
        setAdapter();

    }

    @BindView(R.id.recyclerView_all)
    RecyclerView recyclerViewAll;
    @BindView(R.id.recyclerView_my)
    RecyclerView recyclerViewMy;
    /**
     * Source list of adapterAll, filled in initData; a listAll entry added to listMy is the same
     * object in both lists.
     */
    List<MainResult.DataBean.AppInfoDtoListBean> listAll = new ArrayList<>();
    List<MainResult.DataBean.AppInfoDtoListBean> listMy = new ArrayList<>();
    private BaseQuickAdapter<MainResult.DataBean.AppInfoDtoListBean, BaseViewHolder> adapterAll;
    private BaseQuickAdapter<MainResult.DataBean.AppInfoDtoListBean, BaseViewHolder> adapterMy;
    /**
     * btnSrc and btnStr are parallel arrays matched by index; initData reads only the first eight
     * pairs, so the ninth pair is never added to listAll.
     */
    int[] btnSrc = new int[]{R.drawable.dwsp, R.drawable.wfqd, R.drawable.bgs, R.drawable.tbx, R.drawable.gzt, R.drawable.fpxx, R.drawable.gsgg, R.drawable.tutor, R.drawable.qb};
    int[] btnStr = new int[]{R.string.my_review, R.string.my_strart, R.string.mention_working_hours, R.string.submit_an_expense_account, R.string.wage, R.string.receipt_info, R.string.company_notice,R.string.tutor, R.string.all};
    /**
     * edit is read inside each adapter's convert, so a change to it only shows after setAdapter
     * rebuilds the adapters. hasChanged is set by any add or remove and decides whether
     * checkOnBack asks before leaving.
     */
    boolean edit = false;
    boolean hasChanged = false;

    private void save() {
        // Joins the appKeys in listMy order with commas and no trailing comma; keys "1", "3", "5"
        // give "1,3,5", and an empty list sends an empty string.
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < listMy.size(); i++) {
            ids.append(listMy.get(i).getAppKey());
            if (i!=listMy.size()-1) {
                ids.append(",");
            }
        }
        RetrofitUtils.getRetrofit(getContext()).create(NewHomeApiService.class).changeIcons(ids.toString()).enqueue(new InossemRetrofitCallback<BaseBean>(this) {
            @Override
            public void onSuccess(Response<BaseBean> response) {
                String msg = response.body().getMsg();
                // Success leaves edit mode. setAdapter then rebuilds both grids so the tag icons
                // hide, and hasChanged is cleared so back no longer prompts.
                edit = false;
                setAdapter();
                hasChanged = false;
                setRightText(getResources().getString(R.string.edit), R.color.base_blue);
                showToast(msg);
            }


            @Override
            public void onFail(String message) {
                showToast(message);
            }
        });

    }

    /**
     * Creates new adapters over the same two lists on each call instead of notifying the old ones.
     * This rebinds every item with the current value of edit.
     */
    private void setAdapter() {
        adapterMy = new BaseQuickAdapter<MainResult.DataBean.AppInfoDtoListBean, BaseViewHolder>(R.layout.item_all_btns, listMy) {
            @Override
            protected void convert(BaseViewHolder helper, MainResult.DataBean.AppInfoDtoListBean item) {
                helper.setImageResource(R.id.circle_iv_all, item.getResIcon());
                helper.setText(R.id.tv_btn_all, item.getName());
                // In edit mode a minus tag on each chosen module is made clickable; outside edit
                // mode the tag is hidden and not registered.
                if (edit) {
                    helper.setImageResource(R.id.iv_tag, R.drawable.minus_icon);
                    helper.getView(R.id.iv_tag).setVisibility(View.VISIBLE);
                    helper.addOnClickListener(R.id.iv_tag);
                } else {
                    helper.getView(R.id.iv_tag).setVisibility(View.GONE);
                }
            }
        };
        adapterAll = new BaseQuickAdapter<MainResult.DataBean.AppInfoDtoListBean, BaseViewHolder>(R.layout.item_all_btns, listAll) {
            @Override
            protected void convert(BaseViewHolder helper, MainResult.DataBean.AppInfoDtoListBean item) {
                helper.setImageResource(R.id.circle_iv_all, item.getResIcon());
                helper.setText(R.id.tv_btn_all, item.getName());
                // A chosen module shows right_icon and an unchosen one shows plus_icon. The tag
                // click is registered even outside edit mode, where the tag is GONE and so cannot
                // be tapped.
                if (edit) {
                    if (item.isHasOrNot())
                        helper.setImageResource(R.id.iv_tag, R.drawable.right_icon);
                    else
                        helper.setImageResource(R.id.iv_tag, R.drawable.plus_icon);
                    helper.getView(R.id.iv_tag).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.iv_tag).setVisibility(View.GONE);
                }
                helper.addOnClickListener(R.id.iv_tag);

            }
        };
        adapterMy.setOnItemChildClickListener(my_onItemChildClickListener);
        adapterAll.setOnItemChildClickListener(all_onItemChildClickListener);
        recyclerViewAll.setAdapter(adapterAll);
        recyclerViewMy.setAdapter(adapterMy);
    }

    private BaseQuickAdapter.OnItemChildClickListener my_onItemChildClickListener;
    private BaseQuickAdapter.OnItemChildClickListener all_onItemChildClickListener;

    @Override
    public void initData() {
        // Clearing first lets this run again without duplicating entries. It notifies adapters at
        // the end, so it needs setAdapter to have run in initView.
        listMy.clear();
        listAll.clear();
        for (int i = 0; i < 8; i++) {
            // Entries get appKeys "0" through "7", taken from each index, and start with hasOrNot
            // false.
            listAll.add(new MainResult.DataBean.AppInfoDtoListBean(i + "", "0", getResources().getString(btnStr[i]), btnSrc[i], false));
        }
        List<MainResult.DataBean.AppInfoDtoListBean> iconList = (List<MainResult.DataBean.AppInfoDtoListBean>) getIntent().getSerializableExtra("icons");
        // the last entry of the passed icons is not a real module, drop it
        if (iconList != null && iconList.size() > 0)
            iconList.remove(iconList.size() - 1);
        // Each passed module's appKey is compared with the listAll keys, and a match sets that
        // entry's hasOrNot so it shows right_icon in edit mode; the break stops at the first
        // match.
        listMy.addAll(iconList);
        if (listMy != null && listMy.size() > 0) {
            for (int i = 0; i < listAll.size(); i++) {
                for (int j = 0; j < listMy.size(); j++) {
                    if (listMy.get(j).getAppKey().equals(listAll.get(i).getAppKey())) {
                        listAll.get(i).setHasOrNot(true);
                        break;
                    }
                }
            }
        }
        adapterMy.notifyDataSetChanged();
        adapterAll.notifyDataSetChanged();

    }

    private void initOnItemClickListener() {
        my_onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Finds the listAll entry by name rather than appKey and clears its hasOrNot so it
                // shows plus_icon again. Only the removed position is then notified, so the rest
                // of the grid keeps its views.
                hasChanged = true;
                String id = listMy.get(position).getName();
                int size = listAll.size();
                for (int i = 0; i < size; i++) {
                    if (listAll.get(i).getName().equals(id)) {
                        listAll.get(i).setHasOrNot(false);
                        adapterAll.notifyDataSetChanged();
                        break;
                    }
                }
                listMy.remove(position);
                adapterMy.notifyItemRemoved(position);
            }
        };
        all_onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cap is checked before the already-chosen test, so with seven modules chosen
                // any tap shows the max7 toast, even on a chosen module.
                if (listMy.size() >= 7) {
                    showToast(R.string.max7);
                    return;
                }
                // An entry already marked hasOrNot is ignored, which keeps listMy free of
                // duplicates.
                if (listAll.get(position).isHasOrNot()) {
                    return;
                }
                hasChanged = true;
                // The entry is appended at the end of listMy, and only the last position of that
                // grid is notified. Setting hasOrNot turns this item's tag into right_icon.
                listMy.add(listAll.get(position));
                adapterMy.notifyItemInserted(listMy.size() - 1);
                listAll.get(position).setHasOrNot(true);
                adapterAll.notifyItemChanged(position);


            }
        };
    }

    @Override
    public int initLayout() {
        return R.layout.activity_all;
    }

    @Override
    public void initClick() {
        setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView textView = (TextView) view;
                // The mode is read from the label itself: while it shows the edit string a tap
                // enters edit mode, and any other label triggers save.
                if (textView.getText().equals(getResources().getString(R.string.edit))) {
                    setRightText(getResources().getString(R.string.save), R.color.base_blue);
                    edit = true;
                    setAdapter();
                } else {
                    save();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        checkOnBack();
    }

    /**
     * Outside edit mode, back closes the screen. With unsaved changes a confirm dialog appears:
     * sure finishes without saving and cancel stays in edit mode. With no changes, back only
     * leaves edit mode.
     */
    private void checkOnBack() {
        if (edit) {
            if (hasChanged) {
                DialogUtils.getConfirmDialog(this, getResources().getString(R.string.the_modified_content_has_not_been_saved3), "", getResources().getString(R.string.sure_logout), getResources().getColor(R.color.base_blue), new DialogUtils.OnSureDialogListener() {
                    @Override
                    public void onSure(Dialog dialog) {
                        finish();
                    }

                    @Override
                    public void onCnacel(Dialog dialog) {

                    }
                }).show();
            } else {
                edit = false;
                setRightText(getResources().getString(R.string.edit), R.color.base_blue);
                setAdapter();
            }
        } else {
            finish();
        }
    }
}

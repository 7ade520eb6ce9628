/*
 * Lets the user pick up to three industries from a grouped grid and returns the picks to the
 * caller. The starting selection comes in from the intent as headList, and the industry groups are
 * fetched over the network. On success, the head strip of chosen items is built, then the grid
 * rows are built and marked as selected where their ids are in headList. Taps on the grid and taps
 * on the head strip both change the selection through IndustryHeadAdapter and keep each row's
 * select flag in step. Save returns headList only when it is not empty.
 */
package com.example.inossem.publicExperts.activity.mine.industry;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.adapter.mine.ChooseIndustryAdapter;
import com.example.inossem.publicExperts.adapter.mine.IndustryHeadAdapter;
import com.example.inossem.publicExperts.api.IndustryApiService;
import com.example.inossem.publicExperts.bean.industry.IndustryBean;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.utils.ACacheUtils;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class ChooseIndustryActivity extends BaseTitleActivity {

    private ChooseIndustryAdapter adapter;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private RelativeLayout layout;
    /**
     * rowMax is both the grid's span count and a value passed to ChooseIndustryAdapter; chooseMax
     * caps the selection size and is the denominator shown in number.
     */
    private static final int rowMax = 3;           //recyclerView每行显示的个数
    private static final int chooseMax = 3;        //最多选择行业的个数

    private RecyclerView headRecyclerView;
    private TextView number;
    private IndustryHeadAdapter headAdapter;
    private List<IndustryBean.ResultBean.IndustrysBean> headList;

    /**
     * These are the two keys of every row map in mData, and setData stores the same bean under
     * both of them.
     */
    private int IS_TITLE_OR_NOT = 1;      //判断是标题Line还是条目Line
    private int MESSAGE = 2;                //发送的消息内容
    private static final int headRowMax = 2;                  //选择的头部的个数，显示时一行显示几个


    /**
     * Flat list of grid rows, with each group's title row followed by its industry rows; setData
     * swaps in a fresh HashMap for each row, so no two rows share a map.
     */
    private List<Map<Integer, IndustryBean.ResultBean.IndustrysBean>> mData = new ArrayList<>();   //列表数据集
    private Map<Integer, IndustryBean.ResultBean.IndustrysBean> map = new HashMap<>();


    public interface OnIndustryListener {
        void OnIndustrySelectListener(String s);
    }

    @Override
    public void initView() {
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setTitleText(getResources().getString(R.string.choose_industy), R.color.black);
        setRightText(getResources().getString(R.string.save), R.color.base_blue);
        setOnLeftImageClickListener((view) -> finish());

        mMultipleStatusView = (MultipleStatusView) findViewById(R.id.multiple_status_view);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        layout = (RelativeLayout) findViewById(R.id.layout);
        number = (TextView) findViewById(R.id.number);               // 顶部选择的数目

        headRecyclerView = (RecyclerView) findViewById(R.id.headRecyclerView);


        layoutManager = new GridLayoutManager(this, rowMax, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(15));

        // headList has to be read here, before any network result arrives, because initHeadList,
        // setData and layoutHide all use it.
        getExtra();

        GridLayoutManager manager = new GridLayoutManager(this, headRowMax);
        headRecyclerView.setLayoutManager(manager);

    }

    @Override
    public void initData() {

        getData();
    }


    /**
     * There is no null check on this extra, so the selection code assumes the caller always sends
     * a list; only the save handler checks for null.
     */
    @SuppressWarnings("unchecked")
    private void getExtra() {
        headList = (List<IndustryBean.ResultBean.IndustrysBean>) getIntent().getSerializableExtra(MineExtra.INDUSTRY_LIST);
    }

    @Override
    public void initClick() {

        setOnStatusViewClickListener(() -> {

            getData();
        });

        // Saving returns headList under INDUSTRY_LIST with RESULT_CODE and closes the screen; a
        // missing or empty selection shows a toast and keeps the screen open.
        setOnRightLayoutClickListener((view) -> {
            if (headList != null && !headList.isEmpty()) {

                Intent intent = new Intent();
                intent.putExtra(MineExtra.INDUSTRY_LIST, (Serializable) headList);
                setResult(MineExtra.RESULT_CODE, intent);

                finish();
            } else {
                showToast(R.string.industry_cannot_be_empty);
            }
        });

    }


    //检测是否为空，隐藏或显示顶部布局

    private void layoutHide() {
        // Hides the header when nothing is chosen; otherwise it shows the count over the cap, e.g.
        // two picks give "2/3".
        if (headList.isEmpty()) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
            number.setText(headList.size() + "/" + chooseMax);
        }

    }


    private void getData() {
        RetrofitUtils.getRetrofit(this)
                .create(IndustryApiService.class)
                .getInsdutry(ACacheUtils.getToken())
                .enqueue(new InossemRetrofitCallback<IndustryBean>(this) {
                    @Override
                    public void onSuccess(Response<IndustryBean> response) {
                        // A response that arrives after the activity has started finishing is
                        // dropped, so no views are touched.
                        if (isFinishing()) {
                            return;
                        }
                        mMultipleStatusView.showContent();
                        // The head adapter is built first because the grid's click handler,
                        // attached in setData, calls headAdapter.
                        initHeadList();
                        setData(response);

                    }

                    @Override
                    public void onFail(String errorMsg) {
                        if (isFinishing()) {
                            return;
                        }
                        mMultipleStatusView.showError();
                    }
                });
    }

    private void setData(Response<IndustryBean> response) {

        List<IndustryBean.ResultBean> result = response.body().getResult();


        for (int i = 0; i < result.size(); i++) {
            List<IndustryBean.ResultBean.IndustrysBean> industrys = result.get(i).getIndustrys();

            for (int j = 0; j < industrys.size(); j++) {
                map = new HashMap<>();
                IndustryBean.ResultBean.IndustrysBean bean = new IndustryBean.ResultBean.IndustrysBean();

                // index counts the headList entries with this industry's id; any nonzero count
                // marks the row selected, so the incoming picks show up already selected.
                int index = 0;


                for (int k = 0; k < headList.size(); k++) {
                    if (headList.get(k).getId().equals(String.valueOf(industrys.get(j).getId()))) {
                        index++;
                    }
                }

                bean.setTitle(false);
                bean.setId(String.valueOf(industrys.get(j).getId()));
                bean.setName(industrys.get(j).getName());
                if (index == 0) {
                    bean.setSelect(false);
                } else {
                    bean.setSelect(true);
                }

                map.put(IS_TITLE_OR_NOT, bean);
                map.put(MESSAGE, bean);
                mData.add(map);
            }
        }

        // The second pass inserts each group's title row ahead of its items, and num tracks where
        // to insert it. num grows by the group's item count plus one for the title just added. For
        // groups of 2 and 3 items, a1 a2 b1 b2 b3 becomes A a1 a2 B b1 b2 b3, with B inserted at
        // 0+2+1=3.
        int num = 0;
        for (int i = 0; i < result.size(); i++) {

            map = new HashMap<>();
            IndustryBean.ResultBean.IndustrysBean bean = new IndustryBean.ResultBean.IndustrysBean();

            bean.setTitle(true);
            bean.setName(result.get(i).getGroupName());


            map.put(IS_TITLE_OR_NOT, bean);
            map.put(MESSAGE, bean);
            mData.add(num, map);

            num = num + result.get(i).getIndustrys().size() + 1;

        }

        adapter = new ChooseIndustryAdapter(this, mData, rowMax);
        adapter.setItemClickListener(industryId -> {

            // Finds the tapped row by comparing ids as strings; only the first matching row is
            // handled.
            for (int i = 0; i < mData.size(); i++) {
                Map<Integer, IndustryBean.ResultBean.IndustrysBean> m = mData.get(i);
                if (String.valueOf(m.get(MESSAGE).getId()).equals(industryId)) {
                    // 取消
                    if (m.get(MESSAGE).isSelect()) {
                        // To deselect, the entry is removed from the head strip at its position in
                        // headList.
                        for (int j = 0; j < headList.size(); j++) {
                            if (headList.get(j).getId().equals(String.valueOf(m.get(MESSAGE).getId()))) {
                                headAdapter.removeData(j);
                                break;
                            }
                        }
                    } else {

                        // At the cap the whole listener returns, so the flag, the head strip and
                        // the grid all stay unchanged: with three picks, a tap on a fourth does
                        // nothing.
                        if (headList.size() == chooseMax) {
                            return;
                        }
                        IndustryBean.ResultBean.IndustrysBean bean = new IndustryBean.ResultBean.IndustrysBean();
                        bean.setId(String.valueOf(m.get(MESSAGE).getId()));
                        bean.setName(m.get(MESSAGE).getName());

                        // New picks go to the front of the head strip, as a fresh bean that holds
                        // only the id and the name.
                        headAdapter.addData(0, bean);
                    }


                    // The select flag is flipped after the head strip is updated, for both adding
                    // and removing.
                    m.get(MESSAGE).setSelect(!m.get(MESSAGE).isSelect());
                    break;
                }
            }
            layoutHide();
            adapter.notifyDataSetChanged();


        });

        recyclerView.setAdapter(adapter);
    }


    // 初始化头部 Recyclerview
    private void initHeadList() {
        // The head adapter is built over headList itself, and both click paths change the
        // selection through its addData and removeData.
        headAdapter = new IndustryHeadAdapter(headList);
        headRecyclerView.setAdapter(headAdapter);


        // The lambda's adapter parameter shadows the field, which is why the grid is refreshed
        // through this.adapter.
        headAdapter.setOnItemChildClickListener((adapter, view, pos) ->
    {


            for (int i = 0; i < mData.size(); i++) {
                Map<Integer, IndustryBean.ResultBean.IndustrysBean> map = mData.get(i);

                // The grid row is found with headList.get(pos) before removeData(pos) runs; after
                // the removal, pos would point at another entry or past the end.
                if (String.valueOf(map.get(MESSAGE).getId()).equals(headList.get(pos).getId())) {
                    map.get(MESSAGE).setSelect(false);
                    this.adapter.notifyDataSetChanged();
                    break;
                }

            }


            headAdapter.removeData(pos);
            layoutHide();
        });

        // Sets the header's first visibility and count from the incoming selection.
        layoutHide();
    }


    @Override
    public int initLayout() {
        return R.layout.activity_choose_industy;
    }


    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        /**
         * Offsets are in pixels. View type 0 gets half the space above and none below, other view
         * types get the full space above and below, and every item gets it left and right. With
         * 15, type 0 gets a top of 7 because of integer division.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildViewHolder(view).getItemViewType() == 0) {
                outRect.bottom = 0;
                outRect.top = space / 2;
            } else {
                outRect.top = outRect.bottom = space;
            }
            outRect.left = outRect.right = space;

        }


    }
}

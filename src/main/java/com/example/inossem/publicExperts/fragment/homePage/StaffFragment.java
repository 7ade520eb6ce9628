/*
 * Shows a staff list loaded from the network, sorted by the pinyin initial of each name, with a
 * letter side bar for jumping to a section. initView binds the views and wires the side bar, item,
 * scroll and retry listeners; setDataOnResume and the retry button both call getData with an empty
 * key. A successful response fills the headcount header and the org fields, keeps the raw people
 * list for the search screen, and hands it to setData, which turns it into sorted SortModel rows
 * in mList. setSideBar keeps the side bar's highlighted letter in step with the first visible row
 * after each load and whenever scrolling stops.
 */
package com.example.inossem.publicExperts.fragment.homePage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.employee.DepartmentActivity;
import com.example.inossem.publicExperts.activity.employee.StaffCardActivity;
import com.example.inossem.publicExperts.activity.employee.StaffSearchActivity;
import com.example.inossem.publicExperts.adapter.employee.SortAdapter;
import com.example.inossem.publicExperts.api.NewCompanyApiService;
import com.example.inossem.publicExperts.bean.employee.DepartmentOrStaffResult;
import com.example.inossem.publicExperts.bean.employee.SortModel;
import com.example.inossem.publicExperts.fragment.BaseLazyFragment;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.utils.staff_about.PinYinUtils;
import com.example.inossem.publicExperts.utils.staff_about.PinyinComparator;
import com.example.inossem.publicExperts.utils.staff_about.SideBar;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class StaffFragment extends BaseLazyFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sideBar)
    SideBar mSidrbar;
    Unbinder unbinder;
    @BindView(R.id.search_layout)
    RelativeLayout searchLayout;
    @BindView(R.id.ll_all_nums)
    LinearLayout llAllNums;
    @BindView(R.id.tv_all_nums)
    TextView tvAllNums;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;

    private SortAdapter adapter;
    private PinyinComparator pinyinComparator;

    private PinYinUtils mPinYinUtils = new PinYinUtils();
    private LinearLayoutManager mLayoutManager;
    /**
     * The rows the adapter shows. The adapter receives this list when it is built, and setData
     * clears and refills the same instance instead of replacing it. Item clicks and setSideBar
     * index into it by data position.
     */
    private ArrayList<SortModel> mList;

    /**
     * Raw people from the last successful response, replaced on every success even when the
     * response holds null. It is passed unfiltered to the search screen.
     */
    private List<DepartmentOrStaffResult.DataBean.PeopleListBean> peopleList = new ArrayList<>();
    /**
     * Most recent request only; each getData call overwrites it, so onDestroyView can cancel only
     * the latest one.
     */
    private Call<DepartmentOrStaffResult> callGetData;
    /**
     * Taken from the first org of a response together with orgName. Both are null until a response
     * contains an org list.
     */
    private String orgId;
    private String orgName;

    public static StaffFragment newInstance(){
        return new StaffFragment();
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        mList = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);

        adapter = new SortAdapter(mList,this.getContext());
        recyclerView.setAdapter(adapter);
        pinyinComparator = new PinyinComparator();
        mSidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {//-1 表示搜索和sidebar没有
                    // Offset 0 puts the section's first row at the top. Adding the header count
                    // turns a data index into a layout position, which reverses the subtraction
                    // done in setSideBar.
                    mLayoutManager.scrollToPositionWithOffset(position + adapter.getHeaderLayoutCount(),0);
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), StaffCardActivity.class);
                // position is the data index, so it maps straight onto mList. The id is sent as a
                // string extra.
                intent.putExtra("id",""+mList.get(position).getId());
                startActivity(intent);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The letter is recomputed once scrolling settles, not at every scroll offset.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    setSideBar();
                }
            }
        });
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData("");
            }
        });

    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // With a null parent, the layout_* attributes on the layout's root are not applied.
        return inflater.inflate(R.layout.fragment_staff, null);
    }

    @Override
    public void setDataOnResume() {
        // Reloads the whole list with an empty key every time this runs.
        getData("");
    }


    @Override
    protected void setListener() {
    }

    @Override
    public void onClick(View view) {
    }


    /**
     * Rows whose name is empty, or whose first character gives no pinyin, are dropped by sortData,
     * so mList can be shorter than list.
     */
    private void setData(List<DepartmentOrStaffResult.DataBean.PeopleListBean> list) {
        final int size = list.size();
        String[] competitor = new String[size];
        for (int i = 0; i < size; i++) {
            competitor[i] = list.get(i).getName();
        }

        mList.clear();
        mList.addAll(sortData(list));
        // Sorting happens after conversion because sortData keeps the response order.
        Collections.sort(mList, pinyinComparator);// 根据a-z进行排序
        adapter.notifyDataSetChanged();
        setSideBar();
    }

    /**
     * Highlights the letter of the first visible data row. If a header row is first (negative
     * index), it falls back to mList's first row; if mList is empty, it selects index 0.
     */
    private void setSideBar() {
        int charLength = SideBar.letters.length;
        // Example: with one header and first visible layout position 3, the index is 2. If
        // mList.get(2) has letter "C" and SideBar.letters[k] is "C", then setChoose(k) runs.
        int visibleItemPosition = mLayoutManager.findFirstVisibleItemPosition() - adapter.getHeaderLayoutCount();
        if (visibleItemPosition >= 0) {
            for (int i = 0; i < charLength; i++) {
                // If no entry of SideBar.letters equals the row's letter, the previous choice is kept.
                if (mList.get(visibleItemPosition).getSortLetters().equals(SideBar.letters[i])) {
                    mSidrbar.setChoose(i);
                    break;
                }
            }
        } else if (mList.size() > 0) {
            for (int i = 0; i < charLength; i++) {
                if (mList.get(0).getSortLetters().equals(SideBar.letters[i])) {
                    mSidrbar.setChoose(i);
                    break;
                }
            }
        } else {
            mSidrbar.setChoose(0);
        }
        // Requests a redraw so the new choice appears; postInvalidate may be called off the UI
        // thread.
        mSidrbar.postInvalidate();
    }


    /**
     * Builds one SortModel per non-null person whose name is non-empty and whose first character
     * yields pinyin. The sort letter is the upper-cased first pinyin character when it is A–Z,
     * otherwise "#". Example: a pinyin result "zhang" gives "Z"; a result starting with "3" gives
     * "#".
     */
    private List<SortModel> sortData(List<DepartmentOrStaffResult.DataBean.PeopleListBean> mList) {
        List<SortModel> list = new ArrayList<>();

        for (int i = 0; i < mList.size(); i++) {
            DepartmentOrStaffResult.DataBean.PeopleListBean listbean = mList.get(i);
            if (listbean != null) {
                SortModel sortModel = new SortModel();
                sortModel.setDept(listbean.getDept());
                sortModel.setId(listbean.getId()+"");
                sortModel.setHeadImgUrl(listbean.getHeadImgUrl());
                sortModel.setPosition(listbean.getPosition());

                String name = listbean.getName();
                // dept, id, headImgUrl and position are already set on the model, but a nameless
                // person is still skipped and never added.
                if (TextUtils.isEmpty(name) || name.length() <= 0) {
                    continue;
                }
                // Only the first character is converted, because only its initial becomes the sort
                // letter.
                String pinyin = mPinYinUtils.getStringPinYin(name.substring(0, 1));
                if (TextUtils.isEmpty(pinyin)) {
                    continue;
                }
                sortModel.setName(name);
                String letters = pinyin.substring(0, 1).toUpperCase();
                if (letters.matches("[A-Z]")) {
                    sortModel.setSortLetters(letters.toUpperCase());
                } else {
                    sortModel.setSortLetters("#");
                }
                list.add(sortModel);
            }
        }
        return list;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any pending request before unbind clears the views that the success callback
        // writes to.
        if (callGetData != null) {
            callGetData.cancel();
        }
        // Clears the bound view fields and removes the click listeners; a second unbind throws.
        unbinder.unbind();
    }

    @OnClick({R.id.search_layout, R.id.ll_all_nums})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_layout:
                Intent intent = new Intent(getContext(), StaffSearchActivity.class);
                // Sends the unfiltered response list, including people sortData skipped; it is
                // empty until a load succeeds.
                intent.putExtra("data", (Serializable) peopleList);
                startActivity(intent);
                break;
            case R.id.ll_all_nums:
                Intent intent1 = new Intent(getContext(), DepartmentActivity.class);
                // Both extras are null if no response has yet carried an org list.
                intent1.putExtra("id",orgId);
                intent1.putExtra("namePath",orgName);
                startActivity(intent1);
                break;
        }
    }

    private void getData(String key) {
        // A new service is created on each call, sharing nothing with earlier requests except the
        // callGetData field.
        NewCompanyApiService service = RetrofitUtils.getRetrofit(getContext()).create(NewCompanyApiService.class);
        callGetData = service.getDepartmentList(key);
        callGetData.enqueue(new InossemRetrofitCallback<DepartmentOrStaffResult>(getActivity()) {
            @Override
            public void onSuccess(Response<DepartmentOrStaffResult> response) {
                DepartmentOrStaffResult data = response.body();
                DepartmentOrStaffResult.DataBean data1 = data.getData();
                List<DepartmentOrStaffResult.DataBean.OrgListBean> orgList = data1.getOrgList();
                if (orgList != null && orgList.size() > 0) {
                    // The first org's count becomes a string argument to the unit_people format;
                    // for example, a count of 12 inserts "12".
                    String format = String.format(getResources().getString(R.string.unit_people),orgList.get(0).getCount()+"");
                    tvAllNums.setText(format);
                    // Concatenating with "" yields a string, so a null id or name becomes the text
                    // "null".
                    orgId = orgList.get(0).getOrgId()+"";
                    orgName = orgList.get(0).getOrgName()+"";
                }
                peopleList = data1.getPeopleList();
                // For a null or empty list, only the empty state is shown; mList and the adapter
                // keep whatever the previous load put there.
                if(peopleList!= null&&peopleList.size() != 0){
                    multipleStatusView.showContent();
                    setData(peopleList);
                }else {
                    multipleStatusView.showEmpty();
                }
            }

            @Override
            public void onFail(String errMsg) {
                // After onDestroyView the fragment has no view and the bound fields are null, so
                // updating the status view is skipped.
                if (getView() == null) {
                    return;
                }
                // The retry listener set in initView reloads with an empty key.
                multipleStatusView.showError();
            }
        });
    }
}

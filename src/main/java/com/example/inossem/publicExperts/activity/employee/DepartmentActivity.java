/*
 * Shows one level of an organisation tree: the child departments fetched for an id become list
 * headers, and the department's people follow, sorted by the pinyin initial of their names. A
 * letter side bar jumps to a section and tracks the section being viewed. initView wires the views
 * and listeners and reads the id and breadcrumb path from the intent; initData calls getData,
 * whose success callback feeds addHeaders and setData. Tapping a header opens another
 * DepartmentActivity with the child id and a longer path, tapping a person opens
 * StaffCardActivity, and the search bar passes the last loaded staff list to StaffSearchActivity.
 */
package com.example.inossem.publicExperts.activity.employee;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.adapter.employee.SortAdapter;
import com.example.inossem.publicExperts.api.NewCompanyApiService;
import com.example.inossem.publicExperts.bean.employee.DepartmentOrStaffResult;
import com.example.inossem.publicExperts.bean.employee.SortModel;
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

import retrofit2.Response;

/**
 * 部门
 */
public class DepartmentActivity extends BaseTitleActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.dialog)
    TextView mDialog;
    @BindView(R.id.sideBar)
    SideBar mSidrbar;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.search_layout)
    RelativeLayout searchLayout;

    /**
     * Sorted people the adapter displays; setData clears and refills this same list, so the
     * adapter keeps its reference.
     */
    private ArrayList<SortModel> mList;
    private SortAdapter adapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Turns the first character of a name into pinyin for sortData.
     */
    private PinYinUtils mPinYinUtils = new PinYinUtils();
    private PinyinComparator pinyinComparator;

    /**
     * Department to load; getData and the retry listener both use it.
     */
    private String id;
    /**
     * Breadcrumb shown in tvCompany; opening a child department appends ">" and the child's name.
     */
    private String namePath;
    //所有员工
    private List<DepartmentOrStaffResult.DataBean.PeopleListBean> peopleList = new ArrayList<>();

    @Override
    public void initView() {
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setOnLeftImageClickListener(v -> finish());
        setTitleText(getResources().getString(R.string.company_department), R.color.black);
        mMultipleStatusView = (MultipleStatusView) findViewById(R.id.multiple_status_view);
        mList = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new SortAdapter(mList, this);
        recyclerView.setAdapter(adapter);
        pinyinComparator = new PinyinComparator();
        //设置右侧SideBar的提示框
        mSidrbar.setTextView(mDialog);
        //设置右侧触摸监听
        mSidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                //由于recycleview有头部
                int position = adapter.getPositionForSection(s.charAt(0));
                // getPositionForSection returns -1 when no person has that letter, and then
                // nothing scrolls.
                if (position != -1) {
                    // Adapter positions count the department headers before the people, so the
                    // header count is added: with 3 headers and the first "B" person at index 5,
                    // the list scrolls to 8.
                    mLayoutManager.scrollToPositionWithOffset(position + adapter.getHeaderLayoutCount(), 0);
                }

            }
        });

        //点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(DepartmentActivity.this, StaffCardActivity.class);
                // The id is sent as a string, and StaffCardActivity reads it back from the "id"
                // extra.
                intent.putExtra("id", mList.get(position).getId() + "");
                startActivity(intent);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //   idle空闲状态
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //滚动停止时
                    setSideBar();
                }
            }
        });

        // Both values come from the intent; a child department opened from a header supplies them.
        id = getIntent().getStringExtra("id");
        namePath = getIntent().getStringExtra("namePath");
        tvCompany.setText(namePath);

    }

    /**
     * 添加部门
     */
    private void addHeaders(List<DepartmentOrStaffResult.DataBean.OrgListBean> data) {
        // Headers from a previous load are removed first, so a reload through the retry view does
        // not stack duplicate departments.
        adapter.removeAllHeaderView();
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        for (int i = 0; i < data.size(); i++) {
            //头部布局
            @SuppressLint("InflateParams") View view = layoutInflater.inflate(R.layout.item_department_header, null);
            TextView tvNameHeader = view.findViewById(R.id.tv_name_header);
            TextView tvMemberNums = view.findViewById(R.id.tv_member_nums);
            tvNameHeader.setText(data.get(i).getOrgName());
            // The count is turned into a string and placed in the unit_people format.
            tvMemberNums.setText(String.format(getResources().getString(R.string.unit_people), data.get(i).getCount() + ""));
            // Copied into locals so the click listener captures this header's values rather than
            // the loop index.
            int orgId = data.get(i).getOrgId();
            String orgName = data.get(i).getOrgName();
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), DepartmentActivity.class);
                    intent.putExtra("id", orgId + "");
                    // For example, a path "A>B" and a child named "C" gives "A>B>C" on the next
                    // screen.
                    intent.putExtra("namePath", namePath+">"+orgName);
                    startActivity(intent);
                }
            });
            adapter.addHeaderView(view);

        }
    }

    /**
     * 为RecyclerView填充数据
     */
    private void setData(List<DepartmentOrStaffResult.DataBean.PeopleListBean> data) {
        //获取姓名
        String[] Name = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            Name[i] = data.get(i).getName();
        }
        mList.clear();
        // sortData can drop entries, so mList may hold fewer people than the server returned.
        mList.addAll(sortData(data));
        //根据a-z排序
        Collections.sort(mList, pinyinComparator);
        adapter.notifyDataSetChanged();
        //第一个字母
        setSideBar();
    }

    /**
     * 设置侧边栏
     */
    private void setSideBar() {
        int choosePosition;
        //获取第一条可见的位置
        int position = mLayoutManager.findFirstVisibleItemPosition() - adapter.getHeaderLayoutCount();
        if (position >= 0) {
            //确定侧边栏的位置
            int length = SideBar.letters.length;
            // Linear search for the person's letter among the side bar letters; if none matches,
            // the bar keeps its previous choice.
            for (int j = 0; j < length; j++) {
                if (mList.get(position).getSortLetters().equals(SideBar.letters[j])) {
                    choosePosition = j;
                    mSidrbar.setChoose(choosePosition);
                    break;
                }
            }
        } else {
            if (mList.size() > 0) {
                int length1 = SideBar.letters.length;
                for (int k = 0; k < length1; k++) {
                    if (mList.get(0).getSortLetters().equals(SideBar.letters[k])) {
                        choosePosition = k;
                        mSidrbar.setChoose(choosePosition);
                        break;
                    }
                }
            } else {
                // With no people, the first side bar letter is selected.
                choosePosition = 0;
                mSidrbar.setChoose(choosePosition);
            }

        }
        // Redraws the side bar with the new choice.
        mSidrbar.postInvalidate();
    }

    /**
     * 为RecyclerView填充字母排序
     */
    private List<SortModel> sortData(List<DepartmentOrStaffResult.DataBean.PeopleListBean> data) {
        List<SortModel> sortList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            DepartmentOrStaffResult.DataBean.PeopleListBean memberBean = data.get(i);
            // Null entries, blank names and names whose first character yields no pinyin are all
            // left out of the result.
            if (memberBean != null) {
                SortModel sortModel = new SortModel();
                sortModel.setDept(memberBean.getDept());
                sortModel.setId(memberBean.getId() + "");
                sortModel.setHeadImgUrl(memberBean.getHeadImgUrl());
                sortModel.setPosition(memberBean.getPosition());
                String pinyin = memberBean.getName();
                String sortString;
                // 姓名不为空时取首字的拼音
                if (!TextUtils.isEmpty(pinyin) && pinyin.length() > 0) {
                    String pinyinName = pinyin.substring(0, 1);
                    String s = mPinYinUtils.getStringPinYin(pinyinName);
                    if (!TextUtils.isEmpty(s)) {
                        // The stored name is the original name, not its pinyin, even though the
                        // variable is called pinyin.
                        sortModel.setName(pinyin);
                        // Only the first letter of the first character's pinyin is used. For
                        // example, a pinyin starting with "li" gives "L", and a result whose first
                        // character is not A–Z files the person under "#".
                        sortString = s.substring(0, 1).toUpperCase();
                        if (sortString.matches("[A-Z]")) {
                            sortModel.setSortLetters(sortString.toUpperCase());
                        } else {
                            sortModel.setSortLetters("#");
                        }
                        sortList.add(sortModel);
                    }
                }
            }
        }
        return sortList;
    }

    @Override
    public void initData() {
        getData(id);
    }

    @Override
    public void initClick() {
        // The retry tap on the status view reloads the same department id.
        setOnStatusViewClickListener(() -> getData(id));
    }

    @OnClick(R.id.search_layout)
    public void onViewClicked() {
        //跳转搜索
        Intent intent = new Intent(DepartmentActivity.this, StaffSearchActivity.class);
        // peopleList holds the staff from the last successful load and stays empty until one
        // arrives.
        intent.putExtra("data", (Serializable) peopleList);
        startActivity(intent);
    }

    /**
     * 获取数据
     */
    private void getData(String id) {
        RetrofitUtils.getRetrofit(getContext()).create(
                NewCompanyApiService.class).
                getDepartmentList(id).
                enqueue(new InossemRetrofitCallback<DepartmentOrStaffResult>(this) {
                    @Override
                    public void onSuccess(Response<DepartmentOrStaffResult> response) {
                        DepartmentOrStaffResult.DataBean data = response.body().getData();
                        List<DepartmentOrStaffResult.DataBean.OrgListBean> orgList = data.getOrgList();
                        // The field is replaced on every success, and a null list becomes empty,
                        // so setData and the search screen always receive a list.
                        peopleList = data.getPeopleList();
                        if (peopleList == null) {
                            peopleList = new ArrayList<>();
                        }
                        // Content shows if there are either departments or people; only when both
                        // are missing does the empty state appear.
                        if ((orgList != null && orgList.size() != 0) || (peopleList != null && peopleList.size() != 0)) {
                            mMultipleStatusView.showContent();
                            //部门
                            if (orgList != null && orgList.size() > 0) {
                                addHeaders(orgList);
                            }

                            // Called even with no people, which clears any list left over from a
                            // previous load.
                            setData(peopleList);
                        } else {
                            mMultipleStatusView.showEmpty();
                        }
                    }

                    @Override
                    public void onFail(String s) {
                        // The error view's tap handler, set in initClick, retries the request.
                        mMultipleStatusView.showError();

                    }
                });
    }

    @Override
    public int initLayout() {
        return R.layout.activity_department;
    }

}

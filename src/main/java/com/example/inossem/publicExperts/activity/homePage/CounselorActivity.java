/*
 * Shows tutors and members fetched in one request and splits them by type. Entries of type "1"
 * become header rows above the list, and all others fill mList, which backs the adapter. Each
 * fetch that returns data rebuilds the headers from scratch: a tutor label, one row per tutor,
 * then a member label. Tapping a tutor header or a member row opens StaffCardActivity with that
 * person's id as a string. The status view shows empty for an empty reply and error for a null
 * list or a failed request, and initClick wires its click to fetch again.
 */
package com.example.inossem.publicExperts.activity.homePage;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.activity.employee.StaffCardActivity;
import com.example.inossem.publicExperts.api.NewCompanyApiService;
import com.example.inossem.publicExperts.bean.homePage.TutorResult;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 导师
 */
public class CounselorActivity extends BaseTitleActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BaseQuickAdapter<TutorResult.DataBean, BaseViewHolder> adapter;
    List<TutorResult.DataBean> mList=new ArrayList<>();
    /**
     * Shared by the member rows and the tutor headers, so both show the default head image while
     * loading and when the image fails.
     */
    private RequestOptions options;

    @Override
    public int initLayout() {
        return R.layout.activity_counselor;
    }

    @Override
    public void initView() {
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setOnLeftImageClickListener(v -> finish());
        setTitleText(getResources().getString(R.string.tutor), R.color.black);
        mMultipleStatusView=(MultipleStatusView)findViewById(R.id.multiple_status_view);

        options = new RequestOptions()
                .error(R.drawable.personal_head)    //  请求失败时显示的图片
                .placeholder(R.drawable.personal_head);  //请求成功之前显示的图片




        adapter=new BaseQuickAdapter<TutorResult.DataBean, BaseViewHolder>(R.layout.item_employee,mList) {
            @Override
            protected void convert(BaseViewHolder helper, TutorResult.DataBean item) {
                helper.setText(R.id.tv_staff_name,item.getName()==null?"":item.getName());
                helper.setText(R.id.tv_department,getStr(item.getPositionName()));
                ImageView imageView=helper.getView(R.id.circle_iv);
                Glide.with(CounselorActivity.this).load(item.getHeadImgUrl()).apply(options).into(imageView);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Clearing before the first fetch keeps the list empty on screen until the reply comes.
        mList.clear();
        adapter.notifyDataSetChanged();
        getData();
    }


    private void getData() {
        NewCompanyApiService tutorService= RetrofitUtils.getRetrofit(getContext()).create(NewCompanyApiService.class);
        tutorService.getTutor().enqueue(new InossemRetrofitCallback<TutorResult>(this) {
            @Override
            public void onSuccess(Response<TutorResult> response) {
                List<TutorResult.DataBean> mData=response.body().getData();
                if(mData!=null){
                    // An empty reply returns before the headers are rebuilt, so headers and
                    // members from an earlier load stay in the adapter behind the empty view.
                    if (mData.size() == 0) {
                        mMultipleStatusView.showEmpty();
                        return;
                    } else {
                        mMultipleStatusView.showContent();
                    }
                     mList.clear();
                    // Removing all headers first keeps a retry or repeated fetch from stacking a
                    // second set.
                    adapter.removeAllHeaderView();
                    TextView tab1 = (TextView) LayoutInflater.from(CounselorActivity.this).inflate(R.layout.header_counselor, null);
                    tab1.setText(getResources().getString(R.string.tutor));
                    adapter.addHeaderView(tab1);

                    // 类型为"1"的作为导师显示在头部，其余作为成员放入列表
                    for (int i=0;i<mData.size();i++) {
                        // For a reply of A (type 1), B (type 2) and C (type 1), the header becomes
                        // tutor label, A, C, member label, and mList holds only B.
                        if( mData.get(i).getType().equals("1")){
                            View view = LayoutInflater.from(CounselorActivity.this).inflate(R.layout.item_employee, null);
                            ImageView imageView=view.findViewById(R.id.circle_iv);
                            TextView tv_staff_name=view.findViewById(R.id.tv_staff_name);
                            TextView tv_department=view.findViewById(R.id.tv_department);
                            tv_staff_name.setText(mData.get(i).getName()==null?"":mData.get(i).getName());
                            tv_department.setText(mData.get(i).getPositionName()==null?"":mData.get(i).getPositionName());
                            Glide.with(CounselorActivity.this).load(mData.get(i).getHeadImgUrl()).apply(options).into(imageView);
                            // The id is kept as a string tag so the click listener can read it
                            // back from whichever tutor row was tapped.
                            view.setTag(mData.get(i).getId()+"");
                            adapter.addHeaderView(view);
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent=new Intent(CounselorActivity.this, StaffCardActivity.class);
                                    intent.putExtra("id",v.getTag()+"");
                                    startActivity(intent);
                                }
                            });
                        }else{
                            mList.add(mData.get(i));
                        }
                    }
                    TextView tab2 = (TextView) LayoutInflater.from(CounselorActivity.this).inflate(R.layout.header_counselor, null);
                    tab2.setText(getResources().getString(R.string.member));
                    // The member label is added after all tutor rows, so it always sits last in
                    // the header, just above the member list.
                    adapter.addHeaderView(tab2);
                    adapter.notifyDataSetChanged();

                }else{
                    mMultipleStatusView.showError();
                }
            }

            @Override
            public void onFail(String msg) {
                mMultipleStatusView.showError();
            }
        });
    }

    @Override
    public void initClick() {
        // A retry only fetches again; getData itself clears mList and the headers when the reply
        // has data.
        setOnStatusViewClickListener(() -> getData());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Intent intent=new Intent(CounselorActivity.this, StaffCardActivity.class);
                // Opens the same staff card screen as a tutor header, using the tapped member's
                // id.
                intent.putExtra("id",mList.get(i).getId()+"");
                startActivity(intent);
            }
        });
    }
}

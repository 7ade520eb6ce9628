/*
 * Shows the details of a finished project. initData() reads the project id from the launching
 * intent and calls getData(), which sends an authenticated Retrofit request with the cached token.
 * On success, setData() copies fields of the result into the bound views. On failure, the status
 * view switches to its error state, and tapping that view calls getData() again with the same id.
 * getData() therefore depends on initData() having set id first.
 */
package com.example.inossem.publicExperts.activity.mine.myProject;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.api.HomePageApiService;
import com.example.inossem.publicExperts.bean.Mine.MyProjectDetailBean;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.utils.ACacheUtils;
import com.example.inossem.publicExperts.utils.GlideUtils;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;

import retrofit2.Response;

public class MyProjectFinishDetailActivity extends BaseTitleActivity{


    @BindView(R.id.chanceName)
    TextView chanceName;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.positionNature)
    TextView positionNature;
    @BindView(R.id.tag1)
    TextView tag1;
    @BindView(R.id.tag2)
    TextView tag2;
    @BindView(R.id.tag3)
    TextView tag3;
    @BindView(R.id.tag4)
    TextView tag4;
    @BindView(R.id.companyImage)
    ImageView companyImage;
    @BindView(R.id.companyName)
    TextView companyName;
    @BindView(R.id.companyLocation)
    TextView companyLocation;
    /**
     * Project id from the MineExtra.PROJECT_ID intent extra; it is null if the extra is absent,
     * and it is reused unchanged on every retry.
     */
    private String id;



    @Override
    public void initView() {
        // Assigned here because getData() callbacks and the retry listener both use
        // mMultipleStatusView.
        mMultipleStatusView = (MultipleStatusView) findViewById(R.id.multiple_status_view);
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setTitleText(getResources().getString(R.string.project_detail), R.color.black);
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra(MineExtra.PROJECT_ID);
        getData();
    }

    private void getData(){
        RetrofitUtils.getRetrofit(MyProjectFinishDetailActivity.this).create(HomePageApiService.class)
                .getMyProjectDetail(id, ACacheUtils.getToken())
                .enqueue(new InossemRetrofitCallback<MyProjectDetailBean>(MyProjectFinishDetailActivity.this) {
                    @Override
                    public void onSuccess(Response<MyProjectDetailBean> response) {
                        // A response can arrive after the user has left, so views of a finishing
                        // activity are not touched.
                        if (isFinishing()){
                            return;
                        }
                        mMultipleStatusView.showContent();
                        // Content is shown before it is filled, and setData() reads the company
                        // object without checking it for null.
                        setData(response.body().getResult());
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        if (isFinishing()){
                            return;
                        }
                        mMultipleStatusView.showError();
                    }
                });
    }

    private void setData(MyProjectDetailBean.ResultBean resultBean){
        chanceName.setText(resultBean.getRealProjectName());
        // Builds a range such as min 3 and max 5 giving "3-5" followed by the year string.
        age.setText(resultBean.getConExpMin()+"-" + resultBean.getConExpMax() + getResources().getString(R.string.year));
        // Only the value 0 maps to the induction text; every other value, including unexpected
        // codes, shows the free text.
        positionNature.setText(resultBean.getPositionNature()==0?getResources().getString(R.string.induction):getResources().getString(R.string.free));
        tag1.setText(resultBean.getProjectAddressDesc());
        tag2.setText(resultBean.getIndustryDesc());
        tag3.setText(resultBean.getLife());
        // The company drawable is shown while the logo loads.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.company);

        // The logo file name from the result is appended to a fixed upload base address.
        GlideUtils.load(this,"http://files.example:30201/upload/"+resultBean.getCompany().getLogo(),companyImage,options);
        companyName.setText(resultBean.getCompany().getName());
        companyLocation.setText(resultBean.getCompany().getAddress());
    }


    @Override
    public void initClick() {
        // Retrying reuses the id read in initData().
        setOnStatusViewClickListener(() -> getData());
        setOnLeftImageClickListener(view -> finish());
    }

    @Override
    public int initLayout() {
        return R.layout.activity_my_project_finish_detail;
    }


    /**
     * The binding class calls this with no argument whenever companyLayout is clicked.
     */
    @OnClick(R.id.companyLayout)
    public void onClick() {
    }
}

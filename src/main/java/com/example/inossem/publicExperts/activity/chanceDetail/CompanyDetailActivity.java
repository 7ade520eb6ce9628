/*
 * Shows the current company's profile: initView sets up the title bar, grabs the status view and
 * configures the banner adapter, then initData starts the request through getData. On success,
 * setData fills in the logo, name, address, description and banner images. On failure the status
 * view shows its error state, and tapping it calls getData again. Both callbacks return early once
 * the activity is finishing, so views are not touched after the user has left.
 */
package com.example.inossem.publicExperts.activity.chanceDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.api.NewCompanyApiService;
import com.example.inossem.publicExperts.bean.homePage.NewCompanyInfoBean;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import me.codeboy.android.aligntextview.AlignTextView;

import retrofit2.Response;

/**
 * 公司详情页
 */
public class CompanyDetailActivity extends BaseTitleActivity {

    @BindView(R.id.banner)
    BGABanner banner;

    @BindView(R.id.companyIntroduce)
    AlignTextView companyIntroduce;

    @BindView(R.id.companyImage)
    ImageView companyImage;

    @BindView(R.id.companyName)
    TextView companyName;

    @BindView(R.id.location)
    TextView location;

    @BindView(R.id.iv_banner_default)
    ImageView ivBannerDefault;

    @Override
    public void initView() {
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setTitleText(getResources().getString(R.string.company_information), R.color.black);

        // Inherited field that the getData callbacks switch between content and error, so it must
        // be assigned before any request is started in initData.
        mMultipleStatusView = findViewById(R.id.multiple_status_view);
        initBanner();
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initClick() {

        // Retrying after an error reruns the same request, and a success then replaces the error
        // state with the content.
        setOnStatusViewClickListener(() -> getData());
        setOnLeftImageClickListener(view -> finish());

    }

    private void getData() {
        RetrofitUtils.getRetrofit(this).create(NewCompanyApiService.class)
                .getCurrentCompany()
                .enqueue(new InossemRetrofitCallback<NewCompanyInfoBean>(this) {

                    @Override
                    public void onSuccess(Response<NewCompanyInfoBean> response) {

                        // The response can arrive after the user has pressed back, so the views
                        // are left alone in that case.
                        if (isFinishing()) {
                            return;
                        }
                        // Switching to content before setData means the filled views become
                        // visible as soon as they are set.
                        mMultipleStatusView.showContent();

                        NewCompanyInfoBean data = response.body();
                        setData(data.getData());
                    }

                    @Override
                    public void onFail(String message) {

                        if (isFinishing()) {
                            return;
                        }
                        mMultipleStatusView.showError();
                    }

                });
    }

    private void setData(NewCompanyInfoBean.DataBean data) {
        // The company placeholder stays in the image view until the logo loads, or for good if it
        // never does.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.company);
        GlideUtils.load(this, data.getCompanyLogo(), companyImage, options);
        companyName.setText(data.getCompanyName());
        location.setText(data.getCompanyAddress());
        companyIntroduce.setText(data.getCompanyDesc());
        List<String> listUrl = new ArrayList<>();
        // A null or empty image list shows the default banner image instead. For example, three
        // images give three URLs and the banner keeps auto-playing, while exactly one image turns
        // auto-play off so a single page does not cycle.
        if (data.getCompanyImageList() != null && data.getCompanyImageList().size() > 0) {
            ivBannerDefault.setVisibility(View.GONE);
            for (int i = 0; i < data.getCompanyImageList().size(); i++) {
                listUrl.add(data.getCompanyImageList().get(i).getImgUrl());
            }
            banner.setData(listUrl, new ArrayList<>());
            if (listUrl.size() == 1) {
                banner.setAutoPlayAble(false);
            }
        } else {
            ivBannerDefault.setVisibility(View.VISIBLE);
        }
    }

    private void initBanner() {
        // With only one page the indicator dots are hidden.
        banner.setIsNeedShowIndicatorOnOnlyOnePage(false);
        //载入图片资源
        banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String imgPath, int position) {
                // Each banner page loads its URL centre-cropped with no fade, showing
                // banner_default both while loading and on error.
                Glide.with(itemView.getContext())
                        .load(imgPath)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.banner_default)
                                .error(R.drawable.banner_default)
                                .dontAnimate()
                                .centerCrop())
                        .into(itemView);
            }
        });
    }

    @Override
    public int initLayout() {
        // Layout resource that must contain every view id bound by the matching ViewBinding class.
        return R.layout.activity_company_information;
    }


}

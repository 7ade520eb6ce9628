/*
 * Shows the detail of one collected opportunity, whose id arrives as the chance_id extra, and lets
 * the user toggle its collected state from a top-right drop-down menu. initData stores the id,
 * starts getData and builds the single menu item in its collected form. When getData succeeds,
 * setData fills the views and records companyId for the company-layout tap. Each tap on the right
 * title area builds a fresh TopRightMenu over the shared menuItems list. Picking its only item
 * sends collectionChance, and a successful reply flips isIsFavor and rewrites that item, so the
 * next menu opened shows the new state.
 */
package com.example.inossem.publicExperts.activity.mine.myCollection;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.activity.chanceDetail.CompanyDetailActivity;
import com.example.inossem.publicExperts.api.HomePageApiService;
import com.example.inossem.publicExperts.bean.chanceDetail.ChanceDetailBean;
import com.example.inossem.publicExperts.bean.chanceDetail.CollectionChanceRequestBean;
import com.example.inossem.publicExperts.bean.chanceDetail.ResultBean;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.utils.ACacheUtils;
import com.example.inossem.publicExperts.utils.GlideUtils;
import com.example.inossem.publicExperts.utils.MineUtils;
import com.example.inossem.publicExperts.utils.Utils;
import com.example.inossem.publicExperts.view.topRightMenu.MenuItem;
import com.example.inossem.publicExperts.view.topRightMenu.TopRightMenu;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class MyCollectionFinishActivity extends BaseTitleActivity{
    @BindView(R.id.companyImage)
    ImageView companyImage;
    @BindView(R.id.companyName)
    TextView companyName;
    @BindView(R.id.companyLocation)
    TextView companyLocation;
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
    private String id, companyId;
    private TopRightMenu mTopRightMenu;
    /**
     * Starts true to match the initial collected menu item, and stays in step with
     * menuItems.get(0) because both change only after a successful collect request.
     */
    private boolean isIsFavor;
    /**
     * Holds a single item, so index 0 is the only position the menu listener acts on.
     */
    private List<MenuItem> menuItems;
    @Override
    public void initView() {
        mMultipleStatusView = findViewById(R.id.multiple_status_view);
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setTitleText(getResources().getString(R.string.project_detail), R.color.black);
        setRightImageResouce(R.drawable.more);

    }

    @Override
    public void initData() {
        isIsFavor = true;
        // id must be set before getData runs, because getData sends it to getChanceDetail.
        id = getIntent().getStringExtra("chance_id");
        getData();
        menuItems = new ArrayList<>();
        MenuItem item = new MenuItem();
        item.setIcon(R.drawable.collection1);
        item.setText(getResources().getString(R.string.has_collect));
        // The collected form pairs flag "1" with the collection1 icon and has_collect text, while
        // the uncollected form uses an empty flag.
        item.setIsCollection("1");
        menuItems.add(item);
    }

    private void getData() {
        RetrofitUtils.getRetrofit(this).create(HomePageApiService.class)
                .getChanceDetail(id, ACacheUtils.getToken())
                .enqueue(new InossemRetrofitCallback<ChanceDetailBean>(this) {
                    @Override
                    public void onSuccess(Response<ChanceDetailBean> response) {
                        if(isFinishing()){
                            return;
                        }
                        mMultipleStatusView.showContent();
                        // Views are filled only on success; on failure the error status view
                        // offers a retry through getData.
                        setData(response.body().getResult());
                    }

                    @Override
                    public void onFail(String message) {
                        if(isFinishing()){
                            return;
                        }
                        mMultipleStatusView.showError();
                    }
                });
    }

    private void setData(ChanceDetailBean.ResultBean bean) {
        chanceName.setText(bean.getPositionName());
        // The experience range is shown as min-max followed by the localized year suffix; for
        // example, 3 and 5 give "3-5" plus that suffix.
        age.setText(bean.getConExpMin() + "-" + bean.getConExpMax() + getResources().getString(R.string.year));
        // A positionNature of 0 shows the induction string, and any other value shows the free
        // string.
        positionNature.setText(bean.getPositionNature() == 0 ? getResources().getString(R.string.induction) : getResources().getString(R.string.free));
        // Each of the four tags is hidden when its source text is null or empty, so no empty tag
        // stays visible.
        if(TextUtils.isEmpty(bean.getSiteDesc())){
            tag1.setVisibility(View.GONE);
        }else{
            tag1.setVisibility(View.VISIBLE);
            tag1.setText(bean.getSiteDesc());
        }
        if(TextUtils.isEmpty(bean.getIndustryDesc())){
            tag2.setVisibility(View.GONE);
        }else{
            tag2.setVisibility(View.VISIBLE);
            tag2.setText(bean.getIndustryDesc());
        }
        if(TextUtils.isEmpty(bean.getLife())){
            tag3.setVisibility(View.GONE);
        }else {
            tag3.setVisibility(View.VISIBLE);
            // The life value is turned into display text by MineUtils.getMonth instead of being
            // shown as it is.
            tag3.setText(MineUtils.getMonth(this, bean.getLife()));
        }
        if(TextUtils.isEmpty(bean.getProj().getImpMethodDesc())){
            tag4.setVisibility(View.GONE);
        }else{
            tag4.setVisibility(View.VISIBLE);
            tag4.setText(bean.getProj().getImpMethodDesc());
        }
        RequestOptions options = new RequestOptions().placeholder(R.drawable.company);
        // The company logo file name is appended to a fixed upload path, and the company
        // placeholder shows while the image loads.
        GlideUtils.load(MyCollectionFinishActivity.this, "http://app.example:30201/upload/" + bean.getCompany().getLogo(), companyImage, options);
        companyName.setText(bean.getCompany().getName());
        companyLocation.setText(bean.getCompany().getAddress());
        // companyId is set only here, and onClick passes it on as company_id.
        companyId = bean.getCompany().getId();
    }

    private void initRightDialog(View view) {
        // The value returned here is used as a width, and one third of it sizes the menu.
        int wight = Utils.getAndroiodScreenProperty(this);

        // A new menu is built on every tap, so it always reflects the current state of menuItems.
        mTopRightMenu = new TopRightMenu(this);
        // The x offset shifts the menu left by its own width, then back by half the icon width
        // plus 30 px. For example, a wight of 1080 and a 60 px icon give a menu 360 wide at an
        // offset of -360 + 30 + 30 = -300.
        mTopRightMenu
                .setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
                .setWidth(wight / 3)
                .showIcon(true) /*显示菜单图标*/
                .dimBackground(true) /*背景变暗*/
                .needAnimationStyle(true) /*显示动画*/
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                .addMenuList(menuItems)
                .setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position) {
                        // Position 0 is the only item, the collect toggle.
                        if(position == 0){
                            collectionChance();
                        }
                    }
                })
                .showAsDropDown(getRightImage(), -wight / 3 + getRightImage().getWidth() / 2 + 30, 0);
    }

    private void collectionChance() {
        // Only the position id is sent, and the same request is made whether the item currently
        // shows collected or not.
        CollectionChanceRequestBean bean = new CollectionChanceRequestBean();
        bean.setPositionId(id);
        RetrofitUtils.getRetrofit(this).create(HomePageApiService.class)
                .collectionChance(bean, ACacheUtils.getToken())
                .enqueue(new InossemRetrofitCallback<ResultBean>(this) {
                    @Override
                    public void onSuccess(Response<ResultBean> response) {
                        if(isFinishing()){
                            return;
                        }
                        // Before the flip, true means the item showed collected, so it switches to
                        // the uncollected icon, text and empty flag; false switches it back.
                        if(isIsFavor){
                            menuItems.get(0).setIcon(R.drawable.collection);
                            menuItems.get(0).setText(getResources().getString(R.string.collect));
                            menuItems.get(0).setIsCollection("");
                        }else{
                            menuItems.get(0).setIcon(R.drawable.collection1);
                            menuItems.get(0).setText(getResources().getString(R.string.has_collect));
                            menuItems.get(0).setIsCollection("1");
                        }
                        // The flag flips only on success, so a failed request leaves both it and
                        // the menu item unchanged.
                        isIsFavor = !isIsFavor;
                    }

                    @Override
                    public void onFail(String message) {

                    }
                });
    }

    @Override
    public void initClick() {
        // Retrying from the error view reloads the detail with the same id.
        setOnStatusViewClickListener(this::getData);
        setOnRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initRightDialog(view);
            }
        });
        setOnLeftImageClickListener(view -> finish());
    }

    @Override
    public int initLayout() {
        return R.layout.activity_my_project_finish_detail;
    }


    @OnClick(R.id.companyLayout)
    public void onClick() {
        // Opens the company detail screen with the companyId saved by setData.
        Intent intent = new Intent(MyCollectionFinishActivity.this, CompanyDetailActivity.class);
        intent.putExtra("company_id", companyId);
        startActivity(intent);
    }
}

/*
 * Screen with name and birthday rows, each a KeyValueView bound by ButterKnife. The title bar
 * comes from BaseTitleActivity hooks. A tap on either row reaches onViewClicked.
 */
package com.example.inossem.publicExperts.activity.mine;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.view.KeyValueView;

public class MyInformationActivity extends BaseTitleActivity {

    @BindView(R.id.name)
    KeyValueView name;
    @BindView(R.id.birthday)
    KeyValueView birthday;

    @Override
    public int initLayout() {
        return R.layout.activity_my_information;
    }

    @Override
    public void initView() {
        // Sets up the shared title bar from the base class: a back icon on the left, a white
        // background, a black title and a blue save label on the right.
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setTitleText(getResources().getString(R.string.objective), R.color.black);
        setRightText(getResources().getString(R.string.save), R.color.base_blue);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initClick() {

    }


    /**
     * Both rows arrive here through the debouncing listeners that
     * MyInformationActivity_ViewBinding attaches, so the view id tells which row was tapped.
     */
    @OnClick({R.id.birthday, R.id.name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.birthday:
                break;
            case R.id.name:
                break;
        }
    }
}

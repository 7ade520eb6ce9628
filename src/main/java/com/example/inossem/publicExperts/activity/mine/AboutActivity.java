/*
 * Shows the About screen: a white title bar with a back arrow, and the app's version name prefixed
 * with "v". The version and alignTextView fields come from the @BindView bindings, and initData
 * fills in the version text.
 */
package com.example.inossem.publicExperts.activity.mine;

import android.widget.TextView;

import butterknife.BindView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.utils.Utils;

import me.codeboy.android.aligntextview.AlignTextView;

/**
 * <p/>
 * 关于页面
 */

public class AboutActivity extends BaseTitleActivity {


    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.alignTextView)
    AlignTextView alignTextView;

    @Override
    public int initLayout() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setTitleText(getResources().getString(R.string.about), R.color.black);
        // The back arrow closes only this screen and sets no result.
        setOnLeftImageClickListener(v -> {
            finish();
        });

    }

    @Override
    public void initData() {
        // Example: a version name of 1.4.2 is shown as v1.4.2.
        version.setText("v" + Utils.getVersionName(this));
    }

    @Override
    public void initClick() {

    }

}

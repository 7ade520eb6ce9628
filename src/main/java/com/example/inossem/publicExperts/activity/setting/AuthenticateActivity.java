/*
 * Offers a password-reset route that matches how the user signed up. It shows the phone row or the
 * email row, never both. initData hides one of the two bound rows depending on the cached account.
 * A click on the row that remains opens the matching verification screen with a flag that marks
 * the flow as a password reset. The back arrow in the title bar closes the screen.
 */
package com.example.inossem.publicExperts.activity.setting;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.activity.registered.EmailRegisteredActivity;
import com.example.inossem.publicExperts.activity.registered.RegisteredInputPhoneNumberActivity;
import com.example.inossem.publicExperts.utils.ACacheUtils;

public class AuthenticateActivity extends BaseTitleActivity {

    @BindView(R.id.phoneLayout)
    RelativeLayout phoneLayout;
    @BindView(R.id.emailLayout)
    RelativeLayout emailLayout;

    @Override
    public int initLayout() {
        return R.layout.activity_authenticate;
    }

    @Override
    public void initView() {
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setTitleText(getResources().getString(R.string.authenticate), R.color.black);
    }

    @Override
    public void initData() {

        if (ACacheUtils.getUserAccount().contains("@")) {
            phoneLayout.setVisibility(View.GONE);
        } else {
            emailLayout.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.phoneLayout, R.id.emailLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.phoneLayout:
                Intent intent = new Intent(getContext(), RegisteredInputPhoneNumberActivity.class);
                intent.putExtra("get_verification_code_flag", "reset_password");
                startActivity(intent);
                break;
            case R.id.emailLayout:
                Intent intent1 = new Intent(getContext(), EmailRegisteredActivity.class);
                // Both branches use the same extra key, so the value alone tells phone reset
                // ("reset_password") from email reset ("email_reset_password").
                intent1.putExtra("get_verification_code_flag", "email_reset_password");
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void initClick() {
        setOnLeftImageClickListener(v -> finish());
    }
}

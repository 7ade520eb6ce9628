/*
 * Edits a bank card number, either typed or returned from BankOCRActivity, and hands it back to
 * the caller as the BANK_ACCOUNT extra with RESULT_OK. Saving needs at least 12 characters. The
 * FLAG extra changes back navigation: without it the screen just finishes, and with it both the
 * back arrow and the system back button restart the editor or main screen with CLEAR_TOP and empty
 * bank extras. Project ids from the project-detail origin are forwarded to the OCR screen.
 */
package com.example.inossem.publicExperts.activity.mine.myBankCard;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.activity.homePage.MainActivity;
import com.example.inossem.publicExperts.activity.mine.EditPersonalInformationActivity;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;

public class PaymentAccountActivity extends BaseTitleActivity {
    /**
     * Request code for the OCR screen; onActivityResult checks only the result code, not this
     * value.
     */
    private int REQUEST_OnCamera = 453;

    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.camera)
    ImageView camera;
    private String where;
    /**
     * Set from the FLAG extra; when true, leaving this screen restarts the origin screen instead
     * of just finishing.
     */
    private boolean flag;
    private String id;
    private String projectId;
    private String status;

    @Override
    public void initView() {
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setTitleText(getResources().getString(R.string.card_num), R.color.black);
        setRightText(getResources().getString(R.string.save),R.color.base_blue);
        setOnLeftImageClickListener(view -> {
            if(!flag){
                finish();
            }else{
                Intent intent = new Intent();
                if(where.equals(MineExtra.EDIT_PERSONALL_INFORMATION)){
                    intent.setClass(this, EditPersonalInformationActivity.class);
                } else if(where.equals(MineExtra.MAIN_ACTIVITY)){
                    intent.setClass(this, MainActivity.class);
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra(MineExtra.FLAG, true);
                intent.putExtra(MineExtra.BANK_OPENING, "");
                intent.putExtra(MineExtra.BANK_ACCOUNT, "");
                intent.putExtra(MineExtra.BANK_NAME, "");
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        where = getIntent().getStringExtra(MineExtra.WHERE);
        flag = getIntent().getBooleanExtra(MineExtra.FLAG,false);
        if(where.equals(MineExtra.MY_PROJECT_DETAIL)){
            id = getIntent().getStringExtra(MineExtra.PROJECT_ID);
            projectId = getIntent().getStringExtra(MineExtra.PROJECT_INFO_ID);
            status = getIntent().getStringExtra(MineExtra.STATUS);
        }
        String account = getIntent().getStringExtra(MineExtra.BANK_ACCOUNT);
        // The field is prefilled only when a non-empty account was passed in.
        if(!TextUtils.isEmpty(account)){
            editText.setText(account);
        }
    }

    @Override
    public void initClick() {
        setOnRightLayoutClickListener(view -> {
            if(TextUtils.isEmpty(editText.getText().toString())){
                Toast.makeText(PaymentAccountActivity.this,R.string.please_input_bank_account,Toast.LENGTH_SHORT).show();
                return;
            }

            // The length check counts characters, so 11 characters are rejected and 12 are
            // accepted.
            if(editText.getText().toString().length() <12){
                Toast.makeText(PaymentAccountActivity.this,R.string.bank_account_lenth,Toast.LENGTH_SHORT).show();
                return;
            }

            save(null);
        });
    }

    @Override
    public int initLayout() {
        return R.layout.activity_payment_account;
    }

    /**
     * With null, a new intent wraps the typed text. An OCR result intent is passed on unchanged,
     * so the caller receives whatever extras it carries. The caller then reads BANK_ACCOUNT, as
     * MyBankCardActivity does.
     */
    private void save(Intent data){
        if(data == null){
            data = new Intent();
            data.putExtra(MineExtra.BANK_ACCOUNT, editText.getText().toString());
        }
        setResult(RESULT_OK, data);
        finish();
    }

    @OnClick(R.id.camera)
    public void onClick() {
        Intent intent = new Intent(this, BankOCRActivity.class);
        intent.putExtra(MineExtra.WHERE,where);

        // Only the two ids are forwarded to the OCR screen, and only for the project-detail
        // origin.
        if(where.equals(MineExtra.MY_PROJECT_DETAIL)){
            intent.putExtra(MineExtra.PROJECT_ID,id);
            intent.putExtra(MineExtra.PROJECT_INFO_ID,projectId);
        }

        startActivityForResult(intent,REQUEST_OnCamera);
    }

    @Override
    public void onBackPressed() {
        if(!flag){
            finish();
        }else{
            Intent intent = new Intent();
            if(where.equals(MineExtra.EDIT_PERSONALL_INFORMATION)){
                intent.setClass(this, EditPersonalInformationActivity.class);
            }else if(where.equals(MineExtra.MAIN_ACTIVITY)){
                intent.setClass(this, MainActivity.class);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra(MineExtra.FLAG, true);
            intent.putExtra(MineExtra.BANK_OPENING, "");
            intent.putExtra(MineExtra.BANK_ACCOUNT, "");
            intent.putExtra(MineExtra.BANK_NAME, "");
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result with a number fills the field and saves at once. An OK result without one
        // finishes without setResult, so the caller gets RESULT_CANCELED. A cancel keeps this
        // screen open, and any other code finishes it.
        if (resultCode == RESULT_OK) {
            if (!TextUtils.isEmpty(data.getStringExtra(MineExtra.BANK_ACCOUNT))) {
                editText.setText(data.getStringExtra(MineExtra.BANK_ACCOUNT));
                save(data);
            }else {
                finish();
            }
        } else if (resultCode != RESULT_CANCELED) {
            finish();
        }
    }
}

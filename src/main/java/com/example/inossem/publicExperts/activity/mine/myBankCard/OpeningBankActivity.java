/*
 * Collects the name of the opening bank branch for an account and bank chosen earlier, with a live
 * character counter and a clear button. On confirm, an empty entry is rejected; otherwise the
 * WHERE extra picks the path. For the reimbursement, working-hours, project-detail and main-screen
 * origins, submit posts account, bank name and branch through MineApiService.addBankInformation,
 * stores the returned result with BankCardUtils and returns to the origin screen with CLEAR_TOP.
 * For the personal-information editor, no request is sent, and the three values go back to that
 * screen as extras.
 */
package com.example.inossem.publicExperts.activity.mine.myBankCard;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.activity.homePage.MainActivity;
import com.example.inossem.publicExperts.activity.mine.EditPersonalInformationActivity;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.activity.mine.myProject.MyProjectDetailActivity;
import com.example.inossem.publicExperts.activity.mine.myWorkingHours.MyWorkingHoursActivity;
import com.example.inossem.publicExperts.activity.mine.reimbursement.ReimbursementActivity;
import com.example.inossem.publicExperts.api.MineApiService;
import com.example.inossem.publicExperts.bean.industry.NotifyPersonallInformationRequestBean;
import com.example.inossem.publicExperts.bean.login.LoginBean;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.utils.ACacheUtils;
import com.example.inossem.publicExperts.utils.BankCardUtils;
import com.example.inossem.publicExperts.utils.Utils;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class OpeningBankActivity extends BaseTitleActivity {
    /**
     * Used as the denominator in the counter text, for example "0/100" followed by the character
     * label.
     */
    private static final int LENTH = 100;

    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.cancel)
    ImageView cancel;
    @BindView(R.id.lenth)
    TextView lenth;
    private String where;
    private String bankAccount;
    private String bankName;
    /**
     * id, projectId and status are filled only when the origin is project detail, and they are
     * read back only on the project-detail branch of submit.
     */
    private String id;
    private String projectId;
    private String status;

    @Override
    public void initView() {
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setTitleText(getResources().getString(R.string.bank_information), R.color.black);
        setRightText(getResources().getString(R.string.sure), R.color.base_blue);

        setOnLeftImageClickListener(view -> {
            finish();
        });
    }

    @Override
    public void initData() {
        where = getIntent().getStringExtra(MineExtra.WHERE);
        bankAccount = getIntent().getStringExtra(MineExtra.BANK_ACCOUNT);
        bankName =getIntent().getStringExtra(MineExtra.BANK_NAME);
        if(where.equals(MineExtra.MY_PROJECT_DETAIL)){
            id = getIntent().getStringExtra(MineExtra.PROJECT_ID);
            projectId = getIntent().getStringExtra(MineExtra.PROJECT_INFO_ID);
            status = getIntent().getStringExtra(MineExtra.STATUS);
        }

        // Starts the counter at zero before any text is typed.
        lenth.setText("0/"+LENTH+getResources().getString(R.string.character));
    }

    @Override
    public int initLayout() {
        return R.layout.activity_opening_bank;
    }

    @Override
    public void initClick() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing 12 characters shows "12/100" plus the label.
                lenth.setText(charSequence.length()+"/"+LENTH+getResources().getString(R.string.character));
                // The clear icon is visible only while there is text; at zero length it goes GONE,
                // which also happens when onClick empties the field.
                if(charSequence.length() != 0){
                    if(cancel.getVisibility() != View.VISIBLE){
                        cancel.setVisibility(View.VISIBLE);
                    }
                }else{
                    cancel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        setOnRightLayoutClickListener(view -> {
            // The empty check runs before both branches, so neither the request nor the hand-back
            // happens without a branch name.
            if(TextUtils.isEmpty(editText.getText().toString())){
                Toast.makeText(OpeningBankActivity.this,getResources().getString(R.string.please_input_opening_bank_),Toast.LENGTH_SHORT).show();
                return;
            }

            Utils.closeSoftKeyboard(view);

            Intent intent = new Intent();
            if(where.equals(MineExtra.REIMBURSEMENT) || where.equals(MineExtra.MY_WORKING_HOURS)
                    || where.equals(MineExtra.MY_PROJECT_DETAIL) || where.equals(MineExtra.MAIN_ACTIVITY)){
                submit();

            }else if(where.equals(MineExtra.EDIT_PERSONALL_INFORMATION)){
                // CLEAR_TOP brings an existing editor instance in the task to the top and finishes
                // the screens above it. FLAG true marks that bank values are being returned.
                intent.setClass(this, EditPersonalInformationActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra(MineExtra.FLAG, true);
                intent.putExtra(MineExtra.BANK_OPENING, editText.getText().toString());
                intent.putExtra(MineExtra.BANK_ACCOUNT, bankAccount);
                intent.putExtra(MineExtra.BANK_NAME, bankName);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * 提交开户行信息
     *
     * */
    private void submit(){
        NotifyPersonallInformationRequestBean notifyPersonallInformationRequestBean = new NotifyPersonallInformationRequestBean();
        // The cached login id is parsed as an int; a non-numeric value throws
        // NumberFormatException before any request is built.
        notifyPersonallInformationRequestBean.setId(Integer.parseInt(ACacheUtils.getUserLoginId()));
        notifyPersonallInformationRequestBean.setBankAccount(bankAccount);
        notifyPersonallInformationRequestBean.setBankName(bankName);
        notifyPersonallInformationRequestBean.setSubBranch(editText.getText().toString());

        Retrofit retrofit = RetrofitUtils.getRetrofit(getContext());
        MineApiService service = retrofit.create(MineApiService.class);
        Call<LoginBean> call = service.addBankInformation(notifyPersonallInformationRequestBean);
        call.enqueue(new InossemRetrofitCallback<LoginBean>(getContext()) {
            @Override
            public void onSuccess(Response<LoginBean> response) {
                // The response is stored before the isFinishing check, so the saved card data is
                // updated even if the user has already left this screen.
                BankCardUtils.saveInformation(getContext(), response.body().getResult());
                if(isFinishing()) return;
                Intent intent = new Intent();
                // submit is reached only for these four origins, so one of these branches always
                // sets the target class.
                if(where.equals(MineExtra.REIMBURSEMENT)){
                    intent.setClass(OpeningBankActivity.this, ReimbursementActivity.class);
                }else if(where.equals(MineExtra.MY_WORKING_HOURS)){
                    intent.setClass(OpeningBankActivity.this, MyWorkingHoursActivity.class);
                }else if(where.equals(MineExtra.MAIN_ACTIVITY)){
                    intent.setClass(OpeningBankActivity.this, MainActivity.class);
                }else if(where.equals(MineExtra.MY_PROJECT_DETAIL)){
                    intent.setClass(OpeningBankActivity.this, MyProjectDetailActivity.class);
                    intent.putExtra(MineExtra.PROJECT_ID,id);
                    intent.putExtra(MineExtra.PROJECT_INFO_ID,projectId);
                    intent.putExtra(MineExtra.STATUS,status);
                }
                // CLEAR_TOP returns to the origin screen and removes the screens opened above it
                // in this flow.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    @OnClick(R.id.cancel)
    public void onClick() {
        // Emptying the text fires onTextChanged, which resets the counter to 0 and hides this
        // icon.
        editText.setText("");
    }
}

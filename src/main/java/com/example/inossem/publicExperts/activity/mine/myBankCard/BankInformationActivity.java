/*
 * Shows a bank account number and resolves which bank it belongs to. initData reads the account
 * and origin extras, shows the account, and loads a local table of bank codes and names through
 * Utils.getJson and Gson. It then asks the server about the account. When the reply validates, the
 * reply's bank code is looked up in the table and the matching name is shown and stored. The Next
 * button forwards the account, the resolved name and, for the project-detail origin, the project
 * extras to OpeningBankActivity.
 */
package com.example.inossem.publicExperts.activity.mine.myBankCard;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.api.MineApiService;
import com.example.inossem.publicExperts.bean.Mine.BankCardColorBean;
import com.example.inossem.publicExperts.bean.Mine.BankInformationBean;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.utils.Utils;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 校验账户页面
 */
public class BankInformationActivity extends BaseTitleActivity {

    //资金账户
    private String bankAccount;
    @BindView(R.id.bankAccountTv)
    TextView bankAccountTv;
    //开户银行
    @BindView(R.id.bankName)
    TextView bankNameTv;
    private String bankName;

    /**
     * Parsed code-to-name table; null when the JSON could not be parsed into a value.
     */
    private BankCardColorBean bean;//得到银行的名字
    /**
     * File name passed to Utils.getJson to load the bank code table.
     */
    private static final String JSON_NAME = "BankCode.json";
    private static final String KEY = "YOUR_KEY";

    //来自哪个页面
    private String where;

    //项目id
    private String id;
    //项目信息id
    private String projectId;
    //状态
    private String status;

    @Override
    public void initView() {
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setTitleText(getResources().getString(R.string.bank_information), R.color.black);
        setRightText(getResources().getString(R.string.next), R.color.base_blue);
    }

    @Override
    public void initData() {
        where = getIntent().getStringExtra(MineExtra.WHERE);
        bankAccount = getIntent().getStringExtra(MineExtra.BANK_ACCOUNT);
        // where must be present in the intent, or equals throws a NullPointerException. The
        // project extras are read only for the project-detail origin, and the Next handler uses
        // the same check to pass them on.
        if (where.equals(MineExtra.MY_PROJECT_DETAIL)) {
            id = getIntent().getStringExtra(MineExtra.PROJECT_ID);
            projectId = getIntent().getStringExtra(MineExtra.PROJECT_INFO_ID);
            status = getIntent().getStringExtra(MineExtra.STATUS);
        }

        bankAccountTv.setText(Utils.addSpace(bankAccount));
        String json = Utils.getJson(JSON_NAME, this);


        // Gson returns null for null or empty input, which is why the response handler checks bean
        // before using it.
        bean = new Gson().fromJson(json, BankCardColorBean.class);


        // The request is sent only after bean is loaded, because the response callback reads it.
        getData();
    }


    @Override
    public void initClick() {
        setOnLeftImageClickListener(view -> {
            finish();
        });

        // bankName may still be null here if the reply has not arrived yet or no code matched, and
        // it is forwarded as is.
        setOnRightLayoutClickListener(view -> {
            Intent intent = new Intent(BankInformationActivity.this, OpeningBankActivity.class);
            intent.putExtra(MineExtra.WHERE, where);
            intent.putExtra(MineExtra.BANK_ACCOUNT, bankAccount);
            intent.putExtra(MineExtra.BANK_NAME, bankName);
            if (where.equals(MineExtra.MY_PROJECT_DETAIL)) {
                intent.putExtra(MineExtra.PROJECT_ID, id);
                intent.putExtra(MineExtra.PROJECT_INFO_ID, projectId);
                intent.putExtra(MineExtra.STATUS, status);
            }
            BankInformationActivity.this.startActivity(intent);
        });
    }

    private void getData() {
        MineApiService mineApiService = RetrofitUtils.getRetrofit(getContext()).create(MineApiService.class);
        mineApiService.getBankInformation(bankAccount).enqueue(new Callback<BankInformationBean>() {
            @Override
            public void onResponse(Call<BankInformationBean> call, Response<BankInformationBean> response) {
                // A missing body or an unvalidated account leaves both the name view and bankName
                // unchanged.
                if (response.body() != null && response.body().isValidated()) {
                    if (bean != null) {
                        // The loop has no break, so if a code appears more than once in the table,
                        // the last matching entry wins.
                        for (int i = 0; i < bean.getRECORDS().size(); i++) {
                            if (response.body().getBank().equals(bean.getRECORDS().get(i).getCode())) {
                                bankNameTv.setText(bean.getRECORDS().get(i).getName());
                                bankName = bean.getRECORDS().get(i).getName();

                            }
                        }
                    }else {
                        // Without a table the name becomes an empty string, and the name view
                        // keeps its layout text.
                        bankName="";
                    }

                }
            }

            // Network failures are ignored; the screen stays as it is and bankName stays null.
            @Override
            public void onFailure(Call<BankInformationBean> call, Throwable t) {


            }
        });
    }

    @Override
    public int initLayout() {
        return R.layout.activity_bank_information;
    }

}

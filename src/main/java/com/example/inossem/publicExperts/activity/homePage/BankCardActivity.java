/*
 * Screen for viewing and editing the user's payment bank account in one of three currency layouts:
 * RMB, Canadian dollar and US dollar. initData builds one row list per currency from the parallel
 * label and hint arrays and gives each its own adapter. It then starts two requests: one loads the
 * saved account and picks which adapter the RecyclerView shows, the other prefetches the country
 * list. Row taps open a currency picker, a country picker, a separate card-number screen or a
 * text-edit dialog, and every edit sets hasChanged. Submit validates whichever adapter is attached
 * and sends its fields in one request; initClick needs the adapters from initData, so it must run
 * after it.
 */
package com.example.inossem.publicExperts.activity.homePage;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.activity.mine.myBankCard.PaymentAccountActivity;
import com.example.inossem.publicExperts.api.NewMyInfoApiService;
import com.example.inossem.publicExperts.bean.BaseBean;
import com.example.inossem.publicExperts.bean.BottomDialogBean;
import com.example.inossem.publicExperts.bean.Mine.BankCardInfoResult;
import com.example.inossem.publicExperts.bean.Mine.PutBankCardBean;
import com.example.inossem.publicExperts.bean.homePage.DropDownResult;
import com.example.inossem.publicExperts.bean.homePage.EntryRegistrationBean;
import com.example.inossem.publicExperts.dialogPlus.DialogPlus;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Row positions are fixed per currency and are hard-coded in the click handlers, save and
 * getBankCardInfo, so reordering any label array means updating those indices too.
 */
public class BankCardActivity extends BaseTitleActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * RMB row labels, index-aligned with hintRMB: 0 currency, 1 card number (edited on
     * PaymentAccountActivity), 2 to 4 free-text fields saved as bank name, first city and first
     * name.
     */
    int[] bankCardRMB = new int[]{
            R.string.currency, //币种
            R.string.pay_card_num, //银行卡号
            R.string.bank_name,//开户行行名
            R.string.opening_city,//开户行所在城市
            R.string.opening_bank//开户支行
    };
    /**
     * Rows 0 and 1 have empty hints because they never open the text-edit dialog; row 0 opens the
     * currency picker and row 1 opens a separate screen.
     */
    int[] hintRMB = new int[]{
            R.string.empty,
            R.string.empty,
            R.string.input_bank_name,
            R.string.input_open_city,
            R.string.opening_bank_hint
    };

    /**
     * Canadian row labels; row 5 (country) is filled from the country picker, which stores the
     * display name as the value and the country code as the hidden value.
     */
    int[] bankCardCanada = new int[]{
            R.string.currency, //币种
            R.string.account_name, //银行账户名
            R.string.branch_num,//银行分行代码
            R.string.bank_code,//银行机构编号
            R.string.account_num,//银行账户号码
            R.string.bank_of_country//银行所在国家
    };
    /**
     * Must have the same length as bankCardCanada, because initData reads both arrays with the
     * same index.
     */
    int[] hintCanada = new int[]{
            R.string.empty,
            R.string.input_account_name,
            R.string.input_branch_bank_code,
            R.string.input_bank_code,
            R.string.input_account,
            R.string.input_bank_country
    };

    /**
     * US dollar row labels; row 6 (country) works like Canadian row 5, and rows 1 to 5 are free
     * text.
     */
    int[] bankCardDollar = new int[]{
            R.string.currency, //币种
            R.string.account_name, //账户名
            R.string.account_num,//账号
            R.string.bank_id_code,//银行识别码
            R.string.bank_name,//银行名称
            R.string.bank_address,//银行地址
            R.string.bank_of_country//银行所在国家
    };
    /**
     * Must have the same length as bankCardDollar for the same shared-index loop in initData.
     */
    int[] hintDollar = new int[]{
            R.string.empty,
            R.string.input_account_name,
            R.string.input_account,
            R.string.input_bank_id_code,
            R.string.input_bank_name,
            R.string.input_bank_address,
            R.string.input_bank_country
    };
    /**
     * Currency display names in order RMB, Canadian, Dollar; position n matches TYPE constant n+1
     * and the currencyList ids "1" to "3".
     */
    int[] currency = new int[]{
            R.string.rmb,
            R.string.canadian,
            R.string.dollar
    };
    /**
     * The TYPE values equal the payType strings "1", "2" and "3" that getBankCardInfo reads and
     * save sends.
     */
    final int TYPE_RMB = 1;
    final int TYPE_Canada = 2;

    final int TYPE_Dollar = 3;
    /**
     * Each currency keeps its own list, so switching currency in the picker hides the other
     * layouts' entries but does not clear them.
     */
    private ArrayList<EntryRegistrationBean> mListRmb = new ArrayList<>();
    private BaseQuickAdapter<EntryRegistrationBean, BaseViewHolder> adapterRmb;
    private ArrayList<EntryRegistrationBean> mListCanadian = new ArrayList<>();
    private BaseQuickAdapter<EntryRegistrationBean, BaseViewHolder> adapterCanada;
    private ArrayList<EntryRegistrationBean> mListDollar = new ArrayList<>();
    private BaseQuickAdapter<EntryRegistrationBean, BaseViewHolder> adapterDollar;

    /**
     * Picker items for the currency dialog, built once in initData.
     */
    private List<BottomDialogBean> currencyList;
    /**
     * Null until the first country request succeeds; an empty list means the server returned no
     * entries, and showCountryDialog then fetches again.
     */
    private List<BottomDialogBean> countryList;

    /**
     * Holds the most recent edit dialog so onBackPressed can close it instead of leaving the
     * screen.
     */
    private DialogPlus dialogPlus;

    private int REQUEST_InputBankCardNum = 321;

    /**
     * Set by every edit path and cleared only when a save succeeds; save does nothing while it is
     * false, and back asks for confirmation while it is true.
     */
    private boolean hasChanged = false;
    @Override
    public void initView() {
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setOnLeftImageClickListener(view -> {
            finish();
        });

        setTitleText(getResources().getString(R.string.payment_acount), R.color.black);
        setRightText(getResources().getString(R.string.submit), R.color.base_blue);


        // Status view from the base class; getBankCardInfo switches it between content and error
        // states, and tapping it in the error state retries the load.
        mMultipleStatusView = findViewById(R.id.multiple_status_view);


        recyclerView.setLayoutManager(new LinearLayoutManager(BankCardActivity.this,RecyclerView.VERTICAL,false));

    }

    @Override
    public void initData() {

        //币种人民币字段
        for(int i =0; i<bankCardRMB.length; i++){
            mListRmb.add(new EntryRegistrationBean(getResources().getString(bankCardRMB[i]), null, getResources().getString(hintRMB[i])));
        }
        // Row 0 of each list shows the currency name; no edit dialog ever writes to it.
        mListRmb.get(0).setValue(getResources().getString(currency[0]));


        //币种加元字段
        for(int i =0; i<bankCardCanada.length; i++){
            mListCanadian.add(new EntryRegistrationBean(getResources().getString(bankCardCanada[i]), null, getResources().getString(hintCanada[i])));
        }
        mListCanadian.get(0).setValue(getResources().getString(currency[1]));

        //币种美元字段
        for(int i =0; i<bankCardDollar.length; i++){
            mListDollar.add(new EntryRegistrationBean(getResources().getString(bankCardDollar[i]), null, getResources().getString(hintDollar[i])));
        }
        mListDollar.get(0).setValue(getResources().getString(currency[2]));

        // The three adapters share one row layout and hide the tv_dot marker on every row.
        adapterRmb = new BaseQuickAdapter<EntryRegistrationBean, BaseViewHolder>(R.layout.item_check_in, mListRmb) {
            @Override
            protected void convert(BaseViewHolder helper, EntryRegistrationBean item) {
                helper.setText(R.id.tv_key, item.getName());
                helper.setText(R.id.tv_value, item.getValue() == null? "": item.getValue());
                helper.getView(R.id.tv_dot).setVisibility(View.INVISIBLE);
            }
        };

        adapterCanada = new BaseQuickAdapter<EntryRegistrationBean, BaseViewHolder>(R.layout.item_check_in, mListCanadian) {
            @Override
            protected void convert(BaseViewHolder helper, EntryRegistrationBean item) {
                helper.setText(R.id.tv_key, item.getName());
                helper.setText(R.id.tv_value, item.getValue() == null? "": item.getValue());
                helper.getView(R.id.tv_dot).setVisibility(View.INVISIBLE);
            }
        };

        adapterDollar = new BaseQuickAdapter<EntryRegistrationBean, BaseViewHolder>(R.layout.item_check_in, mListDollar) {
            @Override
            protected void convert(BaseViewHolder helper, EntryRegistrationBean item) {
                helper.setText(R.id.tv_key, item.getName());
                helper.setText(R.id.tv_value, item.getValue() == null? "": item.getValue());
                helper.getView(R.id.tv_dot).setVisibility(View.INVISIBLE);
            }
        };

        // Currency picker items use ids "1" to "3", although showCurrencyDialog picks the layout
        // by matching the name, not the id.
        currencyList = new ArrayList<>();
        BottomDialogBean currency1 = new BottomDialogBean();
        currency1.setId("1");
        currency1.setName(getResources().getString(currency[0]));
        currencyList.add(currency1);

        BottomDialogBean currency2 = new BottomDialogBean();
        currency2.setId("2");
        currency2.setName(getResources().getString(currency[1]));
        currencyList.add(currency2);

        BottomDialogBean currency3 = new BottomDialogBean();
        currency3.setId("3");
        currency3.setName(getResources().getString(currency[2]));
        currencyList.add(currency3);

        // Shows the RMB layout at once so the list is not blank while the saved account loads; the
        // load may switch it later.
        initAdapter(TYPE_RMB);

        //获取银行卡信息
        getBankCardInfo();

        //初始化国家地区列表
        getCountryList(false, 0);
    }

    /**
     * 初始化适配器
     */
    private void initAdapter(int type) {
        // Swapping the adapter changes which currency is on screen and which one save will submit;
        // a type outside 1 to 3 leaves the current adapter in place.
        switch (type){
            case TYPE_RMB:
                recyclerView.setAdapter(adapterRmb);
                break;
            case TYPE_Canada:
                recyclerView.setAdapter(adapterCanada);
                break;
            case TYPE_Dollar:
                recyclerView.setAdapter(adapterDollar);
                break;
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_bankcard;
    }

    @Override
    public void initClick() {
        // Position 0 opens the currency picker, 1 opens the card-number screen, and 2 to 4 open a
        // text dialog with a 50-character limit.
        adapterRmb.setOnItemClickListener((adapter, view, i) -> {
            if(i == 0){
                showCurrencyDialog();
            }else if(i == 1){//输入银行卡号
                Intent intent = new Intent(BankCardActivity.this, PaymentAccountActivity.class);
                // Passes the current card number so PaymentAccountActivity can prefill it; the
                // result returns through onActivityResult under REQUEST_InputBankCardNum.
                intent.putExtra(MineExtra.FLAG, false);
                intent.putExtra(MineExtra.WHERE, MineExtra.MAIN_ACTIVITY);
                intent.putExtra(MineExtra.BANK_ACCOUNT, mListRmb.get(i).getValue());
                startActivityForResult(intent, REQUEST_InputBankCardNum);
            } else {
                showDialogRmb(mListRmb.get(i).getName(), mListRmb.get(i).getHint(), TextUtils.isEmpty(mListRmb.get(i).getValue())? "": mListRmb.get(i).getValue(),50, i);
            }
        });

        adapterCanada.setOnItemClickListener((adapter, view, i) -> {
            if(i == 0){
                showCurrencyDialog();
            }else if(i == 5){
                showCountryDialog(TYPE_Canada);
            }
            else{
                showDialogCanadian(mListCanadian.get(i).getName(), mListCanadian.get(i).getHint(), TextUtils.isEmpty(mListCanadian.get(i).getValue())? "": mListCanadian.get(i).getValue(),50, i);
            }
        });

        adapterDollar.setOnItemClickListener((adapter, view, i) -> {
            if(i == 0){
                showCurrencyDialog();
            }else if(i == 6){
                showCountryDialog(TYPE_Dollar);
            } else{
                showDialogDollar(mListDollar.get(i).getName(), mListDollar.get(i).getHint(), TextUtils.isEmpty(mListDollar.get(i).getValue())? "": mListDollar.get(i).getValue(),50, i);
            }
        });

        setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save(view);
            }
        });

        // Retry from the error view reloads the saved account only, not the country list.
        setOnStatusViewClickListener(() -> getBankCardInfo());
    }

    private void showCurrencyDialog(){
        // The chosen name is compared with the three currency strings; hasChanged is set even when
        // the user re-picks the currency already shown.
        DialogUtils.getBottomDialog(BankCardActivity.this, currencyList, (dialog, name, id, position) -> {
            if(name.equals(getResources().getString(currency[0]))){
                initAdapter(TYPE_RMB);
            }else if(name.equals(getResources().getString(currency[1]))){
                initAdapter(TYPE_Canada);
            }else if(name.equals(getResources().getString(currency[2]))){
                initAdapter(TYPE_Dollar);
            }
            hasChanged = true;
        }).show();
    }

    /**
     * 显示国家地区弹窗
     */
    private void showCountryDialog(int type){
        // With no cached countries, this fetches them with flag true; getCountryList calls back
        // here only when the result is non-empty, so an empty reply shows no dialog and does not
        // loop.
        if(countryList == null || countryList.size() == 0){
            getCountryList(true, type);
        }else {
            DialogUtils.getBottomDialog(BankCardActivity.this, countryList, (dialog, name, code, position) -> {
                if(type == TYPE_Canada){
                    // The visible value gets the country name and the hidden value gets its code;
                    // save checks and sends only the code.
                    mListCanadian.get(5).setValue(name);
                    mListCanadian.get(5).setValueNotVisible(code);
                    adapterCanada.notifyItemChanged(5);
                }else if(type == TYPE_Dollar){
                    mListDollar.get(6).setValue(name);
                    mListDollar.get(6).setValueNotVisible(code);
                    adapterDollar.notifyItemChanged(6);
                }
                hasChanged = true;
            }).show();
        }
    }

    /*
    人民币弹窗
     */
    private void showDialogRmb(String title, String hint, String content, int length, int position) {
        // The dialog reference is kept for onBackPressed; the listener writes the entered text
        // into the row at the clicked position.
        dialogPlus = DialogUtils.getEditDialog(BankCardActivity.this, title, hint, content, length, new DialogUtils.onEditSureListener() {
            @Override
            public void onSure(DialogPlus dialog, String data) {
                mListRmb.get(position).setValue(data);
                adapterRmb.notifyItemChanged(position);
                hasChanged = true;
            }
        });
    }

    /**
     * 加拿大
     */
    private void showDialogCanadian(String title, String hint, String content, int length, int position) {
        dialogPlus = DialogUtils.getEditDialog(BankCardActivity.this, title, hint, content, length, new DialogUtils.onEditSureListener() {
            @Override
            public void onSure(DialogPlus dialog, String data) {
                mListCanadian.get(position).setValue(data);
                adapterCanada.notifyItemChanged(position);
                hasChanged = true;
            }
        });
    }

    /**
     * 美元
     */
    private void showDialogDollar(String title, String hint, String content, int length, int position) {
        dialogPlus = DialogUtils.getEditDialog(BankCardActivity.this, title, hint, content, length, new DialogUtils.onEditSureListener() {
            @Override
            public void onSure(DialogPlus dialog, String data) {
                mListDollar.get(position).setValue(data);
                adapterDollar.notifyItemChanged(position);
                hasChanged = true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return updates row 1; cancelling the card-number screen leaves the old
        // number in place.
        if(requestCode == REQUEST_InputBankCardNum){
            if(resultCode == RESULT_OK){
                String result = data.getStringExtra(MineExtra.BANK_ACCOUNT);
                mListRmb.get(1).setValue(result);
                adapterRmb.notifyDataSetChanged();

                hasChanged = true;

            }
        }
    }

    /**
     * 保存
     */
    private void save(View view) {

        // With nothing edited, submit silently does nothing and sends no request.
        if(!hasChanged){
            return;
        }

        // Disables the submit text to stop duplicate requests; every validation failure and onFail
        // turn it back on, while success finishes the screen instead.
        view.setClickable(false);
        Dialog dialog = DialogUtils.loadingDialog(this);
        dialog.show();

        PutBankCardBean bean = new PutBankCardBean();

        //人民币
        if(recyclerView.getAdapter() == adapterRmb){
            // Starting at 1 skips the preset currency row, so all four RMB rows from card number
            // to branch must be non-empty.
            for(int i =1; i<mListRmb.size(); i++){
                if(TextUtils.isEmpty(mListRmb.get(i).getValue())){
                    showToast(R.string.card_info_not_none);
                    view.setClickable(true);
                    dialog.dismiss();
                    return;
                }
            }
            bean.setPayType("1");
            bean.setBankCardNum(mListRmb.get(1).getValue());
            bean.setBankName(mListRmb.get(2).getValue());
            bean.setBankFirstCity(mListRmb.get(3).getValue());
            bean.setBankFirstName(mListRmb.get(4).getValue());
        }
        //加元
        else if(recyclerView.getAdapter() == adapterCanada){
            // The bound size()-1 stops before the country row (index 5), so only rows 1 to 4 are
            // checked here; the country is checked next by its hidden code.
            for(int i =1; i<mListCanadian.size()-1; i++){
                if(TextUtils.isEmpty(mListCanadian.get(i).getValue())){
                    showToast(R.string.card_info_not_none);
                    view.setClickable(true);
                    dialog.dismiss();
                    return;
                }
            }

            // A country counts as chosen only if it has a code, which is set only by the country
            // picker or the loaded account.
            if(TextUtils.isEmpty(mListCanadian.get(5).getValueNotVisible())){
                showToast(R.string.card_info_not_none);
                view.setClickable(true);
                dialog.dismiss();
                return;
            }

            bean.setPayType("2");
            bean.setAccountName(mListCanadian.get(1).getValue());
            bean.setBankBranchCode(mListCanadian.get(2).getValue());
            bean.setInstitutionNo(mListCanadian.get(3).getValue());
            bean.setBankCardNum(mListCanadian.get(4).getValue());
            bean.setBankCountry(mListCanadian.get(5).getValueNotVisible());
        }
        //美元
        else if(recyclerView.getAdapter() == adapterDollar){
            // Checks rows 1 to 5; row 6 (country) is checked separately by its hidden code, as in
            // the Canadian branch.
            for(int i =1; i<mListDollar.size()-1; i++){
                if(TextUtils.isEmpty(mListDollar.get(i).getValue())){
                    showToast(R.string.card_info_not_none);
                    view.setClickable(true);
                    dialog.dismiss();
                    return;
                }
            }

            if(TextUtils.isEmpty(mListDollar.get(6).getValueNotVisible())){
                showToast(R.string.card_info_not_none);
                view.setClickable(true);
                dialog.dismiss();
                return;
            }

            bean.setPayType("3");
            bean.setAccountName(mListDollar.get(1).getValue());
            bean.setBankCardNum(mListDollar.get(2).getValue());
            bean.setAccountCode(mListDollar.get(3).getValue());
            bean.setBankName(mListDollar.get(4).getValue());
            bean.setBankAddress(mListDollar.get(5).getValue());
            bean.setBankCountry(mListDollar.get(6).getValueNotVisible());
        }


        // All eleven fields are always passed; fields the chosen currency does not set keep
        // whatever a fresh PutBankCardBean holds.
        RetrofitUtils.getRetrofit(BankCardActivity.this).create(NewMyInfoApiService.class)
                .putSalaryInfo(bean.getPayType(),
                        bean.getBankCardNum(),
                        bean.getBankName(),
                        bean.getAccountName(),
                        bean.getBankCountry(),
                        bean.getBankFirstName(),
                        bean.getBankFirstCity(),
                        bean.getBankBranchCode(),
                        bean.getInstitutionNo(),
                        bean.getAccountCode(),
                        bean.getBankAddress())
                .enqueue(new InossemRetrofitCallback<BaseBean>(BankCardActivity.this, false) {
                    @Override
                    public void onSuccess(Response<BaseBean> response) {

                        // Clears the flag since the data is now saved, then closes the loading
                        // dialog and the screen.
                        hasChanged = false;
                        if (response.body() != null) {
                            showToast(response.body().getMsg());
                        }
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }

                        finish();
                    }

                    @Override
                    public void onFail(String error) {
                        // Re-enables submit so the user can retry after the error toast;
                        // hasChanged stays true.
                        view.setClickable(true);
                        showToast(error);
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open edit dialog; a second press then handles leaving the screen.
        if(dialogPlus != null && dialogPlus.isShowing()){
            dialogPlus.dismiss();
        }else{
            if(hasChanged){
                // Unsaved edits prompt a confirm dialog: confirming leaves without saving, and
                // cancelling keeps the user on the screen.
                DialogUtils.getConfirmDialog(BankCardActivity.this, getResources().getString(R.string.the_modified_content_has_not_been_saved3),
                        "", getResources().getString(R.string.sure_logout), getResources().getColor(R.color.base_blue), new DialogUtils.OnSureDialogListener() {
                    @Override
                    public void onSure(Dialog dialog) {
                        finish();
                    }

                    @Override
                    public void onCnacel(Dialog dialog) {

                    }
                }).show();
            }else {
                finish();
            }
        }
    }


    /**
     * 获取银行卡信息
     */
    private void getBankCardInfo(){
        RetrofitUtils.getRetrofit(BankCardActivity.this)
                .create(NewMyInfoApiService.class)
                .getBankCardInfo()
                .enqueue(new InossemRetrofitCallback<BankCardInfoResult>(this){
                    @Override
                    public void onSuccess(Response<BankCardInfoResult> response) {
                        // A missing body or data is treated as "no saved account" and falls
                        // through to an empty RMB layout.
                        if(response.body() != null && response.body().getData() != null){
                            mMultipleStatusView.showContent();
                            BankCardInfoResult.DataBean bean = response.body().getData();
                            String payType = bean.getPayType();
                            // An empty payType also counts as RMB; a payType other than 1, 2 or 3
                            // fills nothing and leaves the current adapter.
                            if(TextUtils.isEmpty(payType) || "1".equals(payType)){
                                mListRmb.get(1).setValue(bean.getBankCardNum());
                                mListRmb.get(2).setValue(bean.getBankName());
                                mListRmb.get(3).setValue(bean.getBankFirstCity());
                                mListRmb.get(4).setValue(bean.getBankFirstName());
                                initAdapter(TYPE_RMB);
                            }else if("2".equals(payType)){
                                mListCanadian.get(1).setValue(bean.getAccountName());
                                mListCanadian.get(2).setValue(bean.getBankBranchCode());
                                mListCanadian.get(3).setValue(bean.getInstitutionNo());
                                mListCanadian.get(4).setValue(bean.getBankCardNum());
                                // Country name goes to the visible value and country code to the
                                // hidden value, matching what the country picker writes.
                                mListCanadian.get(5).setValue(bean.getBankCountryName());
                                mListCanadian.get(5).setValueNotVisible(bean.getBankCountry());
                                initAdapter(TYPE_Canada);
                            }else if("3".equals(payType)){
                                mListDollar.get(1).setValue(bean.getAccountName());
                                mListDollar.get(2).setValue(bean.getBankCardNum());
                                mListDollar.get(3).setValue(bean.getAccountCode());
                                mListDollar.get(4).setValue(bean.getBankName());
                                mListDollar.get(5).setValue(bean.getBankAddress());
                                mListDollar.get(6).setValue(bean.getBankCountryName());
                                mListDollar.get(6).setValueNotVisible(bean.getBankCountry());
                                initAdapter(TYPE_Dollar);
                            }
                        }else{
                            mMultipleStatusView.showContent();
                            initAdapter(TYPE_RMB);
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        // Shows the error state; tapping it calls getBankCardInfo again through
                        // the listener set in initClick.
                        mMultipleStatusView.showError();
                    }
                });
    }

    /**
     * 获取国家地区信息
     */
    private void getCountryList(boolean flag, int type){
        // Fetches the "foreign_country" dropdown and turns each entry into a picker item.
        RetrofitUtils.getRetrofit(BankCardActivity.this).create(NewMyInfoApiService.class)
                .getDropDown("foreign_country")
                .enqueue(new InossemRetrofitCallback<DropDownResult>(BankCardActivity.this) {
                    @Override
                    public void onSuccess(Response<DropDownResult> response) {
                        // The list is replaced before the empty check, so an empty reply leaves an
                        // empty non-null list and the next country tap fetches again.
                        countryList = new ArrayList<>();
                        List<DropDownResult.DataBean> list = response.body().getData();
                        if (list == null || list.size() == 0) {
                            return;
                        }
                        for (int i = 0; i < list.size(); i++) {
                            // Each dropdown entry becomes a picker item built from its value and
                            // label; the picker callback later hands back the name and code that
                            // showCountryDialog stores.
                            BottomDialogBean bean = new BottomDialogBean(list.get(i).getValue(), list.get(i).getLabel());
                            countryList.add(bean);
                        }

                        // flag is true only when showCountryDialog triggered the fetch, so the
                        // picker reopens now that data exists; the startup prefetch opens nothing.
                        if(flag){
                           showCountryDialog(type);
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        // Errors are shown only for a fetch the user started; a failed startup
                        // prefetch stays silent.
                        if(flag){
                            showToast(error);
                        }
                    }
                });
    }

}

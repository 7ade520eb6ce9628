/*
 * Loads one person's entry-registration record from the server, shows it on a single form, lets
 * the user edit it, then submits it and opens a second page. Text rows are edited in pop-up text
 * dialogs, coded fields in bottom pickers (some fetched from the server on each tap), birth date
 * in a wheel picker, and contacts, education, training and work rows in separate editor
 * activities. Every editor writes both the visible view and entryBean, and entryBean is the only
 * thing that is validated and submitted. The bank-card list is rebuilt from one of three row
 * layouts chosen by currCurrency, and row positions mean different fields in each layout. getData
 * replaces the placeholder entryBean once the record arrives, and canSave then makes back() submit
 * the form as a draft before leaving.
 */
package com.example.inossem.publicExperts.activity.homePage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.activity.mine.myBankCard.PaymentAccountActivity;
import com.example.inossem.publicExperts.api.NewHomeApiService;
import com.example.inossem.publicExperts.api.NewMyInfoApiService;
import com.example.inossem.publicExperts.bean.BaseBean;
import com.example.inossem.publicExperts.bean.BottomDialogBean;
import com.example.inossem.publicExperts.bean.homePage.DropDownResult;
import com.example.inossem.publicExperts.bean.homePage.EntryBean;
import com.example.inossem.publicExperts.bean.homePage.EntryGetResult;
import com.example.inossem.publicExperts.bean.homePage.EntryRegistrationBean;
import com.example.inossem.publicExperts.dialogPlus.DialogPlus;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.utils.ACacheUtils;
import com.example.inossem.publicExperts.utils.DialogUtils;
import com.example.inossem.publicExperts.utils.TimeUtils;
import com.example.inossem.publicExperts.utils.Utils;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Response;

public class EntryRegistrationActivity extends BaseTitleActivity {

    /**
     * The value views in the middle rows only show text. Each editor also writes the matching
     * entryBean field, which is what btn_next checks and update sends.
     */
    @BindView(R.id.tv_xing)
    TextView tvXing;
    @BindView(R.id.tv_ming)
    TextView tvMing;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_personal_email)
    TextView tvPersonalEmail;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.tv_nation)
    TextView tvNation;
    @BindView(R.id.tv_hometown)
    TextView tvHometown;
    @BindView(R.id.tv_current_residence)
    TextView tvCurrentResidence;
    @BindView(R.id.tv_certificate_type)
    TextView tvCertificateType;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.recy_bank_card)
    RecyclerView recyBankCard;
    @BindView(R.id.tv_politics)
    TextView tvPolitics;
    @BindView(R.id.tv_marige)
    TextView tvMarige;
    @BindView(R.id.tv_has_children)
    TextView tvHasChildren;
    @BindView(R.id.recy_contacts)
    RecyclerView recyContacts;
    @BindView(R.id.ll_add_contacts)
    LinearLayout llAddContacts;
    @BindView(R.id.recy_education)
    RecyclerView recyEducation;
    @BindView(R.id.ll_add_education)
    LinearLayout llAddEducation;
    @BindView(R.id.recy_train)
    RecyclerView recyTrain;
    @BindView(R.id.ll_add_train)
    LinearLayout llAddTrain;
    @BindView(R.id.recy_work)
    RecyclerView recyWork;
    @BindView(R.id.ll_add_work)
    LinearLayout llAddWork;
    @BindView(R.id.tv_statement)
    TextView tvStatement;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * These label views sit beside the values and are recolored by the btn_next checks: red for
     * the first empty required field, black for each field that passed before it.
     */
    @BindView(R.id.tv_key_Marige)
    TextView tvKeyMarige;
    @BindView(R.id.tv_key_HasChild)
    TextView tvKeyHasChild;
    @BindView(R.id.tv_key_Sex)
    TextView tvKeySex;
    @BindView(R.id.tv_key_Birth)
    TextView tvKeyBirth;
    @BindView(R.id.tv_key_Phone)
    TextView tvKeyPhone;
    @BindView(R.id.tv_key_Xing)
    TextView tvKeyXing;
    @BindView(R.id.tv_key_Ming)
    TextView tvKeyMing;
    @BindView(R.id.tv_key_Country)
    TextView tvKeyCountry;
    @BindView(R.id.tv_key_Email)
    TextView tvKeyEmail;
    @BindView(R.id.tv_key_Address)
    TextView tvKeyAddress;
    @BindView(R.id.tv_key_CardType)
    TextView tvKeyCardType;
    @BindView(R.id.tv_key_CardNum)
    TextView tvKeyCardNum;

    /**
     * The record id from the launching Intent. It is used to fetch the record, set on every
     * entryBean built here, and passed on to the second page.
     */
    private String id;
    /**
     * Sent with every drop-down lookup in getDropDown and passed on to the second page.
     */
    private String companyId;

    /**
     * Resolved once in initView. The bank adapter and the validation in onViewClicked use them to
     * mark a key label as missing or normal.
     */
    private int black, red;
    /**
     * Toast text shown by every required-field check, including changeBankCard2Red.
     */
    private String strContentCanNotNull;
    /**
     * Each adapter is built in initView over the matching mList field, so changing that list and
     * then notifying the adapter is how rows appear, change or vanish.
     */
    private BaseQuickAdapter<EntryBean.EmergencyBean, BaseViewHolder> adapterContacts;
    private BaseQuickAdapter<EntryRegistrationBean, BaseViewHolder> adapterBankCard;
    private BaseQuickAdapter<EntryBean.EducationBean, BaseViewHolder> adapterEdu;
    private BaseQuickAdapter<EntryBean.TrainBean, BaseViewHolder> adapterTrain;
    private BaseQuickAdapter<EntryBean.WorkBean, BaseViewHolder> adapterWork;
    /**
     * Holds every value that is validated and submitted. initView creates a placeholder with only
     * the id set, and initEntryBean swaps in a new instance when the record loads, so values set
     * before that are dropped.
     */
    private EntryBean entryBean;
    //Key内容-人名币
    int[] bankCardRMB = {
            R.string.currency,
            R.string.pay_card_num,
            R.string.bank_name,
            R.string.opening_city,
            R.string.opening_bank
    };
    //Hint内容-人名币
    int[] hintRMB = {
            R.string.empty,
            R.string.empty,
            R.string.input_bank_name,
            R.string.input_open_city,
            R.string.opening_bank_hint
    };
    //Key内容-加元
    int[] bankCardCanada = {
            R.string.currency,
            R.string.account_name,
            R.string.branch_num,
            R.string.bank_code,
            R.string.account_num,
            R.string.bank_of_country,
    };
    //Hint内容-加元
    int[] hintCanada = {
            R.string.empty,
            R.string.input_account_name,
            R.string.input_branch_bank_code,
            R.string.input_bank_code,
            R.string.input_account,
            R.string.input_bank_country
    };
    //Key内容-美元
    int[] bankCardDollar = {
            R.string.currency,
            R.string.account_name,
            R.string.account_num,
            R.string.bank_id_code,
            R.string.bank_name,
            R.string.bank_address,
            R.string.bank_of_country,
    };
    //Hint内容-美元
    int[] hintDollar = {
            R.string.empty,
            R.string.input_account_name,
            R.string.input_account,
            R.string.input_bank_id_code,
            R.string.input_bank_name,
            R.string.input_bank_address,
            R.string.input_bank_country
    };
    //币种
    int[] currency = {
            R.string.rmb,
            R.string.canadian,
            R.string.dollar,
    };
    /**
     * Option lists for the bottom pickers. Gender, marriage, children and currency are filled in
     * initData with fixed codes. Politics, country, id type and bank country are recreated from
     * the server on each tap in getDropDown.
     */
    private List<BottomDialogBean> genderList = new ArrayList<>();
    private List<BottomDialogBean> currencyList = new ArrayList<>();
    private List<BottomDialogBean> hasChildrenList = new ArrayList<>();
    private List<BottomDialogBean> marigeList = new ArrayList<>();
    private List<BottomDialogBean> politicsList = new ArrayList<>();
    private List<BottomDialogBean> countryList = new ArrayList<>();
    private List<BottomDialogBean> idTypeList = new ArrayList<>();
    private List<BottomDialogBean> bankCountryList = new ArrayList<>();//国家列表 银行卡
    /**
     * Which bank-card layout is showing: 1, 2 or 3 as in the TYPE_ constants. Only
     * initBankCardDataKey sets it. The bank row click handler and setBankCountry branch on it to
     * decide what a row position means.
     */
    private int currCurrency = 1;
    /**
     * Backing lists for the five adapters. After each change they are handed to entryBean again,
     * so the submitted record matches the rows on screen.
     */
    private ArrayList<EntryBean.EmergencyBean> mListContacts = new ArrayList<>();
    private ArrayList<EntryRegistrationBean> mListBankCard = new ArrayList<>();
    private ArrayList<EntryBean.EducationBean> mListEdu = new ArrayList<>();
    private ArrayList<EntryBean.TrainBean> mListTrain = new ArrayList<>();
    private ArrayList<EntryBean.WorkBean> mListWork = new ArrayList<>();
    /**
     * Currency layout ids. initBankCardDataKey also stores the same numbers as the string payType
     * "1", "2" or "3" in entryBean.
     */
    final int TYPE_RMB = 1;
    final int TYPE_Canada = 2;
    final int TYPE_Dollar = 3;


    /**
     * The last text dialog opened by showDialog or showDialogBank. back() closes it before doing
     * anything else. Bottom pickers and the date picker are not kept here.
     */
    private DialogPlus dialogPlus;//弹框
    /**
     * Display name of the bank's country, kept apart from the country code in entryBean. This lets
     * initBankCardDataKey show it again when the currency layout is rebuilt.
     */
    private String bankCountryStr;//银行卡所在国家名字


    @Override
    public int initLayout() {
        // Layout inflated for this screen, returned to the base activity.
        return R.layout.activity_entry_registration;
    }

    /**
     * Sets up the title bar and reads the Intent extras. It also creates the placeholder entryBean
     * and wires each RecyclerView to its adapter over the mList fields, so later code only has to
     * change a list and notify.
     */
    @Override
    public void initView() {
        //设置标题
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        // The title-bar back icon goes through back(), the same path as the system back key, so
        // both save a draft when the record has loaded.
        setOnLeftImageClickListener(view -> {
            back();
        });
        setTitleText(getResources().getString(R.string.register2work), R.color.black);
        id = getIntent().getStringExtra("id");
        companyId = getIntent().getStringExtra("companyId");
        // Status view switched by getData between content and error. initClick hooks its retry
        // button back to getData.
        mMultipleStatusView = (MultipleStatusView) findViewById(R.id.multiple_status_view);


        // Placeholder so the dialogs and the btn_next checks have an object to work on before the
        // server record arrives.
        entryBean = new EntryBean();
        entryBean.setId(id);

        // Each list disables nested scrolling and declares a fixed size, so a list does not run a
        // separate nested scroll of its own inside the page.
        recyContacts.setHasFixedSize(true);
        recyContacts.setNestedScrollingEnabled(false);
        recyBankCard.setHasFixedSize(true);
        recyBankCard.setNestedScrollingEnabled(false);
        recyEducation.setHasFixedSize(true);
        recyEducation.setNestedScrollingEnabled(false);
        recyTrain.setHasFixedSize(true);
        recyTrain.setNestedScrollingEnabled(false);
        recyWork.setHasFixedSize(true);
        recyWork.setNestedScrollingEnabled(false);

        red = getResources().getColor(R.color.base_red);
        black = getResources().getColor(R.color.base_font);
        strContentCanNotNull = getResources().getString(R.string.content_can_not_null);

        //联系人
        adapterContacts = new BaseQuickAdapter<EntryBean.EmergencyBean, BaseViewHolder>(R.layout.item_contacts, mListContacts) {
            @Override
            protected void convert(BaseViewHolder helper, EntryBean.EmergencyBean item) {
                // Contact row: name and relation on the left, phone in the right-hand slot.
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_relation, item.getRelation());
                helper.setText(R.id.tv_right, item.getPhone());
            }
        };
        recyContacts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyContacts.setAdapter(adapterContacts);
        //银行卡
        adapterBankCard = new BaseQuickAdapter<EntryRegistrationBean, BaseViewHolder>(R.layout.item_check_in_star, mListBankCard) {
            @Override
            protected void convert(BaseViewHolder helper, EntryRegistrationBean item) {
                // Bank row: field label as key, current value beside it. The hint stored on the
                // row is not shown here; it is only used as the edit dialog hint.
                helper.setText(R.id.tv_key, getStr(item.getName()));
                helper.setText(R.id.tv_value, getStr(item.getValue()));

                // The red flag is set or cleared by changeBankCard2Red during btn_next validation,
                // so the missing bank field shows in red.
                if (item.isRed()) {
                    helper.setTextColor(R.id.tv_key, red);
                } else {
                    helper.setTextColor(R.id.tv_key, black);

                }
            }
        };
        recyBankCard.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyBankCard.setAdapter(adapterBankCard);
        //教育
        adapterEdu = new BaseQuickAdapter<EntryBean.EducationBean, BaseViewHolder>(R.layout.item_contacts, mListEdu) {
            @Override
            protected void convert(BaseViewHolder helper, EntryBean.EducationBean item) {
                // Education rows reuse the contact layout: school in the name slot, degree label
                // and major joined by four spaces, and the dates as "start~end".
                helper.setText(R.id.tv_name, item.getSchool());
                helper.setText(R.id.tv_relation, item.getDegreeStr() + "    " + item.getMajor());
                helper.setText(R.id.tv_right, item.getStartTime() + "~" + item.getEndTime());
            }
        };
        recyEducation.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyEducation.setAdapter(adapterEdu);
        //培训
        adapterTrain = new BaseQuickAdapter<EntryBean.TrainBean, BaseViewHolder>(R.layout.item_train, mListTrain) {
            @Override
            protected void convert(BaseViewHolder helper, EntryBean.TrainBean item) {
                // Training row shows the course and its date range. The description is kept on the
                // bean but not displayed.
                helper.setText(R.id.tv_key, item.getCourse());
                helper.setText(R.id.tv_value, item.getStartTime() + "~" + item.getEndTime());
            }
        };
        recyTrain.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyTrain.setAdapter(adapterTrain);

        //工作
        adapterWork = new BaseQuickAdapter<EntryBean.WorkBean, BaseViewHolder>(R.layout.item_contacts, mListWork) {
            @Override
            protected void convert(BaseViewHolder helper, EntryBean.WorkBean item) {
                // Work rows reuse the contact layout, with the job title where a contact's name
                // goes and the company in the relation slot.
                helper.setText(R.id.tv_name, item.getJob());
                helper.setText(R.id.tv_relation, item.getCompany());
                helper.setText(R.id.tv_right, item.getStartTime() + "~" + item.getEndTime());
            }
        };
        recyWork.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyWork.setAdapter(adapterWork);
    }

    @Override
    public void initData() {
        // Listens for "receive_Entry_Pics" broadcasts that replace entries in picList.
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app. onDestroy
        // unregisters it.
        ContextCompat.registerReceiver(this, receiver, new IntentFilter("receive_Entry_Pics"), ContextCompat.RECEIVER_NOT_EXPORTED);

        // Gender codes "1" and "2" are what setSexDialog stores in entryBean. The labels are only
        // shown in tvSex.
        genderList = new ArrayList<>();
        BottomDialogBean maleBean = new BottomDialogBean("1", getResources().getString(R.string.man));
        genderList.add(maleBean);
        BottomDialogBean femaleBean = new BottomDialogBean("2", getResources().getString(R.string.wo_men));
        genderList.add(femaleBean);

        // Marriage codes are "0", "1" and "2", stored by setMarigeDialog.
        marigeList = new ArrayList<>();
        BottomDialogBean singleBean = new BottomDialogBean("0", getResources().getString(R.string.single));
        marigeList.add(singleBean);
        BottomDialogBean marriedBean = new BottomDialogBean("1", getResources().getString(R.string.married));
        marigeList.add(marriedBean);
        BottomDialogBean divorcedBean = new BottomDialogBean("2", getResources().getString(R.string.divorced));
        marigeList.add(divorcedBean);

        // Children codes are "0" and "1", stored by setHasChildernDialog.
        hasChildrenList = new ArrayList<>();
        BottomDialogBean noChildBean = new BottomDialogBean("0", getResources().getString(R.string.no_child));
        hasChildrenList.add(noChildBean);
        BottomDialogBean hasChildBean = new BottomDialogBean("1", getResources().getString(R.string.has_child));
        hasChildrenList.add(hasChildBean);

        // Currency entries carry empty values. setCurrencyDialog therefore matches the chosen
        // label against these same strings to pick a layout.
        currencyList = new ArrayList<>();
        BottomDialogBean rmb = new BottomDialogBean("", getResources().getString(currency[0]));
        currencyList.add(rmb);
        BottomDialogBean canada = new BottomDialogBean("", getResources().getString(currency[1]));
        currencyList.add(canada);
        BottomDialogBean dollar = new BottomDialogBean("", getResources().getString(currency[2]));
        currencyList.add(dollar);

        // The record is fetched only after the fixed option lists exist. A fast reply then finds
        // the pickers ready.
        getData();
    }


    @Override
    public void initClick() {
        // The error view's retry button runs the same fetch again.
        mMultipleStatusView.setOnRetryClickListener(view -> {
            getData();
        });
        //条目 联系人
        adapterContacts.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the contact editor in edit mode with a copy of the tapped row and its
                // position. The position comes back in the result and tells onActivityResult which
                // row to change or remove.
                Intent intent = new Intent(EntryRegistrationActivity.this, AddContactActivity.class);
                AddContactActivity.ContactBean bean = new AddContactActivity.ContactBean();
                bean.setEdit(true);
                bean.setName(mListContacts.get(position).getName());
                bean.setRelation(mListContacts.get(position).getRelation());
                bean.setPhone(mListContacts.get(position).getPhone());
                bean.setPos(position);
                intent.putExtra("bean", bean);
                startActivityForResult(intent, REQUEST_CODE_EditContact);
            }
        });
        //条目 银行卡
        adapterBankCard.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // What a position means depends on the current layout. RMB has rows 0 to 4
                // (currency, card number, bank name, city, opening bank). Canadian has rows 0 to
                // 5, ending in country. Dollar has rows 0 to 6, with bank address at 5 and country
                // at 6. Row 0 in every layout opens the currency picker.
                switch (position) {
                    case 0://币种
                        setCurrencyDialog();
                        break;
                    case 1:
                        // The RMB card number is chosen in PaymentAccountActivity, starting from
                        // the current value. The chosen account returns as
                        // REQUEST_InputBankCardNum.
                        if (currCurrency == TYPE_RMB) {//人名币
                            Intent intent = new Intent(EntryRegistrationActivity.this, PaymentAccountActivity.class);
                            intent.putExtra(MineExtra.FLAG, false);
                            intent.putExtra(MineExtra.WHERE, MineExtra.MAIN_ACTIVITY);
                            intent.putExtra(MineExtra.BANK_ACCOUNT, mListBankCard.get(position).getValue());
                            startActivityForResult(intent, REQUEST_InputBankCardNum);
                        } else if (currCurrency == TYPE_Canada || currCurrency == TYPE_Dollar) {//加元  美元
                            // In the Canadian and Dollar layouts row 1 is the account name, so it
                            // is typed in a dialog of up to 50 characters with the account-name
                            // hint.
                            showDialogBank(mListBankCard.get(position).getName(), getResources().getString(R.string.input_account_name), getStr(mListBankCard.get(position).getValue()), 50, position);
                        }
                        break;
                    case 2:
                    case 3:
                    case 4:
                        // Rows 2 to 4 are free text in every layout, with the hint stored on the
                        // row when the layout was built.
                        showDialogBank(mListBankCard.get(position).getName(), mListBankCard.get(position).getHint(), getStr(mListBankCard.get(position).getValue()), 50, position);
                        break;
                    case 5:
                        // Row 5 is the country in the Canadian layout, picked from the server
                        // list. In the Dollar layout it is the bank address, typed as text. The
                        // RMB layout has no row 5.
                        if (currCurrency == TYPE_Canada) {//加元
                            getDropDown(3);
                        } else if (currCurrency == TYPE_Dollar) {//美元
                            showDialogBank(mListBankCard.get(position).getName(), mListBankCard.get(position).getHint(), getStr(mListBankCard.get(position).getValue()), 50, position);
                        }
                        break;
                    case 6:
                        // Row 6 exists only in the Dollar layout and is the bank country picker.
                        getDropDown(3);
                        break;

                }
            }
        });
        //条目 教育
        adapterEdu.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped education row, including both the degree code and its label,
                // to the editor in edit mode. REQUEST_CODE_EditEdu brings it back.
                Intent intent = new Intent(EntryRegistrationActivity.this, AddEducationActivity.class);
                AddEducationActivity.EduBean bean = new AddEducationActivity.EduBean();
                bean.setEdit(true);
                bean.setPos(position);
                bean.setSchool(mListEdu.get(position).getSchool());
                bean.setMajor(mListEdu.get(position).getMajor());
                bean.setStartTime(mListEdu.get(position).getStartTime());
                bean.setEndTime(mListEdu.get(position).getEndTime());
                bean.setDegree(mListEdu.get(position).getDegree());
                bean.setDegreeStr(mListEdu.get(position).getDegreeStr());
                intent.putExtra("bean", bean);
                startActivityForResult(intent, REQUEST_CODE_EditEdu);
            }
        });

        //条目 培训
        adapterTrain.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The training editor names its fields differently: the course goes in as content
                // and the description as achievement, and onActivityResult maps them back.
                Intent intent = new Intent(EntryRegistrationActivity.this, AddTrainActivity.class);
                AddTrainActivity.TrainBean bean = new AddTrainActivity.TrainBean();
                bean.setEdit(true);
                bean.setPos(position);
                bean.setContent(mListTrain.get(position).getCourse());
                bean.setAchievement(mListTrain.get(position).getDescri());
                bean.setStartTime(mListTrain.get(position).getStartTime());
                bean.setEndTime(mListTrain.get(position).getEndTime());
                intent.putExtra("bean", bean);
                startActivityForResult(intent, REQUEST_CODE_EditTrain);
            }
        });


        //条目 工作
        adapterWork.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The work editor gets the company and job position of the tapped row, plus its
                // position for the REQUEST_CODE_EditWorxExp result.
                Intent intent = new Intent(EntryRegistrationActivity.this, AddWorkExpActivity.class);
                AddWorkExpActivity.WorkBean bean = new AddWorkExpActivity.WorkBean();
                bean.setEdit(true);
                bean.setPos(position);
                bean.setConmanyName(mListWork.get(position).getCompany());
                bean.setJobPosition(mListWork.get(position).getJob());
                bean.setStartTime(mListWork.get(position).getStartTime());
                bean.setEndTime(mListWork.get(position).getEndTime());
                intent.putExtra("bean", bean);
                startActivityForResult(intent, REQUEST_CODE_EditWorxExp);
            }
        });

    }

    @OnClick({
            R.id.btn_next,
            R.id.ll_xing,
            R.id.ll_ming,
            R.id.ll_sex,
            R.id.ll_birth,
            R.id.ll_phone,
            R.id.ll_personal_email,
            R.id.ll_country,
            R.id.ll_nation,
            R.id.ll_hometown,
            R.id.ll_current_residence,
            R.id.ll_politics,
            R.id.ll_certificate_type,
            R.id.ll_certificate_num,
            R.id.ll_marige,
            R.id.ll_has_children,
            R.id.ll_add_contacts,
            R.id.ll_add_education,
            R.id.ll_add_train,
            R.id.ll_add_work
    })
    public void onViewClicked(View view) {
        // Each text row opens showDialog with its label and hint, prefilled with the current text,
        // or "" when the view is empty. The dialog's target view decides which entryBean field is
        // written.
        switch (view.getId()) {
            case R.id.ll_xing:
                showDialog(getResources().getString(R.string.xing), getResources().getString(R.string.input_xing),
                        !TextUtils.isEmpty(tvXing.getText()) ? tvXing.getText().toString() : "", 50, tvXing);
                break;
            case R.id.ll_ming:
                showDialog(getResources().getString(R.string.ming), getResources().getString(R.string.input_ming),
                        !TextUtils.isEmpty(tvMing.getText()) ? tvMing.getText().toString() : "", 50, tvMing);
                break;
            case R.id.ll_sex:
                setSexDialog();
                break;
            case R.id.ll_birth:
                // Passing true adds a day column, so the birth date is picked down to the day.
                timeDialog(true);
                break;
            case R.id.ll_phone:
                showDialog(getResources().getString(R.string.contacts_phone), getResources().getString(R.string.input_phone),
                        !TextUtils.isEmpty(tvPhone.getText()) ? tvPhone.getText().toString() : "", 50, tvPhone);
                break;
            case R.id.ll_personal_email:
                showDialog(getResources().getString(R.string.personal_email), getResources().getString(R.string.input_personal_email),
                        !TextUtils.isEmpty(tvPersonalEmail.getText()) ? tvPersonalEmail.getText().toString() : "", 50, tvPersonalEmail);
                break;
            case R.id.ll_country://国籍
                // Nationality options are fetched with type 1 first. The picker opens only after
                // the reply arrives and has entries.
                getDropDown(1);
                break;
            case R.id.ll_nation://民族
                showDialog(getResources().getString(R.string.nation), getResources().getString(R.string.input_nation),
                        !TextUtils.isEmpty(tvNation.getText()) ? tvNation.getText().toString() : "", 50, tvNation);
                break;
            case R.id.ll_hometown:
                showDialog(getResources().getString(R.string.hometown), getResources().getString(R.string.input_hometown_address),
                        !TextUtils.isEmpty(tvHometown.getText()) ? tvHometown.getText().toString() : "", 50, tvHometown);
                break;
            case R.id.ll_current_residence:
                showDialog(getResources().getString(R.string.current_residence), getResources().getString(R.string.input_now_address),
                        !TextUtils.isEmpty(tvCurrentResidence.getText()) ? tvCurrentResidence.getText().toString() : "", 50, tvCurrentResidence);
                break;
            case R.id.ll_politics:
                // Political status options are fetched with type 0 and shown in setPoliticsList.
                getDropDown(0);
                break;
            case R.id.ll_certificate_type://证件类型
                // Id-type options are fetched with type 2 and shown in setIdCardTypeDialog.
                getDropDown(2);
                break;
            case R.id.ll_certificate_num:
                showDialog(getResources().getString(R.string.certificate_num), getResources().getString(R.string.input_idcard_num),
                        !TextUtils.isEmpty(tvCardNum.getText()) ? tvCardNum.getText().toString() : "", 18, tvCardNum);
                break;
            case R.id.ll_marige:
                setMarigeDialog();
                break;
            case R.id.ll_has_children:
                setHasChildernDialog();
                break;
            case R.id.ll_add_contacts://添加联系人
                // Opens an empty contact editor. An OK result is appended as a new row in
                // onActivityResult.
                startActivityForResult(new Intent(this, AddContactActivity.class), REQUEST_CODE_AddContact);
                break;
            case R.id.ll_add_education://添加教育经历
                startActivityForResult(new Intent(this, AddEducationActivity.class), REQUEST_CODE_AddEdu);
                break;
            case R.id.ll_add_train://添加培训经历
                startActivityForResult(new Intent(this, AddTrainActivity.class), REQUEST_CODE_AddTrain);
                break;
            case R.id.ll_add_work://添加工作经历
                startActivityForResult(new Intent(this, AddWorkExpActivity.class), REQUEST_CODE_AddWorxExp);
                break;
            case R.id.btn_next:
                //逐一验证 必须项
                //姓
                if (TextUtils.isEmpty(entryBean.getFirstName())) {
                    showToast(strContentCanNotNull);
                    tvKeyXing.setTextColor(red);
                    return;
                } else {
                    tvKeyXing.setTextColor(black);
                }

                //名
                if (TextUtils.isEmpty(entryBean.getLastName())) {
                    showToast(strContentCanNotNull);
                    tvKeyMing.setTextColor(red);
                    return;
                } else {
                    tvKeyMing.setTextColor(black);
                }
                //性别
                if (TextUtils.isEmpty(entryBean.getSex())) {
                    showToast(strContentCanNotNull);
                    tvKeySex.setTextColor(red);
                    return;
                } else {
                    tvKeySex.setTextColor(black);
                }
                //出生年月
                if (TextUtils.isEmpty(entryBean.getBirth())) {
                    showToast(strContentCanNotNull);
                    tvKeyBirth.setTextColor(red);
                    return;
                } else {
                    tvKeyBirth.setTextColor(black);
                }
                //电话
                if (TextUtils.isEmpty(entryBean.getPhone())) {
                    showToast(strContentCanNotNull);
                    tvKeyPhone.setTextColor(red);
                    return;
                } else {
                    tvKeyPhone.setTextColor(black);
                }
                //邮箱
                if (TextUtils.isEmpty(entryBean.getEmail())) {
                    showToast(strContentCanNotNull);
                    tvKeyEmail.setTextColor(red);
                    return;
                } else {
                    tvKeyEmail.setTextColor(black);
                }
                //国籍
                if (TextUtils.isEmpty(entryBean.getCountry())) {
                    showToast(strContentCanNotNull);
                    tvKeyCountry.setTextColor(red);
                    return;
                } else {
                    tvKeyCountry.setTextColor(black);
                }
                //地址
                if (TextUtils.isEmpty(entryBean.getAddress())) {
                    showToast(strContentCanNotNull);
                    tvKeyAddress.setTextColor(red);
                    return;
                } else {
                    tvKeyAddress.setTextColor(black);
                }
                //婚姻状况
                if (TextUtils.isEmpty(entryBean.getMarryState())) {
                    showToast(strContentCanNotNull);
                    tvKeyMarige.setTextColor(red);
                    return;
                } else {
                    tvKeyMarige.setTextColor(black);
                }
                //子女情况
                if (TextUtils.isEmpty(entryBean.getHasChild())) {
                    showToast(strContentCanNotNull);
                    tvKeyHasChild.setTextColor(red);
                    return;
                } else {
                    tvKeyHasChild.setTextColor(black);
                }
                //证件类型
                if (TextUtils.isEmpty(entryBean.getCardType())) {
                    showToast(strContentCanNotNull);
                    tvKeyCardType.setTextColor(red);
                    return;
                } else {
                    tvKeyCardType.setTextColor(black);
                }
                //证件号码
                if (TextUtils.isEmpty(entryBean.getCardNum())) {
                    showToast(strContentCanNotNull);
                    tvKeyCardNum.setTextColor(red);
                    return;
                } else {
                    tvKeyCardNum.setTextColor(black);
                }

                //银行卡 1人民币
                if (entryBean.getPayType().equals("1")) {
                    //卡号
                    if (changeBankCard2Red(entryBean.getBankCardNum(), 1)) return;
                    //开户行
                    if (changeBankCard2Red(entryBean.getBankName(), 2)) return;
                    //开户名
                    if (changeBankCard2Red(entryBean.getBankFirstName(), 4)) return;
                    //开户行城市
                    if (changeBankCard2Red(entryBean.getBankFirstCity(), 3)) return;
                } else if (entryBean.getPayType().equals("2")) {//加元
                    //Account Name
                    if (changeBankCard2Red(entryBean.getAccountName(), 1)) return;
                    //Branch Bank Code
                    if (changeBankCard2Red(entryBean.getBankBranchCode(), 2)) return;
                    //Bank Code
                    if (changeBankCard2Red(entryBean.getBankOrFinancialInstitutionNo(), 3)) return;
                    //Account
                    if (changeBankCard2Red(entryBean.getBankCardNum(), 4)) return;
                    //Bank country
                    if (changeBankCard2Red(entryBean.getBankCountry(), 5)) return;
                } else if (entryBean.getPayType().equals("3")) {//美元
                    //Account Name
                    if (changeBankCard2Red(entryBean.getAccountName(), 1)) return;
                    //account
                    if (changeBankCard2Red(entryBean.getBankCardNum(), 2)) return;
                    //Bank ID Code
                    if (changeBankCard2Red(entryBean.getAccountCode(), 3)) return;
                    //Bank name
                    if (changeBankCard2Red(entryBean.getBankName(), 4)) return;
                    //bank address
                    if (changeBankCard2Red(entryBean.getBankAddress(), 5)) return;
                    //bank country
                    if (changeBankCard2Red(entryBean.getBankCountry(), 6)) return;
                }
                //教育
                if (entryBean.getEducation() == null || entryBean.getEducation().size() == 0) {
                    // This toast does not stop the click. Execution continues to update(false)
                    // with or without education entries.
                    showToast(R.string.input_edu_please);
                }
                // Submits as a non-draft. On success update opens the second page.
                update(false);
                break;
        }

    }

    //将指定项变成红色 并提示
    private boolean changeBankCard2Red(String value, int index) {
        // Returns true for a null or empty value after a toast and marking that row red. Otherwise
        // it clears the row's red flag. Either way the whole bank list is redrawn. Rows after the
        // first empty one keep whatever flag they had from an earlier press.
        if (TextUtils.isEmpty(value)) {
            showToast(strContentCanNotNull);
            mListBankCard.get(index).setRed(true);
            adapterBankCard.notifyDataSetChanged();
            return true;
        } else {
            mListBankCard.get(index).setRed(false);
            adapterBankCard.notifyDataSetChanged();
        }
        return false;
    }

    /**
     * Request codes for the editor activities. onActivityResult uses them to tell which list a
     * result belongs to.
     */
    final int REQUEST_CODE_AddContact = 11;//添加联系人
    final int REQUEST_CODE_EditContact = 12;//编辑联系人
    final int REQUEST_CODE_AddEdu = 13;//添加教育经历
    final int REQUEST_CODE_EditEdu = 14;//编辑教育经历
    final int REQUEST_CODE_AddTrain = 15;//添加培训经历
    final int REQUEST_CODE_EditTrain = 16;//编辑培训经历
    final int REQUEST_CODE_AddWorxExp = 17;//添加工作经历
    final int REQUEST_CODE_EditWorxExp = 18;//编辑工作经历
    /**
     * Result of the RMB card-number screen opened from bank row 1.
     */
    final int REQUEST_InputBankCardNum = 321;//获取银行卡账号
    /**
     * Result of the second registration page. An OK result closes this page as well.
     */
    final int REQUEST_NextIntent = 405;//第二栏页面

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed editors return here with nothing changed, so a result is applied
        // only when it is RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_InputBankCardNum://获取银行卡账号
                // The returned account goes into row 1 of the current layout and into entryBean's
                // card number. Only the RMB layout launches this request, and row 1 is its card
                // number.
                String accountNum = data.getStringExtra(MineExtra.BANK_ACCOUNT);
                mListBankCard.get(1).setValue(accountNum);
                adapterBankCard.notifyDataSetChanged();
                entryBean.setBankCardNum(accountNum);
                break;
            case REQUEST_NextIntent:
                finish();
                break;
            case REQUEST_CODE_AddContact://添加联系人
                // A new contact is built without an id. Contacts loaded from the server keep
                // theirs from initEntryBean.
                AddContactActivity.ContactBean bean = (AddContactActivity.ContactBean) data.getSerializableExtra("bean");

                EntryBean.EmergencyBean eBean = new EntryBean.EmergencyBean();
                eBean.setName(bean.getName());
                eBean.setPhone(bean.getPhone());
                eBean.setRelation(bean.getRelation());
                mListContacts.add(eBean);
                adapterContacts.notifyDataSetChanged();
                entryBean.setEmergency(mListContacts);
                break;
            case REQUEST_CODE_EditContact://编辑联系人
                bean = (AddContactActivity.ContactBean) data.getSerializableExtra("bean");
                int pos1 = bean.getPos();
                // A position of -1 means the editor has no row to act on, so the result is
                // dropped. This return also skips the rest of the method.
                if (pos1 == -1) {
                    return;
                }
                // Deleting shifts later positions, so the whole list is redrawn. An edit changes a
                // single row in place, which keeps its server id, and redraws only that row.
                if (bean.isDelete()) {//删除
                    mListContacts.remove(pos1);
                    adapterContacts.notifyDataSetChanged();
                } else {//修改
                    mListContacts.get(pos1).setName(bean.getName());
                    mListContacts.get(pos1).setPhone(bean.getPhone());
                    mListContacts.get(pos1).setRelation(bean.getRelation());
                    adapterContacts.notifyItemChanged(pos1);
                }
                entryBean.setEmergency(mListContacts);
                break;

            case REQUEST_CODE_AddEdu://添加教育经历
                AddEducationActivity.EduBean eduBean = (AddEducationActivity.EduBean) data.getSerializableExtra("bean");

                EntryBean.EducationBean educationBean = new EntryBean.EducationBean();
                educationBean.setSchool(eduBean.getSchool());
                educationBean.setMajor(eduBean.getMajor());
                educationBean.setStartTime(eduBean.getStartTime());
                educationBean.setEndTime(eduBean.getEndTime());
                educationBean.setDegree(eduBean.getDegree());
                educationBean.setDegreeStr(eduBean.getDegreeStr());
                mListEdu.add(educationBean);
                adapterEdu.notifyDataSetChanged();
                entryBean.setEducation(mListEdu);
                break;
            case REQUEST_CODE_EditEdu://编辑教育经历
                eduBean = (AddEducationActivity.EduBean) data.getSerializableExtra("bean");
                // Same add, edit and delete rules as contacts. An edit updates the fields in
                // place, so the loaded education id is kept.
                int pos2 = eduBean.getPos();
                if (pos2 == -1) {
                    return;
                }
                if (eduBean.isDelete()) {//删除
                    mListEdu.remove(pos2);
                    adapterEdu.notifyDataSetChanged();
                } else {//编辑
                    mListEdu.get(pos2).setSchool(eduBean.getSchool());
                    mListEdu.get(pos2).setDegree(eduBean.getDegree());
                    mListEdu.get(pos2).setStartTime(eduBean.getStartTime());
                    mListEdu.get(pos2).setEndTime(eduBean.getEndTime());
                    mListEdu.get(pos2).setMajor(eduBean.getMajor());
                    mListEdu.get(pos2).setDegreeStr(eduBean.getDegreeStr());
                    adapterEdu.notifyItemChanged(pos2);
                }
                entryBean.setEducation(mListEdu);
                break;

            case REQUEST_CODE_AddTrain://添加培训教育
                AddTrainActivity.TrainBean trainBean = (AddTrainActivity.TrainBean) data.getSerializableExtra("bean");

                EntryBean.TrainBean trainBean1 = new EntryBean.TrainBean();
                trainBean1.setCourse(trainBean.getContent());
                trainBean1.setDescri(trainBean.getAchievement());
                trainBean1.setStartTime(trainBean.getStartTime());
                trainBean1.setEndTime(trainBean.getEndTime());
                mListTrain.add(trainBean1);
                adapterTrain.notifyDataSetChanged();
                entryBean.setTrain(mListTrain);
                break;
            case REQUEST_CODE_EditTrain://编辑培训经历
                trainBean = (AddTrainActivity.TrainBean) data.getSerializableExtra("bean");
                // Training edits map content back to course and achievement to description, the
                // reverse of the mapping used when the editor was opened.
                int pos3 = trainBean.getPos();
                if (pos3 == -1) {
                    return;
                }
                if (trainBean.isDelete()) {//删除
                    mListTrain.remove(pos3);
                    adapterTrain.notifyDataSetChanged();
                } else {//编辑
                    mListTrain.get(pos3).setCourse(trainBean.getContent());
                    mListTrain.get(pos3).setDescri(trainBean.getAchievement());
                    mListTrain.get(pos3).setStartTime(trainBean.getStartTime());
                    mListTrain.get(pos3).setEndTime(trainBean.getEndTime());
                    adapterTrain.notifyItemChanged(pos3);
                }
                entryBean.setTrain(mListTrain);
                break;

            case REQUEST_CODE_AddWorxExp://添加工作经验
                AddWorkExpActivity.WorkBean workBean = (AddWorkExpActivity.WorkBean) data.getSerializableExtra("bean");

                EntryBean.WorkBean workBean1 = new EntryBean.WorkBean();
                workBean1.setCompany(workBean.getConmanyName());
                workBean1.setJob(workBean.getJobPosition());
                workBean1.setStartTime(workBean.getStartTime());
                workBean1.setEndTime(workBean.getEndTime());
                mListWork.add(workBean1);
                adapterWork.notifyDataSetChanged();
                entryBean.setWork(mListWork);
                break;
            case REQUEST_CODE_EditWorxExp://编辑工作经验
                workBean = (AddWorkExpActivity.WorkBean) data.getSerializableExtra("bean");
                // Work edits change company, job and dates in place. A delete removes the row and
                // redraws the whole list.
                int pos4 = workBean.getPos();
                if (pos4 == -1) {
                    return;
                }
                if (workBean.isDelete()) {//删除
                    mListWork.remove(pos4);
                    adapterWork.notifyDataSetChanged();
                } else {//编辑
                    mListWork.get(pos4).setCompany(workBean.getConmanyName());
                    mListWork.get(pos4).setJob(workBean.getJobPosition());
                    mListWork.get(pos4).setStartTime(workBean.getStartTime());
                    mListWork.get(pos4).setEndTime(workBean.getEndTime());
                    adapterWork.notifyItemChanged(pos4);
                }
                entryBean.setWork(mListWork);
                break;

        }
    }

    /**
     * Kept as a field so the custom sure and cancel buttons built inside the picker's layout
     * callback can reach the picker once build has returned it.
     */
    private TimePickerView pvTime;

    /**
     * 初始化银行卡布局数据
     *
     * @param type 币种所在类型
     */
    private void initBankCardDataKey(int type) {
        // Rebuilds the bank rows for one currency. It clears the list, stores the type as payType,
        // and creates one row per key and hint pair with no value. Values are then copied from
        // entryBean, so fields shared between layouts carry over. Example: a card number entered
        // under RMB at row 1 reappears as the Dollar account at row 2 after switching.
        mListBankCard.clear();
        entryBean.setPayType("" + type);
        switch (type) {
            case TYPE_RMB://人名币
                currCurrency = TYPE_RMB;
                for (int i = 0; i < bankCardRMB.length; i++) {
                    EntryRegistrationBean bean = new EntryRegistrationBean(getResources().getString(bankCardRMB[i]), null, getResources().getString(hintRMB[i]));
                    mListBankCard.add(bean);
                }
                // Row 0 always shows the currency's own label, taken from the same strings the
                // currency picker offers.
                mListBankCard.get(0).setValue(getResources().getString(currency[0]));
                mListBankCard.get(1).setValue(entryBean.getBankCardNum());
                mListBankCard.get(2).setValue(entryBean.getBankName());
                mListBankCard.get(3).setValue(entryBean.getBankFirstCity());
                mListBankCard.get(4).setValue(entryBean.getBankFirstName());
                break;
            case TYPE_Canada://加元
                currCurrency = TYPE_Canada;
                for (int i = 0; i < bankCardCanada.length; i++) {
                    EntryRegistrationBean bean = new EntryRegistrationBean(getResources().getString(bankCardCanada[i]), null, getResources().getString(hintCanada[i]));
                    mListBankCard.add(bean);
                }
                mListBankCard.get(0).setValue(getResources().getString(currency[1]));
                mListBankCard.get(1).setValue(entryBean.getAccountName());
                mListBankCard.get(2).setValue(entryBean.getBankBranchCode());
                mListBankCard.get(3).setValue(entryBean.getBankOrFinancialInstitutionNo());
                mListBankCard.get(4).setValue(entryBean.getBankCardNum());
                // The country row shows the saved display name, while the code is kept on the row
                // as a hidden value.
                mListBankCard.get(5).setValue(bankCountryStr);
                mListBankCard.get(5).setValueNotVisible(entryBean.getBankCountry());
                break;
            case TYPE_Dollar://美元
                currCurrency = TYPE_Dollar;
                for (int i = 0; i < bankCardDollar.length; i++) {
                    EntryRegistrationBean bean = new EntryRegistrationBean(getResources().getString(bankCardDollar[i]), null, getResources().getString(hintDollar[i]));
                    mListBankCard.add(bean);
                }
                mListBankCard.get(0).setValue(getResources().getString(currency[2]));
                mListBankCard.get(1).setValue(entryBean.getAccountName());
                mListBankCard.get(2).setValue(entryBean.getBankCardNum());
                mListBankCard.get(3).setValue(entryBean.getAccountCode());
                mListBankCard.get(4).setValue(entryBean.getBankName());
                mListBankCard.get(5).setValue(entryBean.getBankAddress());
                mListBankCard.get(6).setValue(bankCountryStr);
                mListBankCard.get(6).setValueNotVisible(entryBean.getBankCountry());
                break;
        }
        // One redraw after the rows are rebuilt, since every row object is new.
        adapterBankCard.notifyDataSetChanged();
    }

    /**
     * 时间选择弹框
     *
     * @param bolDay
     */
    private void timeDialog(boolean bolDay) {
        // Allows dates from 1 Jan 1950 up to today, with today preselected, so a future birth date
        // cannot be picked.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();

        startDate.set(1950, 0, 1);
        Calendar endDate = Calendar.getInstance();

        selectedDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE));
        endDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE));
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // entryBean always stores the date as yyyy-MM-dd. A Chinese locale shows that
                // string as is. Other locales show it reformatted by TimeUtils with the "yyyy-MM"
                // and "MMM,yyyy" patterns.
                String time = Utils.dateToString(date, "yyyy-MM-dd");
                entryBean.setBirth(time);
                if (Utils.isChinese(EntryRegistrationActivity.this)) {
                    tvBirth.setText(time);
                } else {
                    String timeEn = TimeUtils.transitionDateToStringEn(TimeUtils.transitionStringToDataEn(time, "yyyy-MM"), "MMM,yyyy");
                    tvBirth.setText(timeEn);
                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, bolDay, false, false, false})//分别对应年月日时分秒
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // On devices with a navigation bar, the button bar gets a bottom margin
                        // equal to that bar's height so the picker buttons are not covered.
                        LinearLayout btnLayout = v.findViewById(R.id.layout);
                        if (ImmersionBar.hasNavigationBar(EntryRegistrationActivity.this)) {
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                            params.setMargins(0, 0, 0, ImmersionBar.getNavigationBarHeight(EntryRegistrationActivity.this));
                            btnLayout.setLayoutParams(params);
                        }
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.sure);
                        final TextView ivCancel = (TextView) v.findViewById(R.id.cancle);
                        TextView tvTitle = v.findViewById(R.id.title);

                        // The title slot of the custom layout is hidden, leaving only the cancel
                        // and confirm buttons.
                        tvTitle.setVisibility(View.INVISIBLE);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheels' current date to the
                                // OnTimeSelectListener above, which saves it. The picker is then
                                // closed.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel closes the picker without saving, leaving tvBirth and
                                // entryBean unchanged.
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .build();
        pvTime.show();
    }

    /**
     * 文本编辑输入框
     *
     * @param title
     * @param hint
     * @param content
     * @param maxLength
     * @param textView
     */
    private void showDialog(String title, String hint, String content, int maxLength, TextView textView) {
        // Keeps the dialog in dialogPlus so back() can close it. On confirm the text goes into the
        // given view, and the view's id picks the entryBean field. The switch covers all eight
        // text rows opened from onViewClicked.
        dialogPlus = DialogUtils.getEditDialog(this, title, hint, content, maxLength, new DialogUtils.onEditSureListener() {
            @Override
            public void onSure(DialogPlus dialog, String editData) {
                textView.setText(editData);

                switch (textView.getId()) {
                    case R.id.tv_xing:
                        entryBean.setFirstName(editData);
                        break;
                    case R.id.tv_ming:
                        entryBean.setLastName(editData);
                        break;
                    case R.id.tv_phone:
                        entryBean.setPhone(editData);
                        break;
                    case R.id.tv_personal_email:
                        entryBean.setEmail(editData);
                        break;
                    case R.id.tv_nation:
                        entryBean.setNation(editData);
                        break;
                    case R.id.tv_hometown:
                        entryBean.setBirthCity(editData);
                        break;
                    case R.id.tv_current_residence:
                        entryBean.setAddress(editData);
                        break;
                    case R.id.tv_card_num:
                        entryBean.setCardNum(editData);
                        break;
                }
            }
        });
    }

    /**
     * 银行卡  编辑
     *
     * @param title
     * @param hint
     * @param content
     * @param maxLength
     * @param position
     */
    private void showDialogBank(String title, String hint, String content, int maxLength, int position) {
        // On confirm the row value is set and just that row is redrawn. Then payType and position
        // pick the entryBean field. Country rows are not listed because setBankCountry fills them,
        // and any payType other than "1" or "2" is treated as dollar.
        dialogPlus = DialogUtils.getEditDialog(this, title, hint, content, maxLength, new DialogUtils.onEditSureListener() {
            @Override
            public void onSure(DialogPlus dialog, String editData) {
                mListBankCard.get(position).setValue(editData);
                adapterBankCard.notifyItemChanged(position);

                // The RMB position-to-field map here must match the index order in
                // initBankCardDataKey and the positions checked in onViewClicked: 1 card number, 2
                // bank name, 3 city, 4 opening bank.
                if (entryBean.getPayType().equals("1")) {//人名币
                    switch (position) {//卡号 开户行 开户行所在城市 开户名
                        case 1:
                            entryBean.setBankCardNum(editData);
                            break;
                        case 2:
                            entryBean.setBankName(editData);
                            break;
                        case 3:
                            entryBean.setBankFirstCity(editData);
                            break;
                        case 4:
                            entryBean.setBankFirstName(editData);
                            break;
                    }
                } else if (entryBean.getPayType().equals("2")) {//加元
                    switch (position) {
                        case 1:
                            entryBean.setAccountName(editData);
                            break;
                        case 2:
                            entryBean.setBankBranchCode(editData);
                            break;
                        case 3:
                            entryBean.setBankOrFinancialInstitutionNo(editData);
                            break;
                        case 4:
                            entryBean.setBankCardNum(editData);
                            break;
                    }
                } else {//美元
                    switch (position) {
                        case 1:
                            entryBean.setAccountName(editData);
                            break;
                        case 2:
                            entryBean.setBankCardNum(editData);
                            break;
                        case 3:
                            entryBean.setAccountCode(editData);
                            break;
                        case 4:
                            entryBean.setBankName(editData);
                            break;
                        case 5:
                            entryBean.setBankAddress(editData);
                            break;
                    }
                }

            }
        });
    }

    /**
     * 性别
     */
    private void setSexDialog() {
        // Bottom picker over the fixed gender list. The label is shown and the code ("1" or "2")
        // is saved.
        DialogUtils.getBottomDialog(this, genderList, (dialog, strName, strValue, position) -> {
            tvSex.setText(strName);
            entryBean.setSex(strValue);
        }).show();
    }

    /**
     * 子女状况
     */
    private void setHasChildernDialog() {
        // Stores "0" or "1" from hasChildrenList and shows the chosen label.
        DialogUtils.getBottomDialog(this, hasChildrenList, (dialog, name, value, position) -> {
            tvHasChildren.setText(name);
            entryBean.setHasChild(value);
        }).show();
    }

    /**
     * 婚姻状况
     */
    private void setMarigeDialog() {
        // Stores "0", "1" or "2" from marigeList and shows the chosen label.
        DialogUtils.getBottomDialog(this, marigeList, (dialog, name, value, position) -> {
            tvMarige.setText(name);
            entryBean.setMarryState(value);
        }).show();
    }

    /**
     * 政治面貌
     */

    private void setPoliticsList() {
        // Called only from showPop after getDropDown has refilled politicsList. The picked value
        // is stored as a code and the label is shown.
        DialogUtils.getBottomDialog(this, politicsList, (dialog, name, value, position) -> {
            tvPolitics.setText(name);
            entryBean.setPoliticalOutlook(value);
        }).show();
    }

    /**
     * 国籍
     */
    private void setCountry() {
        // Shows the freshly fetched country list. The code goes to entryBean and the label to
        // tvCountry.
        DialogUtils.getBottomDialog(this, countryList, (dialog, name, value, position) -> {
            tvCountry.setText(name);
            entryBean.setCountry(value);
        }).show();
    }

    /**
     * 证件类型
     */
    private void setIdCardTypeDialog() {
        // Shows the fetched id types. The chosen code is what the btn_next card-type check reads.
        DialogUtils.getBottomDialog(this, idTypeList, (dialog, name, value, position) -> {
            tvCertificateType.setText(name);
            entryBean.setCardType(value);
        }).show();
    }

    /**
     * 币种
     */
    private void setCurrencyDialog() {
        // Currency entries carry no codes, so the picked label is compared with the three currency
        // strings. A match rebuilds the bank rows and changes payType.
        DialogUtils.getBottomDialog(this, currencyList, (dialog, name, value, position) -> {

            if (name.equals(getResources().getString(currency[0]))) {//人名币
                initBankCardDataKey(TYPE_RMB);
            } else if (name.equals(getResources().getString(currency[1]))) {//加元
                initBankCardDataKey(TYPE_Canada);
            } else if (name.equals(getResources().getString(currency[2]))) {//美元
                initBankCardDataKey(TYPE_Dollar);
            }
        }).show();
    }

    /**
     * 网络请数据
     */

    private boolean canSave;//是否可保存 能得到信息才可以保存

    /**
     * The system back key takes the same path as the title-bar icon.
     */
    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Fetches the record by id. A body with data shows the form, sets canSave and fills everything
     * through initEntryBean. An empty body or a failure shows the error view and leaves canSave
     * false, so back() will not submit.
     */
    private void getData() {
        RetrofitUtils.getRetrofit(this).create(NewHomeApiService.class)
                .getEntryInfo(id)
                .enqueue(new InossemRetrofitCallback<EntryGetResult>(this) {
                    @Override
                    public void onSuccess(Response<EntryGetResult> response) {
                        EntryGetResult bean = response.body();
                        if (bean == null || bean.getData() == null) {
                            canSave = false;
                            mMultipleStatusView.showError();
                        } else {
                            mMultipleStatusView.showContent();
                            canSave = true;
                            EntryGetResult.DataBean dataBean = bean.getData();
                            initEntryBean(dataBean);
                        }

                    }

                    @Override
                    public void onFail(String msg) {
                        canSave = false;
                        Toast.makeText(EntryRegistrationActivity.this.mActivity, "" + msg, Toast.LENGTH_LONG).show();
                        // When the callback's is3004 flag is set, the error view is skipped,
                        // because on3004 below closes the screen.
                        if (is3004) {
                            return;
                        }
                        mMultipleStatusView.showError();
                    }

                    @Override
                    protected void on3004(Response<EntryGetResult> response) {
                        super.on3004(response);
                        finish();
                    }
                });
    }

    //画面 进行整理  填充入EntryBean
    private void initEntryBean(EntryGetResult.DataBean dataBean) {
        // Builds a fresh entryBean from the server data, replacing the placeholder. Codes go into
        // entryBean and the matching display labels straight into their views. Contacts, training,
        // work and education rows are appended to the existing lists with their server ids.
        entryBean = new EntryBean();
        entryBean.setId(id);
        entryBean.setFirstName(dataBean.getFirstName());
        entryBean.setLastName(dataBean.getLastName());
        entryBean.setBirth(dataBean.getBirth());
        // When the server has no phone, the cached login account is used if it is all digits.
        // Example: "12345" is used, "user1" is not, and the empty server value is kept instead.
        if (TextUtils.isEmpty(dataBean.getPhone())) {
            String userAccount = ACacheUtils.getUserAccount();
            if (!TextUtils.isEmpty(userAccount) && isPhone(userAccount)) {
                entryBean.setPhone(userAccount);
            } else {
                entryBean.setPhone(dataBean.getPhone());
            }
        } else {
            entryBean.setPhone(dataBean.getPhone());
        }
        entryBean.setEmail(dataBean.getEmail());
        entryBean.setNation(dataBean.getNation());
        entryBean.setAddress(dataBean.getAddress());
        entryBean.setBirthCity(dataBean.getBirthCity());
        entryBean.setCardNum(dataBean.getCardNum());
        entryBean.setBankCardNum(dataBean.getBankCardNum());
        entryBean.setBankName(dataBean.getBankName());
        entryBean.setBankFirstName(dataBean.getBankFirstName());
        entryBean.setBankFirstCity(dataBean.getBankFirstCity());
        entryBean.setAccountName(dataBean.getAccountName());
        entryBean.setBankBranchCode(dataBean.getBankBranchCode());
        entryBean.setBankOrFinancialInstitutionNo(dataBean.getBankOrFinancialInstitutionNo());
        entryBean.setBankCountry(dataBean.getBankCountry());
        // Only the display name is kept here. initBankCardDataKey shows it in the country row
        // while the code stays in entryBean.
        bankCountryStr = dataBean.getBankCountryStr();
        entryBean.setAccountCode(dataBean.getAccountCode());
        entryBean.setBankAddress(dataBean.getBankAddress());
        entryBean.setPoliticalOutlook(dataBean.getPoliticalOutlook());
        // Coded fields come with a ...Str label from the server. The label is shown while the code
        // is what gets submitted.
        tvPolitics.setText(getStr(dataBean.getPoliticalOutlookStr()));//politicalOutlookStr

        entryBean.setCountry(dataBean.getCountry());
        tvCountry.setText(getStr(dataBean.getCountryStr()));//countryStr

        entryBean.setMarryState(dataBean.getMarryState());
        tvMarige.setText(getStr(dataBean.getMarryStateStr()));

        entryBean.setHasChild(dataBean.getHasChild());
        tvHasChildren.setText(getStr(dataBean.getHasChildStr()));//hasChildStr
        entryBean.setCardType(dataBean.getCardType());
        tvCertificateType.setText(getStr(dataBean.getCardTypeStr()));//cardTypeStr

        entryBean.setSex(dataBean.getSex());
        tvSex.setText(getStr(dataBean.getSexStr()));
        // The stored payType decides in setDataOnTV which bank layout is built.
        entryBean.setPayType(dataBean.getPayType());
        //1人名币;2加元,3美元

        if (dataBean.getEmergency() != null) {
            int len = dataBean.getEmergency().size();
            List<EntryGetResult.DataBean.EmergencyBean> listEmergency = dataBean.getEmergency();
            for (int i = 0; i < len; i++) {
                EntryBean.EmergencyBean emergencyBean = new EntryBean.EmergencyBean();
                emergencyBean.setId(listEmergency.get(i).getId());
                emergencyBean.setName(listEmergency.get(i).getName());
                emergencyBean.setPhone(listEmergency.get(i).getPhone());
                emergencyBean.setRelation(listEmergency.get(i).getRelation());
                mListContacts.add(emergencyBean);
            }
            entryBean.setEmergency(mListContacts);
            adapterContacts.notifyDataSetChanged();
        }
        if (dataBean.getTrain() != null) {
            int len = dataBean.getTrain().size();
            List<EntryGetResult.DataBean.TrainBean> listTrain = dataBean.getTrain();
            for (int i = 0; i < len; i++) {
                EntryBean.TrainBean trainBean = new EntryBean.TrainBean();
                trainBean.setId(listTrain.get(i).getId());
                trainBean.setEndTime(listTrain.get(i).getEndTime());
                trainBean.setStartTime(listTrain.get(i).getStartTime());
                trainBean.setDescri(listTrain.get(i).getDescri());
                trainBean.setCourse(listTrain.get(i).getCourse());
                mListTrain.add(trainBean);
            }
            entryBean.setTrain(mListTrain);
            adapterTrain.notifyDataSetChanged();
        }
        if (dataBean.getWork() != null) {
            int len = dataBean.getWork().size();
            List<EntryGetResult.DataBean.WorkBean> listWork = dataBean.getWork();
            for (int i = 0; i < len; i++) {
                EntryBean.WorkBean workBean = new EntryBean.WorkBean();
                workBean.setId(listWork.get(i).getId());
                workBean.setEndTime(listWork.get(i).getEndTime());
                workBean.setStartTime(listWork.get(i).getStartTime());
                workBean.setJob(listWork.get(i).getJob());
                workBean.setCompany(listWork.get(i).getCompany());
                mListWork.add(workBean);
            }
            entryBean.setWork(mListWork);
            adapterWork.notifyDataSetChanged();
        }
        if (dataBean.getEducation() != null) {
            int len = dataBean.getEducation().size();
            List<EntryGetResult.DataBean.EducationBean> listEdu = dataBean.getEducation();
            for (int i = 0; i < len; i++) {
                EntryBean.EducationBean eduBean = new EntryBean.EducationBean();
                eduBean.setId(listEdu.get(i).getId());
                eduBean.setEndTime(listEdu.get(i).getEndTime());
                eduBean.setStartTime(listEdu.get(i).getStartTime());
                eduBean.setMajor(listEdu.get(i).getMajor());
                eduBean.setSchool(listEdu.get(i).getSchool());
                eduBean.setDegree(listEdu.get(i).getDegree());
                eduBean.setDegreeStr(listEdu.get(i).getDegreeStr());
                mListEdu.add(eduBean);
            }
            entryBean.setEducation(mListEdu);
            adapterEdu.notifyDataSetChanged();
        }
        // Runs after entryBean and bankCountryStr are filled, because initBankCardDataKey reads
        // the bank fields and country name from them.
        setDataOnTV();


        // Six image names in a fixed order, one slot each. The receiver replaces slots by index,
        // and update passes the whole list to the second page.
        picList.clear();
        picList.add(getStr(dataBean.getIdCardImgName()));
        picList.add(getStr(dataBean.getIdCardOhterSideImgName()));
        picList.add(getStr(dataBean.getEducationImgName()));
        picList.add(getStr(dataBean.getDegreeImgName()));
        picList.add(getStr(dataBean.getSalaryCardImgName()));
        picList.add(getStr(dataBean.getLeaveImgName()));
    }

    //将entryBean中的数据渲染到tv上
    private void setDataOnTV() {
        // Copies the plain text fields from entryBean to their views. Coded fields were already
        // labelled in initEntryBean. Birth is shown as stored, without the locale formatting used
        // by the date picker.
        tvXing.setText(getStr(entryBean.getFirstName()));
        tvMing.setText(getStr(entryBean.getLastName()));
        tvBirth.setText(getStr(entryBean.getBirth()));
        tvPhone.setText(getStr(entryBean.getPhone()));
        tvPersonalEmail.setText(getStr(entryBean.getEmail()));
        tvNation.setText(getStr(entryBean.getNation()));
        tvHometown.setText(getStr(entryBean.getBirthCity()));
        tvCurrentResidence.setText(getStr(entryBean.getAddress()));

        tvCardNum.setText(getStr(entryBean.getCardNum()));


        //初始化银行卡布局
        if (TextUtils.isEmpty(entryBean.getPayType()) || entryBean.getPayType().equals("1")) {//1人名币;2加元
            initBankCardDataKey(TYPE_RMB);
        } else if (entryBean.getPayType().equals("2")) {
            initBankCardDataKey(TYPE_Canada);
        } else {
            initBankCardDataKey(TYPE_Dollar);
        }
        adapterBankCard.notifyDataSetChanged();
    }


    /**
     * 下拉列表
     *
     * @param type 类型:0.政治面貌1.国籍2.证件类型, 3.所在国家
     */
    String[] dropDownTypes = {"rnj_employee_zzmm", "rnj_employee_country", "rnj_employee_card", "foreign_country"};

    /**
     * type indexes dropDownTypes (0 to 3) for the lookup key sent with companyId. Each reply
     * creates a new list before filling it, so repeated taps do not pile up duplicate options.
     * setDropDownData then opens the matching picker.
     */
    private void getDropDown(int type) {


        RetrofitUtils.getRetrofit(this).create(NewMyInfoApiService.class)
                .getDropDown(dropDownTypes[type], companyId)
                .enqueue(new InossemRetrofitCallback<DropDownResult>(this) {
                    @Override
                    public void onSuccess(Response<DropDownResult> response) {
                        DropDownResult bean = response.body();
                        List<DropDownResult.DataBean> listData = bean.getData();
                        switch (type) {
                            case 0:
                                politicsList = new ArrayList<>();
                                setDropDownData(type, politicsList, listData);
                                break;
                            case 1:
                                countryList = new ArrayList<>();
                                setDropDownData(type, countryList, listData);
                                break;
                            case 2:
                                idTypeList = new ArrayList<>();
                                setDropDownData(type, idTypeList, listData);
                                break;
                            case 3:
                                bankCountryList = new ArrayList<>();
                                setDropDownData(type, bankCountryList, listData);
                                break;
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        // A failed lookup shows the message, and no picker opens.
                        showToast(msg);
                    }
                });
    }

    private void setDropDownData(int type, List<BottomDialogBean> listBean, List<DropDownResult.DataBean> listData) {
        // With no entries the method returns before showPop, so the tap ends without a picker.
        if (listData == null || listData.size() == 0) {
            return;
        }
        for (int i = 0; i < listData.size(); i++) {
            // Each server entry becomes a picker option: the label is shown and the value is
            // stored as the code.
            BottomDialogBean bean = new BottomDialogBean(listData.get(i).getValue(), listData.get(i).getLabel());
            listBean.add(bean);
        }
        showPop(type);
    }

    private void showPop(int type) {
        // Maps the lookup type back to its picker, using the same numbering as getDropDown.
        switch (type) {
            case 0:
                setPoliticsList();
                break;
            case 1:
                setCountry();
                break;
            case 2:
                setIdCardTypeDialog();
                break;
            case 3:
                setBankCountry();
                break;

        }
    }

    private void setBankCountry() {
        // Stores the chosen country code in entryBean and its name in bankCountryStr, so both
        // survive a later currency rebuild. The visible row is 5 in the Canadian layout and 6 in
        // the Dollar layout. The RMB layout has no country row, so only the stored values change.
        DialogUtils.getBottomDialog(this, bankCountryList, (dialog, countryName, countryCode, position) -> {
            entryBean.setBankCountry(countryCode);
            bankCountryStr = countryName;
            if (currCurrency == TYPE_Canada) {//加元
                mListBankCard.get(5).setValue(countryName);
                mListBankCard.get(5).setValueNotVisible(countryCode);
                adapterBankCard.notifyItemChanged(5);
            } else if (currCurrency == TYPE_Dollar) {//美元
                mListBankCard.get(6).setValue(countryName);
                mListBankCard.get(6).setValueNotVisible(countryCode);
                adapterBankCard.notifyItemChanged(6);
            }
        }).show();
    }


    /**
     * Sends entryBean as it stands. A draft save (from back) closes the screen whether the call
     * succeeds or fails. A normal submit opens the second page only on success and otherwise shows
     * the error and stays.
     */
    private void update(boolean saveDraft) {
        RetrofitUtils.getRetrofit(this)
                .create(NewHomeApiService.class)
                .entrySubmit(entryBean)
                .enqueue(new InossemRetrofitCallback<BaseBean>(this) {
                    @Override
                    public void onSuccess(Response<BaseBean> response) {
                        if (saveDraft) {
                            finish();
                        } else {
                            // The second page receives the image list and both ids. Its OK result
                            // comes back as REQUEST_NextIntent and closes this page too.
                            Intent intent = new Intent(EntryRegistrationActivity.this, EntryRegistration2Activity.class);
                            intent.putExtra("pics", picList);
                            intent.putExtra("id", id);
                            intent.putExtra("companyId", companyId);
                            startActivityForResult(intent, REQUEST_NextIntent);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        if (saveDraft) {
                            finish();
                        } else {
                            showToast(msg);
                        }
                    }
                });

    }

    /**
     * Order matters here. An open text dialog is closed first. Otherwise, once the record has
     * loaded, the form is submitted as a draft and update closes the page. If it never loaded, the
     * page closes at once with nothing sent.
     */
    private void back() {
        if (dialogPlus != null && dialogPlus.isShowing()) {
            dialogPlus.dismiss();
        } else if (canSave) {
            update(true);
        } else {
            finish();
        }
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Replaces one image slot with the broadcast url. A missing "pos" (-1) or any index
            // outside the six loaded slots is ignored, including every broadcast that arrives
            // before the record loads and picList is still empty.
            int pos = intent.getIntExtra("pos", -1);
            if (pos >= 0 && pos < picList.size()) {
                String url = intent.getStringExtra("url");
                picList.set(pos, url);
            }
        }
    };
    /**
     * Filled by initEntryBean, updated by the receiver and handed to the second page in update.
     */
    private ArrayList<String> picList = new ArrayList<>();

    /**
     * 只接受数字
     */
    private boolean isPhone(String content) {
        // True only when the whole string is one or more ASCII digits. For example "12345" passes,
        // while "" and "123-45" fail.
        String reg = "^[0-9]+$";
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(content);
        if (matcher.matches()) {
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so the receiver stops when the screen is
        // destroyed.
        unregisterReceiver(receiver);
    }
}

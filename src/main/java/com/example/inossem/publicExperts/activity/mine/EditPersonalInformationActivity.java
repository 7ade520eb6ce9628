/*
 * Lets the signed-in user edit their profile: the cached profile JSON is parsed into one
 * LoginBean.ResultBean, shown in the rows, changed in place by text, sex, date and avatar dialogs,
 * and sent to the server only when the title bar's right text is tapped. Every handler writes its
 * change into that bean and sets isShowDialog, which messageDialog later reads to decide whether
 * leaving needs a confirmation. Avatar selection goes through the permission dispatcher to
 * showCamera, and photo picks come back through onActivityResult with request code 188. Adding a
 * first bank card leaves with request code 321 and continues to BankInformationActivity.
 */
package com.example.inossem.publicExperts.activity.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.activity.mine.myBankCard.BankInformationActivity;
import com.example.inossem.publicExperts.activity.mine.myBankCard.MyBankCardActivity;
import com.example.inossem.publicExperts.activity.mine.myBankCard.PaymentAccountActivity;
import com.example.inossem.publicExperts.api.MineApiService;
import com.example.inossem.publicExperts.bean.BottomDialogBean;
import com.example.inossem.publicExperts.bean.industry.NotifyPersonallInformationRequestBean;
import com.example.inossem.publicExperts.bean.login.LoginBean;
import com.example.inossem.publicExperts.dialogPlus.DialogPlus;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.utils.ACacheUtils;
import com.example.inossem.publicExperts.utils.BankCardUtils;
import com.example.inossem.publicExperts.utils.CompressUtils;
import com.example.inossem.publicExperts.utils.DialogUtils;
import com.example.inossem.publicExperts.utils.GlideUtils;
import com.example.inossem.publicExperts.utils.PicSelectUtils;
import com.example.inossem.publicExperts.utils.SP.SPUtils;
import com.example.inossem.publicExperts.utils.TimeUtils;
import com.example.inossem.publicExperts.utils.Utils;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

/**
 * 编辑个人信息的Acticity
 */
public class EditPersonalInformationActivity extends BaseTitleActivity implements View.OnClickListener {
    /**
     * Placeholder shown while an avatar loads; built in initView and passed to every
     * GlideUtils.load call here.
     */
    private RequestOptions options;
    private RelativeLayout nameLayout, sexLayout, birthdayLayout, workingTimeLayout, emailLayout, bankAccountLayout, openingBankLayout;
    private TextView name, sex, birthday, workingTime, email, bankAccount, openingBank;
    private TimePickerView pvTime;
    private List<BottomDialogBean> list;
    private List<BottomDialogBean> chooseHeadList;
    /**
     * Working copy of the profile, parsed from the cache in initData; all dialogs write into it
     * and submit reads every field from it.
     */
    private LoginBean.ResultBean bean;
    @BindView(R.id.headImage)
    ImageView headImage;
    /**
     * Most recent edit dialog; back press and the back arrow close it first when it is showing.
     */
    private DialogPlus dialogPlus;
    /**
     * Bank values taken from the launching intent, only filled when the FLAG extra is true.
     */
    private String bankNumber, bankName, bankOpening;
    /**
     * True when the activity was started with bank details in the intent extras.
     */
    private boolean flag;
    /**
     * Kept in step with the bean's useDefaultImage; setSexDialog compares it with
     * MineExtra.USE_DEFAULT_IMAGE to decide whether a sex change also swaps the avatar.
     */
    private String useDefaultImage;
    /**
     * Becomes true after any edit is made, so messageDialog asks before discarding; it is never
     * set back to false after initData.
     */
    private boolean isShowDialog;//记录是否做自动显示的dialog

    @Override
    public int initLayout() {
        return R.layout.activity_edit_personal_information;
    }

    @Override
    public void initView() {
        options = new RequestOptions().placeholder(R.drawable.personal_head);
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setTitleText(getResources().getString(R.string.edit_personal_information), R.color.black);
        setRightText(getResources().getString(R.string.save), R.color.base_blue);
        // The back arrow behaves like onBackPressed: an open edit dialog is closed first,
        // otherwise the unsaved-changes check runs.
        setOnLeftImageClickListener(v -> {
            if (dialogPlus != null && dialogPlus.isShowing()) {
                dialogPlus.dismiss();
            } else {
                messageDialog();
            }
        });
        nameLayout = findViewById(R.id.nameLayout);
        sexLayout = findViewById(R.id.sexLayout);
        birthdayLayout = findViewById(R.id.birthdayLayout);
        workingTimeLayout = findViewById(R.id.workingTimeLayout);
        emailLayout = findViewById(R.id.emailLayout);
        bankAccountLayout = findViewById(R.id.bankAccountLayout);
        openingBankLayout = findViewById(R.id.openingBankLayout);
        name = findViewById(R.id.name);
        sex = findViewById(R.id.sex);
        birthday = findViewById(R.id.birthday);
        workingTime = findViewById(R.id.workingTime);
        email = findViewById(R.id.email);
        bankAccount = findViewById(R.id.bankAccount);
        openingBank = findViewById(R.id.openingBank);
        nameLayout.setOnClickListener(this);
        sexLayout.setOnClickListener(this);
        birthdayLayout.setOnClickListener(this);
        workingTimeLayout.setOnClickListener(this);
        emailLayout.setOnClickListener(this);
        bankAccountLayout.setOnClickListener(this);
        openingBankLayout.setOnClickListener(this);
        headImage.setOnClickListener(this);
        Utils.setTextLine(name, 1);
        Utils.setTextLine(email, 1);

        Utils.setTextLine(openingBank, 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        // Reset here so a freshly opened screen counts as unchanged until an edit or bank values
        // from the intent arrive.
        isShowDialog = false;
        list = new ArrayList<>();
        // The ids "0" and "1" are the sex codes stored in the bean; setData, setSexDialog and
        // showCamera treat "0" as man and any other value as woman.
        BottomDialogBean sex_man = new BottomDialogBean();
        sex_man.setId("0");
        sex_man.setName(getResources().getString(R.string.man));
        list.add(sex_man);
        BottomDialogBean sex_woman = new BottomDialogBean();
        sex_woman.setId("1");
        sex_woman.setName(getResources().getString(R.string.wo_men));
        list.add(sex_woman);
        chooseHeadList = new ArrayList<>();
        // Each entry's id is its index in choose_image_list, and showCamera switches on that
        // position: 0 camera, 1 gallery, 2 default image.
        String[] strings = getResources().getStringArray(R.array.choose_image_list);
        for (int i = 0; i < strings.length; i++) {
            BottomDialogBean head_bean = new BottomDialogBean();
            head_bean.setId(i + "");
            head_bean.setName(strings[i]);
            chooseHeadList.add(head_bean);
        }
        String str = SPUtils.getPersonalInformation(this);
        // With no cached profile there is nothing to edit, so the screen closes and setData never
        // runs.
        if (TextUtils.isEmpty(str)) {
            finish();
        } else {
            bean = new Gson().fromJson(str, LoginBean.ResultBean.class);
            Intent intent = getIntent();
            flag = intent.getBooleanExtra(MineExtra.FLAG, false);
            // Bank values passed in the intent override the cached ones and mark the screen as
            // changed, because they are not on the server until Save is tapped.
            if (flag) {
                if (!isShowDialog) {
                    isShowDialog = true;
                }
                bankNumber = intent.getStringExtra(MineExtra.BANK_ACCOUNT);
                bankName = intent.getStringExtra(MineExtra.BANK_NAME);
                bankOpening = intent.getStringExtra(MineExtra.BANK_OPENING);
                bean.setBankAccount(bankNumber);
                bean.setBankName(bankName);
                bean.setSubBranch(bankOpening);
                bankAccount.setText(TextUtils.isEmpty(bean.getBankAccount()) ? "" : bean.getBankAccount());
                openingBank.setText(TextUtils.isEmpty(bean.getSubBranch()) ? "" : bean.getSubBranch());
            }
            // Runs after the intent's bank values are copied into the bean, so the rows show them
            // rather than the cached card.
            setData();
        }
    }

    /**
     * 设置data
     */
    private void setData() {

        // A custom avatar is used when the flag is empty or NOT_USE_DEFAULT_IMAGE: a local
        // imagePath, set after a photo pick, wins over the server image name; otherwise a default
        // drawable is chosen by sex.
        useDefaultImage = bean.getUseDefaultImage();
        if (TextUtils.isEmpty(useDefaultImage) || useDefaultImage.equals(MineExtra.NOT_USE_DEFAULT_IMAGE)) {
            GlideUtils.load(getContext(), TextUtils.isEmpty(bean.getImagePath()) ?
                    "http://app-server.example:30201/upload/" + bean.getImage() : bean.getImagePath(), headImage, options, new MultiTransformation(new CircleCrop()));
        } else {
            GlideUtils.load(getContext(), (bean.getSex().equals("0") ?
                    R.drawable.man_default : R.drawable.women_default), headImage, options, new MultiTransformation(new CircleCrop()));
        }
        name.setText(TextUtils.isEmpty(bean.getTruename()) ? "" : bean.getTruename());
        // getSex() must be non-null here; "0" shows man and any other value shows woman.
        sex.setText(bean.getSex().equals("0") ?
                getResources().getString(R.string.man) : getResources().getString(R.string.wo_men));
        // Dates are stored as "yyyy-MM"; a Chinese locale shows them as stored, any other locale
        // parses them and reformats with the pattern "MMM,yyyy", so "2015-03" becomes a short
        // month name, a comma and the year.
        if (Utils.isChinese(this)) {
            birthday.setText(TextUtils.isEmpty(bean.getBirthday()) ? "" : bean.getBirthday());
            workingTime.setText(TextUtils.isEmpty(bean.getStartWorkDate()) ? "" : bean.getStartWorkDate());
        } else {
            birthday.setText(TextUtils.isEmpty(bean.getBirthday()) ? "" :
                    TimeUtils.transitionDateToStringEn(TimeUtils.transitionStringToDataEn(bean.getBirthday(), "yyyy-MM"), "MMM,yyyy"));
            workingTime.setText(TextUtils.isEmpty(bean.getStartWorkDate()) ? "" :
                    TimeUtils.transitionDateToStringEn(TimeUtils.transitionStringToDataEn(bean.getStartWorkDate(), "yyyy-MM"), "MMM,yyyy"));
        }
        email.setText(TextUtils.isEmpty(bean.getEmail()) ? "" : bean.getEmail());
        bankAccount.setText(TextUtils.isEmpty(bean.getBankAccount()) ? "" : bean.getBankAccount());
        openingBank.setText(TextUtils.isEmpty(bean.getSubBranch()) ? "" : bean.getSubBranch());
    }

    @Override
    public void initClick() {
        // Saving happens only here; none of the dialogs contact the server.
        setOnRightLayoutClickListener(v -> {
            submit();
        });
    }

    @Override
    public void onClick(View v) {
        // The last argument to showDialog picks the field the confirmed text goes to: 1 name, 2
        // email, 3 opening branch, each limited to 100 characters.
        switch (v.getId()) {
            case R.id.headImage:
                setImageDialog(this);
                break;
            case R.id.nameLayout:
                showDialog(getResources().getString(R.string.name),
                        getResources().getString(R.string.name_hint),
                        TextUtils.isEmpty(bean.getTruename()) ? "" : bean.getTruename(), 100, 1);
                break;
            case R.id.sexLayout:
                setSexDialog(this);
                break;
            case R.id.birthdayLayout:
                timeDialog(1, false);
                break;
            case R.id.workingTimeLayout:
                timeDialog(2, false);
                break;
            case R.id.emailLayout:
                showDialog(getResources().getString(R.string.contact_email),
                        getResources().getString(R.string.email_hint),
                        TextUtils.isEmpty(bean.getEmail()) ? "" : bean.getEmail(), 100, 2);
                break;
            case R.id.bankAccountLayout:
                // With no card yet, the user enters one in PaymentAccountActivity for result 321,
                // and onActivityResult then forwards the number to BankInformationActivity; with a
                // card, MyBankCardActivity opens without waiting for a result.
                if (TextUtils.isEmpty(bean.getBankAccount())) {
                    Intent intent = new Intent(this, PaymentAccountActivity.class);
                    intent.putExtra(MineExtra.WHERE,
                            MineExtra.EDIT_PERSONALL_INFORMATION);
                    intent.putExtra(MineExtra.FLAG, false);
                    startActivityForResult(intent, 321);
                    return;
                }
                Intent intent = new Intent(this, MyBankCardActivity.class);
                intent.putExtra(MineExtra.BANK_ACCOUNT, bean.getBankAccount());
                intent.putExtra(MineExtra.BANK_NAME, bean.getBankName());
                intent.putExtra(MineExtra.WHERE,
                        MineExtra.EDIT_PERSONALL_INFORMATION);
                startActivity(intent);
                break;
            case R.id.openingBankLayout:
                // The branch belongs to a card, so it can only be edited after a bank account
                // exists.
                if (TextUtils.isEmpty(bean.getBankAccount())) {
                    showToast(R.string.please_add_bank_card);
                    return;
                }
                showDialog(getResources().getString(R.string.opening_bank),
                        getResources().getString(R.string.opening_bank_hint),
                        TextUtils.isEmpty(bean.getSubBranch()) ? "" : bean.getSubBranch(), 100, 3);
                break;
        }
    }

    /**
     * 编辑框dialog
     *
     * @param title    标题
     * @param editHint 编辑框提示
     */
    private void showDialog(String title, String editHint, String content, int length, int type) {
        // The confirmed text goes into both the bean and the row named by type; any other type
        // value changes nothing but still marks the screen as edited. The dialog is kept in
        // dialogPlus so back can close it.
        dialogPlus = DialogUtils.getEditDialog(this, title, editHint, content, length, new DialogUtils.onEditSureListener() {
            @Override
            public void onSure(DialogPlus dialog, String text) {
                if (!isShowDialog) {
                    isShowDialog = true;
                }
                switch (type) {
                    case 1:
                        bean.setTruename(text);
                        name.setText(text);
                        break;
                    case 2:
                        bean.setEmail(text);
                        email.setText(text);
                        break;
                    case 3:
                        bean.setSubBranch(text);
                        openingBank.setText(text);
                        break;
                }
            }
        });

    }

    /**
     * 时间选择器
     *
     * @param type   1.生日  2.入行
     * @param flag   是否显示日期
     */
    private void timeDialog(int type, boolean flag) {
        // Both date types allow 1 January 1950 (Calendar months start at 0) up to today, and the
        // picker opens on today.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1950, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (!isShowDialog) {
                    isShowDialog = true;
                }
                // Both types store the date as "yyyy-MM" in the bean and show it with the same
                // locale rule setData uses.
                switch (type) {
                    case 1:
                        String time = Utils.dateToString(date, "yyyy-MM");
                        bean.setBirthday(time);
                        if (Utils.isChinese(EditPersonalInformationActivity.this)) {
                            birthday.setText(time);
                        } else {
                            birthday.setText(TimeUtils.transitionDateToStringEn(TimeUtils.transitionStringToDataEn(time, "yyyy-MM"), "MMM,yyyy"));
                        }
                        break;
                    case 2:
                        String time2 = Utils.dateToString(date, "yyyy-MM");
                        bean.setStartWorkDate(time2);
                        if (Utils.isChinese(EditPersonalInformationActivity.this)) {
                            workingTime.setText(time2);
                        } else {
                            workingTime.setText(TimeUtils.transitionDateToStringEn(TimeUtils.transitionStringToDataEn(time2, "yyyy-MM"), "MMM,yyyy"));
                        }
                        break;
                }
            }
        }).setDate(endDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, flag, false, false, false})
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        LinearLayout layout = v.findViewById(R.id.layout);
                        // On devices with a navigation bar, the custom layout gets a bottom margin
                        // of that bar's height so its buttons are not covered.
                        if (ImmersionBar.hasNavigationBar(EditPersonalInformationActivity.this)) {
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.setMargins(0, 0, 0, ImmersionBar.getNavigationBarHeight(EditPersonalInformationActivity.this));
                            layout.setLayoutParams(params);
                        }
                        TextView tv_finish = v.findViewById(R.id.sure);
                        TextView tv_cancle = v.findViewById(R.id.cancle);
                        TextView title = v.findViewById(R.id.title);
                        title.setVisibility(View.INVISIBLE);
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData sends the selected date to onTimeSelect before the
                                // picker closes; cancel only closes it, leaving the bean
                                // untouched.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        tv_cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .build();
        pvTime.show();
    }

    /**
     * 提交数据
     */
    private void submit() {
        NotifyPersonallInformationRequestBean requestBean = new NotifyPersonallInformationRequestBean();
        // The cached login id must be a decimal number; parseInt throws NumberFormatException
        // otherwise and nothing is sent.
        requestBean.setId(Integer.parseInt(ACacheUtils.getUserLoginId()));
        requestBean.setSex(bean.getSex());
        requestBean.setTruename(bean.getTruename());
        requestBean.setBirthday(bean.getBirthday());
        requestBean.setStartWorkDate(bean.getStartWorkDate());
        requestBean.setEmail(bean.getEmail());
        requestBean.setBankAccount(bean.getBankAccount());
        requestBean.setBankName(bean.getBankName());
        requestBean.setSubBranch(bean.getSubBranch());
        // imageData carries the Base64 avatar set by a photo pick or the default choice; it stays
        // as cached when the avatar was not touched.
        requestBean.setImageData(bean.getImageData());
        requestBean.setUseDefaultImage(bean.getUseDefaultImage());
        RetrofitUtils.getRetrofit(getContext()).create(MineApiService.class).upDateInfo(ACacheUtils.getToken(), requestBean).enqueue(new InossemRetrofitCallback<LoginBean>(getContext()) {
            @Override
            public void onSuccess(Response<LoginBean> response) {
                // The server's returned profile is stored through BankCardUtils before closing;
                // the isFinishing check skips finish when the screen is already going away.
                BankCardUtils.saveInformation(getContext(), response.body().getResult());
                if (isFinishing()) return;
                finish();
            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    /**
     * 设置性别dialog
     *
     * @param context
     */
    private void setSexDialog(Context context) {
        // id is the chosen entry's id, "0" or "1", written straight into the bean as the sex code.
        DialogUtils.getBottomDialog(context, list, (dialog, text, id, pos) -> {
            bean.setSex(id);
            sex.setText(text);
            // Only while the default avatar is in use does the picture follow the sex; its Base64
            // goes into imageData so submit sends the matching default.
            if (!TextUtils.isEmpty(useDefaultImage) && useDefaultImage.equals(MineExtra.USE_DEFAULT_IMAGE)) {//当选择默认图片时
                GlideUtils.load(getContext(), (bean.getSex().equals("0") ?
                        R.drawable.man_default : R.drawable.women_default), headImage, options, new MultiTransformation(new CircleCrop()));
                bean.setImageResource(bean.getSex().equals("0") ? R.drawable.man_default : R.drawable.women_default);
                bean.setImageData(Utils.bitmapToBase64(this, bean.getSex().equals("0") ?
                        R.drawable.man_default : R.drawable.women_default));
            }
            if (!isShowDialog) {
                isShowDialog = true;
            }
        }).show();
    }


    /**
     * 设置头像的方式
     *
     * @param context
     */
    private void setImageDialog(Context context) {
        // The dispatcher calls showCamera at once when camera and storage permissions are held,
        // otherwise after the user grants them.
        EditPersonalInformationActivityPermissionsDispatcher.showCameraWithPermissionCheck(this);
    }

    /**
     * Package-private so the permissions dispatcher in this package can call it.
     */
    void showCamera() {
        DialogUtils.getBottomDialog(this, chooseHeadList, (dialog, text, id, pos) -> {
            switch (pos) {
                case 0:
                    // Both the camera and the gallery picker report back through onActivityResult
                    // with request code 188.
                    PicSelectUtils.selectSingleCamera(this, 188, true);
                    break;
                case 1:
                    PicSelectUtils.selectSingle(this, 188, true);
                    break;
                case 2:
                    // Choosing the default image switches the flag on and stores the Base64 of the
                    // drawable matching the current sex, so submit uploads it like a picked photo.
                    useDefaultImage = MineExtra.USE_DEFAULT_IMAGE;
                    bean.setUseDefaultImage(MineExtra.USE_DEFAULT_IMAGE);
                    String sImage;
                    if (bean.getSex().equals("0")) {
                        sImage = Utils.bitmapToBase64(this, R.drawable.man_default);
                        bean.setImageResource(R.drawable.man_default);
                    } else {
                        sImage = Utils.bitmapToBase64(this, R.drawable.women_default);
                        bean.setImageResource(R.drawable.women_default);
                    }
                    bean.setImageData(sImage);
                    GlideUtils.load(getContext(), bean.getImageResource(), headImage, options, new MultiTransformation(new CircleCrop()));
                    if (!isShowDialog) {
                        isShowDialog = true;
                    }
                    break;
            }
        }).show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving the bean unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    Log.e("aaa", "size ==== " + selectList.size());
                    Log.e("aaa", "media.isCut() === " + selectList.get(0).isCut());
                    Log.e("aaa", "media.isCompressed() === " + selectList.get(0).isCompressed());
                    Log.e("aaa", "getPath() === " + selectList.get(0).getPath());
                    Log.e("aaa", "getCutPath() === " + selectList.get(0).getCutPath());
                    Log.e("aaa", "getCompressPath() === " + selectList.get(0).getCompressPath());
                    String simage;
                    String sPath = selectList.get(0).getPath();
                    String filepath = "";

                    try {
                        // The picked file is compressed first; on IOException the case breaks
                        // before any field changes, so the old avatar stays.
                        filepath = CompressUtils.compressImageToFileNormal(this, new File(sPath)).getCanonicalPath();
                        Log.e("aaa", "filepath ============== " + filepath);
                    } catch (IOException e) {
                        e.printStackTrace();
                        break;
                    }
                    // The compressed file's Base64 goes into imageData for submit, and imagePath
                    // lets setData show the local file instead of the server image.
                    simage = Utils.imageToBase64(filepath);
                    File file = new File(filepath);
                    GlideUtils.load(getContext(), file, headImage, options, new MultiTransformation(new CircleCrop()));
                    // A picked photo turns the default image off, so a later sex change leaves
                    // this avatar alone.
                    useDefaultImage = MineExtra.NOT_USE_DEFAULT_IMAGE;
                    bean.setUseDefaultImage(MineExtra.NOT_USE_DEFAULT_IMAGE);
                    bean.setImagePath(filepath);
                    bean.setImageData(simage);
                    if (!isShowDialog) {
                        isShowDialog = true;
                    }
                    break;
                case 321:
                    // The typed card number goes on to the bank check, which hands it back here.
                    Intent intent = new Intent(this, BankInformationActivity.class);
                    intent.putExtra(MineExtra.WHERE, MineExtra.EDIT_PERSONALL_INFORMATION);
                    // The card number entered in PaymentAccountActivity comes back under
                    // BANK_ACCOUNT and is passed on unchanged.
                    intent.putExtra(MineExtra.BANK_ACCOUNT, data.getStringExtra(MineExtra.BANK_ACCOUNT));
                    startActivity(intent);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 清除所有图片缓存
        PictureFileUtils.deleteAllCacheDirFile(this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant result so the dispatcher can run showCamera once the permissions are
        // granted.
        EditPersonalInformationActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    /**
     * Without edits the screen closes at once; with edits a confirm dialog asks first, where sure
     * finishes and cancel keeps the screen open with its changes.
     */
    private void messageDialog() {
        if (isShowDialog){
            DialogUtils.getConfirmDialog(this, getResources().getString(R.string.the_modified_content_has_not_been_saved), "", getResources().getString(R.string.sure_logout), getResources().getColor(R.color.base_blue), new DialogUtils.OnSureDialogListener() {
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

    @Override
    public void onBackPressed() {
        // Same order as the back arrow: an open edit dialog is closed first, otherwise the
        // unsaved-changes check runs.
        if (dialogPlus != null && dialogPlus.isShowing()) {
            dialogPlus.dismiss();
        } else {
            messageDialog();
        }
    }
}

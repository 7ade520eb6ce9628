/*
 * Collects the user's profile (avatar, sex, name, birthday, start of work, email, position,
 * industries and current status) and sends it to the server. Each edit dialog, picker or child
 * activity writes both the visible TextView and a matching m* field or stateId. check validates
 * only those fields and the image data held in requestBean, then submit copies them into
 * requestBean for the upDateInfo call. requestBean also records whether the avatar is a default
 * drawable, so switching sex can swap it. On success MainActivity opens; backing out leads to
 * LoginActivity instead.
 */
package com.example.inossem.publicExperts.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.inossem.publicExperts.MyApplication;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.activity.homePage.MainActivity;
import com.example.inossem.publicExperts.activity.login.LoginActivity;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.activity.mine.industry.ChooseIndustryActivity;
import com.example.inossem.publicExperts.api.MineApiService;
import com.example.inossem.publicExperts.bean.BottomDialogBean;
import com.example.inossem.publicExperts.bean.industry.IndustryBean;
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
import com.example.inossem.publicExperts.utils.TimeUtils;
import com.example.inossem.publicExperts.utils.Utils;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

public class PersonalInformationActivity extends BaseTitleActivity {

    @BindView(R.id.headImage)
    ImageView headImage;
    @BindView(R.id.man)
    RelativeLayout man;
    @BindView(R.id.women)
    RelativeLayout women;
    @BindView(R.id.nameLayout)
    RelativeLayout nameLayout;
    @BindView(R.id.birthdayLayout)
    RelativeLayout birthdayLayout;
    @BindView(R.id.workingTimeLayout)
    RelativeLayout workingTimeLayout;
    @BindView(R.id.emailLayout)
    RelativeLayout emailLayout;
    @BindView(R.id.positionLayout)
    RelativeLayout positionLayout;
    @BindView(R.id.industryLayout)
    RelativeLayout industryLayout;
    @BindView(R.id.currentStateLayout)
    RelativeLayout currentStateLayout;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.position)
    TextView position;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.industry)
    TextView industry;
    @BindView(R.id.workingTime)
    TextView workingTime;


    /**
     * Kept in a field because the sure and cancel buttons, wired inside the custom layout while
     * the picker is still being built, must reach the finished picker.
     */
    private TimePickerView pvTime;
    private String registeredEmail; //注册时获取到的邮箱
    /**
     * These are the values check validates. Each is set only when the matching dialog, picker or
     * chooser confirms. mIndustry holds comma-joined ids, while mBirthday and mWorkingTime hold
     * yyyy-MM text.
     */
    private String mName, mEmail, mBirthday, mWorkingTime, mPosition, mIndustry;

    /**
     * Carries the avatar state between the picture picker, the sex toggles and submit; created in
     * initView before setDefaultImage writes into it.
     */
    private NotifyPersonallInformationRequestBean requestBean;
    /**
     * Holds MAN or WOMEN and is sent as the sex field; setDefaultImage reads it to choose the
     * drawable.
     */
    private String sex;
    private RequestOptions options;
    private DialogPlus dialogPlus;
    private static final String MAN = "0";//男
    private static final String WOMEN = "1";//女
    /**
     * Options for the avatar bottom dialog, built from a string array in initData; askPermission
     * acts on the chosen position.
     */
    private List<BottomDialogBean> chooseHeadList;
    private List<BottomDialogBean> stateList;
    /**
     * Industries returned by ChooseIndustryActivity, sent back to it on the next visit so the
     * earlier choice is kept.
     */
    private List<IndustryBean.ResultBean.IndustrysBean> indusrtyList;
    /**
     * Id of the chosen status, taken from MineExtra.STATE_ID. Inside initData a local array with
     * the same name hides this field.
     */
    private String stateId;

    @Override
    public int initLayout() {
        return R.layout.activity_personal_information;
    }

    @Override
    public void initView() {
        Utils.setTextLine(name, 1);
        Utils.setTextLine(email, 1);

        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setTitleText(getResources().getString(R.string.personal_information), R.color.black);
        // Male is the starting selection, and sex must be set before setDefaultImage, which picks
        // the drawable by sex.
        man.setSelected(true);
        women.setSelected(false);
        sex = MAN;
        // Shared Glide options: personal_head shows while any avatar loads.
        options = new RequestOptions()
                .placeholder(R.drawable.personal_head);

        requestBean = new NotifyPersonallInformationRequestBean();

        // Starts with the male default avatar, so requestBean already has image data and the
        // avatar check in check is met before any photo is picked.
        setDefaultImage();
    }

    @Override
    public void initData() {
        // A non-empty email extra fills both the label and mEmail, so the email check passes
        // without opening the dialog.
        registeredEmail = getIntent().getStringExtra("email");
        if (!TextUtils.isEmpty(registeredEmail)) {
            mEmail = registeredEmail;
            email.setText(mEmail);
        }

        chooseHeadList = new ArrayList<>();
        // Each option's id is its index as text; for example, the third entry gets "2".
        // askPermission switches on the position the dialog reports.
        String[] chooseImage = getResources().getStringArray(R.array.choose_image_list);
        for (int i = 0; i < chooseImage.length; i++) {
            BottomDialogBean bean = new BottomDialogBean();
            bean.setId(i + "");
            bean.setName(chooseImage[i]);
            chooseHeadList.add(bean);
        }

        indusrtyList = new ArrayList<>();

        String[] stateName = getResources().getStringArray(R.array.state);
        // Names and ids are paired by index, and the loop runs over stateName, so STATE_ID needs
        // at least as many entries as the state array.
        String[] stateId = MineExtra.STATE_ID;
        stateList = new ArrayList<>();
        for (int i = 0; i < stateName.length; i++) {
            BottomDialogBean bean = new BottomDialogBean();
            bean.setId(stateId[i]);
            bean.setName(stateName[i]);
            stateList.add(bean);
        }
    }


    @Override
    public void initClick() {
        // Same logic as onBackPressed: an open edit dialog is closed first. Otherwise
        // removeAllActivity runs, LoginActivity starts and this screen finishes.
        setOnLeftImageClickListener(view -> {
            if (dialogPlus != null && dialogPlus.isShowing()) {
                dialogPlus.dismiss();
            } else {
                MyApplication.getInstance().removeAllActivity();
                Utils.startActivity(PersonalInformationActivity.this, LoginActivity.class);
                PersonalInformationActivity.this.finish();
            }
        });
    }

    @OnClick({R.id.man, R.id.women, R.id.headImage, R.id.nameLayout, R.id.birthdayLayout, R.id.workingTimeLayout,
            R.id.emailLayout, R.id.positionLayout, R.id.industryLayout, R.id.currentStateLayout, R.id.complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.man:
                sex = MAN;
                man.setSelected(true);
                women.setSelected(false);
                // Only a default avatar follows the sex switch; a photo the user picked is kept.
                // The isEmpty test keeps equals from running on a null flag.
                if (!TextUtils.isEmpty(requestBean.getUseDefaultImage()) && requestBean.getUseDefaultImage().equals(MineExtra.USE_DEFAULT_IMAGE)) {
                    setDefaultImage();
                }
                break;
            case R.id.women:
                sex = WOMEN;
                man.setSelected(false);
                women.setSelected(true);
                if (!TextUtils.isEmpty(requestBean.getUseDefaultImage()) && requestBean.getUseDefaultImage().equals(MineExtra.USE_DEFAULT_IMAGE)) {
                    setDefaultImage();
                }
                break;
            case R.id.headImage:
                // Goes through the permissions dispatcher, which calls askPermission directly when
                // camera and storage access are already granted.
                PersonalInformationActivityPermissionsDispatcher.askPermissionWithPermissionCheck(this);
                break;
            case R.id.nameLayout:
                // Type 1 sends the confirmed text to the name label and mName. The dialog opens
                // empty, not with the current value, and the limit of 30 is passed to DialogUtils.
                showDialog(1, getResources().getString(R.string.name), getResources().getString(R.string.name_hint), "", 30);
                break;
            case R.id.birthdayLayout:
                // Type 1 sets the birthday and type 2 the working time. false hides the day
                // column, so only year and month are picked.
                timeDialog(1, false);
                break;
            case R.id.workingTimeLayout:
                timeDialog(2, false);
                break;
            case R.id.emailLayout:
                showDialog(2, getResources().getString(R.string.contact_email), getResources().getString(R.string.email_hint), "", 30);
                break;
            case R.id.positionLayout:
                showDialog(3, getResources().getString(R.string.position), getResources().getString(R.string.position_hint), "", 30);
                break;
            case R.id.industryLayout:
                Intent intent = new Intent(PersonalInformationActivity.this, ChooseIndustryActivity.class);
                // The current selection goes along so the chooser can start from it; the reply
                // arrives in onActivityResult under MineExtra.REQUEST_CODE.
                intent.putExtra(MineExtra.INDUSTRY_LIST, (Serializable) indusrtyList);
                startActivityForResult(intent, MineExtra.REQUEST_CODE);
                break;
            case R.id.currentStateLayout:
                // The chosen text is shown, and the chosen id is kept in stateId, which is what
                // check and submit use.
                DialogUtils.getBottomDialog(this, stateList, (view1, text, selectId, position) -> {
                    state.setText(text);
                    this.stateId = selectId;
                }).show();
                break;
            case R.id.complete:
                check(PersonalInformationActivity.this);
                break;
        }
    }

    /**
     * type picks the target: 1 is name, 2 is email and 3 is position; any other value changes
     * nothing. The dialog is kept in dialogPlus so the back key and the title arrow can close it
     * before leaving the screen.
     */
    private void showDialog(int type, String title, String hint, String content, int limit) {
        dialogPlus = DialogUtils.getEditDialog(this, title, hint, content, limit, new DialogUtils.onEditSureListener() {
            @Override
            public void onSure(DialogPlus dialogPlus, String content) {
                // Updates the label and the field that check reads together, so they stay in step.
                switch (type) {
                    case 1:
                        name.setText(content);
                        mName = content;
                        break;
                    case 2:
                        email.setText(content);
                        mEmail = content;
                        break;
                    case 3:
                        position.setText(content);
                        mPosition = content;
                        break;
                }
            }
        });
    }

    /**
     * 1生日、2工作时间  year + month
     *
     * @param type
     */
    private void timeDialog(int type, boolean showDay) {
        // The callback runs when the custom sure button calls pvTime.returnData. The date is
        // stored as yyyy-MM for the request, and the label shows it reformatted by TimeUtils from
        // yyyy-MM to MMM,yyyy.
        pvTime = new TimePickerBuilder(this, (date, v) -> {
            switch (type) {
                case 1:
                    String birth = Utils.dateToString(date, "yyyy-MM");
                    birthday.setText(TimeUtils.setTime(PersonalInformationActivity.this, "yyyy-MM", "MMM,yyyy", birth));
                    mBirthday = birth;
                    break;
                case 2:
                    String work = Utils.dateToString(date, "yyyy-MM");
                    workingTime.setText(TimeUtils.setTime(PersonalInformationActivity.this, "yyyy-MM", "MMM,yyyy", work));
                    mWorkingTime = work;
                    break;
            }
        })
                .setType(new boolean[]{true, true, showDay, false, false, false})
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        LinearLayout layout = v.findViewById(R.id.layout);
                        // When a navigation bar is present, a bottom margin of its height keeps
                        // the picker's buttons above it.
                        if (ImmersionBar.hasNavigationBar(PersonalInformationActivity.this)) {
                            FrameLayout.LayoutParams params =
                                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                            params.setMargins(0, 0, 0, ImmersionBar.getNavigationBarHeight(PersonalInformationActivity.this));
                            layout.setLayoutParams(params);
                        }

                        TextView sureView = v.findViewById(R.id.sure);
                        TextView cancelView = v.findViewById(R.id.cancle);
                        TextView title = v.findViewById(R.id.title);

                        // INVISIBLE rather than GONE, so the title still takes its space in the
                        // layout.
                        title.setVisibility(View.INVISIBLE);
                        sureView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires the time-select callback above with the picked
                                // date. dismiss alone, as on cancel, leaves the fields unchanged.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        cancelView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.dismiss();
                            }
                        });
                    }
                }).build();

        // A new picker is built on every tap, so it does not start from the last date the user
        // chose.
        pvTime.show();
    }

    /**
     * Checks in a fixed order (name, birthday, working time, email, position, industry, status,
     * avatar) and shows a toast only for the first missing item.
     */
    private void check(Context context) {

        if (TextUtils.isEmpty(mName)) {
            showToast(R.string.please_input_name);
            return;
        }
        if (TextUtils.isEmpty(mBirthday)) {
            showToast(R.string.please_input_birthday);
            return;
        }
        if (TextUtils.isEmpty(mWorkingTime)) {
            showToast(R.string.please_input_working_time);
            return;
        }
        if (TextUtils.isEmpty(mEmail)) {
            showToast(R.string.please_input_email);
            return;
        }
        if (TextUtils.isEmpty(mPosition)) {
            showToast(R.string.please_input_position);
            return;
        }
        // mIndustry becomes "" when the user clears every industry, and TextUtils.isEmpty treats
        // that the same as null.
        if (TextUtils.isEmpty(mIndustry)) {
            showToast(R.string.please_choose_industry);
            return;
        }
        if (TextUtils.isEmpty(stateId)) {
            showToast(R.string.please_choose_status);
            return;
        }
        // Met from the start by the default image set in initView, and replaced by a picked
        // photo's data.
        if (TextUtils.isEmpty(requestBean.getImageData())) {
            showToast(R.string.please_choose_head);
            return;
        }
        submit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two sources share this callback: the industry chooser, matched by the MineExtra codes,
        // and the picture selector, matched by request code 188 from askPermission.
        if (requestCode == MineExtra.REQUEST_CODE && resultCode == MineExtra.RESULT_CODE) {
            // Replaces the whole list with the chooser's result, so removals made there carry
            // over.
            indusrtyList = (List<IndustryBean.ResultBean.IndustrysBean>) data.getSerializableExtra(MineExtra.INDUSTRY_LIST);
            if (indusrtyList.isEmpty()) {
                industry.setText("");
                mIndustry = "";
            } else {
                // Builds two parallel comma lists with no trailing comma: names for display and
                // ids for mIndustry. For example, names A and B with ids 3 and 7 give "A,B" and
                // "3,7".
                String a = "";
                String b = "";
                for (int i = 0; i < indusrtyList.size(); i++) {
                    if (i == indusrtyList.size() - 1) {
                        //最后一个
                        a = a + indusrtyList.get(i).getName();
                        b = b + indusrtyList.get(i).getId();
                    } else {
                        a = a + indusrtyList.get(i).getName() + ",";
                        b = b + indusrtyList.get(i).getId() + ",";
                    }
                }
                industry.setText(a);
                mIndustry = b;
            }
        } else if (resultCode == RESULT_OK && requestCode == 188) {
            // 图片、视频、音频选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // 例如 LocalMedia 里面返回三种path
            // 1.media.getPath(); 为原图path
            // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
            // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
            Log.e("aaa", "size ==== " + selectList.size());
            Log.e("aaa", "media.isCut() === " + selectList.get(0).isCut());
            Log.e("aaa", "media.isCompressed() === " + selectList.get(0).isCompressed());
            Log.e("aaa", "getPath() === " + selectList.get(0).getPath());
            Log.e("aaa", "getCutPath() === " + selectList.get(0).getCutPath());
            Log.e("aaa", "getCompressPath() === " + selectList.get(0).getCompressPath());
            // Only the first item's original path is used; the image is then compressed here
            // rather than taking the selector's cut or compressed path.
            String OldPath = selectList.get(0).getPath();

            String filePath = "";
            try {
                // If compression or path resolution throws IOException, the method returns and the
                // avatar and requestBean keep their previous values.
                filePath = CompressUtils.compressImageToFileNormal(this, new File(OldPath)).getCanonicalPath();
                Log.e("aaa", "filepath ============== " + filePath);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }

            // The compressed file, not the original, is base64-encoded for the request and shown
            // in the round avatar.
            String string = Utils.imageToBase64(filePath);

            File imageFile = new File(filePath);


            GlideUtils.load(getContext(), imageFile, headImage, options,
                    new MultiTransformation(new CircleCrop()));
            // Marks the avatar as user-chosen, so later sex switches leave it alone.
            requestBean.setUseDefaultImage(MineExtra.NOT_USE_DEFAULT_IMAGE);
            requestBean.setImageData(string);
        }
    }

    /**
     * 完善信息
     */
    private void submit() {
        // The cached login id must be a decimal integer string, because Integer.parseInt throws on
        // anything else.
        requestBean.setId(Integer.parseInt(ACacheUtils.getUserLoginId()));
        requestBean.setSex(sex);
        requestBean.setTruename(mName);
        requestBean.setBirthday(mBirthday);
        requestBean.setStartWorkDate(mWorkingTime);
        requestBean.setEmail(mEmail);
        requestBean.setPosition(mPosition);
        requestBean.setIndustry(mIndustry);
        requestBean.setProjectStatus(stateId);
        // Sends the login token with the filled request; onSuccess below receives the server's
        // LoginBean reply.
        RetrofitUtils.getRetrofit(this)
                .create(MineApiService.class)
                .upDateInfo(ACacheUtils.getToken(), requestBean)
                .enqueue(new InossemRetrofitCallback<LoginBean>(this) {
                    @Override
                    public void onSuccess(Response<LoginBean> response) {
                        // The returned user data is saved before the finishing test, so it is
                        // stored even if the screen closed while the call ran.
                        BankCardUtils.saveInformation(PersonalInformationActivity.this, response.body().getResult());
                        if (isFinishing()) {
                            return;
                        }
                        // Calls removeAllActivity, then opens MainActivity and finishes this
                        // screen.
                        MyApplication.getInstance().removeAllActivity();
                        Utils.startActivity(PersonalInformationActivity.this, MainActivity.class);
                        finish();
                    }

                    @Override
                    public void onFail(String message) {

                    }
                });
    }

    /**
     * Package-private so PersonalInformationActivityPermissionsDispatcher can call it once camera
     * and storage access are granted. Position 0 opens the camera and 1 the gallery, both with
     * request code 188, which onActivityResult handles. Position 2 restores the default avatar for
     * the current sex.
     */
    void askPermission() {

        DialogUtils.getBottomDialog(this, chooseHeadList, (v, text, id, position) -> {
            switch (position) {
                case 0:
                    PicSelectUtils.selectSingleCamera(PersonalInformationActivity.this, 188, true);
                    break;
                case 1:
                    PicSelectUtils.selectSingle(PersonalInformationActivity.this, 188, true);
                    break;
                case 2:
                    setDefaultImage();
                    break;
            }
        }).show();

    }

    /**
     * Picks the drawable by sex, stores its base64 in requestBean and shows it round-cropped. The
     * USE_DEFAULT_IMAGE flag lets later sex switches call this again. It needs requestBean and sex
     * already set, which is why initView assigns both first.
     */
    private void setDefaultImage() {
        String image = "";
        requestBean.setUseDefaultImage(MineExtra.USE_DEFAULT_IMAGE);
        if (sex.equals(MAN)) {
            image = Utils.bitmapToBase64(this, R.drawable.man_default);
            GlideUtils.load(getContext(), R.drawable.man_default, headImage, options,
                    new MultiTransformation(new CircleCrop()));
        } else {
            image = Utils.bitmapToBase64(this, R.drawable.women_default);
            GlideUtils.load(getContext(), R.drawable.women_default, headImage, options,
                    new MultiTransformation(new CircleCrop()));
        }
        requestBean.setImageData(image);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the answer to the dispatcher, which acts only on its own request code.
        PersonalInformationActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Called by the dispatcher when the user refused but the prompt may still be shown again.
     */
    void onDenied() {
        Toast.makeText(this, R.string.permission_not_granted, Toast.LENGTH_SHORT).show();
    }

    /**
     * Called by the dispatcher when the system will no longer show the prompt, so the user is
     * pointed elsewhere instead.
     */
    void onNeverAskAgain() {
        AskForPermission(getResources().getString(R.string.the_lack_of_permissions));
    }

    /**
     * Same as the title back arrow: an open edit dialog is closed first. Otherwise the login
     * screen opens in place of the default back behavior.
     */
    @Override
    public void onBackPressed() {
        if (dialogPlus != null && dialogPlus.isShowing()) {
            dialogPlus.dismiss();
        } else {
            MyApplication.getInstance().removeAllActivity();
            Utils.startActivity(PersonalInformationActivity.this, LoginActivity.class);
            PersonalInformationActivity.this.finish();
        }
    }
}

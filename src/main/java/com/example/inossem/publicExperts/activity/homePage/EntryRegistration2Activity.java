/*
 * Second registration step: the user picks up to six document images, each is uploaded as soon as
 * it is chosen, and then the registration is submitted. initData reads the employee id, companyId
 * and a list of already uploaded image URLs from the intent. It shows each non-empty URL in the
 * matching image slot and sets that slot's tag to true. Tapping a slot stores it in currView and,
 * through the permissions dispatcher, opens PictureSelector; onActivityResult then uploads the
 * compressed image with the slot's index, and that index selects the type string. submit checks
 * the ID image tags that companyId requires before it posts the registration and closes with
 * RESULT_OK.
 */
package com.example.inossem.publicExperts.activity.homePage;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.api.NewHomeApiService;
import com.example.inossem.publicExperts.bean.BaseBean;
import com.example.inossem.publicExperts.bean.DataStrBean;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.utils.DialogUtils;
import com.example.inossem.publicExperts.utils.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

public class EntryRegistration2Activity extends BaseTitleActivity {
    @BindView(R.id.view_id_front)
    ImageView viewIdFront;
    @BindView(R.id.view_id_back)
    ImageView viewIdBack;
    @BindView(R.id.view_bank_card)
    ImageView viewBankCard;
    @BindView(R.id.view_separation)
    ImageView viewSeparation;
    @BindView(R.id.btn_last)
    Button btnLast;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @BindView(R.id.ll_idcard_back_key)
    LinearLayout llIdcardBackKey;
    @BindView(R.id.re_idcard_back)
    RelativeLayout reIdcardBack;
    @BindView(R.id.tv_idcard_front)
    TextView tvIdcardFront;
    @BindView(R.id.view_most_edu1)
    ImageView viewMostEdu1;
    @BindView(R.id.view_most_edu2)
    ImageView viewMostEdu2;

    /**
     * Compressed local paths of the image last picked for each slot, empty until one is chosen.
     */
    String pathIdFront = "";
    String pathIdBack = "";
    String pathEdu1 = "";
    String pathEdu2 = "";
    String pathBankCard = "";
    String pathSeparation = "";
    /**
     * Slot the user tapped last; onActivityResult reads its id to choose the upload index, then
     * resets it to null.
     */
    ImageView currView;

    private String id;
    private String companyId;

    /**
     * Image URLs from the caller, in the same order as imageViews; an empty string means that slot
     * has no image yet.
     */
    private ArrayList<String> picList;
    /**
     * Slots in the fixed order viewIdFront, viewIdBack, viewMostEdu1, viewMostEdu2, viewBankCard,
     * viewSeparation; the index in this list is the pos used for picList and upload.
     */
    private ArrayList<ImageView> imageViews;

    /**
     * Type string sent with each upload, indexed by pos; for example pos 4, the bank card slot,
     * sends "5".
     */
    private String[] types = {"1", "2", "3", "4", "5", "6"};

    private String strContentCanNotNull;
    /**
     * Label colours for the checks in submit: red marks a missing image and black clears the mark.
     */
    private int red, black;

    @Override
    public void initView() {
        setLeftImageResouce(R.drawable.back);
        //顶部颜色
        setTitleLayoutBackground(R.color.base_white);
        //返回按钮点击事件
        setOnLeftImageClickListener(v -> finish());
        //标题
        setTitleText(getResources().getString(R.string.register2work), R.color.black);
        //把ImageView加入集合，便于图片的循环获取
        imageViews = new ArrayList<>();
        // The order here must match both picList from the intent and the pos values passed to
        // upload.
        imageViews.add(viewIdFront);
        imageViews.add(viewIdBack);
        imageViews.add(viewMostEdu1);
        imageViews.add(viewMostEdu2);
        imageViews.add(viewBankCard);
        imageViews.add(viewSeparation);


        // Tag false means the slot has no image yet; submit casts this tag to boolean, so each
        // slot needs a tag before submit can run.
        for (ImageView imageView : imageViews) {
            imageView.setTag(false);
        }
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        companyId = getIntent().getStringExtra("companyId");
        // Callers must supply "pics", and each index i addresses imageViews, so the list may hold
        // at most six entries.
        picList = (ArrayList<String>) getIntent().getSerializableExtra("pics");
        strContentCanNotNull = getResources().getString(R.string.content_can_not_null);

        // Cached once so submit can recolour the labels.
        red = getResources().getColor(R.color.base_red);
        black = getResources().getColor(R.color.base_font);

        //已经进行过的步骤显示图片
        RequestOptions options = new RequestOptions().placeholder(R.drawable.banner_default).error(R.drawable.banner_default);
        // An empty URL leaves the slot's tag false; a non-empty one loads into the slot with the
        // banner placeholder and counts the slot as done.
        for (int i = 0; i < picList.size(); i++) {
            if (!picList.get(i).isEmpty()) {
                imageViews.get(i).setTag(true);
                Glide.with(getContext()).load(picList.get(i)).apply(options).into(imageViews.get(i));
            }
        }

        // Only companyId "1" uses both ID sides; any other value hides the back-of-ID row and
        // relabels the front slot as a passport, so submit checks only the front.
        if (companyId.equals("1")){
            llIdcardBackKey.setVisibility(View.VISIBLE);
            reIdcardBack.setVisibility(View.VISIBLE);
            tvIdcardFront.setText(getString(R.string.idcard_front));

        }else {
            llIdcardBackKey.setVisibility(View.GONE);
            reIdcardBack.setVisibility(View.GONE);
            tvIdcardFront.setText(getString(R.string.passport));
        }

    }

    @Override
    public void initClick() {
    }

    @Override
    public int initLayout() {
        return R.layout.activity_entry_registration2;
    }

    @OnClick({R.id.view_id_front, R.id.view_id_back, R.id.view_most_edu1, R.id.view_most_edu2, R.id.view_bank_card, R.id.view_separation, R.id.btn_last, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_id_front:
            case R.id.view_id_back:
            case R.id.view_most_edu1:
            case R.id.view_most_edu2:
            case R.id.view_bank_card:
            case R.id.view_separation:
                // Remember which slot was tapped, because the picker result arrives later in
                // onActivityResult and has no other link to the slot.
                currView = (ImageView) view;
                // Opens the picker at once if camera and storage permissions are already held;
                // otherwise it asks for them, and the picker opens from
                // onRequestPermissionsResult.
                EntryRegistration2ActivityPermissionsDispatcher.takePhotoWithPermissionCheck(this);
                break;
            // The back button only closes this step; nothing picked here is kept beyond what was
            // already uploaded.
            case R.id.btn_last:
                finish();
                break;
            case R.id.btn_submit:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the gallery, with a camera option, for exactly one image; cropping is off and images
     * under 100 kB are not compressed. Result code 188 is the code onActivityResult listens for.
     */
    public void takePhoto() {
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())//全部显示PictureMimeType.ofAll(); 仅仅显示视频PictureMimeType.ofVideo(); 仅仅显示图片PictureMimeType.ofImage(); 仅仅显示音频PictureMimeType.ofAudio();
                .theme(R.style.picture_default_style)//PictureSelector主题。同时系统状态栏字体颜色
                .maxSelectNum(1)//最大图片选择数量
                .minSelectNum(1)//最小选择数量
                .imageSpanCount(4)//每行显示个数
                .selectionMode(PictureConfig.SINGLE)//多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)//预览图片
                .previewVideo(false)//预览视频
                .isCamera(true)//是否显示拍照按钮
                .isZoomAnim(true)//图片列表点击 缩放效果 默认true
                .enableCrop(false)//是否裁剪
                .compress(true)//是否压缩
                .synOrAsy(true)//同步or异步压缩
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .withAspectRatio(1, 1)//裁剪比例
                .hideBottomControls(false)//是否隐藏裁剪底部控制栏
                .isGif(false)//是否显示gif图片
                .freeStyleCropEnabled(false)//裁剪框是否可拖拽
                .circleDimmedLayer(false)//是否圆形裁剪
                .showCropFrame(false)//是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)//是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)//是否开启点击声音
                .selectionMedia(null)
                .minimumCompressSize(100)//小于100kb的图片不压缩
                .forResult(188);//结果回调onActivityResult code
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 188 is handled here; any other code passes through untouched.
        switch (requestCode) {
            case 188:
                if (resultCode == RESULT_OK) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Single selection mode means index 0 holds the one picked image.
                    LocalMedia media = selectList.get(0);

                    // Both the preview and the upload use the compressed copy, not the original
                    // path.
                    if (media != null && !TextUtils.isEmpty(media.getPath())) {
                        if (currView != null) {
                            Glide.with(mActivity)
                                    .load(media.getCompressPath())
                                    .into(currView);

                            //添加到上传队列
                            switch (currView.getId()) {
                                // Each case stores the compressed path and uploads it with the
                                // slot's fixed index; for example viewMostEdu1 uploads as pos 2
                                // with type "3".
                                case R.id.view_id_front:
                                    pathIdFront = media.getCompressPath();
                                    File fileIdFront = new File(pathIdFront);
                                    upload(fileIdFront, 0);
                                    break;

                                case R.id.view_id_back:
                                    pathIdBack = media.getCompressPath();
                                    File fileIdBack = new File(pathIdBack);
                                    upload(fileIdBack, 1);
                                    break;

                                case R.id.view_most_edu1:
                                    pathEdu1 = media.getCompressPath();
                                    File fileEdu1 = new File(pathEdu1);
                                    upload(fileEdu1, 2);
                                    break;

                                case R.id.view_most_edu2:
                                    pathEdu2 = media.getCompressPath();
                                    File fileEdu2 = new File(pathEdu2);
                                    upload(fileEdu2, 3);
                                    break;
                                case R.id.view_bank_card:
                                    pathBankCard = media.getCompressPath();
                                    File fileIdBank = new File(pathBankCard);
                                    upload(fileIdBank, 4);
                                    break;
                                case R.id.view_separation:
                                    pathSeparation = media.getCompressPath();
                                    File fileIdSep = new File(pathSeparation);
                                    upload(fileIdSep, 5);
                                    break;

                            }
                        }
                    }

                }
                // Cleared whether the pick succeeded or was cancelled, so a later result cannot
                // land in an earlier slot.
                currView = null;
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Deletes PictureSelector's cache files when the screen is destroyed.
        super.onDestroy();
        // 清除缓存
        PictureFileUtils.deleteAllCacheDirFile(mActivity);
    }

    /*
    上传执行
    */
    private void upload(File file, int pos) {
        //加载圈
        Dialog dialog = DialogUtils.loadingDialog(mActivity);
        // The dialog stays up until onSuccess or onFail in the callback dismisses it.
        dialog.show();
        //okhhtp需要RequestBody对象,ile是文件，“image / *”指定文件类型，可直接写入"multipart / form-data"通用字段
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //单文件
        //服务端在接收参数的时候会有接收参数的名字
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        //empId和图片类型type
        HashMap<String, RequestBody> map = new HashMap<>();
        // Extra multipart text parts: empId is the id from the intent, and type is the string that
        // pos selects.
        map.put("empId", RequestBody.create(MediaType.parse("text/plain"), id));
        map.put("type", RequestBody.create(MediaType.parse("text/plain"), types[pos]));

        //开启上传任务
        RetrofitUtils.getRetrofit(mActivity, false).create(NewHomeApiService.class).entryUploadPics(body, map).enqueue(new InossemRetrofitCallback<DataStrBean>(mActivity, false) {
            @Override
            public void onSuccess(Response<DataStrBean> response) {
                // The dialog is dismissed first so that it closes even when the body is empty.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                DataStrBean dataStrBean = response.body();
                if (dataStrBean != null) {
                    String msg = dataStrBean.getMsg();
                    showToast(msg);

                    // A non-null data field is the stored image URL; it is broadcast with the
                    // action receive_Entry_Pics and the pos, so a listener can update its own copy
                    // of that slot.
                    String url = dataStrBean.getData();
                    if (url != null) {
                        Intent intent = new Intent("receive_Entry_Pics");
                        intent.putExtra("pos", pos);
                        intent.putExtra("url", url);
                        sendBroadcast(intent);
                        // Only positions 0 and 1 get their tags set here, and those are the only
                        // tags submit reads.
                        switch (pos) {
                            case 0:
                                viewIdFront.setTag(true);
                                break;

                            case 1:
                                viewIdBack.setTag(true);
                                break;
                        }

                    }
                }
            }

            @Override
            public void onFail(String message) {
                // The slot keeps showing the picked preview after a failed upload, because Glide
                // loaded it before the upload started.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                showToast(message);
            }
        });
    }

    //-------------------------终级申请提交按钮---------------------------
    private void submit() {
        // Each failed check shows the toast, turns that slot's label red and returns before
        // anything is sent; a passing check resets the label to black.
        if (companyId.equals("1")){
            if (!(boolean) viewIdFront.getTag()) {
                showToast(strContentCanNotNull);
                TextView tv = findViewById(R.id.tv_idcard_front);
                tv.setTextColor(red);
                return;
            } else {
                TextView tv = findViewById(R.id.tv_idcard_front);
                tv.setTextColor(black);
            }

            // The back side is required only when companyId is "1".
            if (!(boolean) viewIdBack.getTag()) {
                showToast(strContentCanNotNull);
                TextView tv = findViewById(R.id.tv_idcard_back);
                tv.setTextColor(red);
                return;
            } else {
                TextView tv = findViewById(R.id.tv_idcard_back);
                tv.setTextColor(black);
            }

        }else {
            if (!(boolean) viewIdFront.getTag()) {
                showToast(strContentCanNotNull);
                TextView tv = findViewById(R.id.tv_idcard_front);
                tv.setTextColor(red);
                return;
            } else {
                TextView tv = findViewById(R.id.tv_idcard_front);
                tv.setTextColor(black);
            }

        }




        //提交登记
        RetrofitUtils.getRetrofit(mActivity).create(NewHomeApiService.class).entrySubmit(id).enqueue(new InossemRetrofitCallback<BaseBean>(mActivity) {
            @Override
            public void onSuccess(Response<BaseBean> response) {
                String msg = response.body().getMsg();
                showToast(msg);

                // RESULT_OK tells the calling screen that the registration was submitted.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFail(String message) {
                showToast(message);
            }
        });

    }

    //-------------------------获取权限---------------------------
    //权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the permission result to the dispatcher, which opens the picker if every
        // requested permission was granted.
        EntryRegistration2ActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    /**
     * Both handlers show the same permission_not_granted toast.
     */
    void onCallPhoneDenied() {
        showToast(R.string.permission_not_granted);
    }

    void onCallPhoneNeverAskAgain() {
        showToast(R.string.permission_not_granted);
    }


}

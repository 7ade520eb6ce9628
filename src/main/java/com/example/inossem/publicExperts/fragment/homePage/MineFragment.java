/*
 * Shows the user's profile page: the avatar, name, department and job are fetched on each resume
 * and drawn into views bound in initView. Taps are sent to other screens, but every tap except
 * feedback and settings is blocked while the last fetch reported the 3001 "no company" case.
 * Tapping the avatar goes through a camera permission check, then a bottom dialog. From there the
 * user can take a photo, pick one or reset to the system avatar; the photo is compressed,
 * uploaded, and the profile is fetched again. The backFromCamera flag skips the one resume-time
 * fetch that follows the picker, and onDestroyView cancels any pending fetch before it unbinds.
 */
package com.example.inossem.publicExperts.fragment.homePage;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.chanceDetail.CompanyDetailActivity;
import com.example.inossem.publicExperts.activity.homePage.BankCardActivity;
import com.example.inossem.publicExperts.activity.mine.FeedBackActivity;
import com.example.inossem.publicExperts.activity.mine.MyInfoActivity;
import com.example.inossem.publicExperts.activity.mine.TabCompanyActivity;
import com.example.inossem.publicExperts.activity.mine.myProject.MyProjectActivity;
import com.example.inossem.publicExperts.activity.mine.myWorkingHours.MyWorkingHoursActivity;
import com.example.inossem.publicExperts.activity.mine.reimbursement.ReimbursementActivity;
import com.example.inossem.publicExperts.activity.setting.SettingActivity;
import com.example.inossem.publicExperts.api.NewHomeApiService;
import com.example.inossem.publicExperts.api.NewMyInfoApiService;
import com.example.inossem.publicExperts.bean.BaseBean;
import com.example.inossem.publicExperts.bean.BottomDialogBean;
import com.example.inossem.publicExperts.bean.Mine.MyFResult;
import com.example.inossem.publicExperts.bean.homePage.AllowReportResult;
import com.example.inossem.publicExperts.fragment.BaseLazyFragment;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.utils.CompressUtils;
import com.example.inossem.publicExperts.utils.DialogUtils;
import com.example.inossem.publicExperts.utils.GlideUtils;
import com.example.inossem.publicExperts.utils.PicSelectUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class MineFragment extends BaseLazyFragment implements View.OnClickListener{

    @BindView(R.id.headImage)
    ImageView headImage;
    @BindView(R.id.name) TextView name;
    @BindView(R.id.tv_department) TextView tvDepartment;
    @BindView(R.id.tv_position) TextView tvPosition;
    @BindView(R.id.adviceLayout)
    RelativeLayout adviceLayout;
    @BindView(R.id.myWorkingHoursLayout)
    RelativeLayout myWorkingHoursLayout;
    /**
     * Set by ButterKnife.bind in initView and released in onDestroyView, so initView must have run
     * before the view is destroyed.
     */
    Unbinder unbinder;
    @BindView(R.id.myReimbursementLayout)
    RelativeLayout myReimbursementLayout;
    @BindView(R.id.moreSettingLayout)
    RelativeLayout moreSettingLayout;
    @BindView(R.id.tv_tab_company)
    TextView tvTabCompany;
    @BindView(R.id.tv_bankcard_info)
    TextView tvBankcardInfo;
    @BindView(R.id.tv_bankcard_text)
    TextView tvBankcardText;
    @BindView(R.id.tv_myproject_count)
    TextView tvMyprojectCount;
    @BindView(R.id.tv_my_reimbursement)
    TextView tvMyReimbursement;
    @BindView(R.id.tv_myworktime)
    TextView tvMyworktime;
    @BindView(R.id.tv_personal_info_text)
    TextView tvPersonalInfoText;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    /**
     * Only the latest profile request is held, so onDestroyView cancels that one alone.
     */
    private Call<MyFResult> callGetData;
    private RequestOptions options;
    /**
     * The list order matches the positions handled in showSetHeadDialog: 0 is camera, 1 is
     * gallery, 2 is the system avatar.
     */
    private List<BottomDialogBean> chooseHeadList;
    /**
     * Set when a picked image comes back, so the next resume skips its fetch and leaves the upload
     * callback to refresh.
     */
    private boolean backFromCamera = false;
    /**
     * True after a 3001 failure; onClick then blocks all but feedback and settings. Any successful
     * fetch clears it.
     */
    boolean noCompany = false;
    public String noCompanyMsg;
    /**
     * Filled from the server in getAllowOrNot. When the request fails, the previous values stay,
     * and both start as false.
     */
    private boolean automaticReporting;
    private boolean allowReport = false;

    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    @Override
    public View initLayout(LayoutInflater paramLayoutInflater) {
        // The layout is inflated with no parent, so the fragment container attaches it later.
        return paramLayoutInflater.inflate(R.layout.fragment_mine,null);
    }

    @Override
    public void initView(View view) {
        // Binding comes first because the rest of the fragment reads the annotated fields.
        unbinder = ButterKnife.bind(this,view);
        chooseHeadList = new ArrayList<>();
        String[] stringArray = getResources().getStringArray(R.array.choose_image_list);
        for (int i = 0; i < stringArray.length; i++) {
            BottomDialogBean bottomDialogBean = new BottomDialogBean();
            // The id is the array index as text, so a three-entry array gives "0", "1" and "2".
            bottomDialogBean.setId(i+"");
            bottomDialogBean.setName(stringArray[i]);
            chooseHeadList.add(bottomDialogBean);
        }
        options = new RequestOptions()
                .placeholder(R.drawable.personal_head);
    }

    @Override
    public void setDataOnResume() {
        // A resume that follows the picker clears the flag and returns, which avoids a second
        // fetch racing the upload's own getData.
        if(backFromCamera){
            backFromCamera = false;
            return;
        }
        getData();


    }

    private void getData() {
        final NewMyInfoApiService service = RetrofitUtils.getRetrofit(getActivity()).create(NewMyInfoApiService.class);
        callGetData = service.getHeadImg();
        callGetData.enqueue(new InossemRetrofitCallback<MyFResult>(getActivity(),false) {
            @Override
            public void onSuccess(Response<MyFResult> response) {
                // A success resets the no-company state, even if the body turns out to be empty.
                noCompany = false;
                noCompanyMsg = "";
                // A null body or null data leaves the views showing what they already had.
                if(response.body()!=null){
                    MyFResult.DataBean data = response.body().getData();
                    if(data!=null){
                        setData(data);
                    }
                }

            }

            @Override
            public void onFail(String message) {
                // Once the view is gone, the toast is skipped and the flags are left as they were.
                if (getView() == null) {
                    return;
                }
                // The message for the 3001 case is saved in on3001 below. Here only the flag is
                // raised, and the saved message is kept for onClick to show.
                if(is3001){
                    noCompany = true;
                }else {
                    noCompany = false;
                    noCompanyMsg = "";
                    showToast(message);
                }

            }

            @Override
            protected void on3001(Response<MyFResult> response) {
                super.on3001(response);
                MyFResult body = response.body();
                // An empty server message does not overwrite a message stored earlier.
                if(!TextUtils.isEmpty(body.getMsg())){
                    noCompanyMsg = body.getMsg();
               }
            }
        });
    }

    private void setData(final MyFResult.DataBean data){
        // The placeholder from initView is shown while the image loads, and the result is cropped
        // to a circle.
        GlideUtils.load(MineFragment.this.getContext(),data.getHeadImgUrl(),headImage,options,new MultiTransformation(new CircleCrop()));
        // A null or empty field shows as blank text instead of a stale value.
        name.setText(TextUtils.isEmpty(data.getName()) ? "" : data.getName());
        tvDepartment.setText(TextUtils.isEmpty(data.getOrgName()) ? "" : data.getOrgName());
        tvPosition.setText(TextUtils.isEmpty(data.getJobName()) ? "" : data.getJobName());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops a late success from calling setData on fields that unbind is about to
        // null.
        if (callGetData != null) {
            callGetData.cancel();
        }
        // This runs after the cancel, so no pending callback reaches cleared views.
        unbinder.unbind();
    }

    @OnClick({R.id.adviceLayout, R.id.moreSettingLayout, R.id.myProjectLayout,R.id.myCompanyLayout,
            R.id.objectiveLayout,R.id.cardLayout,
            R.id.myWorkingHoursLayout, R.id.myReimbursementLayout, R.id.headImage, R.id.tv_tab_company})
    @Override
    public void onClick(final View v) {
        // Feedback and settings open whatever the company state is, so they are handled before the
        // noCompany gate.
        switch (v.getId()){
            case R.id.adviceLayout:
                startActivity(new Intent(getActivity(),FeedBackActivity.class));
                return;
            case R.id.moreSettingLayout:
                startActivity(new Intent(getActivity(),SettingActivity.class));
                return;
        }
        // When blocked, the tap does nothing beyond a toast, and the toast appears only if the
        // server sent a message.
        if(noCompany){
            if(!TextUtils.isEmpty(noCompanyMsg)){
                showToast(noCompanyMsg);
            }
            return;
        }
        switch (v.getId()){
            case R.id.headImage:
                // The dispatcher shows the dialog at once if permissions are already held;
                // otherwise it asks for them first.
                MineFragmentPermissionsDispatcher.showCameraWithPermissionCheck(this);
                break;
            case R.id.myProjectLayout:
                startActivity(new Intent(getActivity(),MyProjectActivity.class));
                break;
            case R.id.myCompanyLayout:
                startActivity(new Intent(getActivity(),CompanyDetailActivity.class));
                break;
            case R.id.cardLayout:
                startActivity(new Intent(getActivity(), BankCardActivity.class));
                break;
            case R.id.objectiveLayout:

                startActivity(new Intent(getActivity(),MyInfoActivity.class));
                break;
            case R.id.myWorkingHoursLayout:
                startActivity(new Intent(getActivity(),MyWorkingHoursActivity.class));
                break;
            case R.id.myReimbursementLayout:
                startActivity(new Intent(getActivity(),ReimbursementActivity.class));
                break;
            case R.id.tv_tab_company:
                startActivity(new Intent(getContext(), TabCompanyActivity.class));
                break;
        }

    }


    /**
     * Request code 188 must match the case in onActivityResult. Choosing the system avatar uploads
     * no file and sends "1" as the flag.
     */
    private void showSetHeadDialog() {
        DialogUtils.getBottomDialog(getContext(), chooseHeadList, (dialog, itemTitle, itemSubTitle, position) -> {
            switch (position) {
                case 0://打开相机
                    PicSelectUtils.selectSingleCamera(MineFragment.this, 188, true);
                    break;
                case 1:
                    PicSelectUtils.selectSingle(MineFragment.this, 188, true);
                    break;
                case 2:
                    upload(null, "1");
                    break;
            }
        }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 188:
                // RESULT_OK is a static constant of Activity that is read here through the
                // instance.
                if (resultCode == getActivity().RESULT_OK) {
                    // The flag is set before the upload starts, so the resume that follows this
                    // result skips its own fetch.
                    backFromCamera = true;
                    List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                    // Only the first item is read, because both picker calls ask for a single
                    // image.
                    String path = mediaList.get(0).getPath();
                    // From API 29, the path returned for Android Q is used in place of the plain
                    // path.
                    if (Build.VERSION.SDK_INT >= 29) {
                        path = mediaList.get(0).getAndroidQToPath();
                    }
                    String resultPath = "";
                    try {
                        // The image is compressed to a new file before upload. An IOException only
                        // logs, so nothing is uploaded but backFromCamera stays true.
                        resultPath = CompressUtils.compressImageToFileNormal(getContext(), new File(path)).getCanonicalPath();
                        upload(new File(resultPath), "0");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }

    }

    /**
     * Package-private so the permission dispatcher can call it once the permissions are granted.
     */
    void showCamera() {
        showSetHeadDialog();
    }

    @Override
    protected void setListener() {


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The result is forwarded so the dispatcher can match its own request code and reopen the
        // dialog.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // delegate the permission handling to the dispatcher
        MineFragmentPermissionsDispatcher.onRequestPermissionsResult(this,requestCode, grantResults);
    }
    @Override
    public void onDestroy() {
        // The picture library's cache directories are deleted when the fragment itself is
        // destroyed, not only its view.
        super.onDestroy();
        // 清除缓存
        PictureFileUtils.deleteAllCacheDirFile(getContext());
    }

    /**
     * A non-null file is sent as a multipart part named "file" with isSystem "0". A null file
     * calls the overload that sends only the flag. Either success triggers getData, which redraws
     * the avatar.
     */
    private void upload(File file, String isSystem) {
        if (file != null) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

            NewMyInfoApiService service = RetrofitUtils.getRetrofit(getContext(), false).create(NewMyInfoApiService.class);
            Call<BaseBean> call = service.uploadHeadPics(part, isSystem);
            call.enqueue(new InossemRetrofitCallback<BaseBean>(getActivity()) {
                @Override
                public void onSuccess(Response<BaseBean> response) {
                    getData();
                }
                @Override
                public void onFail(String message) {
                    showToast(message);
                }
            });
        } else {
            NewMyInfoApiService service = RetrofitUtils.getRetrofit(getContext()).create(NewMyInfoApiService.class);
            Call<BaseBean> call = service.uploadHeadPics(isSystem);
            call.enqueue(new InossemRetrofitCallback<BaseBean>(getActivity()) {
                @Override
                public void onSuccess(Response<BaseBean> response) {
                    getData();
                }
                @Override
                public void onFail(String message) {
                    showToast(message);
                }
            });
        }
    }
    @Override
    public void onPause() {
        super.onPause();
    }
//    获取是否允许报工时和报销接口
    private void getAllowOrNot(final boolean baoGongShi){
        RetrofitUtils.getRetrofit(getActivity()).create(NewHomeApiService.class).getAllowReportOrNot()
                .enqueue(new InossemRetrofitCallback<AllowReportResult>(getActivity()) {
                    @Override
                    public void onSuccess(Response<AllowReportResult> response) {
                        AllowReportResult.DataBean data = response.body().getData();
                        // Adding the value to "" turns any type into text, so a numeric 1 or the
                        // string "1" both give true.
                        automaticReporting = "1".equals(""+data.getAutoReportTime());
                        // An openOff of "1" means the feature is switched off, so any other value
                        // allows reporting.
                        allowReport = !"1".equals(""+data.getOpenOff());
                        if(baoGongShi){
                            checkBaoGongShi();
                        }else {
                            checkReimbursement();
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // On failure the check still runs, using whatever flags an earlier call
                        // left. With the defaults, that shows the "closed" toast.
                        if(baoGongShi){
                            checkBaoGongShi();
                        }else {
                            checkReimbursement();
                        }
                    }
                });
    }

    private void checkBaoGongShi() {
        // Automatic reporting wins over allowReport: the user gets an information dialog instead
        // of the timesheet screen.
        if (automaticReporting) {
            final Dialog dialog = new Dialog(getContext());
            View view = LayoutInflater.from(getContext()).inflate(R.layout.notitle_dialog, null);
            dialog.setContentView(view);
            // The dialog's only button just dismisses it and takes no other action.
            view.findViewById(R.id.know).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();

        } else if(allowReport){
            startActivity(new Intent(getActivity(), MyWorkingHoursActivity.class));
        }else {
            showToast(R.string.closed_cannot_report_timesheets);

        }
    }

    private void checkReimbursement() {
        // Reimbursement ignores automaticReporting and depends on allowReport alone.
        if(allowReport){
            startActivity(new Intent(getActivity(), ReimbursementActivity.class));
        }else {
            showToast(R.string.closed_cannot_report_reimburse);
        }
    }
}

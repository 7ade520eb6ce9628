/*
 * Runs a feedback screen where the user types text and attaches pictures, then submits both in one
 * multipart upload. Pictures returned to onActivityResult under request code 115 are compressed
 * and appended to the grid adapter, and submit reads them back from that adapter. A live counter
 * tracks the text length as the user types. Leaving with unsaved text asks for confirmation first.
 */
package com.example.inossem.publicExperts.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.adapter.chanceDetail.ReportImageAdapter;
import com.example.inossem.publicExperts.api.NewCompanyApiService;
import com.example.inossem.publicExperts.bean.BaseBean;
import com.example.inossem.publicExperts.bean.chanceDetail.ReportPicBean;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.utils.CompressUtils;
import com.example.inossem.publicExperts.utils.DialogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

public class FeedBackActivity extends BaseTitleActivity {
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.adviceEdittext)
    EditText adviceEdittext;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ReportImageAdapter adapter;
    /**
     * This list is handed to the adapter when it is created, but submit reads pictures through
     * adapter.getPicList() rather than through this field.
     */
    private List<ReportPicBean> picList;

    @Override
    public void initView() {
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setTitleText(getResources().getString(R.string.feedback1), R.color.black);
        setRightText(getResources().getString(R.string.submit), R.color.base_blue);
    }

    @Override
    public void initData() {
        // Starts the counter in the same form the text watcher writes, a number followed by the
        // length suffix string.
        total.setText("0" + getResources().getString(R.string.input_lenth));
        initPic();
    }

    @Override
    public void initClick() {
        adviceEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // The counter shows the character count before the suffix; typing "abc" shows 3
                // followed by the suffix text.
                if (TextUtils.isEmpty(charSequence)) {
                    total.setText("0" + getResources().getString(R.string.input_lenth));
                } else {
                    total.setText(charSequence.length() + getResources().getString(R.string.input_lenth));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The title-bar back arrow and the system back key both go through messageDialog, so
        // either one asks before discarding typed text.
        setOnLeftImageClickListener(view -> {
            messageDialog();
        });
        setOnRightLayoutClickListener(view -> {
            // Submitting needs text; pictures alone are refused with a toast.
            if (TextUtils.isEmpty(adviceEdittext.getText().toString())) {
                showToast(R.string.please_input_feedback);
                return;
            }
            submit(view);
        });
    }

    private void initPic() {
        // Lays the picture grid out four items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        picList = new ArrayList<>();
        adapter = new ReportImageAdapter(this, picList);
        recyclerView.setAdapter(adapter);
    }

    void submit(View view) {
        // Disabling the tapped view blocks repeat submissions while the request runs; both
        // callbacks make it clickable again.
        view.setClickable(false);
        Dialog dialog = DialogUtils.loadingDialog(this);
        dialog.show();
        List<MultipartBody.Part> list = new ArrayList<>();
        // Each picture becomes its own part under the shared field name "files[]", keeping its
        // file name, so two pictures give two parts with the same name.
        for (int i = 0; i < adapter.getPicList().size(); i++) {
            File file = new File(adapter.getPicList().get(i).getFile_path());
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            list.add(MultipartBody.Part.createFormData("files[]", file.getName(), body));
        }
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        // Sends the feedback text as a plain-text part named "content" next to the file parts.
        requestBodyMap.put("content", RequestBody.create(MediaType.parse("text/plain"), adviceEdittext.getText().toString()));
        RetrofitUtils.getRetrofit(this, false).create(NewCompanyApiService.class)
                .feedBack(list, requestBodyMap)
                .enqueue(new InossemRetrofitCallback<BaseBean>(this, false) {
                    @Override
                    public void onSuccess(Response<BaseBean> baseBeanResponse) {
                        view.setClickable(true);
                        BaseBean baseBean = baseBeanResponse.body();
                        // The server's message is shown only when it is non-empty, and the screen
                        // closes after any success.
                        if (!TextUtils.isEmpty(baseBean.getMsg())) {
                            FeedBackActivity.this.showToast(baseBean.getMsg());
                        }
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        finish();
                    }

                    @Override
                    public void onFail(String msg) {
                        // On failure the screen stays open with its text and pictures, so the user
                        // can submit again.
                        view.setClickable(true);
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        FeedBackActivity.this.showToast(msg);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that come back under request code 115 with RESULT_OK are handled, so a
        // cancelled pick leaves the grid unchanged.
        if (resultCode == RESULT_OK && requestCode == 115) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            List<ReportPicBean> list = new ArrayList<>();
            if (selectList != null && selectList.size() > 0) {
                for (int i = 0; i < PictureSelector.obtainMultipleResult(data).size(); i++) {
                    String compressPath;
                    String pathorigin = PictureSelector.obtainMultipleResult(data).get(i).getPath();
                    // On Android 10 and newer, the AndroidQ path replaces getPath as the source
                    // file.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        //Android 10特有path
                        pathorigin = PictureSelector.obtainMultipleResult(data).get(i).getAndroidQToPath();
                    }
                    try {
                        // Compresses the chosen picture and stores the canonical path of the
                        // compressed file as the entry's path.
                        compressPath = CompressUtils.compressImageToFileNormal(this, new File(pathorigin)).getCanonicalPath();
                    } catch (IOException e) {
                        // A failed compression adds no entry for this picture.
                        compressPath = "";
                        e.printStackTrace();
                        continue;
                    }
                    ReportPicBean picBean = new ReportPicBean();
                    picBean.setFile_path(compressPath);
                    list.add(picBean);
                }
                // Appends the whole batch in one call after the loop; if every compression failed,
                // the call adds an empty list.
                adapter.addList(list);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 清理图片选择器的缓存
        PictureFileUtils.deleteAllCacheDirFile(this);
    }


    private void messageDialog() {
        // With no text the screen closes at once; otherwise confirming closes it and cancelling
        // keeps the user on the screen.
        if (TextUtils.isEmpty(adviceEdittext.getText().toString())) {
            finish();
        } else {
            DialogUtils.getConfirmDialog(this, getResources().getString(R.string.the_modified_content_has_not_been_saved3), "", getResources().getString(R.string.sure_logout), getResources().getColor(R.color.base_blue),
                    new DialogUtils.OnSureDialogListener() {
                        @Override
                        public void onSure(Dialog dialog) {
                            finish();
                        }

                        @Override
                        public void onCnacel(Dialog dialog) {

                        }
                    }
            ).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so back leaves the screen only through messageDialog's finish.
        messageDialog();
    }

    @Override
    public int initLayout() {
        // Layout for this screen. It must contain the total, adviceEdittext and recyclerView views
        // that the binding looks up.
        return R.layout.activity_feed_back;
    }
}

/*
 * Collects a report's text and pictures and submits them. initData reads the chance and reason ids
 * and sets up a four-column picture grid, the text watcher keeps a character counter current, and
 * the right-hand title button rejects empty text or calls submit. Pictures arrive in
 * onActivityResult under request code 115, are compressed, turned into base64 and appended to the
 * adapter, and submit later reads those base64 strings back from it. A successful submit returns
 * to ChanceDetailActivity, a failed one does nothing here, and onDestroy deletes the picture
 * library's cache files.
 */
package com.example.inossem.publicExperts.activity.chanceDetail;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.adapter.chanceDetail.ReportImageAdapter;
import com.example.inossem.publicExperts.api.HomePageApiService;
import com.example.inossem.publicExperts.bean.chanceDetail.ReportPicBean;
import com.example.inossem.publicExperts.bean.chanceDetail.ReportRequestBean;
import com.example.inossem.publicExperts.bean.chanceDetail.ResultBean;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.utils.ACacheUtils;
import com.example.inossem.publicExperts.utils.CompressUtils;
import com.example.inossem.publicExperts.utils.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 举报详情页
 */
public class ReportDetailActivity extends BaseTitleActivity {

    /**
     * Shows the typed length followed by the input_lenth string, for example "12" plus that
     * suffix.
     */
    @BindView(R.id.total)
    TextView total;

    @BindView(R.id.contentEditText)
    EditText contentEditText;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ReportImageAdapter adapter;

    private String chanceId;
    private String reasonId;
    /**
     * Rebuilt from the current screen state on every submit.
     */
    private ReportRequestBean requestBean;
    /**
     * Reused between submits, and cleared first so a second tap does not send pictures twice.
     */
    private List<String> picDatas;
    private List<ReportPicBean> picList;


    @Override
    public void initView() {
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setTitleText(getResources().getString(R.string.report_detail), R.color.black);

        setRightText(getResources().getString(R.string.submit), R.color.base_blue);

    }

    @Override
    public void initData() {
        chanceId = getIntent().getStringExtra("chance_id");
        reasonId = getIntent().getStringExtra("reason_id");

        // Starts the counter at zero before any typing.
        total.setText("0" + getResources().getString(R.string.input_lenth));

        picDatas = new ArrayList<>();

        initPic();
    }

    @Override
    public void initClick() {

        setOnLeftImageClickListener(view -> finish());

        contentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The local variable total shadows the field, which is why the field is reached
                // through ReportDetailActivity.this; typing "abc" sets the counter to "3" plus the
                // suffix.
                if (TextUtils.isEmpty(s)) {
                    total.setText("0" + getResources().getString(R.string.input_lenth));
                } else {
                    int total = s.length();
                    String num = total + getResources().getString(R.string.input_lenth);
                    ReportDetailActivity.this.total.setText(num);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        setOnRightLayoutClickListener(view -> {
            // Only truly empty text is refused; a reply of spaces has a non-zero length and is
            // submitted.
            if (TextUtils.isEmpty(contentEditText.getText().toString())) {
                Toast.makeText(this, getResources().getString(R.string.please_input_feedback), Toast.LENGTH_SHORT).show();
            } else {
                submit();
            }
        });
    }

    private void submit() {
        requestBean = new ReportRequestBean();
        requestBean.setPositionId(chanceId);
        requestBean.setReason(reasonId);
        requestBean.setContent(contentEditText.getText().toString());

        picDatas.clear();
        // Order follows the adapter's list, so pictures are sent in the order they were added.
        for (int i = 0; i < adapter.getPicList().size(); i++) {
            picDatas.add(adapter.getPicList().get(i).getBase());
        }
        requestBean.setPicDatas(picDatas);

        // The cached token is passed along with the request body.
        RetrofitUtils.getRetrofit(this).create(HomePageApiService.class)
                .reportSubmit(requestBean, ACacheUtils.getToken())
                .enqueue(new InossemRetrofitCallback<ResultBean>(this) {
                    @Override
                    public void onSuccess(Response<ResultBean> response) {
                        if (isFinishing()) {
                            return;
                        }

                        Intent intent = new Intent(ReportDetailActivity.this, ChanceDetailActivity.class);
                        // Because of CLEAR_TOP, when ChanceDetailActivity is already on the back
                        // stack, the screens above it (this one and the reason list) are removed,
                        // so back does not return to the report flow.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("chance_id", chanceId);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFail(String message) {

                    }
                });
    }

    /**
     * 设置图片
     */
    private void initPic() {
        // Four pictures per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        picList = new ArrayList<>();
        adapter = new ReportImageAdapter(this, picList);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 115 is handled; cancelled picks and other codes leave
        // the adapter unchanged.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == 115) {
                    List<ReportPicBean> lists = new ArrayList<>();
                    if (PictureSelector.obtainMultipleResult(data) != null && PictureSelector.obtainMultipleResult(data).size() > 0) {
                        for (int i = 0; i < PictureSelector.obtainMultipleResult(data).size(); i++) {
                            String path = PictureSelector.obtainMultipleResult(data).get(i).getPath();
                            String filepath = "";
                            try {
                                // Compression writes a new file, and its canonical path is both
                                // stored and encoded.
                                filepath = CompressUtils.compressImageToFileNormal(this, new File(path)).getCanonicalPath();
                                Log.e("aaa", "filepath ============== " + filepath);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            String img = Utils.imageToBase64(filepath);
                            // Pictures whose base64 text comes back empty are dropped rather than
                            // added.
                            if (!TextUtils.isEmpty(img)) {
                                ReportPicBean beans = new ReportPicBean();
                                beans.setFile_path(filepath);
                                beans.setBase(img);
                                lists.add(beans);
                            }
                        }
                    }
                    // Adds to the pictures already in the adapter instead of replacing them, and
                    // an empty batch adds nothing.
                    adapter.addList(lists);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 清空图片缓存，包括裁剪、压缩后的图片
        PictureFileUtils.deleteAllCacheDirFile(this);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_report_detail;
    }

}

/*
 * Captures a bank card number with the camera and returns it to the calling screen. initData
 * starts OCR authorisation and shows a loading view. When the token arrives, start opens the
 * camera screen, which saves a photo to FileUtil's save file. onActivityResult sends that file to
 * RecognizeService. The recognised number is split into editable boxes of four digits, and the
 * photo is shown below them. Next joins the box texts back into one account string and finishes
 * with RESULT_OK and the account as an extra. A cancelled capture or a recognition error closes
 * the screen.
 */
package com.example.inossem.publicExperts.activity.mine.myBankCard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.utils.OCR.FileUtil;
import com.example.inossem.publicExperts.utils.OCR.RecognizeService;
import com.example.inossem.publicExperts.utils.Utils;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * 银行OCR页面
 */
public class BankOCRActivity extends BaseTitleActivity {


    /**
     * Request code used to recognise the camera result in onActivityResult.
     */
    private static final int REQUEST_CODE_BANKCARD = 111;

    //来自哪个界面
    private String where;

    //资金账户
    @BindView(R.id.layout)
    LinearLayout layout;
    //加载视图
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    //拍照的图片
    @BindView(R.id.image)
    ImageView image;
    //资金账号
    private String bankAccount;
    //加载动画
    private QMUITipDialog dialog;

    //项目id
    private String id;
    //项目信息id
    private String projectId;


    @Override
    public void initView() {
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setTitleText(getResources().getString(R.string.check_account), R.color.black);
        setRightText(getResources().getString(R.string.next), R.color.base_blue);


    }

    /*记录TOKEN是否获取成功了，如果没有那么就不让进入拍照页面了*/
    private boolean hasGotToken = false;
    /**
     * Number of digit boxes created from the last recognition. It is shared with the Next handler;
     * at 0, Next collects nothing and shows the empty-account toast.
     */
    private int lenth = 0;

    @Override
    public void initData() {

        // Authorisation runs first; the camera opens from its success callback, not from here.
        initOCR(this);
        where = getIntent().getStringExtra(MineExtra.WHERE);
        if (where.equals(MineExtra.MY_PROJECT_DETAIL)) {
            id = getIntent().getStringExtra(MineExtra.PROJECT_ID);
            projectId = getIntent().getStringExtra(MineExtra.PROJECT_INFO_ID);
        }
       // Starts empty, so Next rebuilds the value only from the boxes.
       bankAccount="";
        //显示加载
        multipleStatusView.showLoading();

    }

    /**
     * Shows a toast when no token has been obtained yet, then returns the flag so callers can
     * stop.
     */
    private boolean checkTokenStatus() {

        if (!hasGotToken) {
            Toast.makeText(getApplicationContext(), "token还未成功获取", Toast.LENGTH_LONG).show();
        }
        return hasGotToken;
    }

    /**
     * 以license文件方式初始化
     */
    private void initOCR(Context context) {
        // initAccessToken reports back later through this listener, so hasGotToken and start
        // depend on that callback.
        OCR.getInstance(context).initAccessToken(new OnResultListener<AccessToken>() {
            /**
             * 授权成功
             */
            @Override
            public void onResult(AccessToken accessToken) {
                accessToken.getAccessToken();

                hasGotToken = true;
                // The camera opens automatically as soon as the token is obtained.
                start();
            }

            /**
             * 授权失败
             */
            @Override
            public void onError(OCRError error) {
                // On failure the error is only logged; the screen keeps showing the loading view.
                Log.i("BankOCRActivity", "licence方式获取token失败");
            }
        }, getApplicationContext());
    }


    private void start() {
        if (!checkTokenStatus()) {
            return;
        }

        Intent intent = new Intent(this, CameraActivity.class);
        // The camera writes its photo to this path, and onActivityResult reads the same path back
        // for recognition and preview.
        intent.putExtra("outputFilePath",
                FileUtil.getSaveFile(getApplication()).getAbsolutePath());
        intent.putExtra("contentType",
                "bankCard");
        startActivityForResult(intent, REQUEST_CODE_BANKCARD);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When the first permission is granted, authorisation is tried again; otherwise only a
        // toast is shown.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initOCR(this);
        } else {
            Toast.makeText(getApplicationContext(), "需要android.permission.READ_PHONE_STATE",
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        /** 拍照后保存的图片文件路径 */
        String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();

        // 识别成功回调，银行卡识别
        if (requestCode == REQUEST_CODE_BANKCARD) {

            if (resultCode == Activity.RESULT_OK) {
                // Recognition reads the photo the camera saved at the shared save-file path.
                RecognizeService.recBankCard(this, FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath(),
                        new RecognizeService.ServiceListener() {
                            @Override
                            public void onResult(String result) {
                            //到达结果里面，显示加载页面的视图内容，隐藏加载状态
                                multipleStatusView.showContent();
                                Log.e("aaa","result received");
                               String bankNumber = Utils.deleteSymbol(result," ");
                               // Box count rounds up to whole groups of four. For example, 19
                               // digits give (19+3)/4 = 5 boxes, and 16 digits give 4.
                               lenth=(bankNumber.length()+3)/4;
                                // 每4位一个输入框
                                if (!TextUtils.isEmpty(bankNumber)){
                                    int i=0;
                                    int j = 4;
                                    for (int k = 0; k < lenth; k++) {
                                        // k equals length/4 only for a trailing partial group. For
                                        // 19 digits, 19/4 = 4, so box 4 takes substring(16,19),
                                        // the last three digits. For 16 digits, k never reaches 4,
                                        // so every box takes exactly four digits.
                                        if (k==bankNumber.length()/4){
                                            createEdittext(BankOCRActivity.this,layout,bankNumber.substring(i,bankNumber.length()),k);
                                        }else {
                                            createEdittext(BankOCRActivity.this,layout,bankNumber.substring(i,j),k);
                                        }
                                       // i and j move together, so each box covers the window [i,
                                       // j) of four characters.
                                       i+=4;
                                       j+=4;
                                    }
                                }
                                try {
                                    FileInputStream inputStream = new FileInputStream(filePath);
                                    BitmapFactory.Options options=new BitmapFactory.Options();
                                    // inSampleSize 1 decodes the photo at full resolution.
                                    options.inSampleSize=1;
                                    Bitmap bitmap = BitmapFactory.decodeStream(new BufferedInputStream(inputStream), null, options);
                                    image.setImageBitmap(bitmap);
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onErro(String msg) {
                                // Finishing without setResult gives the caller RESULT_CANCELED.
                                BankOCRActivity.this.finish();
                            }
                        });

            } else if (resultCode == Activity.RESULT_CANCELED) {
                // The cancel is passed back to the caller before the screen closes.
                setResult(RESULT_CANCELED);
                finish();

            }
        }


    }

    //创建文本框
    private void createEdittext(Context context, ViewGroup viewGroup, String text, int id) {
        EditText editText = new EditText(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1);
        layoutParams.setMargins(5, 0, 0, 0);
        editText.setLayoutParams(layoutParams);
        editText.setBackgroundResource(R.drawable.bank_edittext_bg);
        editText.setText(text);
        editText.setId(id);
        editText.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        // Numeric input, so edits stay digits only.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setTextSize(15);
        viewGroup.addView(editText);
    }


    @Override
    public void initClick() {
        setOnLeftImageClickListener(view -> {
            finish();
        });

        setOnRightLayoutClickListener(view -> {
            bankAccount="";
            // Joins the boxes in index order, 0 to lenth-1, and skips any id that no longer
            // resolves to a view.
            for (int i = 0; i < lenth; i++) {
               EditText text = findViewById(i);
               if (text == null) {
                   continue;
               }
              String  bankAccounttext = text.getText().toString().trim();
                bankAccount+=bankAccounttext;
            }
            // Nothing is returned when all boxes are empty; the user stays on the screen.
            if (TextUtils.isEmpty(bankAccount)){
                Toast.makeText(this, getResources().getString(R.string.bank_account_can_not_null), Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent();
            // The caller reads the joined digits from the BANK_ACCOUNT extra.
            intent.putExtra(MineExtra.BANK_ACCOUNT,bankAccount);
            setResult(Activity.RESULT_OK,intent);
            finish();
        });
    }

    @Override
    public int initLayout() {
        return R.layout.activity_bank_ocr;
    }

}

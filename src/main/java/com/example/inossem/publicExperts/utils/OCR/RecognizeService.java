/*
 * Recognizes a bank card number in an image file through the OCR SDK and passes either the number
 * or the error message to a listener.
 */
package com.example.inossem.publicExperts.utils.OCR;

import android.content.Context;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;

import java.io.File;

/**
 * 文字识别
 */
public class RecognizeService {

    public interface ServiceListener {
        /**
         * @param result 识别出的银行卡号
         */
        void onResult(String result);

        void onErro(String msg);
    }

    /**
     * 识别 filePath 图片中的银行卡号
     */
    public static void recBankCard(Context ctx, String filePath, final ServiceListener listener) {
        BankCardParams param = new BankCardParams();
        param.setImageFile(new File(filePath));
        // The result comes back through these callbacks, not as a return value. The listener is
        // used only inside them, so a null listener fails there rather than here.
        OCR.getInstance(ctx).recognizeBankCard(param, new OnResultListener<BankCardResult>() {
            @Override
            public void onResult(BankCardResult result) {
                listener.onResult(result.getBankCardNumber());
            }

            @Override
            public void onError(OCRError error) {
                listener.onErro(error.getMessage());
            }
        });
    }
}

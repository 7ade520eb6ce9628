// Stand-in for the Baidu OCR SDK (vendor service, not served): only the members this app calls.
package com.baidu.ocr.sdk.model;

import java.io.File;

/**
 * The picture of a bank card to recognize.
 */
public class BankCardParams {

    private File imageFile;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }
}

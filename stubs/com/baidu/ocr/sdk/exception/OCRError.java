// Stand-in for the Baidu OCR SDK (vendor service, not served): only the members this app calls.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {

    private static final long serialVersionUID = 1L;

    public OCRError(String message) {
        super(message);
    }
}

// Stand-in for the Baidu OCR SDK (vendor service, not served): only the members this app calls.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * The device has no recognizer.
     */
    public static final int NO_RECOGNIZER = -1;

    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

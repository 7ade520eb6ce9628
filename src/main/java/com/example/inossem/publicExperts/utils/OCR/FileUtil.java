/*
 * Gives the fixed path of the photo file: pic.jpg in the app's private files directory.
 */
package com.example.inossem.publicExperts.utils.OCR;

import android.content.Context;

import java.io.File;

/**
 * 识别用的照片文件
 */
public class FileUtil {

    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}

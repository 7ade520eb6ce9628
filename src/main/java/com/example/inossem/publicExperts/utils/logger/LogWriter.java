/*
 * Appends timestamped entries to a text file for each day under the app's Documents path, and
 * builds the request and response text that callers pass in as entries. Because saveLog is
 * synchronized on the class, concurrent callers each write a whole entry, and a failed write only
 * goes to Logcat.
 */
package com.example.inossem.publicExperts.utils.logger;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.example.inossem.publicExperts.utils.Utils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 把请求、响应与异常日志写到应用的 Documents 目录（每天一个文件，UpLoadService 打包该目录）
 */
public class LogWriter {
    private static final String TAG = "LogWriter";

    public static synchronized void saveLog(Context context, String tag, String text) {
        Date now = new Date();
        // The day names the file, so all entries of one calendar day go to the same
        // log_yyyy-MM-dd.txt.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(now);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(now);
        // No separator is added here, so the directory string must already end with one.
        String path = Utils.getPath(context, Environment.DIRECTORY_DOCUMENTS) + "log_" + day + ".txt";
        // Append mode keeps the earlier entries of the day, and try-with-resources closes the
        // stream even when the write fails.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(path, true), StandardCharsets.UTF_8)) {
            writer.write("[" + time + "] " + tag + "\n" + text + "\n");
        } catch (IOException e) {
            Log.e(TAG, "saveLog failed: " + path, e);
        }
    }

    /**
     * No line break is added after headers, so the headers text must end with its own.
     */
    public static String getRequestLogMsg(String url, String method, String headers, String body) {
        return "url: " + url + "\n"
                + "method: " + method + "\n"
                + "headers:\n" + headers
                + "body: " + body + "\n";
    }

    public static String getResponseLogMsg(String url, String code, String body) {
        return "url: " + url + "\n"
                + "code: " + code + "\n"
                + "body: " + body + "\n";
    }
}

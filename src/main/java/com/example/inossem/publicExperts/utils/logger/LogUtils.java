/*
 * Turns a throwable into the full stack trace text that printStackTrace prints, so it can be
 * written into log text; null gives an empty string.
 */
package com.example.inossem.publicExperts.utils.logger;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 日志辅助
 */
public class LogUtils {

    /**
     * 异常的完整堆栈
     */
    public static String exceptionToString(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        return writer.toString();
    }
}

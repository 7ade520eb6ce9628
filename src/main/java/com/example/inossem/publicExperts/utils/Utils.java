/*
 * Static helpers used across the app: starting screens, keyboard and text-view setup, detecting
 * the interface language and reporting it to the server, string slicing, BigDecimal number and
 * money arithmetic, date truncation, and reading, encoding and compressing files and images. Most
 * string helpers return "" for null text instead of throwing. getLanguage reads the saved choice
 * through ACacheUtils, and setLanguage sends it to the server.
 */
package com.example.inossem.publicExperts.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.setting.WebActivity;
import com.example.inossem.publicExperts.activity.setting.extra.SetExtra;
import com.example.inossem.publicExperts.api.NewLoginApiService;
import com.example.inossem.publicExperts.bean.BaseBean;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import retrofit2.Response;

/**
 * 通用工具类
 */
public class Utils {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /**
     * 金额：非负数，最多两位小数
     */
    private static final Pattern MONEY = Pattern.compile("^(0|[1-9]\\d*)(\\.\\d{1,2})?$");

    /**
     * 修改语言接口返回后的回调
     */
    public interface OnLanguageListener {
        void onFinish();
    }

    /////////////////////////////页面与界面

    public static void startActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity
        // context such as the application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 打开网页
     */
    public static void toWeb(Activity activity, String url) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra(SetExtra.URL, url);
        activity.startActivity(intent);
    }

    /**
     * 打开本应用的系统通知设置
     */
    public static void toSetting(Activity activity) {
        Intent intent = new Intent();
        // Android 8.0 and later have a notification settings screen keyed by package name. Older
        // versions open the app details screen instead, which needs a package: Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }

    /**
     * 基类在初始化时调用；标题头不再被读取，这里什么也不做
     */
    public static void setHeader(String value) {
    }

    public static void closeSoftKeyboard(View view) {
        closeSoftKeyboard(view.getContext(), view);
    }

    public static void closeSoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding needs the view's window token; a null view makes this a no-op.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 最多显示 lines 行，超出部分以省略号结尾
     */
    public static void setTextLine(TextView textView, int lines) {
        textView.setMaxLines(lines);
        textView.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * 单行显示，超出部分以省略号结尾
     */
    public static void setTextOneLine(TextView textView) {
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
    }

    public static void setGradient(View view, int[] colors) {
        view.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors));
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getAndroiodScreenProperty(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /////////////////////////////语言

    /**
     * 界面当前是否为中文
     */
    public static boolean isChinese(Context context) {
        // Reads the locale of this context's resources, which LanguageUtils.changeChooseLanguage
        // sets, so it follows the in-app choice rather than the device.
        return "zh".equals(context.getResources().getConfiguration().locale.getLanguage());
    }

    /**
     * 系统语言，如 "zh"、"en"
     */
    public static String getSystemLanguage() {
        // Resources.getSystem reports the device language and is not touched by the in-app locale
        // change.
        return Resources.getSystem().getConfiguration().locale.getLanguage();
    }

    /**
     * 界面所用的语言："ch" 或 "en"（未选择时跟随系统）
     */
    public static String getLanguage() {
        String language = ACacheUtils.getLanguage();
        if (TextUtils.isEmpty(language)) {
            // With no saved choice, the device decides: "zh" gives "ch", anything else gives "en".
            // A saved "zh_CN" maps to "ch", and any other non-empty value maps to "en".
            return "zh".equals(getSystemLanguage()) ? "ch" : "en";
        }
        return language.equals("zh_CN") ? "ch" : "en";
    }

    /**
     * 把界面语言告诉服务器，结束后（成功或失败）回调 listener
     */
    public static void setLanguage(Activity activity, OnLanguageListener listener) {
        // The listener's onFinish runs on both success and failure, so callers continue whether or
        // not the server accepted the language.
        RetrofitUtils.getRetrofit(activity).create(NewLoginApiService.class)
                .setLanguage(getLanguage())
                .enqueue(new InossemRetrofitCallback<BaseBean>() {
                    @Override
                    public void onSuccess(Response<BaseBean> response) {
                        listener.onFinish();
                    }

                    @Override
                    public void onFail(String errorCode) {
                        listener.onFinish();
                    }
                });
    }

    /////////////////////////////字符串

    public static boolean checkEmail(String email) {
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email).matches();
    }

    /**
     * 删除字符串中所有的 symbol
     */
    public static String deleteSymbol(String text, String symbol) {
        if (text == null) {
            return "";
        }
        // Replaces literal text, not a regex; for example, ("1,234,567", ",") gives "1234567".
        return text.replace(symbol, "");
    }

    public static String[] splitString(String text, String regex) {
        if (text == null) {
            return new String[0];
        }
        // regex is quoted, so it is matched literally despite its name: ("a.b.c", ".") gives [a,
        // b, c]. String.split drops trailing empty parts, so ("a,b,", ",") gives two parts.
        return text.split(Pattern.quote(regex));
    }

    /**
     * 截取 [start, end)，越界时取到边界为止
     */
    public static String subString(String text, int start, int end) {
        if (text == null) {
            return "";
        }
        // Indices are clamped: ("abcdef", -2, 10) gives "abcdef", and ("abc", 2, 1) gives "".
        start = Math.max(0, start);
        end = Math.min(text.length(), end);
        return start >= end ? "" : text.substring(start, end);
    }

    /**
     * separator 第一次出现之前的部分；没有 separator 时返回原字符串
     */
    public static String subStringBefore(String text, String separator) {
        if (text == null) {
            return "";
        }
        int index = text.indexOf(separator);
        return index < 0 ? text : text.substring(0, index);
    }

    /**
     * separator 第一次出现之后的部分；没有 separator 时返回 ""
     */
    public static String subStringAfter(String text, String separator) {
        if (text == null) {
            return "";
        }
        int index = text.indexOf(separator);
        // Uses the first occurrence, so ("a-b-c", "-") gives "b-c".
        return index < 0 ? "" : text.substring(index + separator.length());
    }

    /**
     * 每 4 位加一个空格，如银行卡号
     */
    public static String addSpace(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            // A space goes before characters 4, 8, 12 and so on: "6222021234" becomes "6222 0212
            // 34". Spaces already in the input count as characters.
            if (i > 0 && i % 4 == 0) {
                builder.append(' ');
            }
            builder.append(text.charAt(i));
        }
        return builder.toString();
    }

    /**
     * 学历代码对应的名称；未知的代码原样返回
     */
    public static String getMsgByCode(Context context, String code) {
        String[] codes = context.getResources().getStringArray(R.array.edu_code_values);
        String[] names = context.getResources().getStringArray(R.array.edu_code_names);
        // The two resource arrays are matched by index, so their entries must stay in the same
        // order. Extra entries in the longer array are ignored.
        for (int i = 0; i < codes.length && i < names.length; i++) {
            if (codes[i].equals(code)) {
                return names[i];
            }
        }
        return code == null ? "" : code;
    }

    /**
     * 报销明细的行名，从 1 开始
     */
    public static String getReimbursementItem(Context context, int number) {
        return context.getResources().getString(R.string.reimbursement_item_label, number);
    }

    /////////////////////////////数字

    /**
     * 解析整数，带小数时取整数部分，无法解析时为 0
     */
    public static int parseInt(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            // " 42 " gives 42 after trim. "3.7" fails here, and the BigDecimal path gives 3 by
            // truncation, not rounding. "abc" gives 0.
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            try {
                return new BigDecimal(text.trim()).intValue();
            } catch (NumberFormatException e1) {
                return 0;
            }
        }
    }

    /**
     * 去掉数字末尾无用的 0，如 "8.0" 为 "8"、"4.50" 为 "4.5"；不是数字时原样返回
     */
    public static String replace(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            // "8.0" gives "8". "100" stays "100", because toPlainString avoids the "1E+2" that
            // stripTrailingZeros would otherwise print.
            return new BigDecimal(text.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return text;
        }
    }

    /**
     * 比较两个数字：-1 小于，0 等于，1 大于（不是数字的按 0 算）
     */
    public static int compare(String first, String second) {
        // For example, ("10", "9.5") gives 1, and ("abc", "0") gives 0.
        return toDecimal(first).compareTo(toDecimal(second));
    }

    private static BigDecimal toDecimal(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * 保留两位小数
     */
    public static String putTwoDecimalPlaces(BigDecimal decimal) {
        // HALF_UP rounding: 2.345 gives "2.35", 2.344 gives "2.34", and 5 gives "5.00".
        return decimal.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static boolean checkMoney(String money) {
        return !TextUtils.isEmpty(money) && MONEY.matcher(money).matches();
    }

    /**
     * 计算 "a+b" 或 "a-b"（a 可以带负号），operator 为当前运算符
     */
    public static String calculateMoney(String expression, String operator) {
        // Uses the last position of the given operator. An index of 0 means a leading sign, not an
        // operator, so the method falls back to whichever of the last '+' and last '-' comes
        // later. For example, "-5+2" with operator "-" finds "-" at 0, uses '+' at 2, and gives
        // "-3".
        int index = TextUtils.isEmpty(operator) ? -1 : expression.lastIndexOf(operator);
        if (index <= 0) {
            operator = "+";
            index = expression.lastIndexOf('+');
            int minus = expression.lastIndexOf('-');
            if (minus > index) {
                operator = "-";
                index = minus;
            }
        }
        // With no operator after the first character, as in "-5" or "12", the text is returned
        // unchanged.
        if (index <= 0) {
            return expression;
        }
        // Operands that do not parse count as 0, so "3+" gives "3"; "12.5-3" gives "9.5".
        BigDecimal first = toDecimal(expression.substring(0, index));
        BigDecimal second = toDecimal(expression.substring(index + 1));
        BigDecimal result = operator.equals("-") ? first.subtract(second) : first.add(second);
        return result.toPlainString();
    }

    /////////////////////////////日期

    public static String dateToString(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        // Uses the device's default locale, unlike TimeUtils, which fixes Chinese or English.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 当前时间，按 pattern 截断（如 "yyyy-MM" 为本月 1 日 0 点）
     */
    public static Date getDate(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        Date now = new Date();
        try {
            // Formatting and then parsing drops every field the pattern lacks, so "yyyy" gives 1
            // January, 0:00, of the current year.
            return format.parse(format.format(now));
        } catch (ParseException e) {
            return now;
        }
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 当前月份，1-12
     */
    public static int getMonth() {
        // Calendar.MONTH is zero-based (January is 0), hence the + 1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /////////////////////////////文件与图片

    /**
     * 应用专属目录（如 Documents），以分隔符结尾
     */
    public static String getPath(Context context, String type) {
        // getExternalFilesDir returns null when shared storage is unavailable; a directory of the
        // same name under internal files is used instead. The trailing separator lets callers
        // append a file name directly.
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = new File(context.getFilesDir(), type);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    public static String imageToBase64(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            // The whole file is read into memory, and NO_WRAP keeps the Base64 text free of line
            // breaks.
            return Base64.encodeToString(readAll(in), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String bitmapToBase64(Context context, int resId) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Re-encodes the decoded resource as JPEG at quality 100, so transparency is lost and the
        // bytes differ from the resource file.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * assets 中的图片，不存在时为 null
     */
    public static Bitmap getBitmap(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            // decodeStream returns null for data that is not a decodable image, so null covers
            // both a missing asset and a bad image.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * assets 中的文本文件，读取失败时为 ""
     */
    public static String getJson(String fileName, Context context) {
        try (InputStream in = context.getAssets().open(fileName)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 按 reqWidth x reqHeight 采样压缩图片，保存到 destinationPath 目录下
     */
    public static File compressImageToFile(Context context, File imageFile, int reqWidth, int reqHeight,
                                           Bitmap.CompressFormat format, int quality, String destinationPath) throws IOException {
        File dir = new File(destinationPath);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + destinationPath);
        }
        String name = imageFile.getName();
        int dot = name.lastIndexOf('.');
        String baseName = dot > 0 ? name.substring(0, dot) : name;
        // Any format other than JPEG or PNG gets ".webp".
        String suffix = format == Bitmap.CompressFormat.JPEG ? ".jpg" : format == Bitmap.CompressFormat.PNG ? ".png" : ".webp";
        File outFile = new File(dir, baseName + suffix);
        // Keeps the source from being overwritten: compressing a.jpg to JPEG in its own directory
        // writes a_<millis>.jpg instead.
        if (outFile.getAbsolutePath().equals(imageFile.getAbsolutePath())) {
            outFile = new File(dir, baseName + "_" + System.currentTimeMillis() + suffix);
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, without pixels, so the sample size can be
        // chosen before the full decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        int sampleSize = 1;
        // Doubles the sample size while the halved image would still cover both requested sizes.
        // For 4000x3000 to 1000x1000, size 2 gives 2000x1500, and 4 would give a height of 750, so
        // 2 is used. For a file that is not an image, the bounds are not positive, the loop is
        // skipped, and the decode below returns null.
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + imageFile.getAbsolutePath());
        }
        try (FileOutputStream out = new FileOutputStream(outFile)) {
            bitmap.compress(format, quality, out);
        }
        return outFile;
    }

    /**
     * Reads to the end of the stream in 4 KB chunks; the caller closes the stream.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }
}

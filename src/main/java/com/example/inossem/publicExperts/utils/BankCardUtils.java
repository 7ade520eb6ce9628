/*
 * Saves the login result as JSON through SPUtils and reports whether such a saved string exists.
 * It also holds a helper that strips spaces, tabs and newlines from a string.
 */
package com.example.inossem.publicExperts.utils;

import android.content.Context;
import android.text.TextUtils;

import com.example.inossem.publicExperts.bean.login.LoginBean;
import com.example.inossem.publicExperts.utils.SP.SPUtils;
import com.google.gson.Gson;

import java.util.Arrays;

/**
 *用户信息缓存的类 包括是否有本地信息和保存用户信息
 */
public class BankCardUtils {

    //是不是有本地的用户信息
    public static boolean isHaveLocalInformation(Context context) {
        String personalInformation = SPUtils.getPersonalInformation(context);
        // Any non-empty stored string counts as present; its content is not parsed here.
        if (TextUtils.isEmpty(personalInformation)) {
            return false;
        } else {
            return true;
        }
    }

    //保存用户信息
    public static void saveInformation(Context context, LoginBean.ResultBean resultBean) {
        Gson gson = new Gson();
        // Serialized against the declared ResultBean type, so the saved JSON holds that class's
        // fields.
        String s = gson.toJson(resultBean, LoginBean.ResultBean.class);
        SPUtils.savePersonalInformation(context, s);
    }

    //删除掉String中的所有空格符、制表符以及换行符
    public static String checkString(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        int length = str.length();
        int l = 0;
        char[] val = str.toCharArray();
        // Compacts in place: l is the write index and trails i once a blank is skipped. "a b\tc"
        // gives "abc" with l = 3. Carriage returns and other whitespace are kept.
        for (int i = 0; i < length; i++) {
            if (' ' != val[i] && '\t' != val[i] && '\n' != val[i]) {
                if (i != l) {
                    val[l] = val[i];
                }
                ++l;
            }
        }
        return new String(Arrays.copyOf(val, l));
    }
}

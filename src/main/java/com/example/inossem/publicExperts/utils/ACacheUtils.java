/*
 * Gives typed getters and setters over the cache returned by ACache.get(), with one fixed key
 * string per stored value. Nothing is held in memory here, so each getter reads the cache afresh
 * and each setter writes straight through. String getters turn a missing or empty entry into "",
 * getTimeStamp turns a missing one into 0 and getPushStatus into false, so none of these return
 * null. clearLoginInfo overwrites five session entries with "", which their getters then report
 * exactly as they would a never-set entry.
 */
package com.example.inossem.publicExperts.utils;

import android.text.TextUtils;

/**
 *关于ACache的util类
 */
public class ACacheUtils {

    /**
     * A setter and its getter meet only through these key strings, so changing a key's value
     * leaves entries written under the old string unread.
     */
    public static final String KEY_TIME_STAMP = "key_time_stamp";//时间戳
    public static final String KEY_IS_FIRST = "key_is_first";//app是否为第一次打开
    public static final String KEY_LANGUAGE = "key_language";//用户选择的语言设置
    public static final String KEY_SEND_CODE_COUNT = "key_send_code_count";//发送登录验证码次数
    public static final String KEY_PASSWORD = "key_password"; //密码
    public static final String KEY_Company_ID = "key_company_id"; //公司编号
    public static final String KEY_Login_Account = "key_login_account"; //登录用户的账号
    public static final String KEY_NAME = "key_name";//用户帐号
    public static final String KEY_ID = "key_id";//用户编号
    public static final String KEY_Roster_ID = "key_roster_id"; //通讯录中  我的标识
    public static final String KEY_ACCID = "key_accid";//用户网易云信标识
    public static final String KEY_TOKEN = "key_token";//签名
    public static final String KEY_ACCOUNT = "key_account";//帐号标识
    /**
     * This key and KEY_TIME_STAMP hold objects read with getAsObject. The other keys are read back
     * with getAsString.
     */
    public static final String KEY_PUSH = "key_push";//是否屏蔽接收消息
    public static final String KEY_IM_INFORMATION = "key_im_information";//网易云信接入
    public static final String KEY_REGISTRATIONID = "key_registrationId"; //极光id
    public static final String KEY_SEARCH_HISTORY = "key_search_history";//审批搜索记录
    public static final String KEY_IS_FIRST_SHOU_WORKING_HOURS_GUIDE = "key_is_first_show_working_hours_guide";//是否第一次显示工时引导界面

    /////时间戳参数接口的封装
    public static long getTimeStamp() {
        // The cast needs the entry under this key to be a Long; any other stored type throws
        // ClassCastException here.
        Long value = (Long) ACache.get().getAsObject(KEY_TIME_STAMP);
        // A missing entry gives 0, so callers cannot tell "never set" from a stored 0.
        return value == null ? 0 : value;
    }

    public static void setTimeStamp(long timeStamp) {
        ACache.get().put(KEY_TIME_STAMP, timeStamp);
    }
    ////时间戳参数接口的封装

    ////是否第一次打开app参数接口封装
    public static String getIsFirst() {
        String value = ACache.get().getAsString(KEY_IS_FIRST);
        // TextUtils.isEmpty is true for both null and "", so an unset entry and one cleared to ""
        // both come back as "".
        return TextUtils.isEmpty(value) ? "" : value;
    }

    public static void setIsFirst(String isFirst) {
        ACache.get().put(KEY_IS_FIRST, isFirst);
    }
    ////是否第一次打开app参数接口封装


    ////当前用户所选语言值的接口参数封装
    public static String getLanguage() {
        String value = ACache.get().getAsString(KEY_LANGUAGE);
        return TextUtils.isEmpty(value) ? "" : value;
    }

    public static void setLanguage(String language) {
        ACache.get().put(KEY_LANGUAGE, language);
    }
    ////当前用户所选语言值的接口参数封装



    ////当前登录时发送验证码次数参数的接口封装
    public static String getSendCodeCount() {
        String value = ACache.get().getAsString(KEY_SEND_CODE_COUNT);
        return TextUtils.isEmpty(value) ? "" : value;
    }

    /**
     * The count is kept as text. Callers that parse it must allow for the "" returned when nothing
     * is stored.
     */
    public static void setSendCodeCount(String count) {
        ACache.get().put(KEY_SEND_CODE_COUNT, count);
    }
    ////当前登录时发送验证码次数参数的接口封装



    ////密码的接口参数封装
    public static String getPassword() {
        String value = ACache.get().getAsString(KEY_PASSWORD);
        return TextUtils.isEmpty(value) ? "" : value;
    }

    public static void setPassword(String password) {
        ACache.get().put(KEY_PASSWORD, password);
    }
    ////密码的接口参数封装


    ////获取当前公司代码的接口参数封装
    public static String getCompanyId() {
        String value = ACache.get().getAsString(KEY_Company_ID);
        return TextUtils.isEmpty(value) ? "" : value;
    }

    public static void setCompanyId(String companyId) {
        ACache.get().put(KEY_Company_ID, companyId);
    }
    ////获取当前公司代码的接口参数封装



    ////获取当前用户名的接口参数封装
    public static String getLoginAccount() {
        String value = ACache.get().getAsString(KEY_Login_Account);
        return TextUtils.isEmpty(value) ? "" : value;
    }

    public static void setLoginAccount(String loginAccount) {
        ACache.get().put(KEY_Login_Account, loginAccount);
    }
    ////获取当前用户名的接口参数封装


    ////获得用户姓名的接口参数封装
    public static String getUserAccount() {
        String value = ACache.get().getAsString(KEY_NAME);
        return TextUtils.isEmpty(value) ? "" : value;
    }

    public static void setUserAccount(String userAccount) {
        ACache.get().put(KEY_NAME, userAccount);
    }
    ////获得用户姓名的接口参数封装



    ////用户编号
    public static String getUserLoginId() {
        String value = ACache.get().getAsString(KEY_ID);
        return TextUtils.isEmpty(value) ? "" : value;
    }

    public static void setUserLoginId(String loginId) {
        ACache.get().put(KEY_ID, loginId);
    }
    /////用户编号


    //////通讯录中  获取我的标识
    public static String getUserRosterId() {
        String value = ACache.get().getAsString(KEY_Roster_ID);
        return TextUtils.isEmpty(value) ? "" : value;
    }

    public static void setUserRosterId(String rosterId) {
        ACache.get().put(KEY_Roster_ID, rosterId);
    }
    /////通讯录中 获取我的标识


    /////获取网易云信标识
    public static String getAccid() {
        String value = ACache.get().getAsString(KEY_ACCID);
        return TextUtils.isEmpty(value) ? "" : value;
    }

    public static void setAccid(String accid) {
        ACache.get().put(KEY_ACCID, accid);
    }
    /////获取网易云信标识

    /////获得当前签名
    public static String getToken() {
        String value = ACache.get().getAsString(KEY_TOKEN);
        return TextUtils.isEmpty(value) ? "" : value;
    }

    public static void setToken(String token) {
        ACache.get().put(KEY_TOKEN, token);
    }
    /////获得当前签名


    /////获取当前是否屏蔽接收消息
    public static Boolean getPushStatus() {
        // Same cast rule as getTimeStamp: the entry must be a Boolean, or a ClassCastException is
        // thrown.
        Boolean value = (Boolean) ACache.get().getAsObject(KEY_PUSH);
        // An unset entry reads as false.
        return value == null ? false : value;
    }

    public static void setPustStatus(Boolean status) {
        ACache.get().put(KEY_PUSH, status);
    }
    /////获取当前是否屏蔽接收消息

    ////获得网易云信相关内容
    public static String getIMInformation() {
        String value = ACache.get().getAsString(KEY_IM_INFORMATION);
        return TextUtils.isEmpty(value) ? "" : value;
    }

    public static void setIMInformation(String info) {
        ACache.get().put(KEY_IM_INFORMATION, info);
    }
    ////获得网易云信相关内容


    ////极光注册id
    public static String getRegistrationId() {
        String value = ACache.get().getAsString(KEY_REGISTRATIONID);
        return TextUtils.isEmpty(value) ? "" : value;
    }

    public static void setRegistrationId(String registrationId) {
        ACache.get().put(KEY_REGISTRATIONID, registrationId);
    }
    ////极光注册id


    ////获取用户审批搜索记录
    public static String getSearchHistory() {
        String value = ACache.get().getAsString(KEY_SEARCH_HISTORY);
        return TextUtils.isEmpty(value) ? "" : value;
    }

    public static void setSearchHistory(String searchHistory) {
        ACache.get().put(KEY_SEARCH_HISTORY, searchHistory);
    }
    ////获取用户审批搜索记录


    /////获取是否第一次显示工时引导界面
    public static String getIsFirstShowWorkingHoursGuide() {
        String value = ACache.get().getAsString(KEY_IS_FIRST_SHOU_WORKING_HOURS_GUIDE);
        return TextUtils.isEmpty(value) ? "" : value;
    }

    public static void setIsFirstShowWorkingHoursGuide(String searchHistory) {
        // Writes under the guide key; the parameter's name has no effect on where it goes.
        ACache.get().put(KEY_IS_FIRST_SHOU_WORKING_HOURS_GUIDE, searchHistory);
    }
     ////获取是否第一次显示工时引导界面


     ////注销账户
    public static void clearLoginInfo() {
        // Entries are overwritten with "" rather than removed. Password, language, user account,
        // accid, IM information, registration id, push status and search history are left as they
        // were.
        setToken("");//token
        setUserLoginId("");//用户编号
        setUserRosterId("");//通讯录中  我的标识
        setCompanyId("");//公司编号
        setLoginAccount("");//用户名
    }
    ////注销账户

}

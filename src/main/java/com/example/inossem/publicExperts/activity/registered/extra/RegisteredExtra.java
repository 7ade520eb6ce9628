package com.example.inossem.publicExperts.activity.registered.extra;

/**
 * 功能：该活动传输参数
 */

public class RegisteredExtra {
    /**
     * 登录获取验证码
     */
    public static final String GET_VALID_CODE_LOGIN  = "0";

    /**
     * 注册获取验证码
     */
    public static final String GET_VALID_CODE_REGISTERED  = "1";

    /**
     * 重置密码获取验证码
     */
    public static final String GET_VALID_CODE_RESET  = "2";


    /**
     * 手机号四键盘显示长度
     */
    public static final int PHONE_NUMBER_lenth = 4;

    /**
     * 获取验证码标志
     */
    public static final String GET_VERIFICATION_CODE_FLAG = "get_verification_code_flag";

    /**
     * 获取验证码标志-注册标志
     */
    public static final String REGISTERED = "registered";
    /**
     * 获取验证码标志-邮箱注册标志
     */
    public static final String EMAIL_REGISTERED = "email_registered";
    /**
     * 获取验证码标志-登录标志
     */
    public static final String LOGIN = "login";

    /**
     * 获取验证码标志-重设密码标志
     */
    public static final String RESET_PASSWORD = "reset_password";

    /**
     * 获取验证码标志-邮箱重设密码标志
     */
    public static final String EMAIL_RESET_PASSWORD = "email_reset_password";

    /**
     * 手机号
     */
    public static final String PHONE_NUMBER = "phone_number";

    /**
     * 区号
     */
    public static final String AREA_CODE = "area_code";

    /**
     * 邮箱
     */
    public static final String EMAIL = "email";

    /**
     * 验证码
     */
    public static final String VALID_CODE = "valid_code";

    /**
     * 重启key
     */
    public static final String RESTART = "restart";



}

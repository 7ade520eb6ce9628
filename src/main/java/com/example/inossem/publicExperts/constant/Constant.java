package com.example.inossem.publicExperts.constant;

/**
 * 接口返回的 code（BaseBean.getCode()，字符串）。
 */
public class Constant {

    /**
     * 成功
     */
    public static final String SUCCESS_CODE = "200";
    /**
     * 登录失效，需重新登录
     */
    public static final String KICKOUT_CODE = "401";
    /**
     * 无公司
     */
    public static final String NO_COMPANY_CODE = "3001";
    /**
     * 已入职
     */
    public static final String ALREADY_ENTRY = "3004";
}

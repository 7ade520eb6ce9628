package com.example.inossem.publicExperts.activity.homePage.extra;

/**
 * 首页筛选条件的编号，按位置与字符串数组一一对应
 */
public class HomePageExtra {

    /**
     * 自由职业薪资，对应 R.array.free_money
     */
    public static String[] FREE_ID = new String[]{"1", "2", "3", "4"};

    /**
     * 入职薪资，对应 R.array.induction_money
     */
    public static String[] INDUCTION_ID = new String[]{"1", "2", "3", "4"};

    /**
     * 工作年限，对应 R.array.years（第一个为不限）
     */
    public static String[] YEARS_ID = new String[]{"0", "1", "2", "3", "4", "5"};
}

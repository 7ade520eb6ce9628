/*
 * Holds constants for the chance-detail screen: string keys, a date-time pattern for formatting,
 * and two three-icon drawable arrays for a dialog.
 */
package com.example.inossem.publicExperts.activity.chanceDetail.extra;

import com.example.inossem.publicExperts.R;

/**
 * 类描述：机会详情需要的常量
 *
 * @params chance_bean：机会bean对象
 * @params FORMAR
 * @params NAME：姓名
 * @params HEAD_URL：头像链接
 * @params COMPANY_ID：公司编号
 * @params DIALOG_IMAGE_ID：dialog的数据
 * @params DIALOG_IMAGE_ID_ONE
 */
public class ChanceDetailExtra {
    public static final String CHANCE_BEAN="chance_bean";
    public static final String FORMAR = "yyyy-MM-dd HH:mm:ss";
    public static final String NAME="name";
    public static final String HEAD_URL="head_url";
    public static final String ACCID="accid";
    /**
     * Both arrays list three icons in the same order and differ only in the first entry, so a
     * caller switches just the first icon by choosing one array or the other.
     */
    public static final int[] DIALOG_IMAGE_ID = new int[]{R.drawable.collection, R.drawable.report, R.drawable.share};
    public static final int[] DIALOG_IMAGE_ID_ONE = new int[]{R.drawable.collection1, R.drawable.report, R.drawable.share};
    public static final String COMPANY_ID="company_id";
}

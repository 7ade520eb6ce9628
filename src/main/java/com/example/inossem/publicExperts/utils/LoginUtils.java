/*
 * Builds the area picker entries by pairing each localized name in R.array.area with the dialing
 * prefix at the same index of AREA_ID.
 */
package com.example.inossem.publicExperts.utils;

import android.content.Context;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.bean.BottomDialogBean;

import java.util.ArrayList;
import java.util.List;

public class LoginUtils {

    /**
     * The order must match R.array.area entry for entry, and that array may hold at most these
     * five entries, because getAreaList reads AREA_ID at every index of it.
     */
    private static final String[] AREA_ID = {"+86", "+213", "+44","+33","+1"};

    /**
     * 获取地区集合
     */
    public static List<BottomDialogBean> getAreaList(Context mContext){
        String[] mAreaArray = mContext.getResources().getStringArray(R.array.area);
        List<BottomDialogBean> mList = new ArrayList<>();
        for (int i = 0; i < mAreaArray.length; i++) {
            BottomDialogBean area = new BottomDialogBean();
            area.setName(mAreaArray[i]);
            area.setId(AREA_ID[i]);
            mList.add(area);
        }
        return mList;
    }

}

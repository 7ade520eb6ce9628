/*
 * Turns a numeric string of months or hours into display text, choosing between two unit strings
 * by whether the value is above 1; null or empty input yields an empty string.
 */
package com.example.inossem.publicExperts.utils;

import android.content.Context;
import android.text.TextUtils;

import com.example.inossem.publicExperts.R;

import java.math.BigDecimal;

public class MineUtils {

    public static String getMonth(Context mContext, String month){
        if(TextUtils.isEmpty(month)){
            return "";
        }else if(new BigDecimal(month).compareTo(new BigDecimal("1"))==1){
            return month+mContext.getResources().getString(R.string.monthss);
        }else{
            return month+mContext.getResources().getString(R.string.months);
        }
    }

    public static String getHour(Context mContext, String hour){
        if(TextUtils.isEmpty(hour)){
            return "";
        }else if(new BigDecimal(hour).compareTo(new BigDecimal("1"))==1){
            return hour+mContext.getResources().getString(R.string.hours);
        }else{
            return hour+mContext.getResources().getString(R.string.hour);
        }
    }

    /**
     * Follows the same rule as getHour but returns only the unit, without the number.
     */
    public static String getHourUnit(Context mContext, String hour){
        if(TextUtils.isEmpty(hour)){
            return "";
        }else if(new BigDecimal(hour).compareTo(new BigDecimal("1"))==1){
            return mContext.getResources().getString(R.string.hours);
        }else{
            return mContext.getResources().getString(R.string.hour);
        }
    }

}

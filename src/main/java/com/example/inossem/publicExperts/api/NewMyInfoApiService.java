/*
 * Declares the Retrofit endpoints behind the personal-information screens: basic user info, the
 * detailed profile and its edit, head image upload, drop-down option lists, bank card details and
 * a summary for the home page. Reads are plain GETs that return a typed result. Edits use POST or
 * PUT and come back as a BaseBean. Every method returns an unsent Call, so nothing is requested
 * until the caller executes or enqueues it.
 */
package com.example.inossem.publicExperts.api;

import com.example.inossem.publicExperts.bean.BaseBean;
import com.example.inossem.publicExperts.bean.Mine.BankCardInfoResult;
import com.example.inossem.publicExperts.bean.Mine.MyFResult;
import com.example.inossem.publicExperts.bean.Mine.NewCurrUserInfo;
import com.example.inossem.publicExperts.bean.Mine.NewMyInfoDetailResult;
import com.example.inossem.publicExperts.bean.homePage.DropDownResult;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface NewMyInfoApiService {
    //个人信息

    /**
     * 获取个人用户基本信息
     */
    @GET("app/user/info")
    Call<NewCurrUserInfo> getCurrUserInfo();

    /**
     * 获取我的个人信息的详情
     */
    @GET("app/my/info")
    Call<NewMyInfoDetailResult> getMyInfoDetail();

    /**
     * 编辑我的个人信息的详情
     */
    @FormUrlEncoded
    @POST("app/my/info")
    Call<BaseBean> editMyInfoDetail( @Field("name") String name,
                                     @Field("sex") String sex,
                                     @Field("birth") String birth,
                                     @Field("isMarry") String isMarry,
                                     @Field("hasChild") String hasChild,
                                     @Field("phone") String phone);

    /*文件上传头像*/
    @Multipart
    @POST("app/my/uploadHeadImg")
    Call<BaseBean> uploadHeadPics(@Part MultipartBody.Part file, @Part("flag") String flag);

    /*不带文件上传头像*/
    @FormUrlEncoded
    @POST("app/my/uploadHeadImg")
    Call<BaseBean> uploadHeadPics(@Field("flag") String flag);


    /**
     * 获取基本信息里面的所有下拉框信息
     */
    @GET("app/my/common/manage/dropDown")
    Call<DropDownResult> getDropDown(@Query("key") String key, @Query("companyId") String companyId);
    /**
     * Same endpoint as the overload above but without companyId, so the query string carries only
     * key. In the other overload Retrofit also skips a null companyId, which gives the same
     * request as this one.
     */
    @GET("app/my/common/manage/dropDown")
    Call<DropDownResult> getDropDown(@Query("key") String key);

    //薪资信息
    /**
     * 获取银行卡基本信息
     */
    @GET("app/my/salary/card")
    Call<BankCardInfoResult> getBankCardInfo();

    /**
     * 编辑银行卡基本信息
     */
    @FormUrlEncoded
    @PUT("app/my/salary/card")
    Call<BaseBean> putSalaryInfo(@Field("payType") String payType,
                                 @Field("bankCardNum") String bankCardNum,
                                 @Field("bankName") String bankName,
                                 @Field("accountName") String accountName,
                                 @Field("bankCountry") String bankCountry,
                                 @Field("bankFirstName") String bankFirstName,
                                 @Field("bankFirstCity") String bankFirstCity,
                                 @Field("bankBranchCode") String bankBranchCode,
                                 @Field("institutionNo") String institutionNo,
                                 @Field("accountCode") String accountCode,
                                 @Field("bankAddress") String bankAddress);

    /**
     * 获取首页我的数据
     */
    @GET("app/my/myInfo")
    Call<MyFResult> getHeadImg();
}

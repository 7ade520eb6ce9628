/*
 * Declares the Retrofit endpoints for account access: requesting and checking a verification code,
 * logging in, resetting the password, registering, fetching the user agreement, switching language
 * and logging out. Each method only describes a request; calling it returns an unsent Call, and
 * nothing reaches the server until that Call is executed or enqueued. GET methods put their
 * arguments in the query string, while the @FormUrlEncoded methods send them as form fields in the
 * body, so each annotation's key must match what the server reads. Relative paths resolve against
 * the base URL of the Retrofit instance that creates this service.
 */
package com.example.inossem.publicExperts.api;

import com.example.inossem.publicExperts.bean.BaseBean;
import com.example.inossem.publicExperts.bean.login.LoginResult;
import com.example.inossem.publicExperts.bean.login.RegisterResult;
import com.example.inossem.publicExperts.bean.login.UserAgreementResult;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * getProtocal is the one method with an absolute URL, so Retrofit sends it to that host and port
 * whatever base URL is configured; every other path follows the base URL. login and register send
 * the same equipID and equipType form keys, and resetPwd sends validCode like checkCode, so
 * renaming one of these keys has to be matched on each method that uses it.
 */
public interface NewLoginApiService {

    /**
     * 获取验证码
     *
     * @param phoneNum
     * @return
     */
    @GET("app/user/validCode")
    Call<BaseBean> getCode(@Query("loginAccount") String phoneNum, @Query("type") String type, @Query("businessType") String businessType);






    /**
     * 登录
     * @param phoneNum
     * @param loginToken
     * @param validCode
     * @param loginType
     * @param equipID
     * @param equipType
     * @return
     */
    @FormUrlEncoded
    @POST("app/user/login")
    Call<LoginResult> login(@Field("loginAccount") String phoneNum,
                            @Field("loginToken") String loginToken,
                            @Field("validCode") String validCode, @Field("loginType") String loginType, @Field("equipID") String equipID, @Field("equipType") String equipType);

    /**
     * 检查验证码
     * @param phoneNum
     * @param code
     * @return
     */
    @FormUrlEncoded
    @PUT("app/user/validCode")
    Call<BaseBean> checkCode(@Field("loginAccount") String phoneNum, @Field("validCode") String code);



    /**
     * 重置密码
     * @param phoneNum
     * @param loginToken
     * @return
     */

    @FormUrlEncoded
    @PUT("app/user/password")
    Call<BaseBean> resetPwd(@Field("loginAccount") String phoneNum,
                           @Field("loginToken") String loginToken,
                           @Field("type") String type, @Field("validCode") String code);


    /**
     * 提交注册 app/user/submitAndLogin
     *
     * @param phoneNum
     * @param loginToken
     * @return
     */
    @FormUrlEncoded
    @POST("app/user/submitAndLogin")
    Call<RegisterResult> register(@Field("loginAccount") String phoneNum,
                                  @Field("loginToken") String loginToken,
                                  @Field("equipID") String equipID, @Field("equipType") String equipType);
    /**
     * GET 用户协议
     */
    @GET("http://api.example:30201/web/app/user/protocol")
    Call<UserAgreementResult> getProtocal();

    /**
     * 切换语言
     */
    @FormUrlEncoded
    @POST("app/user/language")
    Call<BaseBean> setLanguage(@Field("language") String language);

    /**
     * 注销登出
     * @return
     */
    @GET("app/user/logout")
    Call<BaseBean> logout();

}

/*
 * Declares Retrofit calls for logout, bank-card lookup, and updates to the logged-in user's bank
 * card, job intention and profile; each returns a Call that runs only when executed or enqueued.
 */
package com.example.inossem.publicExperts.api;

import com.example.inossem.publicExperts.bean.Mine.BankInformationBean;
import com.example.inossem.publicExperts.bean.Mine.JobIntentionRequestBean;
import com.example.inossem.publicExperts.bean.chanceDetail.ResultBean;
import com.example.inossem.publicExperts.bean.industry.NotifyPersonallInformationRequestBean;
import com.example.inossem.publicExperts.bean.login.LoginBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface MineApiService {

    //退出登录
    @GET("logout")
    Call<ResultBean> logout(@Query("jsessionId") String jsessionId);

    /**
     * The absolute URL overrides the Retrofit base URL and already holds fixed query parameters.
     * Retrofit appends cardNo after them, and no session parameter is sent.
     */
    @GET("https://ccdcapi.alipay.com/validateAndCacheCardInfo.json?_input_charset=utf-8&cardBinCheck=true")
    Call<BankInformationBean> getBankInformation(@Query("cardNo") String cardNo);

    //添加银行卡信息
    @PUT("user/addBankCard")
    Call<LoginBean> addBankInformation(@Body NotifyPersonallInformationRequestBean notifyPersonallInformationRequestBean);
    //修改求职意向
    @PUT("user/updateExpect")
    Call<LoginBean> changeUserJobIntention(@Query("jsessionId") String jsessionId,@Body JobIntentionRequestBean requestBean);
    //更改用户信息
    @PUT("user/updateInfo")
    Call<LoginBean> upDateInfo(@Query("jsessionId") String jsessionId,
                               @Body NotifyPersonallInformationRequestBean notifyPersonallInformationRequestBean);
}

/*
 * Declares the single Retrofit call that fetches industry tag groups for a given session.
 */
package com.example.inossem.publicExperts.api;

import com.example.inossem.publicExperts.bean.industry.IndustryBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IndustryApiService {
    //获取行业标签
    @GET("industryGroup")
    Call<IndustryBean> getInsdutry(@Query("jsessionId") String jsessionId);
}

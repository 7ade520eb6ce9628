/*
 * Declares the Retrofit endpoints behind the job-chance, resume, notice, reimbursement and
 * working-hours screens. Retrofit generates the implementation, and each method only builds a
 * Call, which sends nothing until execute or enqueue is called on it. Relative paths resolve
 * against the base URL of the Retrofit instance that creates this interface, while checkVersIon
 * carries an absolute URL and so bypasses that base. Most methods take the session as an explicit
 * jsessionId query parameter, so callers must supply it on every request; getCompany,
 * getAlreadySubmittedDay and upLoadLog take none. Resume, reimbursement and working-hours records
 * share one pattern: POST to create, and PUT and DELETE on {id} to change or remove.
 * Reimbursements and working hours also fetch detail with GET on {id}.
 */
package com.example.inossem.publicExperts.api;

import com.example.inossem.publicExperts.bean.Mine.AddReimbursementBean;
import com.example.inossem.publicExperts.bean.Mine.AlreadySubmitDayBean;
import com.example.inossem.publicExperts.bean.Mine.AttachmentResumenBean;
import com.example.inossem.publicExperts.bean.Mine.EducationBgBean;
import com.example.inossem.publicExperts.bean.Mine.FeedBackRequestBean;
import com.example.inossem.publicExperts.bean.Mine.GetReimbursementNumber;
import com.example.inossem.publicExperts.bean.Mine.MyApplyBean;
import com.example.inossem.publicExperts.bean.Mine.MyOnlineResumeBean;
import com.example.inossem.publicExperts.bean.Mine.MyProjectBean;
import com.example.inossem.publicExperts.bean.Mine.MyProjectDetailBean;
import com.example.inossem.publicExperts.bean.Mine.MyReimbursementListBean;
import com.example.inossem.publicExperts.bean.Mine.ReimbursementDtailBean;
import com.example.inossem.publicExperts.bean.Mine.WbsBean;
import com.example.inossem.publicExperts.bean.chanceDetail.ApplyChanceBean;
import com.example.inossem.publicExperts.bean.chanceDetail.ChanceDetailBean;
import com.example.inossem.publicExperts.bean.chanceDetail.CollectionChanceRequestBean;
import com.example.inossem.publicExperts.bean.chanceDetail.CompanyBean;
import com.example.inossem.publicExperts.bean.chanceDetail.PositionApplyBean;
import com.example.inossem.publicExperts.bean.chanceDetail.ReportRequestBean;
import com.example.inossem.publicExperts.bean.chanceDetail.ResultBean;
import com.example.inossem.publicExperts.bean.chanceDetail.TokenBean;
import com.example.inossem.publicExperts.bean.homePage.BannerBean;
import com.example.inossem.publicExperts.bean.homePage.ChanceListBean;
import com.example.inossem.publicExperts.bean.homePage.CheckVersionBean;
import com.example.inossem.publicExperts.bean.homePage.CityBean;
import com.example.inossem.publicExperts.bean.homePage.CompanyMainBean;
import com.example.inossem.publicExperts.bean.homePage.NoticeCountBean;
import com.example.inossem.publicExperts.bean.homePage.NoticeListBean;
import com.example.inossem.publicExperts.bean.homePage.NotifyNoticeBean;
import com.example.inossem.publicExperts.bean.homePage.SearchBean;
import com.example.inossem.publicExperts.bean.login.LoginBean;
import com.example.inossem.publicExperts.bean.myWorkingHours.AddWorkingHoursBean;
import com.example.inossem.publicExperts.bean.myWorkingHours.MyWorkingHoursListBean;
import com.example.inossem.publicExperts.bean.myWorkingHours.WorkingHoursDetailBean;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface HomePageApiService {

    //检查version
    @GET("http://api.example:8081/zr-rest/checkAppVersion")
    Call<CheckVersionBean> checkVersIon(@Query("version") String version,@Query("type") String  type,@Query("subVersion") int subVersion);
    //获取banner 数据
    @GET("lhAdvert")
    Call<BannerBean> getBanner(@Query("jsessionId") String jsessionId);

    //获取机会列表
    @GET("position")
    Call<ChanceListBean> getChanceList (@Query("jsessionId") String jsessionId,
                                        @Query("pageNo") int pageNo,
                                        @Query("pageSize") int pageSize,
                                        @Query("projectAddressId") String projectAddressId,
                                        @Query("projectIndustry") String projectIndustry,
                                        @Query("experienceYears") String experienceYears,
                                        @Query("positionNature") String positionNature,
                                        @Query("expectSalary") String expectSalary
                                        );
    //搜索机会列表
    @GET("position")
    Call<ChanceListBean> searchChanceList (@Query("jsessionId") String jsessionId,
                                     @Query("pageNo") int pageNo,
                                     @Query("pageSize") int pageSize,
                                     @Query("keyword") String keyword,
                                     @Query("projectAddressId") String projectAddressId,
                                     @Query("projectIndustry") String projectIndustry,
                                     @Query("experienceYears") String experienceYears,
                                     @Query("positionNature") String positionNature,
                                     @Query("expectSalary") String expectSalary
    );
    //机会详情
    @GET("position/{id}")
    Call<ChanceDetailBean> getChanceDetail(@Path("id") String id,
                                           @Query("jsessionId") String jsessionId);
    //公司详情
    @GET("company/{id}")
    Call<CompanyBean> getCompanyDetail(@Path("id") String id,
                                       @Query("jsessionId") String jsessionId);
    //获取当前登录用户所在公司
    @GET("company/getLoginUserCompany")
    Call<CompanyMainBean> getCompany();
    //搜索联想词查询
    @GET("position/asso")
    Call<SearchBean> getSearch(@Query("keyword") String keyword,
                               @Query("jsessionId") String jsessionId);
    //获取地区数据
    @GET("areas")
    Call<CityBean> getMyCollectionList(@Query("jsessionId") String jsessionId);

    //机会投递
    @POST("position/apply")
    Call<PositionApplyBean> applyChance(@Body ApplyChanceBean applyChanceBean,@Query("jsessionId") String jsessionId);

    //机会收藏
    @POST("position/favor")
    Call<ResultBean> collectionChance(@Body CollectionChanceRequestBean collectionChanceRequestBean,@Query("jsessionId") String jsessionId);

    //沟通记录
    @POST("positionComu")
    Call<ResultBean> communicationRecord(@Body ApplyChanceBean applyChanceBean,@Query("jsessionId") String jsessionId);
    //获取我的投递数据列表
    @GET("positionResu")
    Call<MyApplyBean> getMyAoolyList(@Query("pageNo") int pageNo,
                                        @Query("pageSize") int pageSize,
                                         @Query("status") String status,
                                         @Query("jsessionId") String jsessionId
    );
    //获取我的收藏数据列表
    @GET("position/favor")
    Call<ChanceListBean> getMyCollectionList(@Query("pageNo") int pageNo,
                                     @Query("pageSize") int pageSize,
                                             @Query("jsessionId") String jsessionId
    );
    //获取我的项目列表
    @GET("projectInfo/self")
    Call<MyProjectBean> getMyProjectList(@Query("pageNo") int pageNo,
                                        @Query("pageSize") int pageSize,
                                         @Query("status") String status,
                                         @Query("jsessionId") String jsessionId
    );

    //获取报销模块我的项目列表
    @GET("projectInfo/self")
    Call<MyProjectBean> getRemibursementMyProjectList(@Query("pageNo") int pageNo,
                                                      @Query("pageSize") int pageSize,
                                                      @Query("status") String status,
                                                      @Query("jsessionId") String jsessionId,
                                                      @Query("opt") String opt
    );
    //获取我的项目详情
    @GET("projectInfo/{id}")
    Call<MyProjectDetailBean> getMyProjectDetail(@Path("id") String id,
                                           @Query("jsessionId") String jsessionId);
    //报告
    @POST("position/jb")
    Call<ResultBean> reportSubmit(@Body ReportRequestBean reportRequestBean,@Query("jsessionId") String jsessionId);
    //反馈
    @POST("opinion")
    Call<ResultBean> feedBackSubmit(@Body FeedBackRequestBean feedBackRequestBean,@Query("jsessionId") String jsessionId);

    //获取token  更新token
    @PUT("user/updateToken")
    Call<TokenBean> getToken(@Query("jsessionId") String jsessionId);

    //获取指定用户信息
    @GET("user/{id}")
    Call<LoginBean> getUserInformation(@Path("id") String id,
                                    @Query("jsessionId") String jsessionId);
    //获取通知
    @GET("message")
    Call<NoticeListBean> getNoticeList(@Query("pageNo") int pageNo,
                                       @Query("pageSize") int pageSize,
                                       @Query("jsessionId") String jsessionId);
    //获取通知数量
    @GET("message/noReadNum")
    Call<NoticeCountBean> getNoticeCount(@Query("jsessionId") String jsessionId);
    //删除通知
    @DELETE("message/{id}")
    Call<ResultBean> deleteNoticeList(@Path("id") String id,
                                     @Query("jsessionId") String jsessionId);
    //已读
    @PUT("message/doRead")
    Call<ResultBean> doRead(@Body NotifyNoticeBean notifyNoticeBean,@Query("jsessionId") String jsessionId);

    //获取个人信息（我的在线简历）数据
    @GET("resume/self")
    Call<MyOnlineResumeBean> myOnlineResume(@Query("jsessionId") String jsessionId);

    //添加教育经历
    @POST("lhUserEducation")
    Call<ResultBean> addEducationExperience(@Body MyOnlineResumeBean.ResultBean.LhUserEducationListBean lhUserEducationListBean,
                                            @Query("jsessionId") String jsessionId
    );
    //修改教育经历
    @PUT("lhUserEducation/{id}")
    Call<ResultBean> changeEducationExperience(@Body MyOnlineResumeBean.ResultBean.LhUserEducationListBean lhUserEducationListBean,
                                               @Path("id") String id,
                                               @Query("jsessionId") String jsessionId
    );
    //删除教育经历
    @DELETE("lhUserEducation/{id}")
    Call<ResultBean> deleteEducationExperience(@Path("id") String id,
                                               @Query("jsessionId") String jsessionId
    );
    //获取学历教育背景下拉列表数据
    @GET("dictionary/{id}")
    Call<EducationBgBean> getEducationBgList(@Path("id") String id,
                                      @Query("jsessionId") String jsessionId
    );
    //添加工作经历
    @POST("lhUserBg")
    Call<ResultBean> addWorkingHistory(@Body MyOnlineResumeBean.ResultBean.LhUserBgListBean lhUserBgListBean,
                                            @Query("jsessionId") String jsessionId
    );
    //修改工作经历
    @PUT("lhUserBg/{id}")
    Call<ResultBean> changeWorkingHistory(@Body MyOnlineResumeBean.ResultBean.LhUserBgListBean lhUserBgListBean,
                                               @Path("id") String id,
                                               @Query("jsessionId") String jsessionId
    );
    //删除工作经历
    @DELETE("lhUserBg/{id}")
    Call<ResultBean> deleteWorkingHistory(@Path("id") String id,
                                          @Query("jsessionId") String jsessionId
    );
    //添加项目经历
    @POST("lhUserExpProject")
    Call<ResultBean> addProjectExperience(@Body MyOnlineResumeBean.ResultBean.LhUserExpProjectListBean lhUserExpProjectListBean,
                                          @Query("jsessionId") String jsessionId
    );
    //修改项目经历
    @PUT("lhUserExpProject/{id}")
    Call<ResultBean> changeProjectExperience(@Body MyOnlineResumeBean.ResultBean.LhUserExpProjectListBean lhUserExpProjectListBean,
                                             @Path("id") String id,
                                             @Query("jsessionId") String jsessionId
    );
    //删除项目经历
    @DELETE("lhUserExpProject/{id}")
    Call<ResultBean> deleteProjectExperience(@Path("id") String id,
                                             @Query("jsessionId") String jsessionId
    );
    //上传附加简历
    @Multipart
    @POST("resumeAtt/doUpload")
    Call<ResultBean> upLoadAttachmentResume(@Part MultipartBody.Part requestBody,
                                            @Query("jsessionId") String jsessionId
    );
    //获取附加简历信息列表
    @GET("resumeAtt/self")
    Call<AttachmentResumenBean> getAttachmentResume(@Query("jsessionId") String jsessionId);
    //删除附加简历信息列表
    @DELETE("resumeAtt/{id}")
    Call<ResultBean> deleteAttachmentResume(@Path("id") String id,
                                            @Query("jsessionId") String jsessionId
    );
    //下载附加简历
    @GET
    Call<ResponseBody> downLoadAttachmentResume(@Url String url,
                                                @Query("jsessionId") String jsessionId
    );
    //获取我的报销列表
    @GET("reimburse/findByParams")
    Call<MyReimbursementListBean> getMyReimbursementList(@Query("pageNo") int pageNo,
                                     @Query("pageSize") int pageSize,
                                      @Query("year") String year,
                                      @Query("month") String month,
                                      @Query("jsessionId") String jsessionId
    );
    //获取报销编号
    @GET("reimburse/getNo")
    Call<GetReimbursementNumber> getReimbursementNumber(@Query("jsessionId") String jsessionId);
    //提交报销
    @POST("reimburse/save")
    Call<ResultBean> addReimbursement(@Body AddReimbursementBean addReimbursementBean,
                                          @Query("jsessionId") String jsessionId
    );
    //修改报销
    @PUT("reimburse/{id}")
    Call<ResultBean> changeReimbursement(@Body AddReimbursementBean addReimbursementBean,
                                         @Path("id") String id,
                                         @Query("jsessionId") String jsessionId
    );
    //获取报销详情
    @GET("reimburse/{id}")
    Call<ReimbursementDtailBean> getReimbursementDetail(@Path("id") String id,
                                               @Query("jsessionId") String jsessionId
    );
    //删除报销列表
    @DELETE("reimburse/{id}")
    Call<ResultBean> deleteReimbursement(@Path("id") String id,
                                         @Query("jsessionId") String jsessionId
    );
    //获取我的工时列表
    @GET("te/findByParams")
    Call<MyWorkingHoursListBean> getMyWorkingHoursList(@Query("pageNo") int pageNo,
                                                      @Query("pageSize") int pageSize,
                                                      @Query("year") String year,
                                                      @Query("month") String month,
                                                      @Query("jsessionId") String jsessionId
    );
    //获取工时编号
    @GET("te/getNo")
    Call<GetReimbursementNumber> getWorkingNumber(@Query("jsessionId") String jsessionId);
    //提交工时
    @POST("te/save")
    Call<ResultBean> addWorkingHours(@Body AddWorkingHoursBean addWorkingHoursBean,
                                      @Query("jsessionId") String jsessionId
    );
    //修改工时
    @PUT("te/{id}")
    Call<ResultBean> changeWorkingHours(@Body AddWorkingHoursBean addWorkingHoursBean,
                                         @Path("id") String id,
                                         @Query("jsessionId") String jsessionId
    );
    //删除工时列表
    @DELETE("te/{id}")
    Call<ResultBean> deleteWorkingHours(@Path("id") String id,
                                         @Query("jsessionId") String jsessionId
    );
    //获取工时详情
    @GET("te/{id}")
    Call<WorkingHoursDetailBean> getWorkingHoursDetail(@Path("id") String id,
                                                        @Query("jsessionId") String jsessionId
    );
    //获取指定项目已填写的日期
    @GET("te/findSubmit")
    Call<AlreadySubmitDayBean> getAlreadySubmittedDay(@Query("projectInfoId") String projectInfoId,
                                                      @Query("year") String year,
                                                      @Query("month") String month
                                                 );
    //获取WBS
    @GET("projectInfo/{id}/wbs")
    Call<WbsBean> getWBS(@Path("id") String id,
                         @Query("type") String type,
                         @Query("jsessionId") String jsessionId
    );
    //上传失败日志
    @Multipart
    @POST("app/company/failLogUpload")
    Call<ResultBean> upLoadLog(@Query("type") String type,
                               @Part MultipartBody.Part logPart
    );

}

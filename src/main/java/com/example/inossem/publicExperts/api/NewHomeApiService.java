/*
 * Declares the app/-prefixed Retrofit endpoints for the home screen's banners and app icons,
 * company notices, messages, payslips, holidays, working hours, reimbursements, approvals and
 * onboarding. None of its methods take a session parameter. Form-encoded methods send their @Field
 * values as the request body, and Retrofit skips a null field or query value rather than sending
 * it. After creation, working hours and reimbursements are keyed by workOrderNumber: POST creates,
 * PUT changes, and DELETE and the detail GETs take that number as a query parameter.
 */
package com.example.inossem.publicExperts.api;

import com.example.inossem.publicExperts.bean.BaseBean;
import com.example.inossem.publicExperts.bean.DataStrBean;
import com.example.inossem.publicExperts.bean.homePage.AllowReportResult;
import com.example.inossem.publicExperts.bean.homePage.CheckVersionBean;
import com.example.inossem.publicExperts.bean.homePage.EntryBean;
import com.example.inossem.publicExperts.bean.homePage.EntryGetResult;
import com.example.inossem.publicExperts.bean.homePage.HolidaysResult;
import com.example.inossem.publicExperts.bean.homePage.IStartOrIApproveResult;
import com.example.inossem.publicExperts.bean.homePage.MainResult;
import com.example.inossem.publicExperts.bean.homePage.MyMsgListResult;
import com.example.inossem.publicExperts.bean.homePage.MyProjectList;
import com.example.inossem.publicExperts.bean.homePage.MyReimbursementListResult;
import com.example.inossem.publicExperts.bean.homePage.MyWorkListResult;
import com.example.inossem.publicExperts.bean.homePage.NoticeListResult;
import com.example.inossem.publicExperts.bean.homePage.ProjectSelectListResult;
import com.example.inossem.publicExperts.bean.homePage.ReimburseDitailResult;
import com.example.inossem.publicExperts.bean.homePage.ReimburseRequestBean;
import com.example.inossem.publicExperts.bean.homePage.ReimburseRequestPutBean;
import com.example.inossem.publicExperts.bean.homePage.SalaryResult;
import com.example.inossem.publicExperts.bean.homePage.WorkHourDetailResult;
import com.example.inossem.publicExperts.bean.homePage.WorkHourHistoryResult;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * Several endpoints are reached by more than one method and are told apart by verb or parameters.
 * app/work/hour/manage serves the list GET, the create POST, the change PUT and DELETE.
 * app/project/myProject serves both the paged list and the single-project detail. The two
 * getMyWorkList overloads hit different paths, and the one with projectId reads the history path.
 * entrySubmit is overloaded as a GET carrying empId and a PUT carrying an EntryBean body.
 * updateWorkHours and changeWorkHours send all hours as one workHoursInfo string, so its format is
 * set by the caller.
 */
public interface NewHomeApiService {

    //获取主页的banner和应用
    @GET("app/user/bannerAndApp")
    Call<MainResult> getMainBannerIcons();

    //更新APP图标顺序
    @FormUrlEncoded
    @PUT("app/user/appKey")
    Call<BaseBean> changeIcons(@Field("appKeys") String icons);

    //获取公告列表
    @GET("app/company/notice/list")
    Call<NoticeListResult> getNoticeList(@Query("pageIndex") String pageIndex, @Query("pageSize") String pageSize);

    //设置公告已读
    @FormUrlEncoded
    @POST("app/company/notice/read")
    Call<BaseBean> setRead(@Field("id") String id);

    //检查新版本
    @GET("app/company/checkAppVersion")
    Call<CheckVersionBean> checkVersIon(@Query("type") String type, @Query("subVersion") int subVersion);

    //获取工资单
    @GET("app/salarySheet/personalSheet")
    Call<SalaryResult> getSalary(@Query("time") String time);

    //获取我的消息列表
    @GET("app/notification/manage/page")
    Call<MyMsgListResult> getMyMsg(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    //将一组消息设置为已读
    @FormUrlEncoded
    @PUT("app/notification/manage")
    Call<BaseBean> updateMsgState(@Field("ids") String ids);

    //删除一条消息
    @DELETE("app/notification/manage")
    Call<BaseBean> deleteMsg(@Query("id") String id);

    //获取节假日列表
    @GET("app/work/day/manage")
    Call<HolidaysResult> getHolidays(@Query("workYear") String year, @Query("workMonth") String month);

    //新增工时
    @FormUrlEncoded
    @POST("app/work/hour/manage")
    Call<BaseBean> updateWorkHours(@Field("projectId") String projectId ,@Field("workHoursInfo") String hours
            ,@Field("status") String isSave);
    //修改工时
    @FormUrlEncoded
    @PUT("app/work/hour/manage")
    Call<BaseBean> changeWorkHours(@Field("workOrderNumber") String id,@Field("workHoursInfo") String params
            ,@Field("status") String isSave);
    //获取我的报销列表
    @GET("app/reimburse/manage")
    Call<MyReimbursementListResult> getMyReimburseList(@Query("yearAndMonth") String time);
    //获取我的工时列表
    @GET("app/work/hour/manage")
    Call<MyWorkListResult> getMyWorkList(@Query("yearAndMonth") String time);

    //获取我的项目列表
    @GET("app/project/myProject")
    Call<MyProjectList> getMyProjectList(@Query("pageIndex") String pageIndex,
                                         @Query("pageSize") String pageSize,
                                         @Query("onProgress") String showOnProgress); //0：无 1：有

    //获取我的项目列表正在执行详情
    @GET("app/project/myProject")
    Call<MyProjectList> getMyProjectDetail(@Query("projectId") String projectId);

    //获取指定项目和时间的工时列表详情
    @GET("app/work/hour/manage/history")
    Call<WorkHourHistoryResult> getMyWorkList(@Query("yearAndMonth") String time,
                                              @Query("projectId") String projectId);
    //获取工时详情
    @GET("app/work/hour/manage/detail")
    Call<WorkHourDetailResult> getWorkHourDetail(@Query("workOrderNumber") String id,
                                                 @Query("yearAndMonth") String time,
                                                 @Query("projectId") String projectId);
    //删除工时
    @DELETE("app/work/hour/manage")
    Call<BaseBean> deleteWorkHour(@Query("workOrderNumber") String id);
    //获取审核列表
    @GET("app/approve/manage/page")
    Call<IStartOrIApproveResult> IStartOrIApprove(
            @Query("type") String type,//1发起人，2审核人
            @Query("pageIndex") String pageIndex,
            @Query("pageSize") String pageSize
    );
    //通过 拒绝申请
    @FormUrlEncoded
    @POST("app/approve/manage")
    Call<BaseBean> approve(
            @Field("workOrderNumber") String workOrderNumber,//单号
            @Field("status") String status,//1 已扭转 2 拒绝 3 同意 4拒绝
            @Field("remark") String remark//拒绝原因
    );

    //判断是否能提交问题反馈
    @GET("app/my/flag")
    Call<AllowReportResult> getAllowReportOrNot();

    //入职
    @GET("app/my/emp/submit")
    Call<BaseBean> entrySubmit(@Query("empId") String id);
    //取入职详情
    @GET("app/my/emp/detail/info")
    Call<EntryGetResult> getEntryInfo(@Query("id") String id);
    //上传入职图片
    @Multipart
    @POST("app/my/emp/upload")
    Call<DataStrBean> entryUploadPics(@Part MultipartBody.Part imgPart, @PartMap Map<String, RequestBody> params);
    //上传入职信息
    @PUT("app/my/emp/update")
    Call<BaseBean> entrySubmit(@Body EntryBean entryBean);

    /**
     * Sends the whole ReimburseRequestBean as the request body through the Retrofit converter,
     * with no form encoding. It shares app/reimburse/manage with the list GET, the PUT below and
     * the DELETE.
     */
    @POST("app/reimburse/manage")
    Call<BaseBean> reimburse(@Body ReimburseRequestBean requestBean);
    /**
     * Changes a reimbursement with PUT on the same path, using ReimburseRequestPutBean, a separate
     * type from the create request.
     */
    @PUT("app/reimburse/manage")
    Call<BaseBean> reimburseChange(@Body ReimburseRequestPutBean requestBean);

    /**
     * Reads one reimbursement by its workOrderNumber, passed as a query parameter rather than a
     * path segment.
     */
    @GET("app/reimburse/manage/detail")
    Call<ReimburseDitailResult> getReimburseDetail(@Query("workOrderNumber") String id);

    /**
     * Deletes by workOrderNumber in the query string; this DELETE carries no body.
     */
    @DELETE("app/reimburse/manage")
    Call<BaseBean> deleteReimbursement(@Query("workOrderNumber") String id);

    /**
     * The type is sent as text exactly as given, and a null value drops it from the query.
     */
    @GET("app/project/manage/select")
    Call<ProjectSelectListResult> getProjectList4Select(@Query("type") String type);//1工时 2报销
}

/*
 * Declares Retrofit calls for the user's linked companies, switching the current company, employee
 * search and detail, tutor info and feedback submission. No method here takes a session parameter.
 * tabCompany sends companyId as a form-encoded body field. feedBack sends a multipart request in
 * which the image parts carry their own names, while the PartMap keys name the remaining
 * RequestBody fields.
 */
package com.example.inossem.publicExperts.api;

import com.example.inossem.publicExperts.bean.BaseBean;
import com.example.inossem.publicExperts.bean.employee.DepartmentOrStaffResult;
import com.example.inossem.publicExperts.bean.employee.StaffDetailResult;
import com.example.inossem.publicExperts.bean.homePage.InvoResult;
import com.example.inossem.publicExperts.bean.homePage.NewCompanyInfoBean;
import com.example.inossem.publicExperts.bean.homePage.NewCompanyListBean;
import com.example.inossem.publicExperts.bean.homePage.TutorResult;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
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
 * getStaffList and getDepartmentList hit the same app/emp/list path and differ only in the query
 * key, name or deptId; a null argument drops that key from the URL.
 */
public interface NewCompanyApiService {

    //根据用户ID获取关联公司列表
    @GET("app/user/company")
    Call<NewCompanyListBean> getCompanyList();

    //获取当前所在公司
    @GET("app/company/manage")
    Call<NewCompanyInfoBean> getCurrentCompany();

    //根据用户姓名获取用户列表
    @GET("app/emp/list")
    Call<DepartmentOrStaffResult> getStaffList(@Query("name") String name);

    //根据部门ID获取人员列表
    @GET("app/emp/list")
    Call<DepartmentOrStaffResult> getDepartmentList(@Query("deptId") String deptId);

    //获取人员详情
    @GET("app/emp/detail")
    Call<StaffDetailResult> getStaffDetail(@Query("id") String id);

    //修改当前用户当前公司
    @FormUrlEncoded
    @PUT("app/user/company")
    Call<BaseBean> tabCompany(@Field("companyId") String companyId);

    //意见反馈提交
    @Multipart
    @POST("app/advice/manage")
    Call<BaseBean> feedBack(@Part List<MultipartBody.Part> imgs, @PartMap Map<String, RequestBody> parms);

    //获取导师信息
    @GET("app/teacher/info")
    Call<TutorResult> getTutor();

    /**
     * Issues a parameterless GET to app/company/invo and parses the response as InvoResult.
     */
    @GET("app/company/invo")
    Call<InvoResult> getInvo();
}

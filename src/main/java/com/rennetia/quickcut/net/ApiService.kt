/*
 * Declares the Retrofit endpoints as suspend functions, so callers run them inside coroutines and
 * get either the decoded body or an exception. Every method takes its path through @Url. A
 * relative path is resolved against the base URL configured in RetrofitUtils, while an absolute
 * one replaces it. The form-encoded POSTs send their HashMap entries as form fields; queryUserInfo
 * sends Int values and the others send String values.
 */
package com.rennetia.quickcut.net

import com.rennetia.publicmodel.UserInfoBean
import com.rennetia.quickcut.base.AddUseBean
import com.rennetia.quickcut.base.AdminUserBean
import com.rennetia.quickcut.base.AnalysisVideoBean
import com.rennetia.quickcut.base.AuditBean
import com.rennetia.quickcut.base.BaseBean
import com.rennetia.quickcut.base.QueryCodeISBean
import com.rennetia.quickcut.base.SMSBean

import java.util.HashMap

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Gson decodes most bodies into a BaseBean wrapper. analysisVideo instead returns a nullable
 * AnalysisVideoBean directly, and queryCode permits a null payload inside its wrapper. addCount,
 * queryCount and queryAudit POST with no body.
 */
interface ApiService {

    // 获取用户信息
    @JvmSuppressWildcards
    @FormUrlEncoded
    @POST
    suspend fun queryUserInfo(
        @Url url: String,
        @FieldMap body: HashMap<String, Int>,
    ): BaseBean<UserInfoBean>

    // 微信登录
    @JvmSuppressWildcards
    @FormUrlEncoded
    @POST
    suspend fun wxLogin(
        @Url url: String,
        @FieldMap body: HashMap<String, String>,
    ): BaseBean<UserInfoBean>

    /**
     * 绑定手机号
     */
    @JvmSuppressWildcards
    @FormUrlEncoded
    @POST
    suspend fun bind(
        @Url url: String,
        @FieldMap body: HashMap<String, String>,
    ): BaseBean<UserInfoBean>

    /**
     * 获取验证码
     */
    @JvmSuppressWildcards
    @FormUrlEncoded
    @POST
    suspend fun getSmsCode(
        @Url url: String,
        @FieldMap body: HashMap<String, String>,
    ): BaseBean<SMSBean>

    /**
     * 解析视频
     */
    @JvmSuppressWildcards
    @FormUrlEncoded
    @POST
    suspend fun analysisVideo(
        @Url url: String,
        @FieldMap body: HashMap<String, String>,
    ): AnalysisVideoBean?

    /**
     * 记录使用次数
     */
    @POST
    suspend fun addCount(
        @Url url: String,
    ): BaseBean<AddUseBean>

    /**
     * 查询使用次数
     */
    @POST
    suspend fun queryCount(
        @Url url: String,
    ): BaseBean<AdminUserBean>

    /**
     * 查询激活码
     */
    @GET
    suspend fun queryCode(
        @Url url: String,
    ): BaseBean<QueryCodeISBean?>

    /**
     * 使用激活码
     */
    @JvmSuppressWildcards
    @FormUrlEncoded
    @POST
    suspend fun use(
        @Url url: String,
        @FieldMap body: HashMap<String, String>
    ): BaseBean<QueryCodeISBean>

    /**
     * 获取用户审核配置
     */
    @POST
    suspend fun queryAudit(
        @Url url: String
    ): BaseBean<AuditBean>
}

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

import k.y.d_2
import k.y.e_2
import k.y.f_2
import k.y.o
import k.y.y

interface ApiService {

    // 获取用户信息
    @JvmSuppressWildcards
    @e_2
    @o
    suspend fun queryUserInfo(
        @y url: String,
        @d_2 body: HashMap<String, Int>,
    ): BaseBean<UserInfoBean>

    // 微信登录
    @JvmSuppressWildcards
    @e_2
    @o
    suspend fun wxLogin(
        @y url: String,
        @d_2 body: HashMap<String, String>,
    ): BaseBean<UserInfoBean>

    /**
     * 绑定手机号
     */
    @JvmSuppressWildcards
    @e_2
    @o
    suspend fun bind(
        @y url: String,
        @d_2 body: HashMap<String, String>,
    ): BaseBean<UserInfoBean>

    /**
     * 获取验证码
     */
    @JvmSuppressWildcards
    @e_2
    @o
    suspend fun getSmsCode(
        @y url: String,
        @d_2 body: HashMap<String, String>,
    ): BaseBean<SMSBean>

    /**
     * 解析视频
     */
    @JvmSuppressWildcards
    @e_2
    @o
    suspend fun analysisVideo(
        @y url: String,
        @d_2 body: HashMap<String, String>,
    ): AnalysisVideoBean?

    /**
     * 记录使用次数
     */
    @o
    suspend fun addCount(
        @y url: String,
    ): BaseBean<AddUseBean>

    /**
     * 查询使用次数
     */
    @o
    suspend fun queryCount(
        @y url: String,
    ): BaseBean<AdminUserBean>

    /**
     * 查询激活码
     */
    @f_2
    suspend fun queryCode(
        @y url: String,
    ): BaseBean<QueryCodeISBean?>

    /**
     * 使用激活码
     */
    @JvmSuppressWildcards
    @e_2
    @o
    suspend fun use(
        @y url: String,
        @d_2 body: HashMap<String, String>
    ): BaseBean<QueryCodeISBean>

    /**
     * 获取用户审核配置
     */
    @o
    suspend fun queryAudit(
        @y url: String
    ): BaseBean<AuditBean>
}

package com.rennetia.quickcut.net

import com.rennetia.livepicture.net.HeaderInterceptor
import java.util.concurrent.TimeUnit
import k.s
import k.x.a.a
import okhttp3.OkHttpClient

object RetrofitUtils {

    val apiService: ApiService

    /**
     * Runs once on first access, so every request shares this client, its header interceptor and
     * its 10-second timeouts.
     */
    init {
        val mOkhttpclient: OkHttpClient = OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .addInterceptor(HeaderInterceptor())
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build()

        val retrofit = s.b()
        retrofit.f(mOkhttpclient)                                  // 设置okhttp对象
        retrofit.b(UrlConstant.BASE_URL)                           // 设置host
        retrofit.a(a.f())                                          // 设置Retrofit 转换器
        apiService = retrofit.d().b(ApiService::class.java)
    }
}

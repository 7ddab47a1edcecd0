/*
 * Holds a single ApiService, built when the object is first accessed. Its OkHttp client adds
 * HeaderInterceptor to every request, retries connection failures, and times out connect, read and
 * write after 10 seconds each.
 */
package com.rennetia.quickcut.net

import com.rennetia.livepicture.net.HeaderInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitUtils {

    val apiService: ApiService

    init {
        val mOkhttpclient: OkHttpClient = OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .addInterceptor(HeaderInterceptor())
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build()

        val retrofit = Retrofit.Builder()
        retrofit.client(mOkhttpclient)                                 // 设置okhttp对象
        // The quickcut.server system property, when set, overrides the base URL.
        retrofit.baseUrl(System.getProperty("quickcut.server", UrlConstant.BASE_URL))                          // 设置host
        retrofit.addConverterFactory(GsonConverterFactory.create()) // 设置Retrofit 转换器
        apiService = retrofit.build().create(ApiService::class.java)
    }
}

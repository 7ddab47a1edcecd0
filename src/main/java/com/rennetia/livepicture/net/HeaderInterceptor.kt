/*
 * Adds a fixed set of headers to each request passing through it: intercept builds a new
 * HeaderInterceptorData on every call and copies its publicRequestMap onto a copy of the request.
 */
package com.rennetia.livepicture.net

import com.rennetia.quickcut.net.HeaderInterceptorData
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class HeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            addHeaders(chain.request().newBuilder(), HeaderInterceptorData().publicRequestMap)
                .build()
        )
    }

    private fun addHeaders(
        requestBuilder: Request.Builder,
        requestHeaders: HashMap<String, String>
    ): Request.Builder {
        val iterator = requestHeaders.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            // addHeader appends rather than replaces, so a name already on the request is sent
            // twice.
            requestBuilder.addHeader(entry.key, entry.value)
        }
        return requestBuilder
    }
}

/*
 * Collects the service base URL and relative endpoint paths, which Retrofit resolves against the
 * base URL when they are passed as @Url.
 */
package com.rennetia.quickcut.net

interface UrlConstant {
    companion object {
        /**
         * RetrofitUtils falls back to this only when the quickcut.server system property is
         * absent.
         */
        const val BASE_URL = "https://service.example"
        const val QUERY_EXMAINE = "v1/product/info"
        const val QUERY_CODEIS = "v1/quickc/latest/activation"
        /**
         * Holds the same path as QUERY_CODEIS.
         */
        const val QUERY_NEW_CODE = "v1/quickc/latest/activation"
        const val USER_ACTIVATION_CODE = "v1/quickc/code/activation"
        const val ADD_ADMIN_COUNT = "v1/quickc/times/log"
        const val QUERY_ADMIN_COUNT = "v1/quickc/times/statistics"
        const val BIND_WX_PHONE2 = "v2/phone/binding/"
        const val BIND_WX_PHONE = "v3/phone/binding/"
        const val WX_LOGIN = "v1/user/login/"
        const val PHONE_LOGIN = "v5/user/login/"
        const val QUERY_USERINFO = "v1/user/info"
        const val GET_SMS_CODE = "v1/verification/code/issue/"
        const val ANALYSIS_VIDEO = "v1/watermark/unifiedparse/"
    }
}

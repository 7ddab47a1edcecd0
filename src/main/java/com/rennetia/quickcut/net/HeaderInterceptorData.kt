/*
 * Builds the map of common request header values from three sources: the app package, values
 * stored in MMKV, and device and app info helpers.
 */
package com.rennetia.quickcut.net

import com.rennetia.quickcut.utils.Utils
import com.rennetia.quickcut.utils.getChannel
import com.rennetia.quickcut.utils.getDeviceOS
import com.rennetia.quickcut.utils.getDeviceOSVersion
import com.rennetia.quickcut.utils.getMyAppVersion
import com.tencent.mmkv.MMKV
import java.util.HashMap

/**
 * 请求header的公共参数
 */
class HeaderInterceptorData {
    /**
     * The !! makes construction throw a NullPointerException when MMKV.defaultMMKV() returns null.
     */
    private val mmkv = MMKV.defaultMMKV()!!
    /**
     * All values are read when the object is constructed. A login or token change after that shows
     * up only in a new instance.
     */
    val publicRequestMap = HashMap<String, String>().apply {
        put("packageName", Utils.getApp().packageName)
        // userId falls back to -1 and the tokens fall back to an empty string when nothing is
        // stored.
        put("userId", mmkv.decodeInt("userId", -1).toString())
        put("token", mmkv.decodeString("userToken", "") ?: "")
        put("deviceToken", mmkv.decodeString("deviceToken", "") ?: "")
        put("deviceId", "")
        put("deviceyType", "")
        put("imei", "")
        put("macId", "")
        put("oaid", "")
        put("idfa", "")
        put("phoneModel", "")
        put("phoneOs", getDeviceOS())
        put("phoneOsVersion", getDeviceOSVersion())
        put("packageVersion", Utils.getApp().getMyAppVersion())
        put("timestamp", "")
        put("channel", Utils.getApp().getChannel())
    }
}

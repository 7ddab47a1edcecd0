/*
 * Top-level helpers that report the device's brand, model and OS release and a fixed OS name. As
 * Context extensions, they also give the app's package name, its version name and the packaging
 * channel read by WalleChannelReader.
 */
package com.rennetia.quickcut.utils

import android.content.Context
import android.os.Build

import com.meituan.android.walle.WalleChannelReader

fun getDeviceBrand(): String = Build.BRAND
fun getDeviceOS(): String {
    return "Android"
}
fun getDeviceModel(): String = Build.MODEL
fun getDeviceOSVersion(): String = Build.VERSION.RELEASE
fun Context.getMyAppVersion(): String = this.packageManager.getPackageInfo(this.packageName, 0).versionName
fun Context.getMyAppPackage(): String = this.packageName
/**
 * Returns "dev" when WalleChannelReader.getChannel gives null, otherwise its value.
 */
fun Context.getChannel(): String {
    var channel: String
    if (WalleChannelReader.getChannel(this) == null) {
        channel = "dev"
    } else {
        channel = WalleChannelReader.getChannel(this) ?: ""
    }
    return channel
}

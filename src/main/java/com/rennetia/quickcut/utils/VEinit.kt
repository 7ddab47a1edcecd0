/*
 * Initializes SdkEntry. Debug logging follows the app's debuggable flag, and a "ve" directory on
 * external storage is the working path. The license strings and two values from an f_2 instance
 * are passed in as well.
 */
package com.rennetia.quickcut.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Environment

import com.multitrack.api.SdkEntry

import f.d.b.g.f_2

import java.io.File

private var mStrCustomPath=""
fun VEinit(){
    SdkEntry.enableDebugLog(isApkInDebug(Utils.getApp()))
    mStrCustomPath = getExternalFilesDirEx(Utils.getApp(), "ve").absolutePath
    val lic:String = "YOUR_VE_APP_KEY"
    val lic2:String = ""
    val lic_name: String = "YOUR_VE_LICENSE"
    val sdkParams = f_2()
    SdkEntry.initialize(
        Utils.getApp(),
        mStrCustomPath,
        lic,
        lic2,
        lic_name,
        sdkParams.a(),sdkParams.b()
    )
}
/**
 * Uses the app-specific external directory for type. It falls back to a folder of that name at the
 * external storage root when storage isn't mounted or the app directory is null or not a
 * directory.
 */
private fun getExternalFilesDirEx(context: Context, type: String): File {
    val no_media = File(
        Environment.getExternalStorageDirectory(),
        type
    )
    return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
        val file = context.getExternalFilesDir(type)
        if (null == file || !file.isDirectory) {
            no_media
        } else file
    } else {
        no_media
    }
}
private fun isApkInDebug(context: Context): Boolean {
    return try {
        val info = context.applicationInfo
        // True only when FLAG_DEBUGGABLE is set; any exception yields false.
        info.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    } catch (e: Exception) {
        false
    }
}
private fun doSizeDialog(context: Context, withWatermark: Boolean) {}
private fun onExport(context: Context) {}
private fun onGifExport(context: Context) {}

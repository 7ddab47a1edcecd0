// Stand-in for the Walle channel reader (it reads the APK's signing block,
// which a build here does not have): the channel comes from the application meta-data "CHANNEL",
// or null when there is none.
package com.meituan.android.walle

import android.content.Context
import android.content.pm.PackageManager

object WalleChannelReader {
    @JvmStatic
    fun getChannel(context: Context): String? = context.packageManager
        .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData?.getString("CHANNEL")
}

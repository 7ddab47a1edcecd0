// Stand-in for the TalkingData analytics SDK (a remote service, not reachable
// here): after init it records page begins/ends and, when crash reporting is on, uncaught crashes,
// in [events] instead of sending them.
package com.tendcloud.tenddata

import android.content.Context
import android.util.Log

object TalkingDataSDK {
    val events = mutableListOf<String>()
    private var appId: String? = null
    private var reporting = false

    @JvmStatic
    fun init(context: Context, appId: String, channel: String, custom: String) {
        this.appId = appId
        record("init:$channel")
    }

    @JvmStatic
    fun setReportUncaughtExceptions(report: Boolean) {
        if (!report || reporting) return
        reporting = true
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            record("crash:$e")
            previous?.uncaughtException(t, e)
        }
    }

    @JvmStatic
    fun onPageBegin(context: Context, page: String) = record("pageBegin:$page")

    @JvmStatic
    fun onPageEnd(context: Context, page: String) = record("pageEnd:$page")

    @Synchronized
    private fun record(event: String) {
        if (appId == null) return
        events.add(event)
        Log.d("TalkingData", event)
    }
}

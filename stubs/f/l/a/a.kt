// Stand-in for the TalkingData analytics SDK (shrunk to f.l.a.a; a remote service, not reachable
// here): after init it records page starts/ends and, when crash reporting is on, uncaught crashes,
// in [events] instead of sending them.
package f.l.a

import android.content.Context
import android.util.Log

object a {
    val events = mutableListOf<String>()
    private var appId: String? = null
    private var reporting = false

    /** init(context, appId, channel, custom) */
    @JvmStatic
    fun a(context: Context, appId: String, channel: String, custom: String) {
        this.appId = appId
        record("init:$channel")
    }

    /** setReportUncaughtExceptions */
    @JvmStatic
    fun d(report: Boolean) {
        if (!report || reporting) return
        reporting = true
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            record("crash:$e")
            previous?.uncaughtException(t, e)
        }
    }

    /** onPageStart */
    @JvmStatic
    fun b(context: Context, page: String) = record("pageStart:$page")

    /** onPageEnd */
    @JvmStatic
    fun c(context: Context, page: String) = record("pageEnd:$page")

    @Synchronized
    private fun record(event: String) {
        if (appId == null) return
        events.add(event)
        Log.d("TalkingData", event)
    }
}

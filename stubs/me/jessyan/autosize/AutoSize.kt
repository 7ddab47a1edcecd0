// Stand-in for the AutoSize screen-adaptation library (not served): on each new activity it sets
// the display density so the screen's width (or height) spans the design size in dp, taken from a
// CustomAdapt activity or from the meta-data design_width_in_dp / design_height_in_dp.
package me.jessyan.autosize

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Bundle
import me.jessyan.autosize.internal.CustomAdapt

class AutoSizeConfig private constructor() {
    var isBaseOnWidth = true
    /**
     * Nothing in this stub reads this flag, while AutoSize uses it to turn on adaptation for each
     * fragment as well as each activity.
     */
    var isCustomFragment = false
    var designWidthInDp = 0
    var designHeightInDp = 0

    companion object {
        private val instance = AutoSizeConfig()
        @JvmStatic fun getInstance() = instance
    }
}

object AutoSize {
    @JvmStatic
    fun initCompatMultiProcess(context: Context) {
        val app = context.applicationContext as Application
        app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData?.let {
            AutoSizeConfig.getInstance().designWidthInDp = it.getInt("design_width_in_dp")
            AutoSizeConfig.getInstance().designHeightInDp = it.getInt("design_height_in_dp")
        }
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = autoConvertDensity(activity)
            override fun onActivityStarted(activity: Activity) = autoConvertDensity(activity)
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    private fun autoConvertDensity(activity: Activity) {
        val config = AutoSizeConfig.getInstance()
        val onWidth = if (activity is CustomAdapt) activity.isBaseOnWidth() else config.isBaseOnWidth
        val size = if (activity is CustomAdapt) activity.getSizeInDp()
            else (if (onWidth) config.designWidthInDp else config.designHeightInDp).toFloat()
        if (size <= 0) return
        val system = Resources.getSystem().displayMetrics
        val density = (if (onWidth) system.widthPixels else system.heightPixels) / size
        for (metrics in listOf(activity.resources.displayMetrics, activity.application.resources.displayMetrics)) {
            metrics.density = density
            metrics.scaledDensity = density * system.scaledDensity / system.density
            metrics.densityDpi = (density * 160).toInt()
        }
    }
}

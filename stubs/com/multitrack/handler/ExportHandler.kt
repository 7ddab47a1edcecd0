// Plain stand-in for the VE SDK (com.multitrack, not served; no renderer): an export asks the app for
// the timeline (addData), writes its text description as the output file, and reports progress and
// the output path on the main thread.
package com.multitrack.handler

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.multitrack.api.SdkEntry
import com.vecore.VirtualVideo
import com.vecore.describeTimeline
import com.vecore.models.VideoConfig

class ExportHandler(private val context: Context, private val callback: GGyExportCallback) {
    interface GGyExportCallback {
        /** Progress out of nMax (1000). */
        fun loading(nProgress: Int, nMax: Int)
        fun onSuccess(path: String)
        fun onCancel()
        fun addData(virtualVideo: VirtualVideo)
    }

    fun onExport(isGif: Boolean, config: VideoConfig, withWatermark: Boolean, toAlbum: Boolean) {
        val video = VirtualVideo()
        callback.addData(video)
        val out = SdkEntry.newExportFile()
        val watermark = SdkEntry.getSdkService().exportConfig?.get("watermarkPath").takeIf { withWatermark }
        val text = describeTimeline(video.toJson(), config.describe() + (watermark?.let { "\nwatermark $it" } ?: ""))
        val main = Handler(Looper.getMainLooper())
        for (p in 1..4) main.post { callback.loading(p * 250, 1000) }
        main.post {
            out.writeText(text)
            SdkEntry.log("exported to $out")
            callback.onSuccess(out.path)
        }
    }
}

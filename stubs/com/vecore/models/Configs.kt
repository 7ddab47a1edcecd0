// Plain stand-in for the VE SDK (com.vecore, not served): the small settings objects the app builds
// for an export (filter file and strength, output video settings) and the watermark modes.
package com.vecore.models

class VisualFilterConfig(val path: String?) {
    var defaultValue = 0
}

/** ratio 0 follows the media; minSide in pixels, bitRate in Mbit/s. */
class VideoConfig(val ratio: Float, val backgroundColor: Int, val minSide: Int, val frameRate: Int, val bitRate: Double) {
    internal fun describe() = "video ratio $ratio background #%08X short side $minSide ${frameRate}fps ${bitRate}M"
        .format(backgroundColor)
}

object Watermark {
    const val MODE_DEFAULT = 0
}

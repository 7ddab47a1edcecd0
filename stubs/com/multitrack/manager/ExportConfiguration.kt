// Plain stand-in for the VE SDK (com.multitrack, not served): the export settings the app configures
// (save folder, output video, watermark), kept by name for the stand-in's exports.
package com.multitrack.manager

class ExportConfiguration private constructor(private val values: Map<String, Any?>) {
    internal operator fun get(key: String) = values[key]

    class Builder {
        private val m = HashMap<String, Any?>()
        private fun put(key: String, value: Any?) = apply { m[key] = value }
        fun setSavePath(path: String?) = put("savePath", path)
        fun saveToAlbum(save: Boolean) = put("saveToAlbum", save)
        fun setRelativePath(name: String, path: String) = put("relativePath", "$name:$path")
        fun setVideoMinSide(px: Int) = put("videoMinSide", px)
        fun setVideoBitRate(mbit: Double) = put("videoBitRate", mbit)
        fun setVideoFrameRate(fps: Int) = put("videoFrameRate", fps)
        fun useExportVideoSizeDialog(use: Boolean) = put("sizeDialog", use)
        fun useCustomExportGuide(use: Boolean) = put("customGuide", use)
        fun setVideoDuration(seconds: Float) = put("videoDuration", seconds)
        fun setImportVideoDuration(seconds: Float) = put("importVideoDuration", seconds)
        fun setTrailerPath(path: String?) = put("trailerPath", path)
        fun setTrailerDuration(seconds: Float) = put("trailerDuration", seconds)
        fun setWatermarkPath(path: String?) = put("watermarkPath", path)
        fun setWatermarkGravity(gravity: Int) = put("watermarkGravity", gravity)
        fun setAdj(x: Int, y: Int) = put("adj", "$x,$y")
        fun setWatermarkShowMode(mode: Int) = put("watermarkShowMode", mode)
        fun enableTextWatermark(enable: Boolean) = put("textWatermark", enable)
        fun setTextWatermarkContent(text: String) = put("textWatermarkContent", text)
        fun setTextWatermarkSize(dp: Int) = put("textWatermarkSize", dp)
        fun setTextWatermarkColor(color: Int) = put("textWatermarkColor", color)
        fun setTextWatermarkShadowColor(color: Int) = put("textWatermarkShadowColor", color)
        fun get() = ExportConfiguration(HashMap(m))
    }
}

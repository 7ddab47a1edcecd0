// Plain stand-in for the VE SDK (com.vecore, not served): one media file on the timeline, with the
// facts read from the file and the rotation, mirror and crop an editor sets on it.
package com.vecore.models

import android.graphics.BitmapFactory
import android.graphics.RectF
import android.media.MediaMetadataRetriever
import android.os.Parcelable
import com.vecore.exception.InvalidArgumentException
import kotlinx.parcelize.Parcelize
import org.json.JSONObject
import java.io.File

enum class MediaType { MEDIA_IMAGE_TYPE, MEDIA_VIDEO_TYPE }

@Parcelize
class MediaObject(
    var mediaPath: String,
    var mediaType: MediaType? = null,
    var duration: Float = 0f, // seconds
    var size: Long = 0,
    var width: Int = 0,
    var height: Int = 0,
    var angle: Int = 0, // clockwise degrees
    var flipType: Int = FLIP_NONE,
    var clipRectF: RectF? = null, // part of the frame kept, in fractions of its width and height
    var blur: Float = 0f,
) : Parcelable {

    /** Reads type, duration, size and frame size from the file; images last IMAGE_SECONDS. */
    @Throws(InvalidArgumentException::class)
    constructor(path: String) : this(mediaPath = path) {
        val file = File(path)
        if (!file.isFile) throw InvalidArgumentException("媒体文件不存在: $path")
        mediaType = typeOf(path)
        size = file.length()
        if (mediaType == MediaType.MEDIA_IMAGE_TYPE) {
            val o = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, o)
            width = o.outWidth; height = o.outHeight; duration = IMAGE_SECONDS
        } else if (mediaType == MediaType.MEDIA_VIDEO_TYPE) {
            val r = MediaMetadataRetriever()
            fun key(k: Int) = runCatching { r.extractMetadata(k)?.toFloat() }.getOrNull()
            runCatching { r.setDataSource(path) }
            duration = (key(MediaMetadataRetriever.METADATA_KEY_DURATION) ?: VIDEO_SECONDS * 1000) / 1000
            width = key(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 0
            height = key(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 0
            runCatching { r.release() }
        }
    }

    internal fun toJson(): JSONObject = JSONObject().put("path", mediaPath)
        .put("type", if (mediaType == MediaType.MEDIA_VIDEO_TYPE) "video" else if (mediaType == null) "unknown" else "image")
        .put("duration", duration.toDouble()).put("size", size).put("width", width).put("height", height)
        .put("angle", angle).put("flip", flipType).put("blur", blur.toDouble())
        .put("clip", clipRectF?.run { "$left,$top,$right,$bottom" } ?: "none")

    companion object {
        const val FLIP_NONE = 0
        const val FLIP_HORIZONTAL = 1
        const val IMAGE_SECONDS = 3f
        /** A video whose length cannot be read counts this long. */
        const val VIDEO_SECONDS = 5f

        fun typeOf(path: String): MediaType? = when (path.substringAfterLast('.').lowercase()) {
            "jpg", "jpeg", "png", "webp", "gif", "bmp", "heic" -> MediaType.MEDIA_IMAGE_TYPE
            "mp4", "3gp", "mkv", "webm", "mov", "m4v" -> MediaType.MEDIA_VIDEO_TYPE
            else -> null
        }
    }
}

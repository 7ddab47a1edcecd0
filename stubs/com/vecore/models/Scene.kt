// Plain stand-in for the VE SDK (com.vecore, not served): a scene of the timeline, its media shown
// together (the longest sets the scene's length) over an optional background.
package com.vecore.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class Scene(val allMedia: ArrayList<MediaObject> = ArrayList(), var bgMedia: MediaObject? = null) : Parcelable {
    /** Seconds. */
    val duration: Float get() = allMedia.maxOfOrNull { it.duration } ?: 0f

    fun addMedia(media: MediaObject) { allMedia.add(media) }

    fun setBackground(media: MediaObject?) { bgMedia = media }
}

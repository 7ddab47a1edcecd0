// Plain stand-in for the VE SDK (com.multitrack, not served): time conversion, ids, scene backgrounds.
package com.multitrack.utils

import com.vecore.models.MediaObject
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.roundToInt

object Utils {
    private val ids = AtomicInteger()

    fun s2ms(seconds: Float) = (seconds * 1000).roundToInt()

    /** A new id, unique in this run. */
    fun getId() = ids.incrementAndGet()

    /** Makes background fill the foreground's frame, blurred by blur (below 0: not blurred). */
    fun backgroundBlur(foreground: MediaObject, background: MediaObject, blur: Float, width: Int, height: Int) {
        background.width = width
        background.height = height
        background.blur = blur.coerceAtLeast(0f)
        background.duration = foreground.duration
    }
}

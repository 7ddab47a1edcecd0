// Plain stand-in for the VE SDK (com.multitrack, not served): a saved draft as the draft list shows it.
package com.multitrack.api

interface IShortVideoInfo {
    fun getId(): Int
    fun getName(): String
    /** Bytes of the draft's media. */
    fun getDraftSize(): Long
    /** Seconds. */
    fun getDuration(): Float
    /** Path of the cover image or media, "" when none. */
    fun getCover(): String
}

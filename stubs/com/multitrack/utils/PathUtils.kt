// Plain stand-in for the VE SDK (com.multitrack, not served): the folders under the SDK folder.
package com.multitrack.utils

import com.multitrack.api.SdkEntry
import java.io.File

object PathUtils {
    fun getRdEffects(): String = SdkEntry.dir("effects").path
    fun getRdFilterPath(): String = SdkEntry.dir("filters").path
    fun getFilePath(dir: String, name: String): String = File(dir, name).path
    /** Downloads wait in the cache folder until unpacked. */
    fun getDownloadZip(name: String): String = File(SdkEntry.dir("cache/download"), "$name.zip").path
}

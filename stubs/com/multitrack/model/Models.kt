// Plain stand-in for the VE SDK (com.multitrack, not served): the catalog entries (categories,
// effects, filters) fetched by SortModel/SortModelEx, and ExportInfo, which builds the output video
// settings from the export configuration.
package com.multitrack.model

import com.multitrack.api.SdkEntry
import com.vecore.models.VideoConfig

/** An entry of a catalog category. */
interface IApiInfo {
    val id: String
    val name: String
}

/** A catalog category; type is the catalog it belongs to (filter2, specialeffects). */
class ISortApi(val id: String, val name: String, val type: String) {
    override fun toString() = "ISortApi($type $id $name)"
}

/** An effect; file is its zip's url, localPath the folder it was unzipped to, duration in seconds. */
class EffectFilterInfo(
    override val id: String, override val name: String, val file: String, val duration: Float,
    val type: String, val resourceId: String,
) : IApiInfo {
    var localPath: String? = null
    var coreFilterId = 0
    var freeZePath: String? = null
    override fun toString() = "EffectFilterInfo($name ${duration}s $file)"
}

/** A filter; url (and file) is where it downloads from, localPath the downloaded file. */
class WebFilterInfo(override val id: String, override val name: String, val url: String) : IApiInfo {
    val file get() = url
    var localPath: String? = null
    override fun toString() = "WebFilterInfo($name $url)"
}

class ExportInfo {
    fun getVideoConfig(ratio: Float, backgroundColor: Int): VideoConfig {
        val c = SdkEntry.getSdkService().exportConfig
        return VideoConfig(ratio, backgroundColor, c?.get("videoMinSide") as Int? ?: 720,
            c?.get("videoFrameRate") as Int? ?: 30, c?.get("videoBitRate") as Double? ?: 4.0)
    }
}

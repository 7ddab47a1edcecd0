// Plain stand-in for the VE SDK (com.multitrack, not served): the records of downloaded effects and
// filters (url -> local path), kept in a JSON file so a later catalog load finds them again.
package com.multitrack.database

import com.multitrack.api.SdkEntry
import com.multitrack.manager.EffectManager
import com.multitrack.model.EffectFilterInfo
import com.multitrack.model.WebFilterInfo
import org.json.JSONObject
import java.io.File

private fun table(name: String) = File(SdkEntry.dir("db"), "$name.json")

private fun read(name: String) = table(name).takeIf { it.isFile }?.let { JSONObject(it.readText()) } ?: JSONObject()

private fun write(name: String, url: String, path: String?) = table(name).writeText(read(name).put(url, path).toString())

object EffectData {
    fun getInstance() = this

    fun replace(info: EffectFilterInfo) = write("effects", info.file, info.localPath)

    /** Gives a catalog entry downloaded before its folder back and registers it. */
    internal fun restore(info: EffectFilterInfo) {
        val path = read("effects").optString(info.file).takeIf { File(it).isDirectory } ?: return
        info.localPath = path
        EffectManager.init(info)
        EffectManager.add(info.file, info.coreFilterId)
    }
}

object FilterData {
    fun getInstance() = this

    fun replace(info: WebFilterInfo) = write("filters", info.url, info.localPath)

    internal fun restore(info: WebFilterInfo) {
        info.localPath = read("filters").optString(info.url).takeIf { File(it).isFile }
    }
}

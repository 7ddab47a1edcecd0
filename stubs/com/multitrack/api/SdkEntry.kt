// Plain stand-in for the VE SDK (com.multitrack, not served; the real one renders with native code):
// start-up, drafts kept as JSON files under the SDK folder, their export as a text description of
// the timeline, the plain picker and editor screens, and the size of the SDK's cache folder.
package com.multitrack.api

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.multitrack.ui.DraftEditActivity
import com.multitrack.ui.MediaPickerActivity
import com.rennetia.publicmodel.ProjectViewModel
import com.vecore.BaseVirtual
import com.vecore.describeTimeline
import com.vecore.exception.InvalidArgumentException
import com.vecore.listener.ExportListener
import com.vecore.objects
import org.json.JSONObject
import java.io.File

object SdkEntry {
    private lateinit var root: File
    private var debugLog = false
    private val service = SdkService()

    fun enableDebugLog(enable: Boolean) { debugLog = enable }

    /** The SDK keeps its files (drafts, downloads, cache) under customPath; no licence is checked. */
    fun initialize(context: Context, customPath: String, appKey: String, appSecret: String, licence: String,
                   onlineLicence: Boolean, crashLogPath: String?): Boolean {
        root = File(customPath).apply { mkdirs() }
        return true
    }

    fun getSdkService() = service

    internal fun dir(name: String) = File(root, name).apply { mkdirs() }

    internal fun log(msg: String) { if (debugLog) Log.d("VE", msg) }

    internal fun projectViewModel(app: Application) =
        ViewModelProvider(app as ViewModelStoreOwner)[ProjectViewModel::class.java]

    /** A new output file in the configured save folder, else in the SDK folder. */
    internal fun newExportFile(): File {
        val dir = (service.exportConfig?.get("savePath") as String?)?.let(::File)?.takeIf { it.mkdirs() || it.isDirectory }
        return File(dir ?: dir("export"), "VE_${System.currentTimeMillis()}.txt")
    }

    private fun draftFile(id: Int) = File(dir("drafts"), "$id.json")

    internal fun readDraft(id: Int) = draftFile(id).takeIf { it.isFile }?.let { JSONObject(it.readText()) }

    /** Stores a draft under id (a new one when null) and returns the id; new drafts are named 草稿N. */
    internal fun saveDraft(json: JSONObject, id: Int? = null): Int {
        val n = id ?: ((dir("drafts").list()?.mapNotNull { it.removeSuffix(".json").toIntOrNull() }?.maxOrNull() ?: 0) + 1)
        if (!json.has("name")) json.put("name", "草稿$n")
        draftFile(n).writeText(json.put("id", n).put("time", System.currentTimeMillis()).toString())
        log("draft $n saved")
        return n
    }

    private class Draft(val j: JSONObject) : IShortVideoInfo {
        val media get() = j.optJSONArray("scenes").objects().flatMap { it.optJSONArray("media").objects() }
        override fun getId() = j.getInt("id")
        override fun getName(): String = j.optString("name")
        override fun getDraftSize() = media.sumOf { it.optLong("size") }
        override fun getDuration() = j.optDouble("duration").toFloat()
        override fun getCover(): String = j.optString("cover").ifEmpty { media.firstOrNull()?.optString("path") ?: "" }
    }

    /** Newest first. */
    fun getDraftList(context: Context): List<IShortVideoInfo> = dir("drafts").listFiles { f -> f.name.endsWith(".json") }
        .orEmpty().map { JSONObject(it.readText()) }.sortedByDescending { it.optLong("time") }.map(::Draft)

    fun deleteDraft(context: Context, info: IShortVideoInfo) = draftFile(info.getId()).delete()

    /** A blank name is refused. */
    fun updateNameDraft(name: String, info: IShortVideoInfo): Boolean {
        val j = readDraft(info.getId()) ?: return false
        if (name.isBlank()) return false
        draftFile(info.getId()).writeText(j.put("name", name).toString())
        return true
    }

    /**
     * Exports a draft: returns the output path at once, then reports start, progress and end on
     * the main thread; the file is written at the end unless the listener cancelled.
     */
    @Throws(InvalidArgumentException::class)
    fun onExportDraft(context: Context, info: IShortVideoInfo, listener: ExportListener?, withWatermark: Boolean): String {
        val j = readDraft(info.getId()) ?: throw InvalidArgumentException("草稿不存在")
        val draft = Draft(j)
        if (draft.media.isEmpty()) throw InvalidArgumentException("草稿没有素材")
        draft.media.map { it.optString("path") }.firstOrNull { !File(it).isFile }
            ?.let { throw InvalidArgumentException("草稿素材不存在: $it") }
        val out = newExportFile()
        val text = describeTimeline(j, "draft ${draft.getId()} ${draft.getName()} ${j.optInt("width")}x${j.optInt("height")}")
        val main = Handler(Looper.getMainLooper())
        var cancelled = false
        main.post { listener?.onExportStart() }
        for (p in 1..4) main.post { if (!cancelled && listener?.onExporting(p * 25, 100) == false) cancelled = true }
        main.post {
            if (cancelled) listener?.onExportEnd(BaseVirtual.WHAT_EXPORT_CANCEL, 0, null)
            else {
                out.writeText(text)
                log("draft exported to $out")
                listener?.onExportEnd(BaseVirtual.RESULT_SUCCESS, 0, out.path)
            }
        }
        return out.path
    }

    /** Opens the plain editor on a draft. */
    fun onEditDraft(context: Context, info: IShortVideoInfo, deluxe: Boolean, requestCode: Int) =
        start(context, Intent(context, DraftEditActivity::class.java).putExtra("draftId", info.getId()), requestCode)

    /**
     * Opens the plain picker; with pickOnly the picked media come back as scenes to
     * ProjectViewModel.selectMediaCallBackMainActivity, without it they open in the editor as a new draft.
     */
    fun selectMediaNew(context: Context, requestCode: Int, pickOnly: Boolean) =
        start(context, Intent(context, MediaPickerActivity::class.java).putExtra("pickOnly", pickOnly), requestCode)

    private fun start(context: Context, intent: Intent, requestCode: Int) {
        if (context is Activity) context.startActivityForResult(intent, requestCode)
        else context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Bytes in the SDK's cache folder (downloaded zips not yet unpacked, leftovers). */
    fun getSize(): Long = dir("cache").walk().filter { it.isFile }.sumOf { it.length() }

    fun clearThumbNail() { dir("cache").deleteRecursively() }
}

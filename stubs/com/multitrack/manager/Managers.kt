// Plain stand-in for the VE SDK (com.multitrack, not served): the managers the app calls around an
// export: loading the editor's data into the timeline, reading media facts, registering downloaded
// effects, and saving the edited result as a draft.
package com.multitrack.manager

import com.multitrack.api.SdkEntry
import com.multitrack.handler.edit.EditDataHandler
import com.multitrack.model.EffectFilterInfo
import com.vecore.VirtualVideo
import com.vecore.VirtualVideoView
import com.vecore.models.MediaObject
import com.vecore.models.Scene
import java.io.File

object DataManager {
    /** Takes the editor's length for the timeline. */
    fun loadPreview(video: VirtualVideo, handler: EditDataHandler?, sceneIndex: Int, isExport: Boolean) {
        video.durationMs = handler?.editingVideoDuration ?: 0
    }

    /** Adds the editor's effects, filters and cover to the timeline. */
    fun loadCore(video: VirtualVideo, handler: EditDataHandler?, scenes: List<Scene>) {
        handler ?: return
        video.effects += handler.effects
        video.filters += handler.filters
        video.cover = handler.cover
        video.coverTime = handler.coverTime
    }
}

object AnalyzerManager {
    fun getInstance() = this

    /** Reads the facts of media that have none yet. */
    fun extraMedia(scenes: List<Scene>, isExport: Boolean) {
        for (s in scenes) s.allMedia.replaceAll { m -> if (m.mediaType != null) m else runCatching { MediaObject(m.mediaPath) }.getOrDefault(m) }
    }
}

/** Effects unpacked from their zip (holding config.json) are registered under an id for the timeline. */
object EffectManager {
    private val registered = HashMap<String, Int>()
    private var nextId = 1

    fun getInstance() = this

    fun init(info: EffectFilterInfo) {
        if (File(info.localPath ?: return, "config.json").isFile) info.coreFilterId = registered[info.file] ?: nextId++
    }

    fun add(file: String, coreFilterId: Int) { if (coreFilterId > 0) registered[file] = coreFilterId }

    /** The id the effect file is registered under, 0 when it is not. */
    fun getRegistered(file: String) = registered[file] ?: 0
}

object DraftManager {
    interface OnDraftListener {
        fun getEditor(): VirtualVideoView
        fun getHandler(): EditDataHandler
        fun getScene(): MutableList<Scene>
        fun onEnd()
        fun getWidth(): Int
        fun getHeight(): Int
    }

    private var listener: OnDraftListener? = null

    fun getInstance() = this

    fun setListener(listener: OnDraftListener?) { this.listener = listener }

    /** Saves the listener's scenes with its editor's data as a new draft, then calls onEnd. */
    fun saveDraft() {
        val l = listener ?: return
        val video = VirtualVideo()
        l.getScene().forEach(video::addScene)
        DataManager.loadPreview(video, l.getHandler(), 0, false)
        DataManager.loadCore(video, l.getHandler(), l.getScene())
        SdkEntry.saveDraft(video.toJson().put("width", l.getWidth()).put("height", l.getHeight()))
        l.onEnd()
    }
}

// Plain stand-in for the VE SDK (com.vecore, not served; no renderer): the timeline handed to an
// export (scenes, effects, filters, cover, length) and its readable text form, which is what the
// stand-in's exports write instead of rendered video.
package com.vecore

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.multitrack.model.EffectsTag
import com.multitrack.model.FilterInfo
import com.vecore.models.EffectInfo
import com.vecore.models.Scene
import org.json.JSONArray
import org.json.JSONObject
import java.text.DecimalFormat

object BaseVirtual {
    const val RESULT_SUCCESS = 0
    const val WHAT_EXPORT_CANCEL = -1
}

/** The preview surface of an editor; the stand-in renders nothing into it. */
class VirtualVideoView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)

class VirtualVideo {
    internal val scenes = ArrayList<Scene>()
    internal val effects = ArrayList<EffectInfo>()
    internal val filters = ArrayList<FilterInfo>()
    internal var durationMs = 0
    internal var cover: String? = null
    internal var coverTime = 0f

    fun addScene(scene: Scene) { scenes.add(scene) }

    /** The timeline as stored in drafts; the length is the editor's, else the scenes' sum. */
    internal fun toJson(): JSONObject = JSONObject()
        .put("duration", if (durationMs > 0) durationMs / 1000.0 else scenes.sumOf { it.duration.toDouble() })
        .put("cover", cover).put("coverTime", coverTime.toDouble())
        .put("scenes", JSONArray(scenes.map { s ->
            JSONObject().put("media", JSONArray(s.allMedia.map { it.toJson() })).put("background", s.bgMedia?.toJson())
        }))
        .put("effects", JSONArray(effects.map { e ->
            val tag = e.tag as? EffectsTag
            JSONObject().put("name", tag?.name ?: "#${e.coreFilterId}").put("file", tag?.file)
                .put("start", e.start.toDouble()).put("end", e.end.toDouble())
        }))
        .put("filters", JSONArray(filters.map { f ->
            JSONObject().put("name", f.name).put("path", f.config?.path).put("value", f.config?.defaultValue)
                .put("start", f.startTime).put("end", f.endTime)
        }))
}

internal fun JSONArray?.objects(): List<JSONObject> = (0 until (this?.length() ?: 0)).map { this!!.getJSONObject(it) }

/** The text an export writes: one line per scene (with its media), effect, filter and the cover. */
internal fun describeTimeline(j: JSONObject, head: String): String = buildString {
    val n = DecimalFormat("0.###")
    fun media(m: JSONObject) = "${m.optString("type")} ${m.optString("path")} ${n.format(m.optDouble("duration"))}s" +
        " angle ${m.optInt("angle")} flip ${m.optInt("flip")} crop ${m.optString("clip")}"
    appendLine("VE stand-in export: a text description of the timeline, not rendered video")
    appendLine(head)
    appendLine("duration ${n.format(j.optDouble("duration"))}s")
    var t = 0.0
    j.optJSONArray("scenes").objects().forEachIndexed { i, s ->
        val ms = s.optJSONArray("media").objects()
        val d = ms.maxOfOrNull { it.optDouble("duration") } ?: 0.0
        appendLine("scene ${i + 1} ${n.format(t)}-${n.format(t + d)}s: " + ms.joinToString(" + ") { media(it) })
        s.optJSONObject("background")?.let { appendLine("  background ${media(it)} blur ${n.format(it.optDouble("blur"))}") }
        t += d
    }
    j.optJSONArray("effects").objects().forEach {
        appendLine("effect ${it.optString("name")} ${n.format(it.optDouble("start"))}-${n.format(it.optDouble("end"))}s")
    }
    j.optJSONArray("filters").objects().forEach {
        appendLine("filter ${it.optString("name")} ${it.optInt("start")}-${it.optInt("end")}s value ${it.optInt("value")}")
    }
    appendLine("cover " + (j.optString("cover").ifEmpty { "none" }) + " at ${n.format(j.optDouble("coverTime"))}s")
}

/*
 * Robolectric tests that drive the app through Host taps, much as a user would, and check the text
 * description the render produces. render() logs in, writes the given media into DCIM and opens
 * RenderActivity in one style. It then picks the media by file name and confirms, leaving the edit
 * screen ready. output() checks the finished ShowActivity state, the server-side usage count and
 * the saved draft, then returns the exported text. effects() reduces that text to sortable pairs,
 * so each test compares its effect lines with a fixed list.
 */
package com.rennetia.quickcut

import android.content.Intent
import android.widget.TextView
import com.multitrack.api.SdkEntry
import com.multitrack.database.FilterData
import com.multitrack.model.WebFilterInfo
import com.rennetia.quickcut.dialog.DowmloadEditDialog
import com.rennetia.quickcut.helper.IjkVideo
import com.rennetia.quickcut.ui.HandActivity
import com.rennetia.quickcut.ui.RenderActivity
import com.rennetia.quickcut.ui.ShowActivity
import com.rennetia.quickcut.utils.*
import com.tencent.mmkv.MMKV
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO

/**
 * A 1000dp-tall screen keeps more rows inside the visible rectangle that Host.walk requires before
 * a view counts as shown or tappable.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class EditTest {
    /** Logged in (WeChat), with the media in DCIM, newest first as named, on the render screen. */
    private fun render(handStyle: Boolean, vararg media: String, before: () -> Unit = {}): Host {
        val host = Host().launch().tap("同意").settle(3.0).tap("我的").tap("点击登录").tap("同意协议").tap("微信登录").settle(1.0)
        val dir = kotlin.io.path.createTempDirectory().toFile()
        media.forEachIndexed { i, n ->
            val f = File(dir, n)
            if (n.endsWith(".jpg")) ImageIO.write(BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "jpg", f)
            else File("stubs/standin/catalog/posts/p1001.mp4").copyTo(f)
            // The i-th file is i seconds older: in oneClickEdit b.jpg is newest and c.jpg is 3 s
            // older.
            host.put(f.path).setLastModified(System.currentTimeMillis() - i * 1000L)
        }
        // Runs after the media exist but before RenderActivity starts, so whatever it seeds is in
        // place when the screen first loads.
        before()
        host.open(Intent(host.app, RenderActivity::class.java).putExtra("EditStyle", handStyle)).settle(2.0)
        // Host.screen brackets clickable texts, so the hand button is present exactly when
        // handStyle is true.
        assertEquals(handStyle, host.screen().contains("[手动]"))
        host.tap(if (handStyle) "手动" else "渲染")
        assertEquals("MediaPickerActivity", host.top.javaClass.simpleName)
        media.forEach { host.tap(it) }
        return host.tap("完成").settle(1.0)
    }

    private fun output(host: Host): String {
        assertEquals(ShowActivity::class.java, host.top.javaClass)
        // ShadowDialog keeps every dialog ever shown, so this proves the download dialog appeared
        // and was later dismissed.
        assertTrue(ShadowDialog.getShownDialogs().any { it is DowmloadEditDialog && !it.isShowing })
        val url = URL(StandInServer.baseUrl + "v1/quickc/times/statistics").openConnection()
        url.setRequestProperty("userId", MMKV.defaultMMKV().decodeInt("userId", -1).toString())
        // The header carries the logged-in userId, or -1 when none is stored; exactly one render
        // must have been counted.
        assertTrue(url.getInputStream().reader().readText().contains("\"usedTimes\":1,"))
        assertEquals(1, SdkEntry.getDraftList(host.app).size)
        return File(host.top.intent.getStringExtra("file")!!).readText()
    }

    /**
     * Each "effect NAME RANGE" line becomes (index of the first kind list with an entry whose
     * first equals NAME, or -1, RANGE). Sorting compares ranges as strings, so "4.5-5.5s" precedes
     * "7.5-8.5s".
     */
    private fun effects(out: String, vararg kinds: List<*>) = out.lines().filter { it.startsWith("effect ") }.map { it.split(" ") }
        .map { (_, n, r) -> kinds.indexOfFirst { l -> l.any { n == ((it as? Pair<*, *>)?.first ?: (it as MyTriple<*, *, *>).first) } } to r }
        .sortedWith(compareBy({ it.first }, { it.second }))

    @Test fun oneClickEdit() {
        val host = render(false, "b.jpg", "v.mp4", "a.jpg", "c.jpg")
        assertEquals(listOf("时长3s", "时长5s"), host.views().mapNotNull { (it as? TextView)?.text?.toString() }.filter { it.startsWith("时长") }.take(2))
        // Deletes the first scene, the 3 s picture, so the video becomes scene 1.
        host.views().first { (it as? TextView)?.text == "删除" }.performClick()
        // The crop tool opens on the video; rotate and mirror show up in the output as angle 90
        // and flip 1.
        host.settle(0.5).views().first { (it as? TextView)?.text == "裁剪" }.performClick()
        host.settle(0.5).tap("旋转").tap("镜像").tap("裁剪").tap("完成")
        assertTrue(host.screen().contains("1\n  [删除]\n  时长5s"))
        // The long settle lets the export steps posted to the main looper run to the end.
        host.tap("渲染").settle(30.0)
        val out = output(host)
        // Three scenes remain: 5 s video + 3 s + 3 s = 11 s.
        assertTrue(out, out.contains("\nduration 11s\nscene 1 0-5s: video ") && out.contains("v.mp4 5s angle 90 flip 1 crop 0.1,0.1,0.9,0.9\nscene 2 5-8s"))
        // Whole-length effects span 0-11 s and the end effect covers the last 2.5 s. Transitions
        // take 0.5 s on each side of the scene cuts at 5 s and 8 s.
        assertEquals(listOf(0 to "0-11s", 0 to "0-11s", 0 to "0-11s", 1 to "0-1.5s", 2 to "1.5-3.5s", 3 to "8.5-11s",
            4 to "4.5-5.5s", 4 to "7.5-8.5s"), effects(out, allEffect, startEffect, middleEffect, endEffeft, zhuanchangEffect))
        assertTrue(out, Regex("\nfilter \\S+ 0-11s value 100\n").containsMatchIn(out))
    }

    @Test fun oneClickWaitsForEffects() {
        // Every filter is on the device already, so the filter is set while the effects still download.
        val host = render(false, "v.mp4", "a.jpg") {
            val lut = File(RuntimeEnvironment.getApplication().filesDir, "f.lut").apply { writeText("lut") }
            // Categories 6-9 get 7, 4, 1 and 7 records, all pointing at one existing file, so
            // FilterData.restore finds every filter locally.
            mapOf("6" to 7, "7" to 4, "8" to 1, "9" to 7).forEach { (c, n) -> repeat(n) { FilterData.getInstance()
                .replace(WebFilterInfo("$c-$it", "", "${StandInServer.baseUrl}filemanage/file/res/$c-$it.lut").apply { localPath = lut.path }) } }
        }
        val out = output(host.tap("渲染").settle(30.0))
        // Two scenes, 5 s + 3 s = 8 s, leave one cut at 5 s, hence the single transition at
        // 4.5-5.5 s.
        assertEquals(listOf(0 to "0-8s", 0 to "0-8s", 0 to "0-8s", 1 to "0-1.5s", 2 to "1.5-3.5s", 3 to "5.5-8s", 4 to "4.5-5.5s"),
            effects(out, allEffect, startEffect, middleEffect, endEffeft, zhuanchangEffect))
        assertTrue(out, out.contains("\nfilter ") && out.contains(" 0-8s value 100\n"))
    }

    @Test fun handEdit() {
        val host = render(true, "v.mp4", "a.jpg").tap("手动").settle(6.0)
        assertEquals(HandActivity::class.java, host.top.javaClass)
        host.tap("转场特效").tap("开头特效").tap("抖动").tap("滤镜").tap("聚光灯").tap("聚光灯").settle(6.0).tap("开始剪辑").settle(3.0)
        val out = output(host)
        assertTrue(out, out.contains("\nduration 8s\nscene 1 0-5s: video "))
        assertEquals(listOf(0 to "4.5-5.5s", 1 to "0-1.5s", 2 to "1.5-3.5s"), effects(out, titlezhuanchang, titlekaitou, titledoudong))
        assertTrue(out, Regex("\nfilter (精选|美食|更多)\\d+ 0-8s value 100\n").containsMatchIn(out))
    }

    @Test fun showSave() {
        val host = Host().launch().tap("同意").settle(3.0)
        assertFalse(host.screen().contains("草稿1"))
        // With no drafts yet, the new id is 0 + 1, so its name is 草稿1.
        SdkEntry.saveDraft(JSONObject().put("duration", 3))
        val file = File(host.app.filesDir, "out.txt").apply { writeText("x") }.path
        host.open(Intent(host.app, ShowActivity::class.java).putExtra("file", file))
        assertEquals(file, host.views().filterIsInstance<IjkVideo>().single().url)
        host.tap("保存")
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast())
        assertEquals("MainActivity", host.top.javaClass.simpleName)
        assertTrue(host.back().screen().contains("草稿1"))
    }

    @Test fun handWithoutScenesCloses() {
        val host = Host().launch()
        // Without scenes, HandActivity finishes, and Host.follow pops it, leaving FirstActivity on
        // top.
        assertEquals("FirstActivity", host.open(Intent(host.app, HandActivity::class.java)).top.javaClass.simpleName)
    }
}

/*
 * Robolectric tests of the watermark-removal screen and the material page it opens. Text typed
 * into WaterMarkActivity is sent for parsing with 一键去水印. A link StandInServer knows opens
 * MaterialActivity with an InnerAnalysis bean; other input leaves a toast. On the material page
 * the tests play the video and download the video and images into the public Downloads folder.
 * They compare those bytes with what StandInServer serves and copy the link and text to the
 * clipboard. done waits for each step's background work before its result is checked.
 */
package com.rennetia.quickcut

import android.content.ClipboardManager
import android.content.Intent
import android.os.Environment
import android.widget.CheckBox
import com.rennetia.quickcut.base.InnerAnalysis
import com.rennetia.quickcut.helper.IjkVideo
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class WaterMarkTest {
    private fun parse(text: String): Host {
        val host = Host()
        // Opens WaterMarkActivity by class name, types the text into the first field, taps 一键去水印,
        // and waits until no dialog is shown.
        return host.open(Intent().setClassName(host.app, "com.rennetia.quickcut.ui.WaterMarkActivity"))
            .type(1, text).tap("一键去水印").done()
    }

    /**
     * Polls the condition up to 40 times with 0.5 s of settling between checks, about 20 s in all.
     * On timeout it still returns the host, so the next assertion reports the failure.
     */
    private fun Host.done(until: () -> Boolean = { dialogs().isEmpty() }): Host {
        repeat(40) { if (until()) return this; settle(0.5) }
        return this
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()
    private fun clip(host: Host) = host.app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
    /**
     * A downloaded file keeps the source name with an extension added, as in p1001.mp4.mp4 or
     * p1001-cover.png.jpg.
     */
    private fun download(name: String) = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name)
    /**
     * Fetches the bytes StandInServer serves under posts/, for comparison with the downloads.
     */
    private fun served(name: String) = URL(StandInServer.baseUrl + "posts/" + name).readBytes()
    private fun boxes(host: Host) = host.views().filterIsInstance<CheckBox>().filter { it.id == R.id.item_more_ckb }

    @Test fun parseShareText() {
        // The link is picked out of the surrounding share text.
        val host = parse("看看这个 https://share.shortvideo.test/v/1001 复制打开")
        assertEquals("MaterialActivity", host.top.javaClass.simpleName)
        val bean = host.top.intent.getParcelableExtra<InnerAnalysis>("bean")!!
        assertEquals("海边日落延时摄影 #旅行 #日落", bean.title)
        assertEquals(StandInServer.baseUrl + "posts/p1001.mp4", bean.videoUrl)
        assertEquals(2, bean.posters.size)
        assertTrue(host.screen().contains("海边日落延时摄影"))
    }

    @Test fun waterTabGates() {
        // While logged out, a link entered through the 我的 tab's 去水印 entry leads to LoginActivity.
        // After login, the unactivated account gets a toast and stays on MainActivity.
        val host = Host().launch().tap("同意").settle(3.0).tap("我的").tap("去水印")
            .type(1, "https://share.shortvideo.test/v/1001").tap("一键去水印")
        assertEquals("LoginActivity", host.top.javaClass.simpleName)
        host.tap("同意协议").tap("微信登录").settle(2.0).type(1, "13600000012").tap("获取验证码").settle(1.0)
            .type(2, StandInServer.latestSmsCode("13600000012")!!).tap("绑定").settle(2.0)
            .tap("我的").tap("去水印").type(1, "https://share.shortvideo.test/v/1001").tap("一键去水印").settle(1.0)
        assertEquals("MainActivity", host.top.javaClass.simpleName)
        assertEquals("您的账号暂未激活", toast())
    }

    @Test fun parseErrors() {
        // 清空 empties the field, which gives 不可为空. Text without a link gives 链接异常. An unknown video
        // id gives 暂不支持该链接 and the page stays open.
        val host = parse("abc").tap("清空").tap("一键去水印")
        assertEquals("不可为空", toast())
        host.type(1, "没有链接的文字").tap("一键去水印")
        assertEquals("链接异常", toast())
        host.type(1, "看 https://share.shortvideo.test/v/9999 哈").tap("一键去水印").done()
        assertEquals("暂不支持该链接", toast())
        assertEquals("WaterMarkActivity", host.top.javaClass.simpleName)
    }

    @Test fun material() {
        val host = parse("https://share.shortvideo.test/v/1001")
        val video = host.top.findViewById<IjkVideo>(R.id.video_view)
        assertEquals(StandInServer.baseUrl + "posts/p1001.mp4", video.url)
        host.tap("播放")
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, video.currentState)
        host.tap("下载视频").done()
        assertEquals("下载完成", toast())
        // The downloaded video must match the catalog file byte for byte.
        assertArrayEquals(File("stubs/standin/catalog/posts/p1001.mp4").readBytes(), download("p1001.mp4.mp4").readBytes())
        host.tap("复制链接")
        assertEquals(video.url, clip(host))
        host.tap("高清单图").tap("下载图片").done()
        assertArrayEquals(served("p1001-cover.png"), download("p1001-cover.png.jpg").readBytes())
        host.tap("高清多图").tap("全选")
        assertTrue(boxes(host).size == 2 && boxes(host).all { it.isChecked })
        val shown = ShadowToast.shownToastCount()
        // Waits for two more toasts, one for each of the two selected images, before the latest
        // one is checked.
        host.tap("下载所选图片").done { ShadowToast.shownToastCount() == shown + 2 }
        assertEquals("下载完成", toast())
        for (n in listOf("p1001-1.png", "p1001-2.png")) assertArrayEquals(served(n), download("$n.jpg").readBytes())
        host.tap("复制文案").tap("复制文案")
        assertEquals("海边日落延时摄影 #旅行 #日落", clip(host))
        // 解析 on the material page parses again in place: the same player receives the new video
        // URL.
        host.type(1, "再看 https://m.photonote.test/note/2002").tap("解析").done()
        assertTrue(host.screen().contains("三步做出好吃的番茄炒蛋"))
        assertEquals(StandInServer.baseUrl + "posts/p2002.mp4", video.url)
        // Going to AboutUsActivity and back must leave the video that was playing paused.
        host.tap("播放").open(Intent().setClassName(host.app, "com.rennetia.quickcut.ui.AboutUsActivity")).back()
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PAUSE, video.currentState)
    }

    @Test fun materialRules() {
        // With no box checked, the download is refused with 请选择至少一个.
        val host = parse("https://m.photonote.test/note/2002").tap("高清多图").tap("下载所选图片")
        assertEquals("请选择至少一个", toast())
        // Only the second box is checked, so only p2002-2 is downloaded and p2002-1 is not.
        boxes(host)[1].performClick()
        host.tap("下载所选图片").done()
        assertArrayEquals(served("p2002-2.png"), download("p2002-2.png.jpg").readBytes())
        assertFalse(download("p2002-1.png.jpg").exists())
        // 全选 toggles: the first tap checks all boxes and the second clears them.
        host.tap("全选")
        assertTrue(boxes(host).all { it.isChecked })
        host.tap("全选")
        assertTrue(boxes(host).none { it.isChecked })
        host.type(1, "https://share.shortvideo.test/v/404").tap("解析").done()
        assertEquals("暂不支持该链接", toast())
        host.type(1, "没有链接").tap("解析")
        assertEquals("链接异常", toast())
    }
}

package com.rennetia.quickcut

import android.content.Intent
import android.widget.TextView
import com.multitrack.api.SdkEntry
import com.multitrack.ui.DraftEditActivity
import com.multitrack.ui.MediaPickerActivity
import com.rennetia.quickcut.ui.DraftActivity
import com.rennetia.quickcut.utils.LoadingDialog
import com.vecore.models.MediaObject
import com.vecore.models.Scene
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class DraftTest {
    private fun jpg(host: Host, name: String): File {
        val f = File(kotlin.io.path.createTempDirectory().toFile(), name)
        ImageIO.write(BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "jpg", f)
        return host.put(f.path)
    }

    /** A draft saved in the SDK's editor from the given media. */
    private fun draft(host: Host, vararg media: File) = host.open(Intent(host.app, DraftEditActivity::class.java)
        .putParcelableArrayListExtra("scenes", ArrayList(media.map { Scene().apply { addMedia(MediaObject(it.path)) } }))).tap("保存")

    @Test fun advancedEdit() {
        val host = Host().launch().tap("同意").settle(3.0).tap("高级剪辑")
        assertEquals("LoginActivity", host.top.javaClass.simpleName)
        host.tap("同意协议").tap("微信登录").settle(1.0).type(1, "13500000001").tap("获取验证码").settle(1.0)
            .type(2, StandInServer.latestSmsCode("13500000001")!!).tap("绑定").settle(2.0).tap("高级剪辑")
        assertEquals("您的账号暂未激活", ShadowToast.getTextOfLatestToast())
        assertEquals("MainActivity", host.top.javaClass.simpleName)
        jpg(host, "a.jpg")
        host.open(Intent(host.app, MediaPickerActivity::class.java).putExtra("pickOnly", false)).tap("a.jpg").tap("完成")
        assertEquals(DraftEditActivity::class.java, host.top.javaClass)
        assertTrue(host.tap("保存").settle(1.0).screen().contains("我的草稿 1\n  1\n  草稿1\n  约0M\n  时长3s\n  删除"))
        host.tap("删除")
        assertEquals("您的账号暂未激活", ShadowToast.getTextOfLatestToast())
        assertEquals(1, SdkEntry.getDraftList(host.app).size)
    }

    @Test fun drafts() {
        val host = Host().launch()
        val a = jpg(host, "a.jpg")
        draft(host, a)
        draft(host, a, jpg(host, "b.jpg")).open(Intent(host.app, DraftActivity::class.java))
        assertTrue(host.screen().contains("1\n  草稿2\n  约0M\n  时长6s\n  [删除]\n  [更多]\n  2\n  草稿1\n  约0M\n  时长3s"))
        host.tap("更多").tap("导出").settle(1.0)
        val path = ShadowToast.getTextOfLatestToast().toString().removePrefix("导出到")
        assertTrue(File(path).readText().contains("\ndraft 1 草稿1 1080x1920\nduration 3s\n"))
        val loading = ShadowDialog.getShownDialogs().filterIsInstance<LoadingDialog>().single()
        assertEquals("导出:100%" to false, loading.findViewById<TextView>(R.id.tv_message).text to loading.isShowing)
        host.tap("更多").tap("重命名").type(1, "旅行").tap("确定")
        assertTrue(host.screen().contains("2\n  旅行\n"))
        host.tap("更多").tap("重命名").type(1, "").tap("确定")
        assertEquals("修改失败", ShadowToast.getTextOfLatestToast())
        host.tap("删除")
        assertFalse(host.screen().contains("旅行"))
        assertEquals(listOf("草稿2"), SdkEntry.getDraftList(host.app).map { it.getName() })
        host.tap("更多").tap("编辑")
        assertTrue(host.top is DraftEditActivity && host.screen().contains("\n草稿2\nduration 6s\n"))
    }

    @Test fun exportOfDraftWithoutMediaToasts() {
        val host = Host().launch()
        val a = jpg(host, "a.jpg")
        draft(host, a).open(Intent(host.app, DraftActivity::class.java))
        a.delete()
        host.tap("更多").tap("导出")
        assertEquals("草稿素材不存在: $a", ShadowToast.getTextOfLatestToast())
    }
}

/*
 * Robolectric tests of the 我的 tab, the more-settings screen, and the web, about and select-edit
 * pages. Tests start from launch and accept the privacy prompt. They log in through the bind
 * screen using the SMS code that StandInServer recorded for the phone. The logged-in user stays
 * unactivated, so gated entries answer with a toast. Results are read from the top activity's
 * class name, toasts, screen text and the default MMKV store, and web pages through the first
 * WebView in the top window.
 */
package com.rennetia.quickcut

import android.content.Intent
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.graphics.drawable.BitmapDrawable
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.imageview.ShapeableImageView
import com.rennetia.publicmodel.UserInfoBean
import com.rennetia.quickcut.state.MyViewModel
import com.rennetia.quickcut.ui.AboutUsActivity
import com.rennetia.quickcut.ui.MainActivity
import com.rennetia.quickcut.ui.MoreActivity
import com.rennetia.quickcut.ui.SelectEditVideoActivity
import com.rennetia.quickcut.ui.WebActivity
import com.rennetia.quickcut.ui.fragment.MyFragment
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MyTest {
    private fun start() = Host().launch().tap("同意").settle(3.0).tap("我的")

    /**
     * Runs the whole login: agreement, 微信登录, phone, the code from StandInServer, 绑定, and then back
     * to the 我的 tab.
     */
    private fun login(host: Host, phone: String) = host.tap("点击登录").tap("同意协议").tap("微信登录").settle(1.0)
        .type(1, phone).tap("获取验证码").type(2, StandInServer.latestSmsCode(phone)!!).tap("绑定").settle(2.0).tap("我的")

    private fun name(host: Host) = host.top.javaClass.simpleName

    /**
     * Depth-first search of the view tree. It returns the view itself if it is a WebView,
     * otherwise the first WebView found among the children in index order, or null.
     */
    private fun find(v: View): WebView? =
        v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    /**
     * The !! makes the test fail if the top window holds no WebView; lastLoadedUrl comes from
     * Robolectric's WebView shadow.
     */
    private fun loadedUrl(host: Host) = shadowOf(find(host.top.window.decorView)!!).lastLoadedUrl

    @Test fun myPage() {
        val host = start()
        assertTrue(host.screen().contains("点击登录"))
        // Before login, 客服 leads to LoginActivity, and back returns to the 我的 tab for the login.
        assertEquals("LoginActivity", name(host.tap("客服")))
        login(host.back(), "13700000020").settle(3.0)
        val user = MMKV.defaultMMKV().decodeParcelable("userInfoBean", UserInfoBean::class.java)!!
        assertTrue(host.screen().contains("\n  ${user.nickName}\n  未激活\n"))
        // single() fails unless exactly one ShapeableImageView is shown, and after login its
        // drawable must be a BitmapDrawable.
        assertTrue(host.views().filterIsInstance<ShapeableImageView>().single().drawable is BitmapDrawable)
        host.tap("客服")
        assertEquals("您的账号暂未激活", ShadowToast.getTextOfLatestToast())
        host.tap("我的草稿")
        assertEquals("您的账号暂未激活" to "MainActivity", ShadowToast.getTextOfLatestToast() to name(host))
        assertEquals("MoreActivity", name(host.tap("更多设置")))
    }

    @Test fun customerServiceBehindGate() {
        val host = login(start(), "13700000021")
        val my = (host.top as MainActivity).supportFragmentManager.fragments.first { it is MyFragment }
        // ViewModelProvider with the fragment as owner returns the MyViewModel the fragment
        // already holds, so the request runs on the page's own state; once it settles, the top
        // activity is ServiceMessageActivity.
        ViewModelProvider(my)[MyViewModel::class.java].request.getUserVipInfo_2()
        val nick = MMKV.defaultMMKV().decodeParcelable("userInfoBean", UserInfoBean::class.java)!!.nickName
        val screen = host.settle(1.0).screen()
        assertEquals("ServiceMessageActivity", name(host))
        assertTrue(screen.contains("userId: ${MMKV.defaultMMKV().decodeInt("userId", -1)}"))
        // real_name is the stored nickname with the 一点快剪- prefix.
        assertTrue(screen.contains("real_name: 一点快剪-$nick\n"))
        assertTrue(screen.contains("用户是否激活: 未激活\n"))
    }

    @Test fun activationCodeRefused() {
        val host = login(start(), "13700000022").tap("激活码").tap("确定")
        // Confirming with an empty field leaves the code dialog open.
        assertEquals(1, host.dialogs().size)
        // Read before the attempt so the refused code can be shown to leave userCode as it was.
        val stored = MMKV.defaultMMKV().decodeString("userCode", null)
        host.type(1, "QC2024ABCD").tap("确定").settle(1.0)
        assertEquals("激活码无效", ShadowToast.getTextOfLatestToast())
        assertTrue(host.dialogs().isEmpty())
        assertEquals(stored, MMKV.defaultMMKV().decodeString("userCode", null))
        assertTrue(host.screen().contains("未激活"))
    }

    @Test fun moreSettings() {
        val host = login(start(), "13700000023")
        val sdkCache = File(Environment.getExternalStorageDirectory(), "ve/cache/t.bin") // storage reads "removed" here
        sdkCache.parentFile!!.mkdirs()
        // 1 shl 20 is 1,048,576 bytes (1 MB) in the SDK cache folder and 1 shl 19 is 524,288 bytes
        // (0.5 MB) in the image disk cache, so the settings page reads 1.5.
        sdkCache.writeBytes(ByteArray(1 shl 20))
        File(host.app.cacheDir, "image_manager_disk_cache").mkdirs()
        File(host.app.cacheDir, "image_manager_disk_cache/g.bin").writeBytes(ByteArray(1 shl 19))
        val version = host.app.packageManager.getPackageInfo(host.app.packageName, 0).versionName
        val before = host.tap("更多设置").screen()
        assertTrue(before.contains("当前版本\n  $version\n  清除缓存\n  1.5"))
        // After clearing, the SDK file is gone but 0.5 is still shown, the size of the image cache
        // file written above.
        assertTrue(host.tap("清除缓存").tap("确定").screen().contains("清除缓存\n  0.5"))
        assertFalse(sdkCache.exists())
        assertEquals("AboutUsActivity", name(host.tap("关于我们")))
        // 用户协议 and 隐私政策 each open a WebView page whose URL ends in agreement_100.html and
        // agreement_101.html respectively.
        assertTrue(loadedUrl(host.back().tap("用户协议"))!!.endsWith("agreement_100.html"))
        assertTrue(loadedUrl(host.back().tap("隐私政策"))!!.endsWith("agreement_101.html"))
        // Cancelling 注销账号 must keep the login, so userId is still positive.
        host.back().tap("注销账号").tap("取消")
        assertTrue(MMKV.defaultMMKV().decodeInt("userId", -1) > 0)
        // A confirmed logout opens LoginActivity and clears both userId and userInfoBean, and the
        // 我的 tab shows 点击登录 again.
        host.tap("退出登录").tap("确定")
        assertEquals("LoginActivity", name(host))
        assertEquals(-1, MMKV.defaultMMKV().decodeInt("userId", -1))
        assertNull(MMKV.defaultMMKV().decodeParcelable("userInfoBean", UserInfoBean::class.java))
        assertTrue(host.back().screen().contains("点击登录"))
    }

    @Test fun loggedOutMoreGoesToLogin() {
        // Opens MoreActivity directly with nobody logged in.
        val host = Host().let { it.open(Intent(it.app, MoreActivity::class.java)) }
        assertEquals("LoginActivity", name(host.tap("注销账号")))
        // While logged out, 注销账号 goes to LoginActivity without a confirmation dialog.
        assertTrue(host.dialogs().isEmpty())
    }

    @Test fun webPage() {
        val host = Host()
        val url = StandInServer.baseUrl + "posts/page.html"
        // WebActivity must load the URL from its url extra unchanged.
        host.open(Intent(host.app, WebActivity::class.java).putExtra("url", url))
        assertEquals(url, loadedUrl(host))
        assertTrue(host.screen().contains("政策协议"))
        val web = host.top
        // 返回 must finish the page.
        host.tap("返回")
        assertTrue(web.isFinishing)
    }

    @Test fun aboutAndSelectEdit() {
        val host = Host()
        // Both pages are checked on one Host. Each title is expected on its own indented line, and
        // 返回 must finish the page.
        for ((cls, title) in listOf(AboutUsActivity::class.java to "关于我们", SelectEditVideoActivity::class.java to "一点快剪")) {
            host.open(Intent(host.app, cls))
            assertTrue(host.screen().contains("\n  $title"))
            val screen = host.top
            host.tap("返回")
            assertTrue(screen.isFinishing)
        }
    }
}

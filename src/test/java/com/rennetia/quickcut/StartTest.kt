/*
 * Robolectric tests of start-up, the main tabs, the daily edit count, handling of network loss,
 * and the package's top-level main(). Start-up goes through FirstActivity's privacy prompt.
 * Agreeing stores privacy=true in MMKV and, after settling, reaches MainActivity with Unicorn
 * options set and a TalkingData init event logged. The tab and count tests inspect views by id and
 * by screen text. The network test sends CONNECTIVITY_ACTION broadcasts while Robolectric's
 * ConnectivityManager shadow supplies the network state.
 */
package com.rennetia.quickcut

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.multitrack.api.SdkEntry
import com.multitrack.ui.DraftEditActivity
import com.qiyukf.unicorn.api.Unicorn
import com.rennetia.publicmodel.UserInfoBean
import com.rennetia.quickcut.adapter.MainButtomAdapter
import com.rennetia.quickcut.base.QueryCodeISBean
import com.rennetia.quickcut.net.NetState
import com.rennetia.quickcut.net.NetworkStateManager
import com.rennetia.quickcut.ui.MainActivity
import com.tencent.mmkv.MMKV
import com.tendcloud.tenddata.TalkingDataSDK
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.PrintStream

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private fun isMain(host: Host) = assertEquals("MainActivity", host.top.javaClass.simpleName)

    @Test fun agreeThenLaterLaunch() {
        val host = Host().launch()
        assertTrue(host.screen().contains("服务协议和隐私政策"))
        // The event count is taken before agreeing, so only events logged after 同意 are searched
        // for an init: entry.
        val td = TalkingDataSDK.events.size
        host.tap("同意")
        assertTrue(MMKV.defaultMMKV().decodeBool("privacy", false))
        assertEquals("FirstActivity", host.top.javaClass.simpleName)
        isMain(host.settle(1.8))
        assertNotNull(Unicorn.options)
        assertTrue(TalkingDataSDK.events.drop(td).any { it.startsWith("init:") })
        assertEquals(false, (host.top as MainActivity).appViewModel.isAuditModel.value)
        // Relaunching through the launcher intent after agreeing must show no dialog and still
        // reach MainActivity.
        host.open(host.app.packageManager.getLaunchIntentForPackage(host.app.packageName)!!)
        assertTrue(host.dialogs().isEmpty())
        isMain(host.settle(2.0))
    }

    @Test fun refuseCloses() {
        val host = Host().launch()
        val first = host.top
        host.tap("不同意")
        // 不同意 destroys FirstActivity and leaves privacy false.
        assertTrue(first.isDestroyed)
        assertFalse(MMKV.defaultMMKV().decodeBool("privacy", false))
    }

    @Test fun tabs() {
        val host = Host().launch().tap("同意").settle(2.0)
        assertNotNull(SdkEntry.getSdkService().exportConfig)
        // Each entry holds the unselected icon (first), the selected icon (second) and the tab
        // label (third), as the checks below use them.
        val icons = MainButtomAdapter().list
        // Visiting 首页 last checks the first tab after it has lost the selection once.
        listOf("剪辑" to "手动剪辑", "去水印" to "一键去水印", "我的" to "更多设置", "首页" to "高级剪辑").forEach { (tab, page) ->
            host.tap(tab)
            // The tab's index in the adapter list must equal the ViewPager page shown.
            val i = icons.indexOfFirst { it.third == tab }
            assertEquals(i, host.views().filterIsInstance<ViewPager>().first().currentItem)
            assertTrue(host.screen().contains(page))
            val texts = host.views().filter { it.id == R.id.title_text }.map { it as TextView }
            val imgs = host.views().filter { it.id == R.id.title_img }.map { it as ImageView }
            for (k in icons.indices) {
                // Only the selected tab has text color 0xff12D080 and its second icon; every other
                // tab has 0xff3E3E40 and its first icon.
                assertEquals(if (k == i) 0xff12D080.toInt() else 0xff3E3E40.toInt(), texts[k].currentTextColor)
                assertEquals(if (k == i) icons[k].second else icons[k].first, shadowOf(imgs[k].drawable).createdFromResId)
            }
        }
    }

    private fun login(phone: String) = Host().launch().tap("同意").settle(2.0).apply {
        tap("我的").tap("点击登录").tap("同意协议").tap("微信登录").settle(2.0)
        type(1, phone).tap("获取验证码").settle(1.0)
        type(2, standin.server.StandInServer.latestSmsCode(phone)!!).tap("绑定").settle(2.0)
    }

    @Test fun useCount() {
        // A freshly bound user is stored with an unactivated code and starts with 3 edits a day.
        val host = login("13900000010")
        assertNotNull(MMKV.defaultMMKV().decodeParcelable("userInfoBean", UserInfoBean::class.java))
        assertFalse(MMKV.defaultMMKV().decodeParcelable("userCode", QueryCodeISBean::class.java)!!.isActivate)
        host.tap("尊敬的用户：您今日的剪辑次数还剩3次")
        assertTrue(host.screen().contains("今日剩余剪辑次数：3次"))
        host.back().tap("剪辑")
        assertTrue(host.screen().contains("还剩3次"))
        // Each save in DraftEditActivity uses one edit, 3 to 2 to 1 to 0, after which the banner
        // says the count is used up and the detail shows 0次.
        repeat(3) { host.open(Intent(host.app, DraftEditActivity::class.java)).tap("保存").settle(1.0) }
        isMain(host)
        assertTrue(host.screen().contains("剪辑次数已用完"))
        host.tap("首页").tap("尊敬的用户：您今日的剪辑次数已用完，请联系客服。")
        assertTrue(host.screen().contains("今日剩余剪辑次数：0次"))
    }

    @Test fun networkLost() {
        val host = Host().launch().tap("同意").settle(2.0)
        val home = (host.top as FragmentActivity).supportFragmentManager.fragments.first { it.view != null }
        var got: NetState? = null
        NetworkStateManager.instance.networkStateCallback.observe(home.viewLifecycleOwner) { got = it }
        val toasts = ShadowToast.shownToastCount()
        host.app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        host.settle(0.2)
        // With the network state left as it was at start, a connectivity broadcast must show no
        // toast.
        assertEquals(toasts, ShadowToast.shownToastCount())
        // The shadow now reports a disconnected Wi-Fi network, so the next broadcast must give the
        // 网络不给力 toast and deliver NetState("-1", false) to the observer.
        shadowOf(host.app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED))
        host.app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        host.settle(0.2)
        assertEquals("网络不给力", ShadowToast.getTextOfLatestToast())
        assertEquals(NetState("-1", false), got)
    }

    /**
     * Runs main() 20 times. Each run captures stdout as UTF-8 and restores System.out even if main
     * throws.
     */
    @Test fun extendsMain() = repeat(20) {
        val buf = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(buf, true, "UTF-8"))
        try { main() } finally { System.setOut(out) }
        // Empty lines and lines starting with 长度 are dropped; the rest must be three distinct
        // lines followed by exactly 0 and 1.
        val lines = buf.toString("UTF-8").lines().filter { it.isNotEmpty() && !it.startsWith("长度") }
        assertEquals(listOf("0", "1"), lines.drop(3))
        assertEquals(3, lines.take(3).toSet().size)
    }
}

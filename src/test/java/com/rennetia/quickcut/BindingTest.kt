package com.rennetia.quickcut

import android.content.Intent
import com.multitrack.ui.DraftEditActivity
import com.rennetia.quickcut.ui.MoreActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingTest {
    private fun main() = Host().launch().tap("同意").settle(2.0)

    @Test fun includedTitle() {
        val host = main()
        host.open(Intent(host.app, MoreActivity::class.java))
        assertTrue(host.screen().contains("更多设置"))
        val more = host.top
        host.tap("返回")
        assertTrue(more.isDestroyed)
    }

    @Test fun listItem() {
        val host = main()
        host.open(Intent(host.app, DraftEditActivity::class.java)).tap("保存").settle(1.0)
        val s = host.screen()
        for (t in listOf("我的草稿 1", "\n  1\n", "草稿1", "<1M", "时长0s")) assertTrue(s, s.contains(t))
    }
}

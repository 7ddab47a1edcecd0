/*
 * Robolectric tests of the login flow. Each one drives the app from launch through the privacy
 * prompt and the 我的 tab to LoginActivity. It then checks toasts, the top activity, and the userId
 * and userInfoBean values in the default MMKV store. The 微信登录 step already stores a userId before
 * WxBindActivity opens. Binding a phone with the code StandInServer recorded keeps that id and
 * saves userInfoBean, while leaving the bind screen removes the id.
 */
package com.rennetia.quickcut

import com.rennetia.publicmodel.UserInfoBean
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * Taps 同意协议 before 微信登录 so the flow reaches WxBindActivity; weChatLogin shows that the same
     * path without it stops on LoginActivity with a toast.
     */
    private fun toBind(): Host {
        val host = Host().launch().tap("同意").settle(3.0).tap("我的").tap("点击登录").tap("同意协议").tap("微信登录").settle(1.0)
        assertEquals("WxBindActivity", host.top.javaClass.simpleName)
        return host
    }

    @Test fun weChatLogin() {
        val host = Host().launch().tap("同意").settle(3.0).tap("我的").tap("点击登录").tap("微信登录")
        assertEquals("请先阅读隐私并且同意隐私协议", ShadowToast.getTextOfLatestToast())
        assertEquals("LoginActivity", host.top.javaClass.simpleName)
        // -1 is the default passed to decodeInt, so getting it back means no userId has been
        // stored yet.
        assertEquals(-1, MMKV.defaultMMKV().decodeInt("userId", -1))
        host.tap("同意协议").tap("微信登录").settle(1.0)
        assertEquals("WxBindActivity", host.top.javaClass.simpleName)
        assertTrue(MMKV.defaultMMKV().decodeInt("userId", -1) > 10000)
    }

    @Test fun bindPhone() {
        val host = toBind().type(1, "13700000010").tap("获取验证码")
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast())
        // Right after a code is requested, the resend button shows a 30 s countdown and is off,
        // and 绑定 stays off until a code is typed.
        assertTrue(host.screen().contains("[30s再次获取] (off)"))
        assertTrue(host.screen().contains("[绑定] (off)"))
        host.type(2, StandInServer.latestSmsCode("13700000010")!!)
        // The id is read before binding so the bound user can be checked to keep the id stored at
        // 微信登录.
        val userId = MMKV.defaultMMKV().decodeInt("userId", -1)
        host.tap("绑定").settle(2.0)
        assertEquals("MainActivity", host.top.javaClass.simpleName)
        val user = MMKV.defaultMMKV().decodeParcelable("userInfoBean", UserInfoBean::class.java)!!
        assertEquals(userId to "13700000010", user.userId to user.phone)
        assertTrue(host.tap("我的").screen().contains("\n  ${user.nickName}\n"))
    }

    @Test fun wrongPhoneLength() {
        // The number has ten digits, one short of the eleven used elsewhere, so the request is
        // refused and StandInServer records no code for it.
        val host = toBind().type(1, "1370000001").type(2, "123456").tap("获取验证码")
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        assertNull(StandInServer.latestSmsCode("1370000001"))
        assertTrue(host.screen().contains("[绑定] (off)"))
    }

    @Test fun wrongCodeShowsServerMessage() {
        val host = toBind().type(1, "13700000011").tap("获取验证码")
        val code = StandInServer.latestSmsCode("13700000011")!!
        // Picks a code that cannot match the recorded one: if the recorded code is 000000 it types
        // 111111, otherwise 000000.
        host.type(2, if (code == "000000") "111111" else "000000").tap("绑定").settle(1.0)
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        assertEquals("WxBindActivity", host.top.javaClass.simpleName)
        assertNull(MMKV.defaultMMKV().decodeParcelable("userInfoBean", UserInfoBean::class.java))
    }

    @Test fun leavingWithoutBindDropsUserId() {
        val host = toBind()
        assertTrue(MMKV.defaultMMKV().decodeInt("userId", -1) > 0)
        // Leaving the bind screen with 返回 must undo the userId saved at 微信登录, so the 我的 page must
        // not show 微信用户 afterwards.
        host.tap("返回")
        assertEquals("LoginActivity", host.top.javaClass.simpleName)
        assertEquals(-1, MMKV.defaultMMKV().decodeInt("userId", -1))
        assertFalse(host.back().tap("我的").screen().contains("微信用户"))
    }
}

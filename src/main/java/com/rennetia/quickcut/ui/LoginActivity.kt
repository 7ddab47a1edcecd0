/*
 * Login screen that allows WeChat authorization only after consent and turns the returned token
 * into an app login. Tapping login sends a SendAuth request through wxApi. A token arriving on
 * appViewModel.wxLoginSuccess triggers requestLogin, and that result stores userId in mmkv and
 * opens WxBindActivity. wxApi is created in onCreate, so it must exist before any login tap.
 */
package com.rennetia.quickcut.ui

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.widget.Toast
import com.rennetia.quickcut.AppViewModel
import com.rennetia.quickcut.BR
import com.rennetia.quickcut.R
import com.rennetia.quickcut.base.BaseActivityCompant
import com.rennetia.quickcut.bean.DataBindingConfig
import com.rennetia.quickcut.dialog.PrivacyDialog
import com.rennetia.quickcut.state.LoginViewModel
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class LoginActivity : BaseActivityCompant() {


    lateinit var loginviewModel: LoginViewModel
    lateinit var wxApi: IWXAPI
    lateinit var appViewModel: AppViewModel

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_login, BR.loginViewModel, loginviewModel)
            .addBindinParam(BR.loginClick, ClickProxy())
            .addBindinParam(
                BR.privacyTexts,
                SpannableString("登录即表明同意《隐私政策》和《服务协议》").also {
                    // End indices are exclusive: of the 20 characters, 7..13 links the first
                    // bracketed title (indices 7–12) and 14..20 the second (14–19), leaving the
                    // joining character at 13 unlinked.
                    it.setSpan(
                        PrivacyDialog.PrivacyAgreementSpan(
                            this,
                            "http://www.docs-host.example/docs/quickcut_101.html"
                        ),
                        7,
                        13,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    it.setSpan(
                        PrivacyDialog.UserAgreementSpan(this, "http://www.docs-host.example/docs/quickcut_100.html"),
                        14,
                        20,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            )
    }

    inner class ClickProxy {
        fun login() {
            // The cast expects agree to hold a Boolean; without consent only a toast is shown and
            // no request is sent.
            if (loginviewModel.agree.get() as Boolean) {
                var req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                var sendReq = wxApi.sendReq(req)
                Log.e("guo", sendReq.toString())
            } else {
                Toast.makeText(this@LoginActivity, "请先阅读隐私并且同意隐私协议", Toast.LENGTH_SHORT).show()
            }

        }

        fun back() {
            finish()
        }
    }

    override fun initViewModel() {
        loginviewModel = getActivityViewModel(LoginViewModel::class.java)
        appViewModel = appViewModelProvider.get(AppViewModel::class.java)
    }


    override fun onCreate(savedinstancestate: Bundle?) {
        super.onCreate(savedinstancestate)
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
        wxApi.registerApp("YOUR_WX_APP_ID")

        // The loader is shown before the request so it covers the round trip; hideLoading runs in
        // the loginLiveData observer below.
        appViewModel.wxLoginSuccess.observe(this, { token ->
            showLoading()
            loginviewModel.loginRequest.requestLogin(token)
        })

        loginviewModel.loginRequest.loginLiveData.observe(this,{
            hideLoading()
            // userId is stored before WxBindActivity starts; finish is not called, so this screen
            // stays on the back stack.
            mmkv.encode("userId",it.userId)
            startActivity(Intent(this,WxBindActivity::class.java))
        })
    }


}

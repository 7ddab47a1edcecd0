package com.rennetia.quickcut.wxapi

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.rennetia.quickcut.AppImp
import com.rennetia.quickcut.AppViewModel
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * The screen WeChat answers a sign-in request to: the code of a successful SendAuth.Resp goes to
 * AppViewModel.wxLoginSuccess in the app scope, where LoginActivity waits for it; then it closes.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false).handleIntent(intent, this)) finish()
    }

    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            ViewModelProvider(application as AppImp, ViewModelProvider.AndroidViewModelFactory(application))[AppViewModel::class.java]
                .wxLoginSuccess.postValue(resp.code)
        }
        finish()
    }
}

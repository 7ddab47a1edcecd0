// Stand-in for the WeChat open SDK's API object (sign-in service, not reachable here). sendReq
// answers as the WeChat app would: it starts <appPackage>.wxapi.WXEntryActivity with the answer in
// the extras. The auth code is this install's WeChat user, kept in the stand-in's prefs, so the
// same device always signs in as the same user.
package com.tencent.mm.opensdk.openapi

import android.content.Context
import android.content.Intent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.util.UUID

interface IWXAPIEventHandler {
    fun onResp(resp: BaseResp)
}

class IWXAPI internal constructor(private val context: Context) {
    private var appId: String? = null

    fun registerApp(appId: String): Boolean {
        this.appId = appId
        return true
    }

    fun sendReq(req: BaseReq): Boolean {
        if (appId == null || req !is SendAuth.Req) return false
        val prefs = context.getSharedPreferences("wx_standin", Context.MODE_PRIVATE)
        val user = prefs.getString("user", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("user", it).apply() }
        context.startActivity(
            Intent().setClassName(context, context.packageName + ".wxapi.WXEntryActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("_wxapi_command_type", SendAuth.TYPE)
                .putExtra("_wxapi_baseresp_errcode", BaseResp.ErrCode.ERR_OK)
                .putExtra("_wxapi_sendauth_resp_token", user)
                .putExtra("_wxapi_sendauth_resp_state", req.state)
        )
        return true
    }

    /** Reads an answer sent by sendReq and hands it to [handler]; false for any other intent. */
    fun handleIntent(intent: Intent?, handler: IWXAPIEventHandler): Boolean {
        val extras = intent?.extras ?: return false
        if (extras.getInt("_wxapi_command_type") != SendAuth.TYPE) return false
        handler.onResp(SendAuth.Resp().apply { fromBundle(extras) })
        return true
    }
}

object WXAPIFactory {
    @JvmStatic
    fun createWXAPI(context: Context, appId: String?, checkSignature: Boolean) = IWXAPI(context)
}

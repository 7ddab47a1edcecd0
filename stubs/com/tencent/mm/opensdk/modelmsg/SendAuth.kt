// Stand-in for the WeChat open SDK's sign-in request and its answer (sign-in service, not reachable here).
package com.tencent.mm.opensdk.modelmsg

import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp

class SendAuth {
    class Req : BaseReq() {
        @JvmField var scope: String? = null
        @JvmField var state: String? = null
    }

    class Resp : BaseResp() {
        @JvmField var code: String? = null
        @JvmField var state: String? = null

        override fun fromBundle(b: Bundle) {
            super.fromBundle(b)
            code = b.getString("_wxapi_sendauth_resp_token")
            state = b.getString("_wxapi_sendauth_resp_state")
        }
    }

    companion object {
        const val TYPE = 1
    }
}

// Stand-in for the WeChat open SDK's request/answer bases (sign-in service, not reachable here).
package com.tencent.mm.opensdk.modelbase

import android.os.Bundle

abstract class BaseReq

abstract class BaseResp {
    @JvmField var errCode = 0

    open fun fromBundle(b: Bundle) {
        errCode = b.getInt("_wxapi_baseresp_errcode")
    }

    object ErrCode {
        const val ERR_OK = 0
    }
}

package com.rennetia.quickcut.utils

import android.content.Context
import android.util.Log
import com.qiyukf.unicorn.api.RequestCallback

/**
 * Answer to Unicorn.setUserInfo: once the user data is set, opens the service screen when
 * isStartActivity is true, as setKFUserInfo does.
 */
class SetKFUserInfo(private val isStartActivity: Boolean, private val context: Context) : RequestCallback<Void> {
    override fun onSuccess(param: Void?) {
        if (isStartActivity) startKfActivity(context)
    }

    override fun onFailed(code: Int) {
        Log.e("KF", "Failed$code")
    }

    override fun onException(exception: Throwable?) {
        Log.e("KF", "Exception$exception")
    }
}

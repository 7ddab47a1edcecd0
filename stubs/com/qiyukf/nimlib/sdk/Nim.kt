// Stand-in for the QiYu customer-service SDK's callback and notification types (a remote service,
// not reachable here).
package com.qiyukf.nimlib.sdk

interface RequestCallback<T> {
    fun onSuccess(param: T?)
    fun onFailed(code: Int)
    fun onException(exception: Throwable?)
}

class StatusBarNotificationConfig

/*
 * Builds a LoadingDialog with the chosen cancel behaviour and listener, shows it with the message
 * and returns it. The caller keeps it for hideLoading, which accepts null.
 */
package com.rennetia.quickcut.utils

import android.content.Context

object LoadingUtils {
    fun showLoading(
        context: Context,
        msg: String,
        cancelable: Boolean = false,
        outside: Boolean = false,
        listener: LoadingDialog.OnLoadingListener? = null
    ): LoadingDialog {
        val builder = LoadingDialog.Builder(context)
        builder.setCancelable(cancelable)
        builder.setCanceledOnTouchOutside(outside)
        builder.setListener(listener)
        val dialog = builder.create()
        dialog.showDialog()
        dialog.setMessage(msg)
        return dialog
    }
    fun hideLoading(loadingDialog: LoadingDialog?){
        loadingDialog?.close()
    }
}

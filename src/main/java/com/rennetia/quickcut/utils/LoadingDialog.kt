package com.rennetia.quickcut.utils

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.rennetia.quickcut.R
import com.rennetia.quickcut.databinding.CommonDialogProLoadingBinding

/**
 * The loading dialog: common_dialog_pro_loading with a message (tv_message).
 */
class LoadingDialog(context: Context) : Dialog(context) {
    private val binding = CommonDialogProLoadingBinding().apply {
        rootLayout = LayoutInflater.from(context).inflate(R.layout.common_dialog_pro_loading, null) as RelativeLayout
    }
    private var listener: OnLoadingListener? = null

    init {
        setContentView(binding.root)
        setOnCancelListener { listener?.onCancel() }
    }

    fun setMessage(msg: String) {
        binding.root.findViewById<TextView>(R.id.tv_message).text = msg
    }

    fun showDialog() {
        if (!isShowing) show()
    }

    fun close() {
        if (isShowing) dismiss()
    }

    interface OnLoadingListener {
        fun onCancel()
    }

    class Builder(private val context: Context) {
        private var cancelable = false
        private var outside = false
        private var listener: OnLoadingListener? = null

        fun setCancelable(cancelable: Boolean) { this.cancelable = cancelable }

        fun setCanceledOnTouchOutside(outside: Boolean) { this.outside = outside }

        fun setListener(listener: OnLoadingListener?) { this.listener = listener }

        fun create() = LoadingDialog(context).also {
            it.setCancelable(cancelable)
            it.setCanceledOnTouchOutside(outside)
            it.listener = listener
        }
    }
}

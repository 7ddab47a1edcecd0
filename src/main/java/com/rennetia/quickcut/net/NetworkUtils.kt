package com.rennetia.quickcut.net

import android.content.Context
import android.net.ConnectivityManager
import com.rennetia.quickcut.utils.Utils

object NetworkUtils {
    /**
     * True when the active network is connected.
     */
    fun isConnected(context: Context = Utils.getContext()): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo?.isConnected == true
    }
}

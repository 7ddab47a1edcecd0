/*
 * Reacts to connectivity-change broadcasts: when NetworkUtils reports no connection, it shows a
 * toast and publishes a failed NetState.
 */
package com.rennetia.quickcut.net

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.Toast

class NetworkStateReceive : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (ConnectivityManager.CONNECTIVITY_ACTION == intent?.action) {
            if (!NetworkUtils.isConnected()) {
                Toast.makeText(context, "网络不给力", Toast.LENGTH_SHORT).show()
                // postValue lets this publish from any thread. Regaining a connection posts
                // nothing.
                NetworkStateManager.instance.networkStateCallback.postValue(NetState("-1", false))
            }
        }
    }
}

/*
 * A single shared instance, attached as a lifecycle observer, holds one receiver and one live-data
 * field. The receiver is registered for the connectivity broadcast on each resume and unregistered
 * on each pause.
 */
package com.rennetia.quickcut.net

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.rennetia.publicmodel.UnPeekLiveData

/**
 * Listens for connectivity changes while the observed activity is resumed.
 */
class NetworkStateManager private constructor() : DefaultLifecycleObserver {
    val networkStateCallback = UnPeekLiveData<NetState>()
    private val receiver = NetworkStateReceive()

    /**
     * The owner must be a Context, such as an activity, or the cast fails.
     */
    override fun onResume(owner: LifecycleOwner) {
        (owner as Context).registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onPause(owner: LifecycleOwner) {
        (owner as Context).unregisterReceiver(receiver)
    }

    companion object {
        val instance = NetworkStateManager()
    }
}

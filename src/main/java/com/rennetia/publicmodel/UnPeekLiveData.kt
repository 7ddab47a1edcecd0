package com.rennetia.publicmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A LiveData for events: an observer gets only the values set after it subscribed, never the one
 * that was there before.
 */
class UnPeekLiveData<T> : MutableLiveData<T>() {
    private var version = 0

    override fun setValue(value: T) {
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // LiveData hands each value to an observer once; only those newer than start pass.
        val start = version
        super.observe(owner) { if (version > start) observer.onChanged(it) }
    }
}

/*
 * Holds a WaterMarkRequest built on viewModelScope, LiveData for the entered text and a clear
 * signal, and a data-binding title set once to a fixed string.
 */
package com.rennetia.quickcut.state

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.rennetia.quickcut.request.WaterMarkRequest

class WaterMarkViewModel : ViewModel() {

    /**
     * viewModelScope is cancelled when this ViewModel is cleared, so work the request starts in it
     * does not outlive the screen.
     */
    val request = WaterMarkRequest(viewModelScope)

    val title = ObservableField<String>()
    val editTextGet = MutableLiveData<String>()

    val clear = MutableLiveData<Boolean>()

    init {
        title.set("一键去水印")
    }
}

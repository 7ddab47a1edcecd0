/*
 * Gives a fragment a WaterMarkRequest built on viewModelScope, which is cancelled when this
 * ViewModel is cleared, plus LiveData for entered text and a clear signal.
 */
package com.rennetia.quickcut.state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.rennetia.quickcut.request.WaterMarkRequest

class WaterFragmentViewModel : ViewModel() {
    val request = WaterMarkRequest(viewModelScope)

    val editTextGet = MutableLiveData<String>()

    val clear = MutableLiveData<Boolean>()

}

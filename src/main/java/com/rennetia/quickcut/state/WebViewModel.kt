/*
 * Holds a data-binding url field and a LiveData title, which is posted to the main thread once at
 * construction.
 */
package com.rennetia.quickcut.state

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class WebViewModel : ViewModel() {

    val url = ObservableField<String>()

    val title = MutableLiveData<String>()

    init {
        title.postValue("政策协议")

    }
}

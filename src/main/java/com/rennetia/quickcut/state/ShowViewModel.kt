/*
 * Holds LiveData for a preview screen: a title posted at construction, plus ijkUrl, ijkStop and
 * ijkDestory, which stay unset until a caller posts to them.
 */
package com.rennetia.quickcut.state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ShowViewModel : ViewModel() {

    val title = MutableLiveData<String>()
    val ijkUrl = MutableLiveData<String>()
    val ijkStop = MutableLiveData<Boolean>()
    val ijkDestory = MutableLiveData<Boolean>()

    init {
        // postValue hands the title to the main thread later, so title.value can still be null
        // right after construction.
        title.postValue("预览")
    }
}

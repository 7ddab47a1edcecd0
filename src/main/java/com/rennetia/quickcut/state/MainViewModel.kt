/*
 * Holds main screen navigation state: a center flag, the bottom index and the pager index, beside
 * the main request on viewModelScope.
 */
package com.rennetia.quickcut.state

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.rennetia.quickcut.request.MainRequest

class MainViewModel() : ViewModel() {

    val mainRequest = MainRequest(viewModelScope)


    //是否在底层
    val center = ObservableField<Boolean>()
    //底部标志位
    val index = ObservableField<Int>()

    //页面切换
    val pagerIndex = MutableLiveData<Int>()


    /**
     * Only center is seeded; index and pagerIndex stay null until set.
     */
    init {
        center.set(true)
    }
}

/*
 * Holds render screen state: the scene list, an adapter signal, add-button and edit-style flags
 * and a title, beside a request on viewModelScope.
 */
package com.rennetia.quickcut.state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.rennetia.quickcut.request.RenderRequest
import com.vecore.models.Scene

import java.util.ArrayList

class RenderViewModel : ViewModel() {

    //默认为首页一键快剪
    val title = MutableLiveData<String>()

    /**
     * renderList starts null because init does not seed it.
     */
    val renderList = MutableLiveData<ArrayList<Scene>>()
    val renderAdapterNotify = MutableLiveData<Boolean>()
    //是否显示默认添加按钮
    val showAddImg = MutableLiveData<Boolean>()

    val request = RenderRequest(viewModelScope)

    //显示
    val showEditStyle = MutableLiveData<Boolean>()


    /**
     * The add button starts hidden, and the posted title arrives on a later main-thread pass.
     */
    init {

        showAddImg.postValue(false)
        title.postValue("一点快剪")
    }

}

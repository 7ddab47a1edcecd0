/*
 * Holds manual-editing state: the scene list, custom effect and filter lists, preview image and
 * video URLs with a show-video flag, and a nested submit list, beside a request on viewModelScope.
 */
package com.rennetia.quickcut.state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.rennetia.quickcut.MyTriple
import com.rennetia.quickcut.request.HandRequest
import com.multitrack.model.EffectFilterInfo
import com.multitrack.model.WebFilterInfo
import com.vecore.models.Scene

import java.util.ArrayList

/**
 * @Description: 手动剪辑
 */
class HandViewModel : ViewModel() {
    val request = HandRequest(viewModelScope)


    //标题
    val title = MutableLiveData<String>()
    //全局设置
    val sceneList = MutableLiveData<ArrayList<Scene>>()

    //个性定制-自定义滤镜
    val ultimateEffectList = MutableLiveData<ArrayList<EffectFilterInfo>>()
    //全局设置-滤镜
    val ultimateFliterList = MutableLiveData<ArrayList<WebFilterInfo>>()


    val showVideo = MutableLiveData<Boolean>()
    val imgUrl = MutableLiveData<String?>()
    val videoUrl = MutableLiveData<String?>()
    val notifyRecycler = MutableLiveData<Boolean>()



    /**
     * Each entry pairs a string with its own list of string, string, boolean triples and a
     * trailing boolean.
     */
    val submitSize = MutableLiveData<ArrayList<MyTriple<String, ArrayList<MyTriple<String, String, Boolean>>, Boolean>>>()


    /**
     * The three lists are posted as empty lists instead of being left null; because postValue
     * delivers later, getValue may still return null right after construction.
     */
    init {
        submitSize.postValue(arrayListOf())
        ultimateEffectList.postValue(arrayListOf())
        ultimateFliterList.postValue(arrayListOf())
        title.postValue("手动剪辑")
    }
}

/*
 * Holds material-picker state: title, a list of string-boolean pairs for three video material
 * kinds, edit text, preview URLs and text, select-all and refresh signals, player signals and an
 * index change, beside a request on viewModelScope.
 */
package com.rennetia.quickcut.state

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.rennetia.quickcut.MyPair
import com.rennetia.quickcut.request.MaterialRequest

/**
 * @Description: 素材表
 */
class MaterialViewModel : ViewModel() {

    val request = MaterialRequest(viewModelScope)


    //标题
    val title = ObservableField<String>()

    //三类视频素材
    val moreImgList = MutableLiveData<List<MyPair<String, Boolean>>>()

    //编辑框
    val editTextSource = MutableLiveData<String>()

    //重复单播图片或者视频全部
    val _imgUrl = MutableLiveData<String>()
    val _videoUrl = MutableLiveData<String>()
    val _videoText = MutableLiveData<String>()


    //全部选中
    val allChecked = ObservableField<Boolean>()
    //全部更新
    val allImgNotify = MutableLiveData<Boolean>()

    /**
     * Player stop and destroy signals plus the changed index; init seeds none of them, so they
     * start null.
     */
    val ijkStop = MutableLiveData<Boolean>()
    val ijkDestory = MutableLiveData<Boolean>()
    val changeIndex = MutableLiveData<Int>()

    /**
     * Select-all starts false and the title is set at once through the data-binding field.
     */
    init {
        allChecked.set(false)
        title.set("获取素材")
    }

}

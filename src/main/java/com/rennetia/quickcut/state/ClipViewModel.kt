package com.rennetia.quickcut.state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * @Description: 通过页面选择素材后的操作页面
 */
class ClipViewModel : ViewModel() {

    //文字
    val countString = MutableLiveData<String>()
    //操作页面素材数量
    val countNotify = MutableLiveData<Int>()
    //是否显示个数
    val showHideCount = MutableLiveData<Boolean>()

}

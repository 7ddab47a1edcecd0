package com.rennetia.quickcut.state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.rennetia.quickcut.request.HomeRequest
import com.multitrack.api.IShortVideoInfo

/**
 * @Description: 首页
 */
class HomeViewModel : ViewModel() {
    //文字
    val countString = MutableLiveData<String>()
    //操作页面素材数量
    val countNotify = MutableLiveData<Int>()

    //草稿个数文字
    val draftSize = MutableLiveData<String>()
    //是否显示个数
    val showHideCount = MutableLiveData<Boolean>()
    //草稿数据集合
    val submitSize = MutableLiveData<List<IShortVideoInfo>>()
    //通知适配器
    val notifyRecycler = MutableLiveData<Boolean>()
    //是否为草稿数据
    val draftDataIsShow = MutableLiveData<Boolean>()

    //首页数据请求
    val homeRequest = HomeRequest(viewModelScope)

}

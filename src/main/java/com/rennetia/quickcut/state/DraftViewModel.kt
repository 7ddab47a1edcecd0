/*
 * Holds draft screen state (the draft list, count text, title, an adapter signal and a delete
 * count) beside the request that loads drafts.
 */
package com.rennetia.quickcut.state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.rennetia.quickcut.request.DraftRequest
import com.multitrack.api.IShortVideoInfo

/**
 * @Description: 草稿数据
 */
class DraftViewModel : ViewModel() {
    /**
     * Built on viewModelScope, which is cancelled once this ViewModel is cleared.
     */
    val draftRequest = DraftRequest(viewModelScope)

    //草稿个数文字
    val draftSize = MutableLiveData<String>()

    //草稿数据集合
    val submitSize = MutableLiveData<List<IShortVideoInfo>>()

    //标题
    val title = MutableLiveData<String>()

    //通知适配器
    val notifyRecycler = MutableLiveData<Boolean>()
    //通知删除数量
    val countNotify = MutableLiveData<Int>()


    /**
     * Only the title is seeded; the list and counters stay null until set.
     */
    init {
        title.postValue("我的作品")
    }
}

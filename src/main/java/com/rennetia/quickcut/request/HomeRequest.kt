/*
 * Launches each draft request as a coroutine in the caller's scope and hands the DataRepository
 * singleton one of the lazily created LiveData fields, so callers watch those fields for outcomes
 * instead of getting return values.
 */
package com.rennetia.quickcut.request

import androidx.lifecycle.MutableLiveData
import com.rennetia.quickcut.repository.DataRepository
import com.multitrack.api.IShortVideoInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeRequest(private val scope: CoroutineScope) {

    val draftList: MutableLiveData<List<IShortVideoInfo>> by lazy {
        MutableLiveData<List<IShortVideoInfo>>()
    }
    /**
     * Shares its name with the deleteDraft method; Kotlin tells the property and the function
     * apart by call syntax.
     */
    val deleteDraft: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    val updateDraftName: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }

    fun deleteDraft(info: IShortVideoInfo) {
        scope.launch {
            DataRepository.instance.deleteDraft(info, deleteDraft)
        }
    }

    fun requestDraft() {
        // Only this request moves to Dispatchers.IO; delete and rename run on the scope's own
        // dispatcher.
        scope.launch(Dispatchers.IO) {
            DataRepository.instance.requestDraft(draftList)

        }
    }

    fun updateName(name: String, info: IShortVideoInfo) {
        scope.launch {
            DataRepository.instance.updateDraftName(name, info, updateDraftName)
        }
    }
}

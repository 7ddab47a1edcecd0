/*
 * Starts DataRepository calls in coroutines on the supplied scope and hands each call one of these
 * LiveData fields to publish into, so callers observe a field and then invoke the method that
 * feeds it. Each field is created lazily on first access. errorInfo is passed only to the admin
 * use count query, so the other calls never report through it.
 */
package com.rennetia.quickcut.request

import androidx.lifecycle.MutableLiveData
import com.rennetia.quickcut.base.AdminUserBean
import com.rennetia.quickcut.repository.DataRepository
import com.multitrack.api.IShortVideoInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DraftRequest (private val scope: CoroutineScope){
    val draftList: MutableLiveData<List<IShortVideoInfo>> by lazy {
        MutableLiveData<List<IShortVideoInfo>>()
    }
    val deleteDraft: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    val updateDraftName: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    val queryCount: MutableLiveData<AdminUserBean> by lazy {
        MutableLiveData<AdminUserBean>()
    }

    val errorInfo: MutableLiveData<Pair<Int, String>> by lazy {
        MutableLiveData<Pair<Int, String>>()
    }


    fun queryAdminUseCount(){
        scope.launch {
            DataRepository.instance.QueuryAdminUseCount(queryCount,errorInfo)
        }
    }

    fun requestDraft(){
        // Only the draft list load switches to Dispatchers.IO; the other methods run on whatever
        // dispatcher the scope carries.
        scope.launch(Dispatchers.IO){
            DataRepository.instance.requestDraft(draftList)
        }
    }

    fun updateName(name: String, info: IShortVideoInfo){
        scope.launch {
            DataRepository.instance.updateDraftName(name,info,updateDraftName)
        }
    }

    fun deleteDraft(info: IShortVideoInfo){
        scope.launch {
            DataRepository.instance.deleteDraft(info,deleteDraft)
        }
    }

}

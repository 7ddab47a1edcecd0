/*
 * Wraps calls to the shared DataRepository.instance: each method launches a coroutine in the
 * injected scope and passes one of the lazily created LiveData holders to a repository call,
 * returning nothing itself. Callers observe those holders, and cancelling the scope cancels
 * pending requests.
 */
package com.rennetia.quickcut.request

import androidx.lifecycle.MutableLiveData

import com.rennetia.publicmodel.UserInfoBean
import com.rennetia.quickcut.base.AddUseBean
import com.rennetia.quickcut.base.AdminUserBean
import com.rennetia.quickcut.base.QueryCodeISBean
import com.rennetia.quickcut.repository.DataRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainRequest(private val scope: CoroutineScope) {

    val userInfo: MutableLiveData<UserInfoBean> by lazy { MutableLiveData() }

    val queryCodeActivation : MutableLiveData<QueryCodeISBean> by lazy { MutableLiveData() }

    /**
     * Only queryAdminUseCount passes this holder to the repository.
     */
    val errorInfo : MutableLiveData<Pair<Int,String>> by lazy { MutableLiveData() }

    val queryCount : MutableLiveData<AdminUserBean> by lazy { MutableLiveData() }

    val addCount : MutableLiveData<AddUseBean> by lazy { MutableLiveData() }
    val userVipInfo : MutableLiveData<QueryCodeISBean> by lazy { MutableLiveData() }
    fun addAdminCount(){
        // No dispatcher is given, so this runs on the scope's own dispatcher, unlike the
        // Dispatchers.IO methods below.
        scope.launch {
            DataRepository.instance.addAdminUseCount(addCount)
        }
    }
    fun queryAdminUseCount(){
        scope.launch {
            DataRepository.instance.QueuryAdminUseCount(queryCount,errorInfo)
        }
    }

    fun queryCode(){
        scope.launch(Dispatchers.IO) {
            val dataRepository = DataRepository.instance
            dataRepository.queryCode(queryCodeActivation)
        }
    }
    fun getUserInfo_2(){
        scope.launch(Dispatchers.IO) {
            val dataRepository = DataRepository.instance
            dataRepository.getUserInfo(userInfo)
        }
    }

    fun getUserVipInfo_2(){
        scope.launch(Dispatchers.IO) {
            val dataRepository = DataRepository.instance
            // Same repository query as queryCode, but into userVipInfo, so observers of
            // queryCodeActivation are not triggered by this call.
            dataRepository.queryCode(userVipInfo)
        }
    }
}

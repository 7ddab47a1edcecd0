/*
 * Launches two repository calls in the given scope, redeeming a code and querying code status,
 * handing each its own QueryCodeISBean LiveData.
 */
package com.rennetia.quickcut.request

import androidx.lifecycle.MutableLiveData
import com.rennetia.quickcut.base.QueryCodeISBean
import com.rennetia.quickcut.repository.DataRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyViewRequest(private val viewModelScope: CoroutineScope) {

    val use: MutableLiveData<QueryCodeISBean> by lazy {
        MutableLiveData()
    }

    val userVipInfo: MutableLiveData<QueryCodeISBean> by lazy {
        MutableLiveData()
    }

    fun useCode(code: String) {
        // This launch names no dispatcher, so it runs on the scope's own context, unlike the IO
        // launch below.
        viewModelScope.launch {
            DataRepository.instance.useCode(code, use)
        }
    }

     fun getUserVipInfo_2() {

        viewModelScope.launch(Dispatchers.IO) {
            DataRepository.instance.queryCode(userVipInfo)
        }
    }




}

/*
 * Starts a login on Dispatchers.IO in the caller's scope, passing the code and a lazily created
 * LiveData to the DataRepository singleton.
 */
package com.rennetia.quickcut.request

import androidx.lifecycle.MutableLiveData
import com.rennetia.publicmodel.UserInfoBean
import com.rennetia.quickcut.repository.DataRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginRequest(private val coroutineScope: CoroutineScope) {
    val loginLiveData by lazy {
        MutableLiveData<UserInfoBean>()
    }

    /**
     * Returns at once; repeated calls launch separate coroutines sharing one LiveData.
     */
    fun requestLogin(code: String) {
        coroutineScope.launch(Dispatchers.IO) {
            DataRepository.instance.login(code, loginLiveData)
        }
    }
}

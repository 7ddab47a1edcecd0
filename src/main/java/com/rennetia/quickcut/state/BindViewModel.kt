/*
 * Holds the phone-binding screen state: the two input texts, a listener flag for each input, the
 * bind button flag and the SMS state, beside the request that performs binding.
 */
package com.rennetia.quickcut.state

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.rennetia.quickcut.base.ViewModelSMSState
import com.rennetia.quickcut.request.BindRequest

class BindViewModel : ViewModel() {

    /**
     * Built on viewModelScope, which is cancelled when this ViewModel is cleared.
     */
    val bindRequest = BindRequest(viewModelScope)

    //输入手机号监听
    val listenerPhone = MutableLiveData<Boolean>()

    //输入验证码监听
    val listenerCode = MutableLiveData<Boolean>()

    //手机号字符串
    val phoneText = MutableLiveData<String>()
    val codeText = MutableLiveData<String>()

    //绑定
    val bindBottomIsBind = ObservableField<Boolean>()


    //短信验证
    val smsState = MutableLiveData<ViewModelSMSState>()


    /**
     * The LiveData defaults use postValue, so they reach observers on a later main-thread pass and
     * getValue can still be null right after construction.
     */
    init {
        listenerPhone.postValue(false)
        listenerCode.postValue(false)
        bindBottomIsBind.set(false)


        smsState.postValue(ViewModelSMSState("获取验证码", true))
    }
}

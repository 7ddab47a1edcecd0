/*
 * Holds login state: the request built on viewModelScope and the agreement checkbox flag.
 */
package com.rennetia.quickcut.state

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.rennetia.quickcut.request.LoginRequest

/**
 * @Description: 登陆
 */
class LoginViewModel : ViewModel() {


    val loginRequest = LoginRequest(viewModelScope)

    //协议是否同意
    val agree = ObservableField<Boolean>()

    /**
     * The agreement flag starts false rather than null.
     */
    init {
        agree.set(false)
    }
}

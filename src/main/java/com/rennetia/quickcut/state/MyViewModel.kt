/*
 * Holds my-page state: user info, a credential string, an expiry text and a Glide RequestManager
 * held in LiveData, beside a request on viewModelScope.
 */
package com.rennetia.quickcut.state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.rennetia.publicmodel.UserInfoBean
import com.rennetia.quickcut.request.MyViewRequest

import com.bumptech.glide.RequestManager

/**
 * @Description: 我的页面信息更新
 */
class MyViewModel : ViewModel() {
    val request = MyViewRequest(viewModelScope)
    /**
     * With no init block, each LiveData here starts null.
     */
    val userBean = MutableLiveData<UserInfoBean>()

    //用户凭证信息
    val userCodeBean = MutableLiveData<String>()
    //用户期限
    val maturityData = MutableLiveData<String>()


    val requestManager = MutableLiveData<RequestManager>()
}

/*
 * Only wraps a request built on viewModelScope for the home page's custom section and exposes no
 * other state.
 */
package com.rennetia.quickcut.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.rennetia.quickcut.request.FirstRequest

/**
 * @Description: 首页-自定义部分内容
 */
class FirstViewModel : ViewModel() {



    val request = FirstRequest(viewModelScope)
}

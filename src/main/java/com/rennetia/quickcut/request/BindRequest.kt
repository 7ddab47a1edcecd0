/*
 * Starts phone binding, SMS code requests and code redemption by launching DataRepository calls on
 * the supplied scope. Each call returns immediately, and results arrive in the lazily created
 * LiveData fields that observers watch.
 */
package com.rennetia.quickcut.request

import androidx.lifecycle.MutableLiveData

import com.rennetia.publicmodel.UserInfoBean
import com.rennetia.quickcut.base.QueryCodeISBean
import com.rennetia.quickcut.base.SMSBean
import com.rennetia.quickcut.repository.DataRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BindRequest(private val scope: CoroutineScope) {
  val requestSMS by lazy { MutableLiveData<SMSBean>() }//获取短信验证码
  val bindWXAndPhone by lazy { MutableLiveData<UserInfoBean>() } //绑定手机
  val use by lazy { MutableLiveData<QueryCodeISBean>() }
  /**
   * Only bind passes this holder on, so SMS and code failures never reach it.
   */
  val errorInfo by lazy { MutableLiveData<Pair<Int, String>>() }



  fun bind(phone: String, code: String) {
    // This runs on the scope's own dispatcher, whereas getSMSCode switches to Dispatchers.IO.
    scope.launch {
      DataRepository.instance.bindUser(
        phone,
        code,
        bindWXAndPhone,
        errorInfo
      )
    }
  }



  //获取短信验证码
  fun getSMSCode(phone: String) {
    scope.launch(Dispatchers.IO) {
      DataRepository.instance.getSMSCode(phone, requestSMS)
    }
  }


  //使用码
  fun useCode(code: String) {
    scope.launch {
      DataRepository.instance.useCode(code, use)
    }
  }


}

/*
 * Groups LiveData fields that carry app-wide events such as logout, WeChat login and binding,
 * usage counts and audit mode.
 */
package com.rennetia.quickcut

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rennetia.publicmodel.UnPeekLiveData
import com.rennetia.quickcut.base.AdminUserBean


class AppViewModel : ViewModel() {

    /**
     * Plain MutableLiveData gives its latest value to each new active observer, so an observer
     * that attaches late still sees the last event.
     */
    val notifyMyFragmentView = MutableLiveData<Boolean>()


    val exitUserAccount = UnPeekLiveData<Boolean>()//退出账号

    val wxLoginSuccess = UnPeekLiveData<String>()//微信登录成功
    val wxBindSuccess = UnPeekLiveData<Boolean>() //微信绑定

    val callBackHomeFragmet = UnPeekLiveData<Boolean>()//callback 回到首页

    val notifyAdminUseCount = MutableLiveData<Boolean>()//通知main管理员帮我查看使用次数
    val callBackFragmentAdminUseCount = MutableLiveData<AdminUserBean>()//管理员返回使用次数

//具体业务Observer
    val countOver = UnPeekLiveData<Boolean>()//次数用完

    val loginSuccessOrUnLogin = MutableLiveData<Boolean>()//登录

    val notifyMainHomeList = MutableLiveData<Boolean>()//更新列表

    val isAuditModel=MutableLiveData<Boolean>()//审核模式
}

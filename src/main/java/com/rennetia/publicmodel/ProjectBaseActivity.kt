/*
 * Base activity that hands out ViewModels at two scopes and reads login and VIP state from the
 * default MMKV store. getActivityViewModel ties a model to this activity, while
 * getProjectViewModelProvider uses the application's ViewModelStore, so its models are shared
 * across activities.
 */
package com.rennetia.publicmodel

import android.app.Activity
import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.tencent.mmkv.MMKV

open class ProjectBaseActivity : AppCompatActivity() {


    /**
     * Resolved when the activity is constructed, so MMKV.initialize must already have run, as
     * AppImp.onCreate does.
     */
    val mmkv: MMKV = MMKV.defaultMMKV()!!


    private var activityProvider    //作为第二层作用域存储，（在对应Activity的生命周期中共享的获取）
            : ViewModelProvider? = null
    private var factory             //作为第一次层的共享（单例多应用）
            : ViewModelProvider.Factory? = null

    private fun checkApplication(activity: Activity): Application {
        return activity.application
            ?: throw IllegalStateException(
                "Your activity/fragment is not yet attached to "
                        + "Application. You can't request ViewModel before onCreate call."
            )
    }

    //ViewModel 第二层作用域以上 默认情况下，不论采用哪种初始化方式，创建好的ViewModel 都是跟 Activity(第三层作用域)/Fragment 的生存周期绑定的，在 Activity
    //销毁的时候，ViewModel 也随之调用 clear() 方法而被销毁。但是我们也可以将 ViewModel作用域范围扩大到 Activity 的生命周期之上，例如，
//将其作用到 Application 上。
    fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>): T {
        if (activityProvider == null) {
            // Created on first use and then reused; it returns the same instance per class while
            // this activity's store lives.
            activityProvider = ViewModelProvider(this)
        }
        return activityProvider?.get(modelClass)!!
    }

    /**
     * 获取fastmvvmPorject范围的 factory
     */
    fun getAppFactory(activity: Activity): ViewModelProvider.Factory {
        val application = checkApplication(activity)
        if (factory == null) { //外层
            factory = ViewModelProvider.AndroidViewModelFactory(application)
        }
        return factory!!
    }

    /**
     * 获取fastmvvmPorject范围的 ViewModel,跟随BasicAppliction的生命周期
     */
    open fun getProjectViewModelProvider(): ViewModelProvider {
        // Throws ClassCastException unless the app's Application class extends BasicAppliction, as
        // AppImp does.
        val appliction = applicationContext as BasicAppliction
        return ViewModelProvider(appliction, getAppFactory(this))
    }

    val isLogin: Boolean
        get() {
            return mmkv.decodeInt("userId", -1) == -1
        }
    val isVip: Boolean
        get() {
            // No stored userInfoBean counts as not VIP; otherwise any vipGrade above zero does.
            val userInfoBean = mmkv.decodeParcelable(
                "userInfoBean",
                UserInfoBean::class.java
            ) ?: return false
            return userInfoBean.vipGrade > 0
        }


}

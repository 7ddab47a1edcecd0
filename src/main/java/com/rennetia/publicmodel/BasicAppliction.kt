/*
 * Makes the Application a ViewModelStoreOwner so ViewModels can live as long as the process.
 */
package com.rennetia.publicmodel

import android.app.Application
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

open class BasicAppliction : Application(), ViewModelStoreOwner {
    //由于在 Application 中使用 Viewmodel 需要重写 ViewModelStoreOwner 的getViewModelStore() 的方法
    private lateinit var appViewModelStore: ViewModelStore

    override fun onCreate() {
        super.onCreate()
        // Set only here, so calling getViewModelStore before onCreate throws.
        appViewModelStore = ViewModelStore()
    }

    override fun getViewModelStore(): ViewModelStore {
        return appViewModelStore
    }
}

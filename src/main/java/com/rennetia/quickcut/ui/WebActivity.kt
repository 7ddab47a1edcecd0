/*
 * Shows a page whose address comes from the launching intent's "url" extra, storing it in
 * WebViewModel's url field, which the bound layout reads. The back click just finishes the
 * activity.
 */
package com.rennetia.quickcut.ui

import android.os.Bundle
import com.rennetia.quickcut.BR
import com.rennetia.quickcut.R
import com.rennetia.quickcut.base.BaseActivityCompant
import com.rennetia.quickcut.bean.DataBindingConfig
import com.rennetia.quickcut.state.WebViewModel

class WebActivity : BaseActivityCompant() {
    private lateinit var webVM: WebViewModel
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_web_view,BR.webVM,webVM).addBindinParam(BR.webClick,ClickProxy())
    }

    override fun initViewModel() {
        webVM = getActivityViewModel(WebViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getStringExtra returns null when the extra is missing, and that null is set unchanged.
        val url = intent.getStringExtra("url")
        webVM.url.set(url)

    }

    inner class ClickProxy{
        fun back(){
            finish()
        }
    }
}

/*
 * Shows a screen bound to AboutUsViewModel, with a click proxy whose back action closes the
 * activity. getDataBindingConfig reads the lateinit aboutVM, so it must run after initViewModel,
 * or reading the property throws UninitializedPropertyAccessException.
 */
package com.rennetia.quickcut.ui

import com.rennetia.quickcut.BR
import com.rennetia.quickcut.R
import com.rennetia.quickcut.base.BaseActivityCompant
import com.rennetia.quickcut.bean.DataBindingConfig
import com.rennetia.quickcut.state.AboutUsViewModel

class AboutUsActivity : BaseActivityCompant() {

    lateinit var aboutVM : AboutUsViewModel

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_about_us, BR.aboutVm, aboutVM)
            .addBindinParam(BR.aboutClick, ClickProxy())
    }

    override fun initViewModel() {
        aboutVM = getActivityViewModel(AboutUsViewModel::class.java)
    }

    inner class ClickProxy {
        fun back() {
            finish()
        }

        fun upPayEvent() {

        }
    }
}

/*
 * Screen that binds activity_select_edit_video to SelectEditViewModel and routes layout clicks
 * through ClickProxy, whose one handler closes the screen. initViewModel must assign the lateinit
 * selectEditViewModel before getDataBindingConfig reads it.
 */
package com.rennetia.quickcut.ui

import com.rennetia.quickcut.BR
import com.rennetia.quickcut.R
import com.rennetia.quickcut.base.BaseActivityCompant
import com.rennetia.quickcut.bean.DataBindingConfig
import com.rennetia.quickcut.state.SelectEditViewModel

class SelectEditVideoActivity:BaseActivityCompant(){


    lateinit var selectEditViewModel: SelectEditViewModel



    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_select_edit_video,BR.selectEditViewModel,selectEditViewModel)
            .addBindinParam(BR.selectEditClick,ClickProxy())
    }

    override fun initViewModel() {
        selectEditViewModel = getActivityViewModel(SelectEditViewModel::class.java)

    }

    inner class ClickProxy{
        fun back(){
            finish()
        }


    }
}

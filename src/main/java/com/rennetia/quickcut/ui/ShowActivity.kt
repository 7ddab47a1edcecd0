/*
 * Screen that passes the file path from its launching intent to ShowViewModel and then signals
 * through that model's LiveData: ijkUrl on create, ijkStop on pause and ijkDestory on destroy.
 * Both ClickProxy handlers end in finish, which posts true on AppViewModel.notifyMainHomeList
 * before closing.
 */
package com.rennetia.quickcut.ui

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import com.rennetia.quickcut.AppViewModel
import com.rennetia.quickcut.BR
import com.rennetia.quickcut.R
import com.rennetia.quickcut.base.BaseActivityCompant
import com.rennetia.quickcut.bean.DataBindingConfig
import com.rennetia.quickcut.state.ShowViewModel

class ShowActivity:BaseActivityCompant() {

    lateinit var activityViewModel: ShowViewModel


    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_show,BR.showViewModel,activityViewModel)
            .addBindinParam(BR.showClick,ClickProxy())
    }

    lateinit var appViewModel: AppViewModel
    override fun initViewModel() {
        activityViewModel = getActivityViewModel(ShowViewModel::class.java)
        appViewModel = appViewModelProvider[AppViewModel::class.java]

    }

    inner class ClickProxy{
        fun back(){
            finish()
        }

        fun down(){
            startActivity(Intent(this@ShowActivity,MainActivity::class.java))
            Toast.makeText(this@ShowActivity,"已保存到相册",Toast.LENGTH_SHORT).show()
            finish()
        }
    }


    override fun finish() {
        // Overriding finish puts this post on both the back and the down paths, so neither can
        // close without it.
        appViewModel.notifyMainHomeList.postValue(true)

        super.finish()
    }

    override fun onPause() {
        activityViewModel.ijkStop.postValue(true)
        super.onPause()
    }

    override fun onDestroy() {
        activityViewModel.ijkDestory.postValue(true)
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val file = intent.getStringExtra("file")
        // getStringExtra returns null when no "file" extra was passed, and that null is posted
        // unchanged.
        activityViewModel.ijkUrl.postValue(file)
    }

}

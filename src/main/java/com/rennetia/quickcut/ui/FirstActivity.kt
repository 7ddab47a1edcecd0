/*
 * Launch screen that loads the audit state into the shared AppViewModel, runs the compliance
 * check, then moves on to MainActivity. onCreate starts queryAudit, whose observed result goes to
 * appViewModel.isAuditModel, then gives ComplianceGuidelines two callbacks: one calls initPrivacy
 * and the delayed jump, the other first shows PrivacyDialog.
 */
package com.rennetia.quickcut.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.rennetia.quickcut.AppViewModel
import com.rennetia.quickcut.BR
import com.rennetia.quickcut.ComplianceGuidelines
import com.rennetia.quickcut.R
import com.rennetia.quickcut.base.BaseActivityCompant
import com.rennetia.quickcut.bean.DataBindingConfig
import com.rennetia.quickcut.dialog.PrivacyDialog
import com.rennetia.quickcut.state.FirstViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FirstActivity : BaseActivityCompant() {

    lateinit var firstViewModel: FirstViewModel
    lateinit var appViewModel: AppViewModel


    override fun getDataBindingConfig(): DataBindingConfig {
        // firstViewModel is lateinit, so initViewModel must already have run when this binding
        // config is built.
        return DataBindingConfig(R.layout.activity_first, BR.firstViewModel, firstViewModel)
            .addBindinParam(BR.firstClick, ClickProxy())
    }

    inner class ClickProxy{
        fun agresss(){
            startActivity(Intent(this@FirstActivity,MainActivity::class.java))
        }

        fun back(){
            finish()
        }
    }

    override fun initViewModel() {
        firstViewModel =getActivityViewModel(FirstViewModel::class.java)
        appViewModel=appViewModelProvider.get(AppViewModel::class.java)
    }


    override fun onCreate(savedinstancestate: Bundle?) {
        super.onCreate(savedinstancestate)
        // postValue queues the audit flag onto the main thread for the app-wide view model.
        firstViewModel.request.queryAuditState.observe(this, Observer {
            appViewModel.isAuditModel.postValue(it.audit)
            Log.e("guo","查看审核状态$it")
        })
        firstViewModel.request.queryAudit()

        ComplianceGuidelines().guidellines({
            initPrivacy()
            gotoMainActivity()
        },{
            // Accepting sets privacy to true and then takes the same two steps as the first
            // callback; declining finishes the activity.
            PrivacyDialog(this@FirstActivity,{
                privacy = true
                initPrivacy()
                gotoMainActivity()
            },{
                finish()
            }).show()
        })
    }

    fun gotoMainActivity(){
        lifecycleScope.launch {
            // Post-decrement gives two passes (2→1, 1→0, then 0>0 fails), so MainActivity opens
            // after about two seconds; lifecycleScope cancels the wait if the activity is
            // destroyed first.
            var count=2
            while (count-->0){
                delay(1000)
            }
            startActivity(Intent(this@FirstActivity,MainActivity::class.java))
            finish()
        }
    }

}

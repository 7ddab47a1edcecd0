/*
 * Runs a screen that links a phone number to the account through an SMS code. Data binding calls
 * the ClickProxy methods, which request a code or submit the binding through
 * wxBindViewModel.bindRequest. The LiveData observers set up in onCreate react to the results. A
 * sent code starts a 30-second countdown that drives smsState. A successful bind stores the
 * returned user info in mmkv, sets appViewModel.wxBindSuccess and opens MainActivity.
 * initViewModel must assign wxBindViewModel before getDataBindingConfig reads it, or the lateinit
 * access throws.
 */
package com.rennetia.quickcut.ui

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.rennetia.publicmodel.UserInfoBean
import com.rennetia.quickcut.AppViewModel
import com.rennetia.quickcut.BR
import com.rennetia.quickcut.R
import com.rennetia.quickcut.base.BaseActivityCompant
import com.rennetia.quickcut.bean.DataBindingConfig
import com.rennetia.quickcut.state.BindViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import me.jessyan.autosize.internal.CustomAdapt

class WxBindActivity : BaseActivityCompant(), CustomAdapt {
    lateinit var appViewModel: AppViewModel
    lateinit var wxBindViewModel: BindViewModel

    override fun getSizeInDp(): Float = 760f

    /**
     * Returning false makes the 760 from getSizeInDp apply to screen height instead of width.
     */
    override fun isBaseOnWidth(): Boolean = false

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            R.layout.activity_wx_bind, BR.bindViewModel, wxBindViewModel
        ).addBindinParam(BR.bindClick, ClickProxy())
    }

    override fun initViewModel() {
        wxBindViewModel = getActivityViewModel(BindViewModel::class.java)
        appViewModel = appViewModelProvider[AppViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The countdown starts whatever the status is, and only status 1 is reported as sent.
        wxBindViewModel.bindRequest.requestSMS.observe(this) {
            countDown()
            Toast.makeText(this, if (it.status == 1) "发送成功" else "发送失败", Toast.LENGTH_SHORT)
                .show()
        }

        // Only dismisses the loading indicator that bind() showed. No message is shown.
        wxBindViewModel.bindRequest.errorInfo.observe(this) {
            hideLoading()
        }

        wxBindViewModel.bindRequest.bindWXAndPhone.observe(this) {
            hideLoading()
            // onDestroy looks for this stored entry to decide whether to keep "userId".
            mmkv.encode("userInfoBean", it)
            appViewModel.wxBindSuccess.postValue(true)
            startActivity(Intent(this, MainActivity::class.java))
        }

        // MainActivity opens only when isAvailable and isActivate are both true. Each failed check
        // shows its own toast and stops.
        wxBindViewModel.bindRequest.use.observe(this) {
            if (!it.isAvailable) {
                Toast.makeText(this, "激活码已失效", Toast.LENGTH_SHORT).show()
                return@observe
            }
            if (!it.isActivate) {
                Toast.makeText(this, "激活码已被激活", Toast.LENGTH_SHORT).show()
                return@observe
            }
            startActivity(Intent(this, MainActivity::class.java))
        }
    }

    // Counts down from 30 seconds, updating the SMS button text and disabling it until done
    private fun countDown() {
        lifecycleScope.launch {
            val startPoint = 30
            // Emits 30 down to 0, which is 31 values one second apart, so the button stays
            // disabled for about 31 seconds. lifecycleScope cancels the flow when the activity is
            // destroyed.
            flow {
                for (i in startPoint downTo 0) {
                    emit(i)
                    delay(1000)
                }
            }.flowOn(Dispatchers.Default)
                .onStart {
                    // Because of the safe call, a null smsState stays null and is not changed.
                    wxBindViewModel.smsState.value =
                        wxBindViewModel.smsState.value?.copy(enabled = false)
                }
                .onCompletion {
                    // This block also runs when the flow is cancelled, so the button text resets
                    // either way.
                    wxBindViewModel.smsState.value = wxBindViewModel.smsState.value?.copy(
                        smsCodeText = "重新获取",
                        enabled = true
                    )
                }
                .collect {
                    wxBindViewModel.smsState.value = wxBindViewModel.smsState.value?.copy(
                        smsCodeText = "${it}s再次获取",
                        enabled = false
                    )
                }
        }
    }

    override fun onDestroy() {
        val userInfoBean = mmkv.decodeParcelable("userInfoBean", UserInfoBean::class.java)
        // If no bind succeeded, no user info was stored, and the stored userId is dropped on
        // leaving.
        if (userInfoBean == null) {
            mmkv.remove("userId")
        }
        super.onDestroy()
    }

    inner class ClickProxy {
        fun back() {
            finish()
        }

        fun getCode() {
            // A null phone is ignored without feedback. Only the length is checked, so any 11
            // characters pass.
            val phone = wxBindViewModel.phoneText.value ?: return
            if (phone.length != 11) {
                Toast.makeText(this@WxBindActivity, "请输入正确的手机号", Toast.LENGTH_SHORT).show()
                return
            }
            wxBindViewModel.bindRequest.getSMSCode(phone)
        }

        fun bind() {
            // Throws if either field was never set.
            val phone = wxBindViewModel.phoneText.value!!
            val code = wxBindViewModel.codeText.value!!
            showLoading()
            wxBindViewModel.bindRequest.bind(phone,code)
        }

        fun listenerCodeText(sequence: CharSequence,start:Int,count:Int,after:Int){
            // The code counts as complete at exactly 6 characters. The bind button is enabled only
            // when this flag and the phone flag are both true.
            wxBindViewModel.listenerCode.postValue(sequence.length == 6)
            wxBindViewModel.bindBottomIsBind.set(sequence.length == 6 && wxBindViewModel.listenerPhone.value!!)
            wxBindViewModel.bindBottomIsBind.notifyChange()
        }

        fun listenerPhoneText(sequence: CharSequence,start:Int,count:Int,after:Int){
            // The phone counts as complete at exactly 11 characters, mirroring the code check
            // above.
            wxBindViewModel.listenerPhone.postValue(sequence.length == 11)
            wxBindViewModel.bindBottomIsBind.set(sequence.length == 11 && wxBindViewModel.listenerCode.value!!)
            wxBindViewModel.bindBottomIsBind.notifyChange()
        }
    }

}

/*
 * Holds the activation-code text typed into its dialog; nothing seeds it, so it starts null.
 */
package com.rennetia.quickcut.state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * @Description: 激活码
 */
class Dialog_ActivationCodeViewModel : ViewModel() {
    val codeEditText = MutableLiveData<String>()

}

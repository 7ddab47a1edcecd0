/*
 * Holds one count string for the consumption dialog, null until a caller sets it.
 */
package com.rennetia.quickcut.state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class Dialog_ConsumptionViewModel : ViewModel() {

    val count = MutableLiveData<String>()
}

/*
 * Holds the name edited in the rename dialog, null until set.
 */
package com.rennetia.quickcut.state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class Dialog_UpdateNameViewModel : ViewModel() {
    val name = MutableLiveData<String>()

}

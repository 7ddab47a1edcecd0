package com.rennetia.quickcut.bean

import android.util.SparseArray
import androidx.lifecycle.ViewModel

/**
 * What a page binds: its layout, the state view model under vmVariableId, and further variables
 * by their BR id, set in the order they were added.
 */
class DataBindingConfig(val layout: Int, val vmVariableId: Int, val stateViewModel: ViewModel) {
    val bindingParams = SparseArray<Any>()

    fun addBindinParam(variableId: Int, obj: Any): DataBindingConfig {
        bindingParams.put(variableId, obj)
        return this
    }
}

/*
 * Holds a data-binding title field that is set to one fixed string when the ViewModel is built.
 */
package com.rennetia.quickcut.state

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

class SelectEditViewModel : ViewModel() {
    val title = ObservableField<String>()

    init {
        title.set("一点快剪")
    }
}

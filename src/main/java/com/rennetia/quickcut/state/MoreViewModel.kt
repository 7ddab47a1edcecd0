/*
 * Holds the more-settings screen text: cache text, version text and a title.
 */
package com.rennetia.quickcut.state

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

/**
 * @Description: 更多设置
 */
class MoreViewModel : ViewModel() {

    /**
     * Cache and version text start null until set.
     */
    val cacheText = ObservableField<String>()
    val version = ObservableField<String>()

    val title = ObservableField<String>()

    init {
        title.set("更多设置")
    }
}

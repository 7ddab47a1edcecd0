/*
 * Holds the title text for the about-us screen, set once when the ViewModel is built.
 */
package com.rennetia.quickcut.state

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

/**
 * @Description: 关于我们
 */
class AboutUsViewModel : ViewModel() {
    val title = ObservableField<String>()

    init {
        title.set("关于我们")
    }
}

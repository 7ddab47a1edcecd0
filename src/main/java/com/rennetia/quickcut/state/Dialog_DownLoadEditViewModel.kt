/*
 * Holds the render dialog's title, progress, tip text and image URL as data-binding fields; only
 * the tip and title get starting values.
 */
package com.rennetia.quickcut.state

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

/**
 * @Description: 视频渲染
 */
class Dialog_DownLoadEditViewModel : ViewModel() {

    val title = ObservableField<String>()
    val progress = ObservableField<Int>()
    val showtipList = ObservableField<String>()
    val imageUrl = ObservableField<String>()

    init {
        showtipList.set("")
        title.set("渲染中")
        title.notifyChange()
    }
}

package com.rennetia.quickcut.state

import androidx.lifecycle.ViewModel

/**
 * @Description: 草稿：更多弹出框
 */
class Dialog_DraftMoreViewModel : ViewModel() {

}

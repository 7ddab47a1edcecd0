package com.rennetia.quickcut.state

import androidx.lifecycle.ViewModel

/**
 * @Description: 隐私
 */
class Dialog_PrivacyViewModel : ViewModel() {
}

/*
 * Empty ViewModel for the double-function dialog; it keeps no state.
 */
package com.rennetia.quickcut.state

import androidx.lifecycle.ViewModel

class Dialog_DoubleFunctionViewModel : ViewModel() {
}

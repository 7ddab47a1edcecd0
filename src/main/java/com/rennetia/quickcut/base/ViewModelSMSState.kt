/*
 * Immutable pair of SMS code text and enabled flag; change it by copying.
 */
package com.rennetia.quickcut.base

data class ViewModelSMSState(val smsCodeText: String, val enabled: Boolean)

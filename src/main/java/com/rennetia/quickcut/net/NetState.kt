/*
 * Carries a response code and a success flag, which defaults to true.
 */
package com.rennetia.quickcut.net

data class NetState(var responseCode: String, var success: Boolean = true) {
}

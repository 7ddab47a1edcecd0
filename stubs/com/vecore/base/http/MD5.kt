// Plain stand-in for the VE SDK (com.vecore, not served): MD5 of a string, as lower-case hex.
package com.vecore.base.http

import java.security.MessageDigest

object MD5 {
    fun getMD5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}

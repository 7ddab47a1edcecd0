/*
 * Immutable holder for a single integer status value, with no other fields.
 */
package com.rennetia.quickcut.base

data class SMSBean(
    val status: Int
)

/*
 * Immutable data holder with a used count and a maximum count.
 */
package com.rennetia.quickcut.base

data class AdminUserBean(
    val usedTimes: Int,
    val maxTimes: Int
)

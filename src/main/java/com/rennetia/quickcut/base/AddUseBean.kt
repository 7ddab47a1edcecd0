/*
 * Immutable data holder pairing a login flag with used and maximum counts.
 */
package com.rennetia.quickcut.base

data class AddUseBean(
    val isLog: Boolean,
    val usedTimes: Int,
    val maxTimes: Int
)

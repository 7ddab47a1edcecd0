/*
 * Parcelable activation code record; activation and availability are separate flags, and expiry
 * has a nullable display string.
 */
package com.rennetia.quickcut.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QueryCodeISBean(
    val code: String,         //激活码
    val expires: Int,
    val expireStr: String?,
    val isActivate: Boolean,  //是否激活
    val isAvailable: Boolean
) : Parcelable

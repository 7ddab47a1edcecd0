package com.rennetia.publicmodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The signed-in user as the server returns it after login, binding or a user-info query;
 * stored under "userInfoBean". vipGrade above 0 means a VIP.
 */
@Parcelize
data class UserInfoBean(
    val userId: Int,
    val nickName: String?,
    val headUrl: String?,
    val phone: String?,
    val vipGrade: Int
) : Parcelable

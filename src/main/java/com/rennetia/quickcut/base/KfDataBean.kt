/*
 * Plain immutable record of name, avatar, app version and payment details; not Parcelable, so it
 * cannot be put into a Bundle directly.
 */
package com.rennetia.quickcut.base

data class KfDataBean(
    val real_name : String,
    val avatar : String,
    val appversion : String,
    val vip_pay_count : Int,
    val vip_pay_style : String,
    val vip_pay_money : Int,
    val merchant_number : String,
    val merchant_no : String,
    val transaction : String,
)

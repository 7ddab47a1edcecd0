package com.rennetia.quickcut.base

/**
 * The server's answer: code 200 is success, content its message, data the payload.
 */
data class BaseBean<T>(
    val code: Int,
    val content: String,
    val data: T
)

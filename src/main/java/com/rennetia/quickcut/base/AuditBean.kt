/*
 * Immutable holder of an audit flag plus product_id and online strings.
 */
package com.rennetia.quickcut.base

data class AuditBean(
    val audit: Boolean,
    val product_id: String,
    val online: String,
)

/*
 * Immutable holder of a result code, an error message and an InnerAnalysis payload.
 */
package com.rennetia.quickcut.base

data class AnalysisVideoBean(
    val code: Int,
    val errMsg: String,
    val video: InnerAnalysis
)

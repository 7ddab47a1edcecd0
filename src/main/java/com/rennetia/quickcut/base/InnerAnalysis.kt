/*
 * Immutable Parcelable record of one media item's type, source, title, poster images, optional
 * dynamic text and video URL.
 */
package com.rennetia.quickcut.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InnerAnalysis(
    val type: String,
    val source: String,
    val title: String,
    val poster: String,
    val posters: List<String>,
    val dynamic: String?,
    val videoUrl: String
) : Parcelable

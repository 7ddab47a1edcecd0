package com.rennetia.quickcut.utils

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * The file path behind a content uri, from the provider's _data column or else a copy of its content
 * in the cache folder.
 */
object UriUtils {
    @JvmStatic
    fun getPath(context: Context, uri: Uri): String? {
        try {
            context.contentResolver.query(uri, arrayOf("_data"), null, null, null)?.use {
                val column = it.getColumnIndex("_data")
                if (column >= 0 && it.moveToFirst()) it.getString(column)?.let { path -> return path }
            }
        } catch (e: Exception) {
            // a provider without _data: copy the content below
        }
        val copy = File(context.cacheDir, uri.lastPathSegment ?: "media")
        context.contentResolver.openInputStream(uri)?.use { input -> copy.outputStream().use { input.copyTo(it) } } ?: return null
        return copy.path
    }
}

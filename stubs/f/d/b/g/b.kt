// Stand-in for the app's media-path helper (shipped shrunk as f.d.b.g.b): the file path behind a
// content uri, from the provider's _data column or else a copy of its content in the cache folder.
package f.d.b.g

import android.content.Context
import android.net.Uri
import java.io.File

object b {
    @JvmStatic
    fun b(context: Context, uri: Uri): String? {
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

package com.rennetia.quickcut.utils

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Downloads a url with OkHttp on a background thread into the public folder of the given type
 * (e.g. Downloads), reporting progress 0..100 and the finished file, or the error, to the listener
 * on the main thread.
 */
object DownloadManager {
    const val STATUS_DOWNLOADING = 1
    const val STATUS_DONE = 2
    private val client = OkHttpClient()
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun getInstance() = this

    fun download(url: String, context: Context, dirType: String, listener: DownloadListener) {
        Thread {
            try {
                val dir = Environment.getExternalStoragePublicDirectory(dirType).apply { mkdirs() }
                val file = File(dir, Uri.parse(url).lastPathSegment ?: "download_${System.currentTimeMillis()}")
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
                    val body = response.body!!
                    val total = body.contentLength()
                    var done = 0L
                    var reported = -1
                    body.byteStream().use { input ->
                        file.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                val n = input.read(buffer)
                                if (n < 0) break
                                output.write(buffer, 0, n)
                                done += n
                                val progress = if (total > 0) (done * 100 / total).toInt().coerceAtMost(99) else 0
                                if (progress != reported) {
                                    reported = progress
                                    val now = done
                                    main.post { listener.onFileDownStatus(STATUS_DOWNLOADING, null, progress, now, total) }
                                }
                            }
                        }
                    }
                    val size = done
                    main.post { listener.onFileDownStatus(STATUS_DONE, file, 100, size, size) }
                }
            } catch (e: Exception) {
                main.post { listener.error(e) }
            }
        }.start()
    }
}

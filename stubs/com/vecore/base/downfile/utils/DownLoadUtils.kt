// Plain stand-in for the VE SDK (com.vecore, not served): downloads a url to a file with OkHttp
// (through VeHttp, so only the configured server is called), one at a time, reporting on the main thread.
package com.vecore.base.downfile.utils

import android.content.Context
import com.vecore.base.http.VeHttp
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

interface IDownListener {
    fun Finished(taskId: Long, localPath: String)
    fun onProgress(taskId: Long, progress: Int)
    fun Canceled(taskId: Long)
    fun onFailed(taskId: Long, errorCode: Int)
}

class DownLoadUtils(private val context: Context, private val taskId: Long, private val url: String, private val path: String) {
    private var retries = 0
    private var intervalMs = 0
    private var max = 100

    /** Extra attempts after a failure, least ms between progress reports, progress at the end. */
    fun setConfig(retries: Int, intervalMs: Int, max: Int) {
        this.retries = retries; this.intervalMs = intervalMs; this.max = max
    }

    fun DownFile(listener: IDownListener) {
        val request = try { Request.Builder().url(VeHttp.url(url)).build() } catch (e: IOException) {
            VeHttp.main.post { listener.onFailed(taskId, -1) }
            return
        }
        VeHttp.downloads.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) { failed(-1) }

            override fun onResponse(call: Call, response: Response) {
                response.use { save(it) }
            }

            fun save(it: Response) {
                if (!it.isSuccessful) return failed(it.code)
                val body = it.body!!
                val file = File(path).apply { parentFile?.mkdirs() }
                val part = File("$path.part")
                var done = 0L
                var last = 0L
                try {
                    part.outputStream().use { out ->
                        body.byteStream().use { input ->
                            val buf = ByteArray(8192)
                            while (true) {
                                val n = input.read(buf)
                                if (n < 0) break
                                out.write(buf, 0, n)
                                done += n
                                val now = System.currentTimeMillis()
                                if (body.contentLength() > 0 && now - last >= intervalMs) {
                                    last = now
                                    val p = (done * max / body.contentLength()).toInt()
                                    VeHttp.main.post { listener.onProgress(taskId, p) }
                                }
                            }
                        }
                    }
                    file.delete()
                    if (!part.renameTo(file)) throw IOException("cannot write $path")
                } catch (e: IOException) {
                    part.delete()
                    return failed(-1)
                }
                VeHttp.main.post { listener.onProgress(taskId, max); listener.Finished(taskId, file.path) }
            }

            fun failed(code: Int) {
                if (retries-- > 0) DownFile(listener) else VeHttp.main.post { listener.onFailed(taskId, code) }
            }
        })
    }
}

// Plain stand-in for the VE SDK (com.vecore, not served): its HTTP calls through OkHttp. The fixed
// catalog host of the app's urls is never called: the system property quickcut.server (else
// quickcut.baseUrl) gives the scheme and host that replace it; without either the call fails.
package com.vecore.base.http

import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Dispatcher
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.net.URI

internal object VeHttp {
    val client = OkHttpClient()
    /** Downloads run one at a time, in the order asked for. */
    val downloads = client.newBuilder().dispatcher(Dispatcher().apply { maxRequests = 1 }).build()
    val main = Main()

    /**
     * The main thread taking replies one at a time in the order they came, each in its own pass of
     * the looper (what one posts, e.g. a LiveData value, is delivered before the next runs), as a
     * running main thread does with replies that arrive apart.
     */
    class Main {
        private val handler = Handler(Looper.getMainLooper())
        private val queue = ArrayDeque<() -> Unit>()
        private val next = object : Runnable {
            override fun run() { queue.removeFirstOrNull()?.invoke(); if (queue.isNotEmpty()) handler.post(this) }
        }
        fun post(f: () -> Unit) { handler.post { queue.add(f); if (!handler.hasCallbacks(next)) handler.post(next) } }
    }

    fun url(url: String): String {
        val server = System.getProperty("quickcut.server") ?: System.getProperty("quickcut.baseUrl")
            ?: throw IOException("quickcut.server is not set")
        val s = URI(server)
        val u = URI(url)
        return "${s.scheme}://${s.rawAuthority}${u.rawPath}" + (u.rawQuery?.let { "?$it" } ?: "")
    }

    /** Posts a form; the reply {"code":0,"data":[...]} gives ok its data, anything else gives fail a message, on the main thread. */
    fun post(url: String, form: Map<String, String>, fail: (String?) -> Unit, ok: (JSONArray) -> Unit) {
        val request = try {
            Request.Builder().url(url(url)).post(FormBody.Builder().apply { form.forEach { (k, v) -> add(k, v) } }.build()).build()
        } catch (e: IOException) {
            main.post { fail(e.message) }
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) { main.post { fail(e.message) } }

            override fun onResponse(call: Call, response: Response) {
                val j = runCatching { JSONObject(response.use { it.body!!.string() }) }.getOrNull()
                main.post {
                    if (j?.optInt("code", -1) == 0) ok(j.optJSONArray("data") ?: JSONArray())
                    else fail(j?.optString("msg") ?: "HTTP ${response.code}")
                }
            }
        })
    }
}

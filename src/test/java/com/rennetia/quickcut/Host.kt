package com.rennetia.quickcut

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Rect
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer
import java.io.File
import java.time.Duration

/**
 * The host's part of Android for the start command and the tests: it starts the app from its
 * launcher activity, starts the activities the app asks for, hands results back, runs the main
 * looper (and so delays and posted values) and reads the screen a user sees. It creates no app
 * class itself.
 */
class Host {
    val app = RuntimeEnvironment.getApplication() as AppImp
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val requests = HashMap<Activity, Pair<Activity, Int>>()
    private var toasts = 0
    val top: Activity get() = stack.last().get()
    val closed: Boolean get() = stack.isEmpty()

    init {
        StandInServer.start()
    }

    /** Starts the app as the launcher does, from FirstActivity. */
    fun launch(): Host {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        start(intent, null, -1)
        return settle(0.5)
    }

    /** Opens a screen directly, as another app or a notification would. */
    fun open(intent: Intent): Host {
        start(intent, null, -1)
        return settle(0.5)
    }

    private fun start(intent: Intent, from: Activity?, requestCode: Int) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        stack.lastOrNull()?.pause()?.stop()
        val controller = Robolectric.buildActivity(cls, intent).setup()
        if (from != null && requestCode >= 0) requests[controller.get()] = from to requestCode
        stack.add(controller)
    }

    /** Lets the given seconds pass on the main looper, following the activities the app starts and ends. */
    fun settle(seconds: Double = 1.0): Host {
        var left = (seconds * 1000).toLong()
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(15)
            if (stack.isNotEmpty()) views().forEach { it.computeScroll() } // the part of a frame that moves scrolling views
            left -= 50
            follow()
        } while (left > 0)
        shadowOf(Looper.getMainLooper()).idle()
        return this
    }

    private fun follow() {
        while (true) {
            val current = stack.lastOrNull() ?: return
            val started = shadowOf(current.get()).nextStartedActivityForResult
            if (started != null) {
                if (started.intent.component != null) start(started.intent, current.get(), started.requestCode)
                continue
            }
            val finished = stack.lastOrNull { it.get().isFinishing } ?: return
            stack.remove(finished)
            if (finished === current) finished.pause().stop()
            finished.destroy()
            val activity = finished.get()
            requests.remove(activity)?.let { (caller, code) ->
                shadowOf(caller).callOnActivityResult(code, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
            }
            if (finished === current) stack.lastOrNull()?.restart()?.resume()
        }
    }

    /** The top activity's dialogs now showing, newest last. */
    fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing && ownerOf(it) === top }

    private fun ownerOf(dialog: Dialog): Any? {
        var context = dialog.context
        while (context !is Activity && context is ContextWrapper) context = context.baseContext
        return context
    }

    private fun roots(): List<View> = listOf(top.window.decorView) + dialogs().mapNotNull { it.window?.decorView }

    /** Every shown view of the activity and its dialogs. */
    fun views(): List<View> = roots().flatMap { walk(it) }

    /** The views a touch reaches: the newest dialog's alone while one shows. */
    private fun touchable(): List<View> = dialogs().lastOrNull()?.window?.decorView?.let { walk(it) } ?: views()

    private fun walk(v: View): List<View> {
        if (!v.isShown || !v.getGlobalVisibleRect(Rect())) return emptyList()
        val out = arrayListOf(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) out += walk(v.getChildAt(i))
        return out
    }

    /** The visible texts: [button], <field>, [x] checkbox, plain text. */
    fun screen(): String {
        if (closed) return "== the app has closed"
        val sb = StringBuilder("== ${top.javaClass.simpleName}")
        for (root in roots()) {
            if (root !== top.window.decorView) sb.append("\n  -- dialog")
            for (v in walk(root)) {
                if (v !is TextView) {
                    if (v.isClickable && v.contentDescription != null) sb.append("\n  [").append(v.contentDescription).append("]")
                    continue
                }
                val text = v.text?.toString().orEmpty()
                when {
                    v is EditText -> sb.append("\n  <").append(text.ifEmpty { "(" + (v.hint ?: "") + ")" }).append(">")
                    v is CheckBox -> sb.append("\n  [").append(if (v.isChecked) "x" else " ").append("] ").append(text)
                    text.isBlank() -> {}
                    v is Button || v.isClickable -> sb.append("\n  [").append(text).append(if (v.isEnabled) "]" else "] (off)")
                    else -> sb.append("\n  ").append(text)
                }
            }
        }
        val count = ShadowToast.shownToastCount()
        if (count > toasts) sb.append("\n  toast: ").append(ShadowToast.getTextOfLatestToast())
        toasts = count
        return sb.toString()
    }

    /** Taps the touchable view whose text or description is the label (the last one found). */
    fun tap(label: String): Host {
        val shown = touchable()
        val named = shown.filter { (it as? TextView)?.text?.toString() == label || it.contentDescription?.toString() == label }
        val view = named.lastOrNull { it.isClickable } ?: named.lastOrNull()
            ?: shown.lastOrNull { (it as? TextView)?.text?.toString()?.contains(label) == true }
            ?: error("nothing shows \"$label\"\n" + screen())
        var v: View? = view
        while (v != null && !v.isClickable) v = v.parent as? View
        (v ?: view).performClick()
        return settle(0.5)
    }

    /** Types into the n-th shown text field (1-based). */
    fun type(n: Int, text: String): Host {
        val field = touchable().filterIsInstance<EditText>()[n - 1]
        field.setText(text)
        return settle(0.3)
    }

    fun back(): Host {
        val dialog = dialogs().lastOrNull()
        if (dialog != null) dialog.onBackPressed() else top.onBackPressed()
        return settle(0.3)
    }

    /** Copies a file of this machine into the device's camera folder, as a picture or video taken. */
    fun put(path: String): File {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).apply { mkdirs() }
        return File(path).copyTo(File(dir, File(path).name), true)
    }

    /**
     * One step of the start command: tap:LABEL, type:N=TEXT ({sms:PHONE} is the last code sent to
     * PHONE), open:Activity[,key=value...], wait:SECONDS, back, put:PATH.
     */
    fun step(step: String): Host {
        val (verb, arg) = step.split(":", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        when (verb) {
            "tap" -> tap(arg)
            "type" -> arg.split("=", limit = 2).let { (n, t) ->
                type(n.toInt(), Regex("\\{sms:(\\d+)\\}").replace(t) { StandInServer.latestSmsCode(it.groupValues[1]).orEmpty() })
            }
            "open" -> {
                val parts = arg.split(",")
                val name = parts[0].let { if (it.contains('.')) it else "com.rennetia.quickcut.ui.$it" }
                val intent = Intent().setClassName(app, name)
                for (kv in parts.drop(1)) kv.split("=", limit = 2).let { (k, v) ->
                    if (v == "true" || v == "false") intent.putExtra(k, v.toBoolean()) else intent.putExtra(k, v)
                }
                open(intent)
            }
            "wait" -> settle(arg.toDouble())
            "back" -> back()
            "put" -> put(arg)
            else -> error("unknown step $step")
        }
        return this
    }
}

// Stand-in for the MMKV key-value store (native code, not runnable here): the calls the app makes,
// kept in a JSON file under filesDir/mmkv so values survive a restart of the app.
// Parcelables are stored as their Parcel bytes (class name included) and read back via CREATOR.
package com.tencent.mmkv

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import org.json.JSONObject
import java.io.File

class MMKV private constructor(private var file: File) {
    private var map = load()
    private fun load() = if (file.exists()) JSONObject(file.readText()) else JSONObject()

    @Synchronized private fun put(key: String, value: Any): Boolean {
        map.put(key, value)
        file.writeText(map.toString())
        return true
    }

    @Synchronized fun decodeBool(key: String, def: Boolean) = map.optBoolean(key, def)
    fun encode(key: String, value: Boolean) = put(key, value)
    @Synchronized fun decodeInt(key: String, def: Int) = map.optInt(key, def)
    fun encode(key: String, value: Int) = put(key, value)
    @Synchronized fun decodeString(key: String, def: String?): String? = if (map.has(key)) map.optString(key) else def

    fun encode(key: String, value: Parcelable): Boolean {
        val p = Parcel.obtain()
        try {
            p.writeParcelable(value, 0)
            return put(key, Base64.encodeToString(p.marshall(), Base64.NO_WRAP))
        } finally { p.recycle() }
    }

    fun <T : Parcelable> decodeParcelable(key: String, clazz: Class<T>): T? {
        val bytes = Base64.decode(decodeString(key, null) ?: return null, Base64.NO_WRAP)
        val p = Parcel.obtain()
        try {
            p.unmarshall(bytes, 0, bytes.size)
            p.setDataPosition(0)
            return p.readParcelable(clazz.classLoader)
        } finally { p.recycle() }
    }

    @Synchronized fun remove(key: String) {
        map.remove(key)
        file.writeText(map.toString())
    }

    companion object {
        private var root: File? = null
        private var default: MMKV? = null

        /** The store lives in the app's filesDir; returns its folder. */
        @JvmStatic @Synchronized fun initialize(context: Context): String {
            root = File(context.filesDir, "mmkv").apply { mkdirs() }
            default?.apply { file = File(root, "mmkv.default"); map = load() } // holders of defaultMMKV() see the new store
            return root!!.path
        }

        @JvmStatic @Synchronized fun defaultMMKV(): MMKV = default ?: MMKV(
            File(root ?: throw IllegalStateException("You should Call MMKV.initialize() first."), "mmkv.default")
        ).also { default = it }
    }
}

// Plain stand-in for the VE SDK (com.vecore, not served): file helpers.
package com.vecore.base.lib.utils

import java.io.File
import java.io.IOException
import java.util.zip.ZipInputStream

object FileUtils {
    fun isExist(path: String?) = path != null && File(path).exists()

    /** Unpacks the zip into the folder and returns the folder's path. */
    @Throws(IOException::class)
    fun unzip(zipPath: String, dir: String): String {
        val root = File(dir).apply { mkdirs() }.canonicalFile
        ZipInputStream(File(zipPath).inputStream()).use { zip ->
            while (true) {
                val e = zip.nextEntry ?: break
                val f = File(root, e.name).canonicalFile
                if (!f.path.startsWith(root.path)) throw IOException("bad zip entry ${e.name}")
                if (e.isDirectory) f.mkdirs() else { f.parentFile?.mkdirs(); f.outputStream().use { zip.copyTo(it) } }
            }
        }
        return root.path
    }

    fun deleteAll(path: String) = File(path).deleteRecursively()
}

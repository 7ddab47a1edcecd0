// Plain stand-in for the VE SDK (com.multitrack, not served): the size of Glide's disk cache.
package com.multitrack.utils.glide

import android.content.Context
import com.bumptech.glide.load.engine.cache.DiskCache
import java.io.File

object MyGlideModule {
    fun getGlideCacheSize(context: Context): Long =
        File(context.cacheDir, DiskCache.Factory.DEFAULT_DISK_CACHE_DIR).walk().filter { it.isFile }.sumOf { it.length() }
}

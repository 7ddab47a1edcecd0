package com.rennetia.quickcut.utils

/**
 * The listener of [DownloadManager].
 */
interface DownloadListener {
    /**
     * status: DownloadManager.STATUS_DOWNLOADING or DownloadManager.STATUS_DONE (then obj is the
     * File); progress 0..100.
     */
    fun onFileDownStatus(status: Int, obj: Any?, progress: Int, currentProgress: Long, totalProgress: Long)

    fun error(e: Exception?)
}

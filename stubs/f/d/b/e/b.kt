// Stand-in for the listener of the app's download manager (shipped shrunk as f.d.b.e.b).
package f.d.b.e

interface b {
    /** status: a.STATUS_DOWNLOADING or a.STATUS_DONE (then obj is the File); progress 0..100. */
    fun onFileDownStatus(status: Int, obj: Any?, progress: Int, currentProgress: Long, totalProgress: Long)

    fun error(e: Exception?)
}

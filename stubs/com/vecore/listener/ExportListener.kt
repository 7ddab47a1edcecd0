// Plain stand-in for the VE SDK (com.vecore, not served): the callbacks of a draft export.
package com.vecore.listener

interface ExportListener {
    fun onExportStart()

    /** Returning false cancels the export. */
    fun onExporting(progress: Int, max: Int): Boolean

    /** result is BaseVirtual.RESULT_SUCCESS, WHAT_EXPORT_CANCEL or an error below zero; msg the output path. */
    fun onExportEnd(result: Int, extra: Int, msg: String?)
}

/*
 * Lists drafts through DraftViewModel's draftRequest and lets the user delete, edit, rename or
 * export each one. onCreate registers observers and then asks for the first list. A successful
 * delete or rename triggers another requestDraft, so the list reloads. Only one export can run at
 * a time: mExportListener holds the active ExportVideoListener, which shows a loading progress
 * message and is cleared when the export ends.
 */
package com.rennetia.quickcut.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import com.rennetia.quickcut.BR
import com.rennetia.quickcut.R
import com.rennetia.quickcut.adapter.MyDraftAdapter
import com.rennetia.quickcut.base.BaseActivityCompant
import com.rennetia.quickcut.bean.DataBindingConfig
import com.rennetia.quickcut.dialog.DraftHomeMoreDialog
import com.rennetia.quickcut.dialog.UpdateDraftNameDialog
import com.rennetia.quickcut.state.DraftViewModel
import com.multitrack.api.IShortVideoInfo
import com.multitrack.api.SdkEntry
import com.vecore.BaseVirtual
import com.vecore.exception.InvalidArgumentException
import com.vecore.listener.ExportListener

class DraftActivity : BaseActivityCompant() {
    /**
     * Assigned in initViewModel; getDataBindingConfig and onCreate both read it, so it must be set
     * before either runs.
     */
    lateinit var draftViewModel: DraftViewModel

    override fun getDataBindingConfig(): DataBindingConfig {

        return DataBindingConfig(R.layout.activity_draft, BR.draftViewModel, draftViewModel)
                .addBindinParam(BR.draftClick, ClickProxy())
                .addBindinParam(
                    BR.draftAdapter,
                    MyDraftAdapter(this@DraftActivity).apply {
                        // Only these two child views report to clickChild, and clickChildItem
                        // dispatches on exactly these ids.
                        addChildClickViewIds(
                            R.id.delete_draft,
                            R.id.menu_draft
                        )
                        clickItem = clickItem()
                        clickChild = clickChildItem()
                    }
                )

    }

    override fun initViewModel() {
        draftViewModel = getActivityViewModel(DraftViewModel::class.java)
    }

    inner class ClickProxy {
        fun back() {
            finish()
        }

    }

    /**
     * Non-null while an export runs; onExport returns early if it is set, so a second export is
     * ignored until onExportEnd or a failed start clears it.
     */
    private var mExportListener: ExportVideoListener? = null

    /**
     * onExporting returns mIsExport on every progress tick, so calling cancel makes the next tick
     * ask the SDK to stop.
     */
    inner class ExportVideoListener(var mIsExport: Boolean = true) :
        ExportListener {
        fun cancel() {
            mIsExport = false
        }

        var path: String = ""

        override fun onExportStart() {
            showLoading()
        }

        // Returning false from here tells the SDK to stop exporting
        override fun onExporting(progress: Int, max: Int): Boolean {
            // Integer math gives a whole percent, e.g. progress 30 of max 120 gives 3000 / 120 =
            // 25.
            showLoading("导出:" + progress * 100 / max + "%")
            return mIsExport

        }

        override fun onExportEnd(result: Int, extra: Int, msg: String?) {
            hideLoading()
            // Cleared before the result is handled, so a new export can start from any outcome.
            mExportListener = null
            // Any result at or above RESULT_SUCCESS counts as success and shows the stored path. A
            // cancel shows nothing, and every other result shows the error string.
            if (result >= BaseVirtual.RESULT_SUCCESS) {
                Toast.makeText(
                    this@DraftActivity,
                    "导出到$path",
                    Toast.LENGTH_SHORT
                ).show()
            } else if (result != BaseVirtual.WHAT_EXPORT_CANCEL) {
                Toast.makeText(
                    this@DraftActivity,
                    this@DraftActivity.getString(R.string.video_export_error),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }


    private fun onExport(info: IShortVideoInfo) {
        if (mExportListener != null) {
            return
        }
        mExportListener = ExportVideoListener()
        try {
            val data = SdkEntry.onExportDraft(this, info, mExportListener, false)
            // The returned path is kept on the listener for the success toast in onExportEnd.
            mExportListener!!.path = data

            Log.e("dev导出地址", data)
        } catch (e: InvalidArgumentException) {
            Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
            // Reset so that a failed start does not block later export attempts through the guard
            // above.
            mExportListener = null
        }
    }


    // Item clicks on a draft are ignored; actions go through the child views
    fun clickItem(): Function3<View, IShortVideoInfo, Int, Unit> {
        return { _, info, _ ->
        }
    }

    fun clickChildItem(): Function3<View, IShortVideoInfo, Int, Unit> {
        // menu_draft opens a dialog with four actions, in order: export, edit in the SDK, rename,
        // delete. delete_draft deletes at once.
        return { view, info, _ ->
            when (view.id) {
                R.id.delete_draft -> {
                    // The outcome arrives through the deleteDraft LiveData observed in onCreate,
                    // which reloads the list on success.
                    draftViewModel.draftRequest.deleteDraft(info)
                }
                R.id.menu_draft -> {

                    DraftHomeMoreDialog(this@DraftActivity,
                        { onExport(info) },
                        {
                            SdkEntry.onEditDraft(
                                this@DraftActivity,
                                info,
                                SdkEntry.getSdkService().uiConfig.isDeluxe,
                                500
                            )
                        },
                        {
                            UpdateDraftNameDialog(this@DraftActivity) {
                                // The outcome arrives through updateDraftName, observed in
                                // onCreate.
                                draftViewModel.draftRequest.updateName(it,info)
                            }.show()
                        },
                        {

                            draftViewModel.draftRequest.deleteDraft(info)
                        }).show()

                }

                else -> {

                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        draftViewModel.draftRequest.draftList.observe(this) {
            // The also block runs only for a non-null list and returns it, so the null branch
            // handles only a missing list. For example, 3 drafts post "3", an empty list posts "",
            // and null posts "" without posting submitSize.
            if (it?.also {
                    draftViewModel.draftSize.postValue(
                        if (it.isEmpty()) "" else
                            it.size.toString()
                    )
                    draftViewModel.submitSize.postValue(it)
                } == null) {
                draftViewModel.draftSize.postValue("")
            }
            // Posted for every emission, including null, so the list view refreshes each time.
            draftViewModel.notifyRecycler.postValue(true)
        }

        // Issued after the observer is registered, so the first result is handled by it.
        draftViewModel.draftRequest.requestDraft()

        draftViewModel.draftRequest.deleteDraft.observe(this) {
            // true reloads the drafts from the request, false shows a failure toast.
            if (it) draftViewModel.draftRequest.requestDraft() else
                Toast.makeText(this, "删除失败", Toast.LENGTH_SHORT).show()
        }

        draftViewModel.draftRequest.updateDraftName.observe(this){


            // Same pattern as delete: a successful rename reloads the list, and a failure shows a
            // toast.
            if (it) draftViewModel.draftRequest.requestDraft() else
                Toast.makeText(this, "修改失败", Toast.LENGTH_SHORT).show()
        }

    }
}

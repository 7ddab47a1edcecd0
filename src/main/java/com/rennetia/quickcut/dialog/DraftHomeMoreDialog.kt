/*
 * Bottom-anchored, full-width sheet of actions for a draft: download, edit, rename, delete and
 * cancel. The layout binds a lazily built view model and a ClickProxy. Each action except cancel
 * runs the callback the caller passed in and then closes the sheet.
 */
package com.rennetia.quickcut.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.rennetia.quickcut.BR
import com.rennetia.quickcut.R
import com.rennetia.quickcut.base.BaseDialog
import com.rennetia.quickcut.bean.DataBindingConfig
import com.rennetia.quickcut.state.Dialog_DraftMoreViewModel

/**
 * 首页草稿个性化弹框
 */
class DraftHomeMoreDialog(
    context: Context, val _download: () -> Unit,
    val _edit: () -> Unit,
    val _rename: () -> Unit,
    val _delete: () -> Unit
) : BaseDialog(
    context,
    gravity = Gravity.BOTTOM,
    fullScreenWidth = ViewGroup.LayoutParams.MATCH_PARENT
) {
    /**
     * Built on first access, so every later use gets the same instance.
     */
    private val viewModel: Dialog_DraftMoreViewModel by lazy {
        Dialog_DraftMoreViewModel()
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // The layout reaches the actions only through the ClickProxy passed as an extra binding
        // parameter.
        return DataBindingConfig(R.layout.dialog_draft_more, BR.dialog_draftMoreVm, viewModel)
            .addBindinParam(BR.dialog_draftMoreClick, ClickProxy())
    }

    override fun canclable(): Boolean {
        return true
    }

    inner class ClickProxy {
        fun download() {
            // The callback runs before dismiss, so the caller acts while the sheet is still
            // showing.
            _download.invoke()
            dismiss()
        }

        fun edit() {
            _edit.invoke()
            dismiss()
        }

        fun name() {
            _rename.invoke()
            dismiss()
        }
        fun cancel() {
            dismiss()
        }

        fun delete() {
            _delete.invoke()
            dismiss()
        }
    }
}

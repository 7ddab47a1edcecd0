package com.rennetia.quickcut.dialog

import android.content.Context
import com.rennetia.quickcut.BR
import com.rennetia.quickcut.R
import com.rennetia.quickcut.base.BaseDialog
import com.rennetia.quickcut.bean.DataBindingConfig
import com.rennetia.quickcut.state.Dialog_UpdateNameViewModel

class UpdateDraftNameDialog(context: Context,val sure:(String)->Unit) : BaseDialog(context) {
    private val updateNameVm: Dialog_UpdateNameViewModel by lazy(LazyThreadSafetyMode.NONE) {
        Dialog_UpdateNameViewModel()
    }
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.dialog_update_name, BR.updateNameVm, updateNameVm)
            .addBindinParam(BR.updateClick, ClickProxy())
    }
    override fun canclable(): Boolean {
        return true
    }
    inner class ClickProxy {
        fun cancel() {
            dismiss()
        }

        fun sure() {
            // A field left untouched counts as an empty name. An empty name is passed to sure
            // unchanged, and the dialog closes afterwards.
            sure(updateNameVm.name.value ?: "")
            dismiss()
        }
    }
}

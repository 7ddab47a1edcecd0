/*
 * Dialog that passes the non-empty value of its view model's codeEditText to _sure when agree is
 * clicked; refuse only dismisses it.
 */
package com.rennetia.quickcut.dialog

import android.content.Context
import com.rennetia.quickcut.R
import com.rennetia.quickcut.base.BaseDialog
import com.rennetia.quickcut.bean.DataBindingConfig
import com.rennetia.quickcut.state.Dialog_ActivationCodeViewModel
import kotlin.LazyThreadSafetyMode

class ActivationCodeDialog(
    context: Context,
    private val _sure: (String) -> Unit
) : BaseDialog(context) {

    /**
     * Created on first use without locking, which assumes the dialog is used from a single thread.
     */
    private val viewModel: Dialog_ActivationCodeViewModel
            by lazy(mode = LazyThreadSafetyMode.NONE) { Dialog_ActivationCodeViewModel() }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            R.layout.dialog_code, 13, viewModel
        ).addBindinParam(12, ClickProxy())
    }


    inner class ClickProxy {
        fun refuse() {
            dismiss()
        }

        fun agree() {
            // A null or empty code keeps the dialog open without calling _sure; otherwise _sure
            // runs before dismiss.
            val code = viewModel.codeEditText.value
            if (code == null) return
            if (code.isEmpty()) return
            _sure(code)
            dismiss()
        }
    }

    override fun canclable(): Boolean {
        return true
    }
}

/*
 * Generic two-button dialog. The caller supplies the tip text plus each button's label and action,
 * and these are bound into the layout alongside a ProxyClick handler.
 */
package com.rennetia.quickcut.dialog

import android.content.Context
import com.rennetia.quickcut.BR
import com.rennetia.quickcut.R
import com.rennetia.quickcut.base.BaseDialog
import com.rennetia.quickcut.bean.DataBindingConfig
import com.rennetia.quickcut.state.Dialog_DoubleFunctionViewModel

class DoubleFunctionDialog(
    context: Context,
    val tipString: String,
    val bt1String: String,
    val bt1: () -> Unit,
    val bt2String: String,
    val bt2: () -> Unit
) : BaseDialog(context) {

    /**
     * Built lazily on first access by getDataBindingConfig, using the default synchronized lazy
     * mode rather than the NONE mode of the other dialogs.
     */
    private val doubleViewModel: Dialog_DoubleFunctionViewModel
            by lazy {
                Dialog_DoubleFunctionViewModel()
            }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            R.layout.dialog_double_function,
            BR.dualog_doubleVm,
            doubleViewModel
        )
            .addBindinParam(BR.dialog_doubleClick, ProxyClick())
            .addBindinParam(BR.title, tipString)
            .addBindinParam(BR.bt1, bt1String)
            .addBindinParam(BR.bt2, bt2String)
    }

    override fun canclable(): Boolean {
        return true
    }

    inner class ProxyClick {
        /**
         * Each button dismisses first and then invokes its own action, so the action runs with
         * this dialog already closed.
         */
        fun bt1() {
            dismiss()
            bt1.invoke()
        }

        fun bt2() {
            dismiss()
            bt2.invoke()
        }
    }

}

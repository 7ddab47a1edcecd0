/*
 * Confirmation dialog that binds count for display. When gotoEdit is clicked it dismisses itself
 * and then runs sure; back only dismisses.
 */
package com.rennetia.quickcut.dialog

import android.content.Context
import com.rennetia.quickcut.BR
import com.rennetia.quickcut.R
import com.rennetia.quickcut.base.BaseDialog
import com.rennetia.quickcut.bean.DataBindingConfig
import com.rennetia.quickcut.state.Dialog_ConsumptionViewModel
import kotlin.LazyThreadSafetyMode

class ConsumptionDialog(
    context: Context,
    val count: Int,
    val sure: () -> Unit
) : BaseDialog(context) {
    private val consumptionViewModel: Dialog_ConsumptionViewModel
    by lazy(mode = LazyThreadSafetyMode.NONE) { Dialog_ConsumptionViewModel() }

    override fun getDataBindingConfig(): DataBindingConfig {
        // count is bound as its decimal string, so 3 becomes "3".
        return DataBindingConfig(
            R.layout.dialog_consumption,
            16,
            consumptionViewModel
        ).addBindinParam(14, ClickProxy()).addBindinParam(BR.consumptionCount, count.toString())
    }


    inner class ClickProxy {
        fun back() {
            dismiss()
        }

        fun gotoEdit() {
            // Dismissing before sure means the callback runs with this dialog already closed.
            dismiss()
            sure()
        }
    }

    override fun canclable(): Boolean {
        return true
    }

}

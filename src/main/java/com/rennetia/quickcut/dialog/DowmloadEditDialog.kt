/*
 * Full-screen dialog that shows an image and a progress value pushed in through setImagview and
 * setProgressInt. Meanwhile, a coroutine started in onCreate keeps prepending random tips to its
 * text. The coroutine runs in scope, and dismiss cancels its job, which ends the loop.
 */
package com.rennetia.quickcut.dialog

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.rennetia.quickcut.BR
import com.rennetia.quickcut.R
import com.rennetia.quickcut.base.BaseDialog
import com.rennetia.quickcut.bean.DataBindingConfig
import com.rennetia.quickcut.state.Dialog_DownLoadEditViewModel
import com.rennetia.quickcut.utils.showTips
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DowmloadEditDialog(context: Context) :
    BaseDialog(
        context, layoutParamsWidth = ViewGroup.LayoutParams.MATCH_PARENT, layoutParamsHeight = ViewGroup.LayoutParams.MATCH_PARENT
    ) {

    val job: CompletableJob = Job()
    val scope: CoroutineScope = CoroutineScope(job)

    private val viewModel: Dialog_DownLoadEditViewModel
            by lazy {
                Dialog_DownLoadEditViewModel()
            }

    fun setImagview(path: String) {
        // Calling notifyChange after set forces observers to refresh even when the new value
        // equals the old one, which set alone would skip.
        viewModel.imageUrl.set(path)
        viewModel.imageUrl.notifyChange()
    }

    fun setProgressInt(progress: Int) {
        viewModel.progress.set(progress)
        viewModel.progress.notifyChange()
    }


    override fun dismiss() {
        // Cancelling job before super.dismiss stops the tip loop at its next delay; without this,
        // the loop would keep running after the dialog closes.
        job.cancel()
        super.dismiss()
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            R.layout.dialog_downloadedit, BR.dlviewModel, viewModel
        ).addBindinParam(BR.dlClick, ClickProxy())
    }

    inner class ClickProxy {
        fun back() {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keep prepending a random tip to the shown text until the dialog is dismissed
        scope.launch {
            delay(200L)
            while (true) {
                // Every 200 ms a fresh random index picks one entry of showTips to prepend;
                // showTips must be non-empty, since random on an empty range throws. A null
                // showtipList value skips that tick.
                val index = (0 until showTips.size).random()
                var value = viewModel.showtipList.get()
                if (value != null) {
                    viewModel.showtipList.set(showTips.get(index) + value)
                    viewModel.showtipList.notifyChange()
                }
                delay(200L)
            }
        }
    }


    override fun canclable(): Boolean {
        return false
    }
}

/*
 * Home screen fragment that gates the editing entry points and lists the user's saved drafts with
 * delete, rename, re-edit and export actions. Gating state comes from AppViewModel observers set
 * up in onCreate: auditState is the inverse of the audit-mode flag, and countNotify holds the
 * remaining edit count. When auditState is true, each gated action needs isAlive() and, for the
 * edit actions, a non-zero count. Draft changes go through homeViewModel.homeRequest, and each
 * successful delete or rename reloads the list. Only one draft export runs at a time, tracked by
 * mExportListener.
 */
package com.rennetia.quickcut.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.rennetia.quickcut.AppViewModel
import com.rennetia.quickcut.BR
import com.rennetia.quickcut.R
import com.rennetia.quickcut.adapter.MyDraftAdapter
import com.rennetia.quickcut.base.BaseFragmentCompant
import com.rennetia.quickcut.bean.DataBindingConfig
import com.rennetia.quickcut.dialog.ConsumptionDialog
import com.rennetia.quickcut.dialog.DraftHomeMoreDialog
import com.rennetia.quickcut.dialog.UpdateDraftNameDialog
import com.rennetia.quickcut.state.HomeViewModel
import com.rennetia.quickcut.ui.LoginActivity
import com.rennetia.quickcut.ui.RenderActivity
import com.rennetia.quickcut.ui.WaterMarkActivity
import com.multitrack.api.IShortVideoInfo
import com.multitrack.api.SdkEntry
import com.vecore.BaseVirtual
import com.vecore.exception.InvalidArgumentException
import com.vecore.listener.ExportListener


/**
 * 按参数类型写入 extras 后启动 T
 */
@Suppress("UNCHECKED_CAST")
private inline fun <reified T> Fragment.startActivity(vararg pairs: Pair<String, Any>) {
    // T is fixed at compile time through reified, so callers pick the target screen with a type
    // argument, as in startActivity<RenderActivity>("EditStyle" to true).
    val intent = Intent(context, T::class.java)
    for (pair in pairs) {
        // Each value is matched by its runtime type so the right putExtra overload is chosen. A
        // List is cast unchecked to ArrayList<Parcelable>, so it must really be an ArrayList of
        // Parcelable items. Any other type throws before the activity is started.
        when (val second = pair.second) {
            is Int -> intent.putExtra(pair.first, second)
            is String -> intent.putExtra(pair.first, second)
            is Float -> intent.putExtra(pair.first, second)
            is Double -> intent.putExtra(pair.first, second)
            is Long -> intent.putExtra(pair.first, second)
            is Byte -> intent.putExtra(pair.first, second)
            is Short -> intent.putExtra(pair.first, second)
            is Char -> intent.putExtra(pair.first, second)
            is Boolean -> intent.putExtra(pair.first, second)
            is Parcelable -> intent.putExtra(pair.first, second)
            is List<*> -> intent.putParcelableArrayListExtra(pair.first, second as ArrayList<Parcelable>)
            else -> throw IllegalArgumentException("传递参数超出限制，请检测或添加")
        }
    }
    startActivity(intent)
}

/**
 * Depends on initViewModel having set both lateinit view models before getDataBindingConfig or
 * onCreate reads them, or those reads throw.
 */
class HomeFragment : BaseFragmentCompant() {

    lateinit var homeViewModel: HomeViewModel
    /**
     * Non-null while an export is in flight. onExport checks it to refuse a second export, and
     * onExportEnd clears it.
     */
    private var mExportListener: ExportVideoListener? = null
    lateinit var appViewModel: AppViewModel
    /**
     * Starts as true, so the account and count checks apply until isAuditModel first emits.
     */
    var auditState = true

    /**
     * Instances are bound to the layout as homeClick, so the view calls these methods from data
     * binding.
     */
    inner class ClickProxy {

        //教程
        fun tutorial() {
        }

        /**
         * 自动
         */
        fun aiEdit() {
            // When isLogin() returns true, the user is sent to LoginActivity and nothing else
            // runs.
            if (isLogin()) {
                startActivity(Intent(context, LoginActivity::class.java))
                return
            }
            // With auditState true, the only path that reaches RenderActivity is an active account
            // plus a non-zero count. The inner !auditState branch is never taken there.
            if (auditState) {
                if (!isAlive()) {
                    Toast.makeText(requireContext(), "您的账号暂未激活", Toast.LENGTH_SHORT).show()
                    return
                }
                if (!auditState) {
                    startActivity<RenderActivity>("EditStyle" to false)
                } else {
                    // A null count returns silently. Only exactly zero shows the used-up toast and
                    // sets countOver.
                    if ((homeViewModel.countNotify.value ?: return) != 0) {
                        startActivity<RenderActivity>("EditStyle" to false)
                    } else {
                        Toast.makeText(requireContext(), "您的次数已用完", Toast.LENGTH_SHORT).show()
                        appViewModel.countOver.postValue(true)
                    }
                }
            } else {

                // This branch runs with auditState false, so the inner check also comes out false
                // and RenderActivity opens with no count check.
                if (auditState) {
                    if ((homeViewModel.countNotify.value ?: return) != 0) {
                        startActivity<RenderActivity>("EditStyle" to false)
                    } else {
                        Toast.makeText(requireContext(), "您的次数已用完", Toast.LENGTH_SHORT).show()
                        appViewModel.countOver.postValue(true)
                    }
                } else {
                    startActivity<RenderActivity>("EditStyle" to false)
                }
            }
        }

        /**
         * 手动
         */
        fun handEdit() {
            // Same gating as aiEdit; the only difference is that EditStyle is passed as true.
            if (isLogin()) {
                startActivity(Intent(context, LoginActivity::class.java))
                return
            }
            if (auditState) {
                if (!isAlive()) {
                    Toast.makeText(requireContext(), "您的账号暂未激活", Toast.LENGTH_SHORT).show()
                    return
                }
                if (!auditState) {
                    startActivity<RenderActivity>("EditStyle" to true)
                } else {
                    if ((homeViewModel.countNotify.value ?: return) != 0) {
                        startActivity<RenderActivity>("EditStyle" to true)
                    } else {
                        Toast.makeText(requireContext(), "您的次数已用完", Toast.LENGTH_SHORT).show()
                        appViewModel.countOver.postValue(true)
                    }
                }
            } else {

                if (auditState) {
                    if ((homeViewModel.countNotify.value ?: return) != 0) {
                        startActivity<RenderActivity>("EditStyle" to true)
                    } else {
                        Toast.makeText(requireContext(), "您的次数已用完", Toast.LENGTH_SHORT).show()
                        appViewModel.countOver.postValue(true)
                    }
                } else {
                    startActivity<RenderActivity>("EditStyle" to true)
                }
            }
        }

        /**
         * 高级剪辑
         */
        fun advancedEdit() {


            if (isLogin()) {
                startActivity(Intent(context, LoginActivity::class.java))
                return
            }
            // Same gates as aiEdit, but on success it calls SdkEntry.selectMediaNew with the
            // arguments below instead of opening RenderActivity.
            if (auditState) {
                if (!isAlive()) {
                    Toast.makeText(requireContext(), "您的账号暂未激活", Toast.LENGTH_SHORT).show()
                    return
                }
                if (auditState) {//1
                    if ((homeViewModel.countNotify.value ?: return) != 0) {
                        SdkEntry.selectMediaNew(
                            requireContext(),
                            1020,
                            false
                        )
                    } else {
                        Toast.makeText(requireContext(), "您的次数已用完", Toast.LENGTH_SHORT).show()
                        appViewModel.countOver.postValue(true)
                    }
                } else {//2
                    SdkEntry.selectMediaNew(
                        requireContext(),
                        1020,
                        false
                    )
                }
            } else {

                if (auditState) {//1
                    if ((homeViewModel.countNotify.value ?: return) != 0) {
                        SdkEntry.selectMediaNew(
                            requireContext(),
                            1020,
                            false
                        )
                    } else {
                        Toast.makeText(requireContext(), "您的次数已用完", Toast.LENGTH_SHORT).show()
                        appViewModel.countOver.postValue(true)
                    }
                } else {//2
                    SdkEntry.selectMediaNew(
                        requireContext(),
                        1020,
                        false
                    )
                }
            }

        }

        /**
         * 去除水印
         */
        fun clearWater() {
            if (isLogin()) {
                startActivity(Intent(context, LoginActivity::class.java))
                return
            }
            // Removing a watermark needs an active account when auditState is true, but the
            // remaining count is never checked.
            if (auditState) {
                if (!isAlive()) {
                    Toast.makeText(requireContext(), "您的账号暂未激活", Toast.LENGTH_SHORT).show()
                    return
                }
                startActivity(
                    Intent(
                        context,
                        WaterMarkActivity::class.java
                    )
                )
            } else {
                startActivity(
                    Intent(
                        context,
                        WaterMarkActivity::class.java
                    )
                )
            }
        }

        /**
         * Shows the remaining count. If countNotify has no value yet, no dialog is shown, and the
         * dialog's callback does nothing.
         */
        fun countDialog() {
            ConsumptionDialog(
                requireContext(),
                homeViewModel.countNotify.value ?: return
            ) {
            }.show()
        }
    }

    /**
     * Reads homeViewModel, so it must run after initViewModel.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            R.layout.fragment_home,
            BR.homeViewModel,
            homeViewModel
        ).addBindinParam(
            BR.homeClick,
            ClickProxy()
        ).addBindinParam(BR.homeAdapter,
            MyDraftAdapter(
                requireContext()
            ).apply {
                // Only these two child views send clicks to clickChild: the delete area and the
                // more menu that clickChildItem handles.
                addChildClickViewIds(R.id.rl_reddraft, R.id.ll_more_draft)
                clickChild = clickChildItem()
                clickItem = clickItem()
            }
        )
    }

    override fun initViewModel() {
        homeViewModel = getFragmentViewModel(HomeViewModel::class.java)
        appViewModel = getAppViewModelProvider().get(AppViewModel::class.java)
    }


    /**
     * Observers are registered against the fragment itself rather than a view lifecycle, so they
     * stay active until the fragment is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appViewModel.isAuditModel.observe(this) {
            auditState = !it
        }
        appViewModel.loginSuccessOrUnLogin.observe(this) {
            homeViewModel.showHideCount.postValue(it)
        }
        // The remaining count is maxTimes minus usedTimes, for example 10 - 7 = 3, which gives the
        // message ending 还剩3次. A result of 0 switches to the used-up message.
        appViewModel.callBackFragmentAdminUseCount.observe(this) {
            val count = (it.maxTimes - it.usedTimes)
            homeViewModel.countNotify.postValue(count)
            homeViewModel.countString.postValue(
                if (count == 0)
                    """尊敬的用户：您今日的剪辑次数已用完，请联系客服。"""
                else
                    """尊敬的用户：您今日的剪辑次数还剩${count}次"""
            )
        }
        // A null list and an empty list both blank the size label and hide the draft area. A list
        // of 3 drafts gives the label "3". notifyRecycler is posted in every case.
        homeViewModel.homeRequest.draftList.observe(this) {
            if (it == null) {
                homeViewModel.draftSize.postValue("")
                homeViewModel.draftDataIsShow.postValue(false)
            } else {
                homeViewModel.draftSize.postValue(if (it.isEmpty()) "" else it.size.toString())
                homeViewModel.submitSize.postValue(it)
                homeViewModel.draftDataIsShow.postValue(it.isNotEmpty())
            }
            homeViewModel.notifyRecycler.postValue(true)
        }
        // The first load starts here, after the draftList observer exists, so its result is not
        // missed.
        homeViewModel.homeRequest.requestDraft()

        // A successful delete reloads the list instead of removing the item locally.
        homeViewModel.homeRequest.deleteDraft.observe(this) {
            if (it) {
                homeViewModel.homeRequest.requestDraft()
            } else {
                Toast.makeText(requireContext(), "删除失败", Toast.LENGTH_SHORT).show()
            }
        }
        homeViewModel.homeRequest.updateDraftName.observe(this) {
            if (it) {
                homeViewModel.homeRequest.requestDraft()
            } else {
                Toast.makeText(requireContext(), "修改失败", Toast.LENGTH_SHORT).show()
            }
        }
        // Lets other screens make this fragment reload its drafts.
        appViewModel.callBackHomeFragmet.observe(this) {
            homeViewModel.homeRequest.requestDraft()
        }
    }


    /**
     * Tapping a whole draft row does nothing.
     */
    fun clickItem(): Function3<View, IShortVideoInfo, Int, Unit> =
        { _, info, _ ->
        }


    /**
     * Returns early if an export is already running. The listener is created before the export
     * call so that it receives the export callbacks.
     */
    private fun onExport(info: IShortVideoInfo) {
        if (null != mExportListener) {
            return
        }
        mExportListener = ExportVideoListener()
        try {
            val path = SdkEntry.onExportDraft(requireContext(), info, mExportListener, false)
            mExportListener!!.path = path
        } catch (e: InvalidArgumentException) {
            Toast.makeText(requireContext(), e.message, Toast.LENGTH_SHORT).show()
            mExportListener = null
        }
    }

    /**
     * Handles the delete icon and the more menu of a draft row. With auditState true, even a
     * delete needs an active account and a non-zero count.
     */
    fun clickChildItem(): Function3<View, IShortVideoInfo, Int, Unit> =
        fun(view: View, info: IShortVideoInfo, _: Int) {
            if (isLogin()) {
                startActivity(Intent(context, LoginActivity::class.java))
                return
            }
            if (auditState) {
                if (!isAlive()) {
                    Toast.makeText(requireContext(), "您的账号暂未激活", Toast.LENGTH_SHORT).show()
                    return
                }
            }
            if (auditState) {
                // A null count returns without any message. Zero shows a toast and blocks the
                // action.
                if ((homeViewModel.countNotify.value ?: return) == 0) {
                    Toast.makeText(requireContext(), "次数已用完", Toast.LENGTH_SHORT).show()
                    return
                }
            }


            when (view.id) {
                R.id.rl_reddraft -> {
                    homeViewModel.homeRequest.deleteDraft(info)
                }
                R.id.ll_more_draft -> {

                    // Each dialog action runs its own flow: download calls onExport, edit reopens
                    // the draft in the SDK editor, and rename asks for a new name and then calls
                    // updateName. The trailing lambda deletes the draft.
                    DraftHomeMoreDialog(
                        requireContext(),
                        _download = {
                            onExport(info)
                        },
                        _edit = {
                            SdkEntry.onEditDraft(
                                requireContext(),
                                info,
                                SdkEntry.getSdkService().getUIConfig().isDeluxe(),
                                500
                            )
                        },
                        _rename = {
                            UpdateDraftNameDialog(
                                requireContext()
                            ) { updateName ->
                                homeViewModel.homeRequest.updateName(updateName, info)
                            }.show()
                        }) {
                        homeViewModel.homeRequest.deleteDraft(info)
                    }.show()
                }
            }
        }


    /**
     * Receives the export callbacks from SdkEntry.onExportDraft, shows progress through the
     * fragment's loading UI, and frees mExportListener when the export ends.
     */
    inner class ExportVideoListener(
        var mIsExport: Boolean = true
    ) : ExportListener {

        var path: String = ""
        /**
         * Only changes the value that onExporting hands back to the exporter on its next progress
         * call.
         */
        fun cancel() {
            mIsExport = false
        }

        override fun onExportStart() {
            this@HomeFragment.showLoading()
        }

        override fun onExporting(progress: Int, max: Int): Boolean {
            // Integer percentage: progress 45 of max 90 gives 45 * 100 / 90 = 50, shown as 导出:50%.
            // A max of 0 would throw ArithmeticException.
            this@HomeFragment.showLoading("导出:" + (progress * 100 / max) + "%")
            return mIsExport
        }

        override fun onExportEnd(result: Int, extra: Int, msg: String?) {
            this@HomeFragment.hideLoading()
            // Clearing the listener here lets the next onExport call start a new export.
            mExportListener = null
            // Any result at or above RESULT_SUCCESS counts as success. WHAT_EXPORT_CANCEL shows no
            // message, and any other result shows export_failed.
            if (result >= BaseVirtual.RESULT_SUCCESS) {
                Toast.makeText(requireContext(), "下载到相册", Toast.LENGTH_SHORT).show()
            } else if (result != BaseVirtual.WHAT_EXPORT_CANCEL) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.export_failed),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    }
}

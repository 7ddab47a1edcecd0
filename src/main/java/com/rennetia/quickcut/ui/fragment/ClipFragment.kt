/*
 * Hosts the clip screen, whose buttons are bound through ClickProxy and decide whether to open the
 * login screen, show a warning, or open RenderActivity with an EditStyle flag that is true for the
 * hand edit and false for the AI edit. The decisions read two shared values. One is auditState,
 * the negation of the app-wide audit flag observed in onCreate. The other is the remaining-use
 * count that onCreate computes from the app-wide use totals and posts into ClipViewModel.
 * initViewModel must run before getDataBindingConfig, since the binding config reads the lateinit
 * clipViewModel.
 */
package com.rennetia.quickcut.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.widget.Toast

import com.rennetia.quickcut.AppViewModel
import com.rennetia.quickcut.BR
import com.rennetia.quickcut.R
import com.rennetia.quickcut.base.BaseFragmentCompant
import com.rennetia.quickcut.bean.DataBindingConfig
import com.rennetia.quickcut.dialog.ConsumptionDialog
import com.rennetia.quickcut.state.ClipViewModel
import com.rennetia.quickcut.ui.LoginActivity
import com.rennetia.quickcut.ui.RenderActivity

class ClipFragment : BaseFragmentCompant() {
    lateinit var clipViewModel: ClipViewModel
    lateinit var appViewModel: AppViewModel
    /**
     * Holds the negation of AppViewModel.isAuditModel; it starts true, so edits go through the
     * activation and count checks until the first value arrives.
     */
    private var auditState = true

    override fun getDataBindingConfig(): DataBindingConfig {
        // Binds the layout to clipViewModel and hands it a new ClickProxy as the click handler
        // variable.
        return DataBindingConfig(R.layout.fragment_clip, BR.clipViewModel, clipViewModel)
            .addBindinParam(BR.clipClick, ClickProxy())

    }

    override fun initViewModel() {
        clipViewModel = getFragmentViewModel(ClipViewModel::class.java)
        appViewModel = getAppViewModelProvider()[AppViewModel::class.java]
    }

    // Starts activity T with the given pairs put into the intent as extras.
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> startActivity(vararg pairs: Pair<String, Any>) {
        val intent = Intent(context, T::class.java)
        // Each pair becomes one extra chosen by its runtime type; a List is cast to an ArrayList
        // of Parcelable, and any other type throws IllegalArgumentException before the activity is
        // started.
        pairs.forEach {
            when (val value = it.second) {
                is Int -> intent.putExtra(it.first, value)
                is String -> intent.putExtra(it.first, value)
                is Float -> intent.putExtra(it.first, value)
                is Double -> intent.putExtra(it.first, value)
                is Long -> intent.putExtra(it.first, value)
                is Byte -> intent.putExtra(it.first, value)
                is Short -> intent.putExtra(it.first, value)
                is Char -> intent.putExtra(it.first, value)
                is Boolean -> intent.putExtra(it.first, value)
                is Parcelable -> intent.putExtra(it.first, value)
                is List<*> -> intent.putParcelableArrayListExtra(it.first, value as ArrayList<Parcelable>)
                else -> throw IllegalArgumentException("传递参数超出限制，请检测或添加")
            }
        }
        // This resolves to the Fragment overload that takes an Intent, not to this generic helper.
        startActivity(intent)
    }

    inner class ClickProxy {
        /**
         * When auditState is false the activity opens at once. When it is true, an inactive
         * account gets a not-activated toast, a null count does nothing, and a nonzero count opens
         * the activity. A count of zero falls through to the used-up toast and sets countOver to
         * true.
         */
        fun handEdit() {
            if (isLogin()) {
                startActivity(Intent(context, LoginActivity::class.java))
                return
            }
            if (auditState) {
                if (!isAlive()) {
                    Toast.makeText(requireContext(), "您的账号暂未激活", Toast.LENGTH_SHORT).show()
                    return
                }
                if (auditState) {
                    // The elvis return means a count that has not been posted yet exits silently,
                    // without the used-up toast.
                    clipViewModel.countNotify.value?.let {
                        if (it != 0) {
                            startActivity<RenderActivity>("EditStyle" to true)
                            return
                        }
                    } ?: return
                } else {
                    startActivity<RenderActivity>("EditStyle" to true)
                    return
                }
            } else {
                if (!auditState) {
                    startActivity<RenderActivity>("EditStyle" to true)
                    return
                } else {
                    clipViewModel.countNotify.value?.let {
                        if (it != 0) {
                            startActivity<RenderActivity>("EditStyle" to true)
                            return
                        }
                    } ?: return
                }
            }
            Toast.makeText(requireContext(), "您的次数已用完", Toast.LENGTH_SHORT).show()
            appViewModel.countOver.postValue(true)
        }

        /**
         * Runs the same checks as handEdit but passes EditStyle false to RenderActivity.
         */
        fun aiEdit() {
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
                    startActivity<RenderActivity>("EditStyle" to false)
                    return
                } else {
                    clipViewModel.countNotify.value?.let {
                        if (it != 0) {
                            startActivity<RenderActivity>("EditStyle" to false)
                            return
                        }
                    } ?: return

                }
            } else {
                if (!auditState) {
                    startActivity<RenderActivity>("EditStyle" to false)
                    return
                } else {
                    clipViewModel.countNotify.value?.let {
                        if (it != 0) {
                            startActivity<RenderActivity>("EditStyle" to false)
                            return
                        }
                    } ?: return
                }
            }
            Toast.makeText(requireContext(), "您的次数已用完", Toast.LENGTH_SHORT).show()
            appViewModel.countOver.postValue(true)
        }

        fun countDialog() {
            // Shows the consumption dialog with the current count and an empty callback; a null
            // count shows nothing.
            clipViewModel.countNotify.value?.let { ConsumptionDialog(requireContext(), it) {}.show() }
                ?: return
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These observers use the fragment as lifecycle owner, so they deliver values only while
        // it is at least started.
        appViewModel.isAuditModel.observe(this) {
            Log.i("check Audit State", it.toString())
            auditState = it.not()
        }
        appViewModel.loginSuccessOrUnLogin.observe(this) {
            clipViewModel.showHideCount.postValue(it)
        }
        appViewModel.callBackFragmentAdminUseCount.observe(this){
            // For example, maxTimes 10 and usedTimes 3 give 7, which is posted as the count and as
            // a remaining-7 message; only exactly 0 selects the used-up message.
            val usable = it.maxTimes - it.usedTimes
            clipViewModel.countNotify.postValue(usable)
            val msg = if (usable == 0) {
                "尊敬的用户：您今日的剪辑次数已用完，请联系客服。"
            } else {
                "尊敬的用户：您今日的剪辑次数还剩${usable}次"
            }
            clipViewModel.countString.postValue(msg)
        }
    }


}

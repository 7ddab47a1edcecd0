/*
 * Screen that takes pasted text, pulls out the first http, https or ftp link and asks the view
 * model's request object to analyse it, then opens MaterialActivity with the result. Clicks reach
 * ClickProxy through the data binding config. The two request LiveData streams observed in
 * onCreate end the loading state, either with an error toast or by launching the next screen. The
 * app-wide audit flag decides whether the account activation check runs. initViewModel must set
 * the lateinit view models before onCreate or getDataBindingConfig read them.
 */
package com.rennetia.quickcut.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast

import com.rennetia.quickcut.AppViewModel
import com.rennetia.quickcut.BR
import com.rennetia.quickcut.R
import com.rennetia.quickcut.base.BaseFragmentCompant
import com.rennetia.quickcut.bean.DataBindingConfig
import com.rennetia.quickcut.state.WaterFragmentViewModel
import com.rennetia.quickcut.ui.LoginActivity
import com.rennetia.quickcut.ui.MaterialActivity

import java.util.regex.Pattern

import me.jessyan.autosize.internal.CustomAdapt

class WaterFragment : BaseFragmentCompant(), CustomAdapt {
    lateinit var warerFViewModel: WaterFragmentViewModel
    lateinit var appViewModel:AppViewModel
    /**
     * Holds the inverse of isAuditModel; it stays true until that LiveData emits, so the
     * activation check applies by default.
     */
    var auditState:Boolean = true
    override fun getDataBindingConfig() = DataBindingConfig(R.layout.fragment_water, BR.waterFViewModel, warerFViewModel)
        .addBindinParam(BR.waterFClick, ClickProxy())

    override fun initViewModel() {
        warerFViewModel = getFragmentViewModel(WaterFragmentViewModel::class.java)
        appViewModel = getAppViewModelProvider().get(AppViewModel::class.java)
    }
    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        appViewModel.isAuditModel.observe(this) {
            auditState = !it
        }
        // The error pair carries its message in second; the loading indicator that clearWater
        // started is dismissed before the toast shows.
        warerFViewModel.request.waterError.observe(this){
            hideLoading()
            Toast.makeText(requireContext(), it.second, Toast.LENGTH_SHORT).show()
        }
        warerFViewModel.request.analysisVideo.observe(this){
            hideLoading()
            // Only one entry is sent, under the key "bean"; a null result matches no branch below
            // and throws IllegalArgumentException, and a List that is not an ArrayList fails the
            // cast.
            val params = arrayOf<Pair<String, Any?>>("bean" to it)
            val intent = Intent(context, MaterialActivity::class.java)
            // Copy each parameter into the intent according to its runtime type
            for (param in params) {
                when (val value = param.second) {
                    is Int -> intent.putExtra(param.first, value)
                    is String -> intent.putExtra(param.first, value)
                    is Float -> intent.putExtra(param.first, value)
                    is Double -> intent.putExtra(param.first, value)
                    is Long -> intent.putExtra(param.first, value)
                    is Byte -> intent.putExtra(param.first, value)
                    is Short -> intent.putExtra(param.first, value)
                    is Char -> intent.putExtra(param.first, value)
                    is Boolean -> intent.putExtra(param.first, value)
                    is Parcelable -> intent.putExtra(param.first, value)
                    is List<*> -> intent.putParcelableArrayListExtra(param.first, value as ArrayList<out Parcelable>)
                    else -> throw IllegalArgumentException("传递参数超出限制，请检测或添加")
                }
            }
            startActivity(intent)
        }
    }

    inner class ClickProxy {
        fun tutorial() {
        }

        fun clearEdit() {
            // postValue delivers on the main thread, so observers of clear see the change after
            // this call returns.
            warerFViewModel.clear.postValue(true)
        }

        fun clearWater() {
            // When isLogin() returns true the user goes to LoginActivity and nothing is requested;
            // otherwise auditState chooses between the path with the isAlive check and the one
            // without it.
            if (isLogin()){
                startActivity(Intent(context, LoginActivity::class.java))
            }else if (auditState){
                if (!isAlive()){
                    Toast.makeText(requireContext(), "您的账号暂未激活", Toast.LENGTH_SHORT).show()
                }else{
                    // A null input value returns with no message, while an empty string gets the
                    // empty-input toast.
                    val editTextStr = warerFViewModel.editTextGet.value ?: return
                    if (editTextStr.isNullOrEmpty()){
                        Toast.makeText(requireContext(), "不可为空", Toast.LENGTH_SHORT).show()
                    }else{
                        // The pattern needs an http, ftp or https scheme, then a dotted host with
                        // a two-to-six letter ending or a four-part numeric address, and an
                        // optional port and path; find() takes the first match, so text around the
                        // link is dropped.
                        val p= Pattern.compile("((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?")
                        val m = p.matcher(editTextStr)
                        if (!m.find()){
                            Toast.makeText(requireContext(), "链接异常", Toast.LENGTH_SHORT).show()
                        }else{
                            val url =m.group()
                            warerFViewModel.request.analysisVideoD(url)
                            showLoading()
                        }
                    }

                }
            }else{
                // Same validation and request as the activated branch, reached when audit mode is
                // on.
                val editTextStr = warerFViewModel.editTextGet.value ?: return
                if (editTextStr.isNullOrEmpty()){
                    Toast.makeText(requireContext(), "不可为空", Toast.LENGTH_SHORT).show()
                }else{
                    val p= Pattern.compile("((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?")
                    val m = p.matcher(editTextStr)
                    if (!m.find()){
                        Toast.makeText(requireContext(), "链接异常", Toast.LENGTH_SHORT).show()
                    }else{
                        val url =m.group()
                        warerFViewModel.request.analysisVideoD(url)
                        showLoading()
                    }
                }
            }
        }
    }

    /**
     * AutoSize scales this fragment by screen height against a 760 dp design height rather than by
     * width.
     */
    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun getSizeInDp(): Float {
        return 760f
    }
}

/*
 * Abstract base for activities. onCreate sets the status bar, calls initViewModel, registers the
 * shared network observer, and then inflates the layout described by getDataBindingConfig, binding
 * the state view model and any extra variables. Because initViewModel runs before the binding
 * exists, calling getBinding inside it throws. onStart and onPause report page begin and end to
 * TalkingData. Helpers gate navigation on a login flag and on an activation flag read from mmkv,
 * launch activities with typed extras, and show a loading dialog that is created lazily.
 */
package com.rennetia.quickcut.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import com.rennetia.publicmodel.ProjectBaseActivity
import com.rennetia.quickcut.AppImp
import com.rennetia.quickcut.R
import com.rennetia.quickcut.bean.DataBindingConfig
import com.rennetia.quickcut.net.NetworkStateManager
import com.rennetia.quickcut.ui.LoginActivity
import com.rennetia.quickcut.utils.LoadingDialog
import com.rennetia.quickcut.utils.LoadingUtils

import com.gyf.immersionbar.ImmersionBar
import com.tendcloud.tenddata.TalkingDataSDK

/**
 *
 * UI 界面的基类
 *
 */

abstract class BaseActivityCompant : ProjectBaseActivity() {

    /**
     * Holds the fully qualified class name, not the simple name.
     */
    var TAG = javaClass.name
    private lateinit var mPermissionsContract: ActivityResultLauncher<Array<String>>

    //User Data Binding 获取VM
    private var binding: ViewDataBinding? = null

    /**
     * Created by the first showLoading and then reused; hideLoading closes it but keeps the
     * reference.
     */
    var mLoadingDialog: LoadingDialog? = null

    /**
     * Builds a new provider on each access, scoped to the AppImp application object, so view
     * models obtained through it are shared across activities; the cast fails if the application
     * is not AppImp.
     */
    val appViewModelProvider: ViewModelProvider
        get() = ViewModelProvider(applicationContext as AppImp, getAppFactory(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        changeStateBar()
        // Runs before getDataBindingConfig, so the config can hand out a stateViewModel created
        // here.
        initViewModel()

        //Observe the publicly shared NetWork state
        lifecycle.addObserver(NetworkStateManager.instance)
        val dataBindingConfig = getDataBindingConfig()
        val binding: ViewDataBinding = DataBindingUtil.setContentView(this, dataBindingConfig.layout)
        // Lets LiveData-backed bindings refresh only while this activity's lifecycle is active.
        binding.lifecycleOwner = this
        binding.setVariable(dataBindingConfig.vmVariableId, dataBindingConfig.stateViewModel)
        val bindingParams = dataBindingConfig.bindingParams

        // Each entry's key is used as a binding variable id and its value is bound to it, after
        // the main view model.
        for (i in 0 until bindingParams.size()) {
            binding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
        }
        // Stored only once every variable is set; until then getBinding throws.
        this.binding = binding
    }

    /**
     * True only when the FLAG_DEBUGGABLE bit is set in the application flags.
     */
    fun isDebug(): Boolean = applicationContext.applicationInfo != null && applicationContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    open fun changeStateBar() {
        val bar = ImmersionBar.with(this)
        bar.statusBarDarkFont(false)
        bar.statusBarColorInt(resources.getColor(R.color.status_bar))
        bar.init()
    }

    /**
     * Initialize ViewModel
     */
    abstract fun initViewModel()

    /**
     * 初始化Activity绑定的布局文件*/
    abstract fun getDataBindingConfig(): DataBindingConfig

    override fun onPause() {
        super.onPause()
        // The page is identified by the simple class name, matching onPageBegin.
        TalkingDataSDK.onPageEnd(this, this.javaClass.simpleName)
    }

    override fun onStart() {
        super.onStart()
        TalkingDataSDK.onPageBegin(this, this.javaClass.simpleName)

    }

    /**
     * The receiver true means login is needed: LoginActivity opens and nothing else happens. With
     * false and needAlive, an account that isAlive reports as inactive gets a toast and A is not
     * started; otherwise A starts.
     */
    inline fun <reified A : BaseActivityCompant> Boolean.user_LoginActivty(needAlive: Boolean = true) {
        if (this) {
            startActivity(Intent(this@BaseActivityCompant, LoginActivity::class.java))
            return
        }
        if (needAlive) {
            if (isAlive().not()) {
                Toast.makeText(this@BaseActivityCompant, "您的账号暂未激活", Toast.LENGTH_SHORT).show()
                return
            }
            startActivity(Intent(this@BaseActivityCompant, A::class.java))
        } else {
            startActivity(Intent(this@BaseActivityCompant, A::class.java))
        }
    }

    /**
     * Same gating as user_LoginActivty, but it runs function instead of starting an activity.
     */
    fun Boolean.user_LoginLambda(needAlive: Boolean = true, function: () -> Unit) {
        if (this) {
            startActivity(Intent(this@BaseActivityCompant, LoginActivity::class.java))
            return
        }
        if (needAlive) {
            if (isAlive().not()) {
                Toast.makeText(this@BaseActivityCompant, "您的账号暂未激活", Toast.LENGTH_SHORT).show()
                return
            }
            function()
        } else
            function()
        return
    }


    /**获取ViewDataBind类*/
    fun getBinding(): ViewDataBinding {
        isDebug()
        // Throws NullPointerException if called before onCreate has stored the binding.
        return this.binding!!
    }

    /**
     * A null value or an unlisted type throws IllegalArgumentException. Any List is copied into an
     * ArrayList<Parcelable>. callBackValue -1 means no result is expected.
     */
    inline fun <reified A : Activity> gotoActivity(vararg pair: Pair<String, Any?>, callBackValue: Int = -1) {
        val intent = Intent(this, A::class.java)
        if (pair.isNotEmpty()) {
            pair.forEach {
                val value = it.second
                // The runtime type picks the putExtra overload; for example a Boolean matches no
                // branch and throws. A List is cast without checking its elements, so
                // non-Parcelable items fail only when the extra is written.
                when (value) {
                    is Int -> intent.putExtra(it.first, value)
                    is String -> intent.putExtra(it.first, value)
                    is Float -> intent.putExtra(it.first, value)
                    is Double -> intent.putExtra(it.first, value)
                    is Long -> intent.putExtra(it.first, value)
                    is Byte -> intent.putExtra(it.first, value)
                    is Short -> intent.putExtra(it.first, value)
                    is Char -> intent.putExtra(it.first, value)
                    is Parcelable -> intent.putExtra(it.first, value)
                    is List<*> -> intent.putParcelableArrayListExtra(it.first, ArrayList(value as List<Parcelable>))
                    else -> throw IllegalArgumentException("传递参数超出限制，请检测或添加")
                }
            }
        }
        if (callBackValue == -1)
            startActivity(intent)
        else
            startActivityForResult(intent, callBackValue)
    }

    /**
     * 加载动画弹窗展示
     */
    fun showLoading(msg: String = "加载中", cancelable: Boolean = false, outside: Boolean = false) {
        // cancelable and outside apply only when the dialog is first created; later calls just
        // reshow it and update the message.
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingUtils.showLoading(this, msg, cancelable, outside)
        }

        // If LoadingUtils returned null, nothing is shown.
        if (mLoadingDialog != null) {
            mLoadingDialog!!.showDialog()
            mLoadingDialog!!.setMessage(msg)
        }
    }

    /**
     * 隐藏加载动画
     */
    fun hideLoading() {
        // Does nothing if showLoading was never called.
        if (mLoadingDialog != null) {
            mLoadingDialog!!.close()
        }
    }

    /**
     * 判断当前是否激活
     */
    fun isAlive(): Boolean {
        // Reads the parcelable saved under "userCode"; when none is stored the user counts as not
        // activated.
        val beanCode = mmkv.decodeParcelable("userCode", QueryCodeISBean::class.java)
            ?: return false

        return beanCode.isActivate
    }


    open fun permissionsCancel() {
        // By default, cancelling permissions closes this activity; subclasses may override it.
        finish()
    }

    open fun permissionsSuccess() {}


    private fun actionPermissionSetting() {
        // Opens the system app-details screen for this package, then finishes this activity.
        val uri = Uri.fromParts("package", packageName, null)
        @SuppressLint("IntentReset") val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = uri
        startActivity(intent)
        finish()
    }

}

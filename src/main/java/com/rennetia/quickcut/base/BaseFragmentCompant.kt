/*
 * Supplies a base fragment that inflates its layout from a data-binding config, binds the state
 * view model and extra variables, and sends network-state changes to an overridable hook. The host
 * activity is captured in onAttach, and the view model providers, the debug check and the
 * navigation helpers all read it. onCreate calls initViewModel before onCreateView asks
 * getDataBindingConfig for the layout, so subclasses can create view models first and hand them to
 * the config. Login and activation state come from the default MMKV store, and helpers gate
 * navigation or actions on them and manage one shared loading dialog.
 */
package com.rennetia.quickcut.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.rennetia.quickcut.AppImp
import com.rennetia.quickcut.bean.DataBindingConfig
import com.rennetia.quickcut.net.NetState
import com.rennetia.quickcut.net.NetworkStateManager
import com.rennetia.quickcut.ui.LoginActivity
import com.rennetia.quickcut.utils.LoadingDialog
import com.rennetia.quickcut.utils.LoadingUtils
import com.tencent.mmkv.MMKV

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseFragmentCompant:Fragment() {
    /**
     * Set in onCreateView; getBinding dereferences it with !!, so calling that before the view is
     * created throws.
     */
    private var binding:ViewDataBinding? =null
    /**
     * Filled on the first getAppFactory call and reused afterwards.
     */
    private var factory: ViewModelProvider.Factory? = null
   var mLoadingDialog:LoadingDialog?=null
    //是否已经加载了初始数据
  private  var animationLoaded=false
    /**
     * Assigned in onAttach by casting the context, so a host that is not an AppCompatActivity
     * throws ClassCastException there; reading it before onAttach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: AppCompatActivity
     /**
      * Created lazily on the first request and reused, as is fragmentProvider below.
      */
     private var activityProvider: ViewModelProvider?=null
     private var fragmentProvider: ViewModelProvider?=null
    /**
     * Resolved when the fragment is constructed; the !! throws if defaultMMKV returns null.
     */
    val mmkv:MMKV= MMKV.defaultMMKV()!!


    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as AppCompatActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so view models set up here are ready when getDataBindingConfig
        // is called.
        initViewModel()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //网络状态观察
        NetworkStateManager.instance.networkStateCallback.observe(viewLifecycleOwner){
                onNetworkStateChanged(it)
        }

    }

    /**
     * 网络状态变化通知,当network状态时变化时，会调用
     */
    open fun onNetworkStateChanged(netState: NetState) {

    }

    /**
     * 初始化viewmodel
     */
    abstract fun initViewModel()

    /**
     * 初始化数据
     */
    fun loadInitData(){

    }


    /**
     * 构造内容区域ui
     */
    abstract fun getDataBindingConfig(): DataBindingConfig

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dataBindingConfig = getDataBindingConfig()
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            dataBindingConfig.layout,
            container,
            false
        )
        this.binding = binding


        binding.apply {
            // Lets LiveData bound in the layout update only while the view lifecycle is active.
            lifecycleOwner = viewLifecycleOwner
            //绑定数据
            setVariable(dataBindingConfig.vmVariableId, dataBindingConfig.stateViewModel)
            //遍历并进行其它数据绑定
            val bindingParams = dataBindingConfig.bindingParams
            val size = bindingParams.size()
            // Walks the params by index; keyAt gives the binding variable id and valueAt its
            // value, e.g. size 2 sets the variables at indices 0 and 1.
            for (i in 0 until size) {
                setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
            }
        }
        return binding.root
    }

    /**
     * 延迟后只加载一次初始数据
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
       //加载初始数据

        //280毫秒后载入初始数据
        lifecycleScope.launch {
            // lifecycleScope cancels this coroutine if the fragment is destroyed within 280 ms, so
            // loadInitData is skipped and the flag stays false.
            delay(280)
            if (!animationLoaded){
                animationLoaded=true
                loadInitData()
            }
        }


        // Delegates to the default, so this override only serves as a hook for delayed loading.
        return super.onCreateAnimation(transit, enter, nextAnim)
    }

    private fun checkActivity() {
        checkNotNull(activity) { "Can't create ViewModelProvider for detached fragment" }
    }

    private fun checkApplication(activity: Activity): Application {
        return activity.application ?: throw IllegalStateException(
            "Your activity/fragment is not yet attached to "
                    + "Application. You can't request ViewModel before onCreate call."
        )
    }

    private fun getAppFactory(activity: Activity): ViewModelProvider.Factory {
        checkActivity()
        val application = checkApplication(activity)
        // The first call creates and caches the factory; later calls return the cached one
        // whatever activity is passed.
        return factory ?: ViewModelProvider.AndroidViewModelFactory.getInstance(application).also {
            factory = it
        }
    }

    fun getAppViewModelProvider(): ViewModelProvider {
        // The application, cast to AppImp, is the store owner, so view models from this provider
        // are shared across activities and fragments.
        return ViewModelProvider((activity.applicationContext as AppImp), getAppFactory(activity))
    }

    fun getBinding():ViewDataBinding{
        isDebug()
        return binding!!
    }

    /**
     * 获取以activity为作用域的viewmodel实例
     */
    fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>): T {
        // Scoped to the host activity, so fragments in the same activity get the same instance for
        // a given class.
        if (activityProvider==null) {
            activityProvider = ViewModelProvider(activity)
        }
        return activityProvider!!.get(modelClass)
    }


    fun isLogin():Boolean{
        // -1 is the default when no userId is stored; the result is true only in that case, which
        // is the receiver value that makes user_LoginActivty open the login page.
        val userId = mmkv.decodeInt("userId", -1)
        return userId==-1
    }

    fun isAlive():Boolean{
        // Null when the "userCode" key is absent, which yields false.
        val queryCodeISBean: QueryCodeISBean? = mmkv.decodeParcelable("userCode", QueryCodeISBean::class.java)
        return if (queryCodeISBean==null){
            false
        }else{
            queryCodeISBean.isActivate
        }
    }

    /**
     * 判断当前的包是否属于测试包
     */
    fun isDebug():Boolean{
        // FLAG_DEBUGGABLE is set for debuggable builds.
        return activity.applicationContext.applicationInfo != null
                && ( 0 != (  activity.applicationContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE ));
    }

    /**
     * 获取以当前fragment为作用域的viewmodel实例
     */
    fun <T : ViewModel> getFragmentViewModel(modelClass: Class<T>):T{
        if (fragmentProvider==null){
            // Scoped to this fragment, so its view models are cleared with the fragment rather
            // than the activity.
            fragmentProvider=ViewModelProvider(this)
        }
      return  fragmentProvider!!.get(modelClass)
    }

    /**
     * 跳转activity，callBackValue不为-1时以startActivityForResult启动
     */
    inline fun <reified A : Activity> gotoActivity(vararg pair: Pair<String, Any?>,callBackValue:Int=-1) {
        val result: Intent = Intent(getContext(), A::class.java)
        if (pair.isNotEmpty()) {
            // A null value matches no branch and throws. A List is copied into an ArrayList of
            // Parcelable.
            pair.forEachIndexed { _, pair ->
                when (pair.second) {
                    is Int -> result.putExtra(pair.first, pair.second as Int)
                    is String -> result.putExtra(pair.first, pair.second as String)
                    is Float -> result.putExtra(pair.first, pair.second as Float)
                    is Double -> result.putExtra(pair.first, pair.second as Double)
                    is Long -> result.putExtra(pair.first, pair.second as Long)
                    is Byte -> result.putExtra(pair.first, pair.second as Byte)
                    is Short -> result.putExtra(pair.first, pair.second as Short)
                    is Char -> result.putExtra(pair.first, pair.second as Char)
                    is Boolean -> result.putExtra(pair.first, pair.second as Boolean)
                    is Parcelable -> result.putExtra(pair.first, pair.second as Parcelable)
                    is List<*> -> result.putParcelableArrayListExtra(
                        pair.first, ArrayList(pair.second as List<Parcelable>)
                    )
                    else ->  throw IllegalArgumentException("传递参数超出限制，请检测或添加")
                }
            }
        }
        // Any value other than -1 becomes the request code, e.g. 100 delivers the result to
        // onActivityResult with requestCode 100.
        if (callBackValue!=-1){
            startActivityForResult(result,callBackValue)
        }else{
            startActivity(result)
        }

    }

    /**
     * 接收者为true时跳转登录页，否则跳转到A
     * needAlive 为 true 时要求用户账号已激活，未激活则给出提示
     */
    inline  fun <reified A : BaseActivityCompant>Boolean.user_LoginActivty(needAlive:Boolean=true){
        // true sends the user to LoginActivity; false proceeds, subject to the activation check.
        if (this){
            startActivity(Intent(getContext(),LoginActivity::class.java))
        }else{
            if (needAlive){
               // Passes only when a stored userCode bean has isActivate set.
               if (isAlive()){//要求用户有效
                   startActivity(Intent(getContext(),A::class.java))
               }else{
                   Toast.makeText(requireContext(),"您的账号暂未激活",Toast.LENGTH_SHORT).show()
               }
            }else{
                startActivity(Intent(getContext(),A::class.java))
            }

        }
    }

    /**
     * 接收者为true时跳转登录页，否则执行function
     * needAlive 为 true 时要求用户账号已激活，未激活则给出提示
     */
     fun Boolean.user_LoginLambda(needAlive:Boolean=true,function: () -> Unit){
        // Same gate as user_LoginActivty, but runs the given function instead of opening an
        // activity.
        if (this){
            startActivity(Intent(getContext(),LoginActivity::class.java))
        }else{
            if (needAlive){
                if (isAlive()){//要求用户有效
                    function()
                }else{
                    Toast.makeText(requireContext(),"您的账号暂未激活",Toast.LENGTH_SHORT).show()
                }
            }else{
                function()
            }

        }
    }



    fun showLoading(msg:String="加载中",cancelable:Boolean=false,outside:Boolean=false){
        // The dialog is built once with the first call's cancelable and outside flags; later calls
        // reuse it and only change the message.
        if (mLoadingDialog==null){
            mLoadingDialog=LoadingUtils.showLoading(requireContext(),msg = msg, cancelable = cancelable, outside = outside)
        }
        mLoadingDialog?.apply {
            showDialog()
            setMessage(msg)
        }
    }
    fun hideLoading(){
        // close keeps the instance, so the next showLoading shows the same dialog again.
        mLoadingDialog?.close()
    }


}

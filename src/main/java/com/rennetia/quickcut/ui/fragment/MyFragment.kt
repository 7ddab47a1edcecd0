/*
 * Drives the profile tab by turning app-wide flags from AppViewModel and request results from
 * MyViewModel into LiveData values that the fragment_my layout binds to. User and activation data
 * are read from mmkv under the keys userCode, userInfoBean and userId. Activating a code therefore
 * saves to mmkv first and then posts notifyMyFragmentView so the view re-reads it. ClickProxy
 * handles the layout's clicks: it opens LoginActivity, checks auditState and isAlive() before
 * opening drafts or the service page, or starts a request whose result reaches the observers set
 * up in onCreate. Both lateinit view models must be assigned in initViewModel before
 * getDataBindingConfig or onCreate reads them, or Kotlin throws on access.
 */
package com.rennetia.quickcut.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.rennetia.publicmodel.UserInfoBean
import com.rennetia.quickcut.AppViewModel
import com.rennetia.quickcut.BR
import com.rennetia.quickcut.R
import com.rennetia.quickcut.base.BaseFragmentCompant
import com.rennetia.quickcut.base.QueryCodeISBean
import com.rennetia.quickcut.bean.DataBindingConfig
import com.rennetia.quickcut.checkTime
import com.rennetia.quickcut.dialog.ActivationCodeDialog
import com.rennetia.quickcut.state.MyViewModel
import com.rennetia.quickcut.ui.DraftActivity
import com.rennetia.quickcut.ui.LoginActivity
import com.rennetia.quickcut.ui.MoreActivity
import com.rennetia.quickcut.utils.toKFString
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.RequestCallback
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFUserInfo
import com.bumptech.glide.Glide
import me.jessyan.autosize.internal.CustomAdapt

class MyFragment : BaseFragmentCompant(), CustomAdapt {

    /**
     * Starts true, so the activation check applies until isAuditModel emits. It then holds the
     * inverse of that flag, so an audit value of true turns the check off in service and myDraft.
     */
    private var auditState: Boolean = true
    private lateinit var myVm: MyViewModel

    private lateinit var appViewModel: AppViewModel

    override fun getDataBindingConfig(): DataBindingConfig {
        // Binds myVm and a new ClickProxy to the layout variables, so the layout's click handlers
        // call the ClickProxy methods.
        return DataBindingConfig(R.layout.fragment_my, BR.myVm,myVm)
            .addBindinParam(BR.myClick,ClickProxy())
    }

    override fun initViewModel() {
        myVm = getFragmentViewModel(MyViewModel::class.java)
        appViewModel = getAppViewModelProvider().get(AppViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every observer here uses the fragment as lifecycle owner, so values are delivered only
        // while it is at least started.
        appViewModel.run {
            isAuditModel.observe(this@MyFragment){
                Log.i("check Audit State",it.toString())
                auditState = !it
            }

            /**
             * 通知我的页面需要更新用户信息
             */
            notifyMyFragmentView.observe(this@MyFragment) {
                Log.d("MyFragment:","Notify User Infomation")
                // With no stored record, the label is the inactive text and the expiry is empty.
                // Otherwise the label follows isActivate, and the expiry is checkTime applied to
                // expireStr, or empty when expireStr is null.
                val userCodeBean = mmkv.decodeParcelable("userCode", QueryCodeISBean::class.java)
                if (userCodeBean == null){
                    myVm.userCodeBean.postValue("未激活")
                    myVm.maturityData.postValue("")
                }else{
                    myVm.userCodeBean.postValue(if (userCodeBean.isActivate) "已激活" else "未激活")
                    myVm.maturityData.postValue(if (userCodeBean.expireStr != null)userCodeBean.expireStr.checkTime() else "")
                }

                // Posts userCodeBean again from a fresh decode, which gives the same label.
                // postValue delivers only the latest value pending before the main thread runs, so
                // observers see this one.
                myVm.userCodeBean.postValue(mmkv.decodeParcelable("userCode", QueryCodeISBean::class.java)?.let {
                    Log.i("UserInfoCode:",it.toString())
                    if (it.isActivate) "已激活" else "未激活"

                } ?:"未激活")
                Log.d("MyFragment:","Notify User Infomation3333")
                // userBean becomes null when no userInfoBean is stored.
                myVm.userBean.postValue(mmkv.decodeParcelable("userInfoBean", UserInfoBean::class.java)?.let { userInfoBean ->
                    Log.i("UserInfo:",userInfoBean.toString())
                    userInfoBean
                })
            }

            // Forwards the exit value to both the login-state and refresh flags, then opens the
            // login screen.
            exitUserAccount.observe(this@MyFragment){
                loginSuccessOrUnLogin.postValue(it)
                notifyMyFragmentView.postValue(it)
                startActivity(Intent(context,LoginActivity::class.java))
            }

        }


        myVm.run {
            // Gives the view model a Glide RequestManager tied to the host activity.
            requestManager.postValue(Glide.with(requireActivity()))

            request.run {
                // Ends the loading that service() showed. Opening customer service needs the
                // stored user record; without it, a toast asks the user to log in again.
                userVipInfo.observe(this@MyFragment){ res ->
                    hideLoading()
                    mmkv.decodeParcelable("userInfoBean", UserInfoBean::class.java)?.let { userInfo ->
                        //设置用户信息，然后再正常开启
                        val context = requireContext()
                        val ySFUserInfo = YSFUserInfo().apply {
                            // Falls back to 0 when no userId is stored, so the string sent is "0".
                            userId = mmkv.decodeInt("userId", 0).toString()
                            authToken = "auth-token-from-user-server"
                            data = res.toKFString(userInfo)
                        }
                        // The service page opens only on success; failure and exception say so.
                        Unicorn.setUserInfo(ySFUserInfo, object : RequestCallback<Void> {
                            override fun onSuccess(result: Void?) {
                                // 用户信息设置成功后打开客服页面
                                Unicorn.openServiceActivity(context, "客服", ConsultSource(null, "客服", null))
                            }

                            override fun onFailed(code: Int) {
                                Toast.makeText(context, "客服连接失败,请稍后重试", Toast.LENGTH_SHORT).show()
                            }

                            override fun onException(exception: Throwable?) {
                                // Exceptions reuse the failure toast by passing code -1.
                                onFailed(-1)
                            }
                        })
                    } ?:
                    Toast.makeText(requireContext(), "信息错误,请重新登录", Toast.LENGTH_SHORT).show()

                }
                // Checks isAvailable first, then isActivate. Only a code that passes both is saved
                // under userCode, after which the admin use count and this view are told to
                // refresh.
                use.observe(this@MyFragment){
                    when {
                        !it.isAvailable -> {
                            Toast.makeText(requireContext(), "激活码已失效", Toast.LENGTH_SHORT).show()
                        }
                        !it.isActivate -> {
                            Toast.makeText(requireContext(), "激活码已被激活", Toast.LENGTH_SHORT).show()
                        }
                        else -> {
                            Toast.makeText(requireContext(), "激活成功", Toast.LENGTH_SHORT).show()
                            mmkv.encode("userCode",it)
                            appViewModel.notifyAdminUseCount.postValue(true)
                            appViewModel.notifyMyFragmentView.postValue(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * AutoSize scales this screen against a design height of 760dp, because isBaseOnWidth returns
     * false.
     */
    override fun getSizeInDp() = 760f

    override fun isBaseOnWidth() = false


    inner class ClickProxy{
        /**
         * 查看值守中心
         */
        fun service(){
            // The true branch of isLogin() leads to LoginActivity, so only the false branch
            // reaches the VIP request.
            if (isLogin()){
                startActivity(Intent(context,LoginActivity::class.java))
            }else{
                // With auditState true, an account where isAlive() is false gets a toast and
                // returns before the request. With auditState false, loading and the request
                // always run.
                if (auditState){
                    if (isAlive()) showLoading() else{
                        Toast.makeText(requireContext(), "您的账号暂未激活", Toast.LENGTH_SHORT).show()
                        return
                    }
                }else{
                    showLoading()
                }
                myVm.request.getUserVipInfo_2()
            }
        }

        /**
         * 激活码
         */
        fun activiationCode(){
            if (isLogin()){
                startActivity(Intent(context,LoginActivity::class.java))
            }else{
                // The dialog opens only while isAlive() is false. The entered code goes to
                // useCode, and its result arrives in the use observer.
                if (!isAlive()){
                    ActivationCodeDialog(requireContext()){
                        myVm.request.useCode(it)
                    }.show()
                }else{
                    Toast.makeText(requireContext(), "已激活", Toast.LENGTH_SHORT).show()
                }
            }
        }

        /**
         * 更多设置
         */
        fun moreSetting(){
            startActivity(Intent(context,MoreActivity::class.java))
        }

        /**
         * 分享
         */
        fun share(){

        }

        /**
         * 登录
         */
        fun login() {
            if (isLogin()){
                startActivity(Intent(context,LoginActivity::class.java))
            }
        }

        fun myDraft(){
            if (isLogin()){
                startActivity(Intent(context,LoginActivity::class.java))
            }else{
                // Uses the same gating as service: when auditState is true, DraftActivity opens
                // only if isAlive() is true.
                if (auditState){
                    if (isAlive()) startActivity(Intent(context,DraftActivity::class.java)) else{
                        Toast.makeText(requireContext(), "您的账号暂未激活", Toast.LENGTH_SHORT).show()
                    }
                }else{
                    startActivity(Intent(context, DraftActivity::class.java))
                }
            }
        }
    }
}

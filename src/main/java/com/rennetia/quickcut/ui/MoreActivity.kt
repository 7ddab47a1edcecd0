/*
 * Settings screen that shows the combined cache size and app version, and routes layout taps
 * through ClickProxy to cache clearing, agreement pages, the about screen and account sign-out or
 * deletion. initViewModel fills the lateinit view models that getDataBindingConfig and onCreate
 * later read. The cache total is computed in onCreate and again after clearing, and showCache
 * formats it into moreViewModel.cacheText. Sign-out and deletion clear the same stored user keys,
 * post false on AppViewModel.exitUserAccount and close the screen.
 */
package com.rennetia.quickcut.ui

import android.content.Intent
import android.os.Bundle

import com.rennetia.quickcut.AppViewModel
import com.rennetia.quickcut.BR
import com.rennetia.quickcut.R
import com.rennetia.quickcut.base.BaseActivityCompant
import com.rennetia.quickcut.bean.DataBindingConfig
import com.rennetia.quickcut.dialog.DoubleFunctionDialog
import com.rennetia.quickcut.state.MoreViewModel
import com.rennetia.quickcut.utils.getMyAppVersion
import com.rennetia.quickcut.utils.unLoginKf
import com.multitrack.api.SdkEntry
import com.multitrack.utils.glide.MyGlideModule

import me.jessyan.autosize.internal.CustomAdapt

class MoreActivity:BaseActivityCompant(),CustomAdapt {

    lateinit var moreViewModel: MoreViewModel

    override fun getDataBindingConfig(): DataBindingConfig {
        // Reads moreViewModel, so initViewModel must already have run, or the lateinit access
        // throws UninitializedPropertyAccessException; ClickProxy is bound as moreClick so layout
        // handlers call its methods.
        return DataBindingConfig(R.layout.activity_more,BR.moreViewModel,moreViewModel)
            .addBindinParam(BR.moreClick,ClickProxy())
    }

    override fun initViewModel() {
        moreViewModel = getActivityViewModel(MoreViewModel::class.java)
        appViewModel = appViewModelProvider[AppViewModel::class.java]
    }

    // Shows the cache size in megabytes
    private fun showCache(cacheSize:Long){

            // Multiplying by 1f makes the division floating-point, e.g. 1572864 bytes gives 1.5
            // and shows as "1.50M"; String.format uses the default locale, so the decimal
            // separator can differ.
            var cacheStr = String.format("%.2fM",cacheSize*1f/1024/1024)
            this.moreViewModel.cacheText.set(cacheStr)
            // set already notifies when the value changes, so notifyChange forces an update even
            // when the text is the same.
            this.moreViewModel.cacheText.notifyChange()



    }

    lateinit var appViewModel: AppViewModel


     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The total is the SDK's size plus Glide's cache size for this context, the same sum that
        // clearCacheData recomputes.
        val size = SdkEntry.getSize()+MyGlideModule.getGlideCacheSize(this)
        showCache(size)
        moreViewModel.version.set(getMyAppVersion())
        moreViewModel.version.notifyChange()
    }




    inner class ClickProxy{
        fun back(){
            finish()
        }


        fun clickVersion() {

        }


        fun aboutUs() {
            startActivity(Intent(this@MoreActivity,AboutUsActivity::class.java))
        }

        fun clearCache() {
            DoubleFunctionDialog(this@MoreActivity,"是否要清除缓存",
            "取消",{

            },
            "确定",{
                clearCacheData()
            }).show()

        }


        fun privacyAgreement() {
            val intent = Intent(this@MoreActivity,WebActivity::class.java)
            intent.putExtra("url","http://www.appsite.example/docs/agreement_101.html")
            startActivity(intent)
        }


        fun unlogin() {
            if (isLogin){
                val intent = Intent(this@MoreActivity,LoginActivity::class.java)
                startActivity(intent)
            }else{
                DoubleFunctionDialog (this@MoreActivity,"确定要退出登录?",
                    "取消",{
                    },"确定",{

                        unLoginKf ()
                        // Removes the three stored user keys; destoryUser repeats exactly these
                        // steps.
                        mmkv.remove("userInfoBean")
                        mmkv.remove("userId")
                        mmkv.remove("userCode")

                        // postValue delivers on the main thread later, so finish may run before
                        // observers see false.
                        appViewModel.exitUserAccount.postValue(false)
                        finish()
                    }).show()
            }
        }
        fun userAgreement() {
            val intent = Intent(this@MoreActivity,WebActivity::class.java)
            intent.putExtra("url","http://www.appsite.example/docs/agreement_100.html")
            startActivity(intent)
        }

        fun destoryUser() {
            if (isLogin){
                val intent = Intent(this@MoreActivity,LoginActivity::class.java)
                startActivity(intent)
            }else{
                DoubleFunctionDialog (this@MoreActivity,"确定要注销账号?",
                    "取消",{
                    },"注销",{
                        unLoginKf ()
                        mmkv.remove("userInfoBean")
                        mmkv.remove("userId")
                        mmkv.remove("userCode")

                        appViewModel.exitUserAccount.postValue(false)
                        finish()
                    }).show()
            }
        }

        fun praiseClick() {
        }
    }

    private fun clearCacheData() {
        // Only the SDK thumbnails are cleared here, so the recomputed total still counts Glide's
        // cache.
        SdkEntry.clearThumbNail()
        val size = SdkEntry.getSize()+MyGlideModule.getGlideCacheSize(this)
        showCache(size)
    }

    /**
     * For AndroidAutoSize, false makes scaling follow screen height, with 760 dp from getSizeInDp
     * as the design height.
     */
    override fun isBaseOnWidth(): Boolean {
       return false
    }

    override fun getSizeInDp(): Float {
        return 760f
    }
}

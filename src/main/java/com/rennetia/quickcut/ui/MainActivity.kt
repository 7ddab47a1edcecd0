/*
 * Hosts the four-tab main screen and sets up a video editing SDK around it. onCreate first builds
 * the SDK's export and UI configuration from a fresh ConfigData. It then registers observers that
 * chain request results: user info is cached in mmkv and triggers a code query, whose result
 * triggers a use-count query, whose result marks the user as logged in. Events from the shared
 * AppViewModel and ProjectViewModel are relayed between screens. When countOver fires, VIP info is
 * fetched and sent, together with the cached user data, to the Unicorn customer-service client.
 */
package com.rennetia.quickcut.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.rennetia.publicmodel.ProjectViewModel
import com.rennetia.publicmodel.UserInfoBean
import com.rennetia.quickcut.AppViewModel
import com.rennetia.quickcut.BR
import com.rennetia.quickcut.R
import com.rennetia.quickcut.adapter.MainButtomAdapter
import com.rennetia.quickcut.adapter.MainPagerAdapter
import com.rennetia.quickcut.base.BaseActivityCompant
import com.rennetia.quickcut.bean.ConfigData
import com.rennetia.quickcut.bean.DataBindingConfig
import com.rennetia.quickcut.state.MainViewModel
import com.rennetia.quickcut.ui.fragment.ClipFragment
import com.rennetia.quickcut.ui.fragment.HomeFragment
import com.rennetia.quickcut.ui.fragment.MyFragment
import com.rennetia.quickcut.ui.fragment.WaterFragment
import com.rennetia.quickcut.utils.SetKFUserInfo
import com.rennetia.quickcut.utils.toKFString
import com.multitrack.api.SdkEntry
import com.multitrack.manager.ExportConfiguration
import com.multitrack.manager.UIConfiguration
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFUserInfo
import com.vecore.models.Watermark
import java.io.File

class MainActivity : BaseActivityCompant() {
    /**
     * Reads mConfigData through both builders, so it may only run after mConfigData is assigned in
     * onCreate.
     */
    private fun initConfig() {
        val sdkService = SdkEntry.getSdkService()
        //UI配置
        val uIConfiguration=initUiConfig()
        //导出配置
        val exportConfiguration=initExportConfig()
        // If getSdkService() returns null, the safe call skips configuration entirely and the SDK
        // keeps whatever setup it had.
        sdkService?.initConfiguration(exportConfiguration,uIConfiguration,null)
    }
    private fun initExportConfig():ExportConfiguration{
        // Exports are written under DCIM/ve on external storage and also saved to the album under
        // that relative path. The image watermark path is passed only when enableImageWatermark is
        // set, otherwise null.
        return ExportConfiguration.Builder().setSavePath(//配置导出保存路径
            File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/ve").absolutePath).saveToAlbum(//保存到相册
            true).setRelativePath(getString(R.string.app_name), Environment.DIRECTORY_DCIM + "/ve"//保存到相册的相对路径
        ).setVideoMinSide(MIN_SIDE) // 保存短边
            .setVideoBitRate(4.0) //设置码率（单位：M）
            .setVideoFrameRate(30).useExportVideoSizeDialog(true) //导出对话框显示保存视频大小
            .useCustomExportGuide(false)
            .setVideoDuration(mConfigData.videoDuration) //限制最长时长
            .setImportVideoDuration(0f) //单个导入视频时长限制
            .setTrailerPath(mConfigData.trailerPath) //片头路径
            .setTrailerDuration(2f) //片头长度
            .setWatermarkPath(if (mConfigData.enableImageWatermark) mEditWatermarkPath else null) //水印路径
            .setWatermarkGravity(mConfigData.watermarkGravity) //水印位置
            .setAdj(5, 5) //设置Padding
            .setWatermarkShowMode(Watermark.MODE_DEFAULT) // 水印显示模式
            .enableTextWatermark(mConfigData.enableTextWatermark) //水印文字
            .setTextWatermarkContent("watermark") //水印文字内容
            .setTextWatermarkSize(10) //水印文字size dp
            .setTextWatermarkColor(Color.WHITE) //水印文字颜色
            .setTextWatermarkShadowColor(Color.BLACK) //水印文字阴影颜色
            .get() // 创建 ExportConfiguration 实例
    }
    private fun initUiConfig():UIConfiguration{
        // The base chain applies to every configuration; the customApi block below adds to the
        // same builder before get().
        val builder = UIConfiguration.Builder()
            .useCustomAlbum(mConfigData.useCustomAlbum) // 使用自定义的图片选择页
            .setVideoProportion(
                mConfigData.videoProportion
            ) //视频、背景保存比例
            .setMediaCountLimit(mConfigData.mediaCountLimit) //导入图片、视频数量
            .enableAlbumCamera(mConfigData.enableAlbumCamera)
            .setSoundUrl(ConfigData.RESOURCE_TYPE_URL, ConfigData.SOUND_URL).setResourceTypeUrl(ConfigData.RESOURCE_TYPE_URL) // resourceType 字段
            .setUploadContent(ConfigData.UPLOAD_CONTENT) //uploadContent 字段
            .setUploadType(ConfigData.UPLOAD_TYPE) //上传类型
            .setBackupUrl(ConfigData.BACKUP_URL) //草稿箱上传URL
            .setStickerVer(146).setSubVer(146)
            .setEditModel(0)
        // With useCustomApi, one customApi string serves as the URL for every resource category
        // listed. Sound and resource-type URLs are set again with the same values as on the base
        // chain.
        if (mConfigData.useCustomApi) {
            val customApi = mConfigData.customApi
            builder.setTitlingUrl(customApi).setFontUrl(customApi)
                .setSpecialEffectsUrl(customApi)
                .setFilterUrl(customApi)
                .setBackground(customApi)
                .setEffectUrl(customApi)
                .setTransitionUrl(customApi)
                .setCloudMusicUrl(customApi).setNewCloudMusicUrl(
                    ConfigData.RESOURCE_TYPE_URL, ConfigData.SOUND_URL,
                    "Jason Shaw", "audionautix.com",
                    "https://audionautix.com",
                    getString(R.string.restricted_copyright_description),
                    "http://d.56show.com/accredit/accredit.jpg"
                )
                .setSoundUrl(ConfigData.RESOURCE_TYPE_URL, ConfigData.SOUND_URL)
                .setResourceTypeUrl(ConfigData.RESOURCE_TYPE_URL) // resourceType 字段
        }
        return builder.get()
    }

    /**
     * Used as the short-side size of exported video, so a 16:9 export gets a 720-pixel short side.
     */
    private val MIN_SIDE = 720
    val mEditWatermarkPath = "asset://watermark.png"

    lateinit var mainViewModel: MainViewModel

    /**
     * Returns a new anonymous function on each call. Invoking it with 2 sets index to 2 at once
     * and posts 2 to pagerIndex, which observers receive on the main thread.
     */
    fun clickItem() = fun(i:Int){
        mainViewModel.index.set(i)
        mainViewModel.pagerIndex.postValue(i)
    }
    override fun getDataBindingConfig(): DataBindingConfig {
        // Builds four new fragments on every call, in this order, for the pager adapter.
        val list= arrayListOf<Fragment>(HomeFragment(), ClipFragment(),WaterFragment(),MyFragment())
        // BR 中的值为布局中绑定变量的 id
        return DataBindingConfig(
            R.layout.activity_main,BR.mainViewModel,mainViewModel
        ).addBindinParam(BR.mainClick,ClickProxy())
            .addBindinParam(BR.mainViewPager,
                MainPagerAdapter(supportFragmentManager,list))
            .addBindinParam(BR.mainBmAdapter, MainButtomAdapter().also { it.clickitem = clickItem() })
    }

    /**
     * The three lateinit view models are assigned here; onCreate reads all of them, so reading one
     * before this runs throws UninitializedPropertyAccessException.
     */
    override fun initViewModel() {
        mainViewModel = getActivityViewModel(MainViewModel::class.java)
        appViewModel = appViewModelProvider[AppViewModel::class.java]
        peojectViewModel = getProjectViewModelProvider()[ProjectViewModel::class.java]
        }

    lateinit var peojectViewModel:ProjectViewModel
    lateinit var appViewModel:AppViewModel

    /**
     * Passed to the layout as BR.mainClick; bind() opens LoginActivity.
     */
    inner class ClickProxy {
        fun back() {
            Toast.makeText(this@MainActivity,"123123",Toast.LENGTH_SHORT).show()
        }
        fun bind() {
            startActivity(Intent(this@MainActivity,LoginActivity::class.java))
        }
    }

    lateinit var mConfigData:ConfigData
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initConfig, which reads mConfigData through both builders.
        mConfigData=ConfigData()
        initConfig()
        // Fires after queryCode (started from the userInfo observer below); it stores the code,
        // refreshes the use count and tells MyFragment to update.
        mainViewModel.mainRequest.queryCodeActivation.observe(this){
            mmkv.encode("userCode",it)
            mainViewModel.mainRequest.queryAdminUseCount()
            appViewModel.notifyMyFragmentView.postValue(true)

        }
        // Caches the whole bean and its userId separately; the userVipInfo observer later reads
        // both back.
        mainViewModel.mainRequest.userInfo.observe(this){
            Log.i(TAG, it.toString())
            mmkv.encode("userInfoBean",it)
            mmkv.encode("userId",it.userId)
            mainViewModel.mainRequest.queryCode()
        }
        // A successful WeChat bind reloads user info, which restarts the chain above.
        appViewModel.wxBindSuccess.observe(this){
            mainViewModel.mainRequest.getUserInfo_2()
        }

       // Saved drafts and notifyMainHomeList both feed the same callBackHomeFragmet event.
       peojectViewModel.saveDraftCallBackHomeFragment.observe(this){
           appViewModel.callBackHomeFragmet.postValue(it)
       }
        appViewModel.notifyMainHomeList.observe(this){
            appViewModel.callBackHomeFragmet.postValue(it)
        }
        appViewModel.notifyAdminUseCount.observe(this){
            mainViewModel.mainRequest.queryAdminUseCount()
        }
        mainViewModel.mainRequest.addCount.observe(this){
              mainViewModel.mainRequest.queryAdminUseCount()
        }
        // A notice from the edit screen adds to the admin count; the resulting addCount then
        // re-queries the count.
        peojectViewModel.editActivityNotifyMainAdminUseCount.observe(this){
            mainViewModel.mainRequest.addAdminCount()
        }
        // Any request error is reported as logged out, and a count result as logged in.
        mainViewModel.mainRequest.errorInfo.observe(this){
            appViewModel.loginSuccessOrUnLogin.postValue(false)
        }
        mainViewModel.mainRequest.queryCount.observe(this){
            appViewModel.loginSuccessOrUnLogin.postValue(true)
            appViewModel.callBackFragmentAdminUseCount.postValue(it)
        }
        // These two requests start the chains once the observers above are registered.
        mainViewModel.mainRequest.getUserInfo_2()
        mainViewModel.mainRequest.queryAdminUseCount()
        mainViewModel.mainRequest.userVipInfo.observe(this){ vipInfo ->
            hideLoading()
            // Reads the bean stored by the userInfo observer; if none was ever stored, the user
            // gets a toast and nothing is sent. Loading is hidden before this check, so it is
            // hidden in both cases.
            val bean= mmkv.decodeParcelable("userInfoBean",UserInfoBean::class.java)
            if(bean==null){
                Toast.makeText(this@MainActivity,"信息错误,请重新登录",Toast.LENGTH_SHORT).show()
                return@observe
            }
            val userInfo = YSFUserInfo()
            // decodeInt defaults to 0, so a missing userId is sent as "0".
            userInfo.userId = mmkv.decodeInt("userId",0).toString()
            userInfo.authToken = "auth-token-from-user-server"
            userInfo.data =  vipInfo.toKFString(bean)
            Unicorn.setUserInfo(userInfo, SetKFUserInfo(true,this@MainActivity))
        }
        // Shows loading until the userVipInfo observer hides it.
        appViewModel.countOver.observe(this){
            showLoading()
            mainViewModel.mainRequest.getUserVipInfo_2()
        }
    }

}

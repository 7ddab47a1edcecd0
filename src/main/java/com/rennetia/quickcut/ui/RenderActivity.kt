/*
 * Collects scenes in renderViewModel.renderList and renders them into one exported video that
 * carries randomly picked effects and one randomly picked filter. onCreate requests the effect and
 * filter catalogs in two stages: each first-level list fans out into second-level requests, whose
 * results pile up in ultimateEffectList and ultimateFilterList. ClickProxy.render runs
 * initGenerate, waits, then on the UI thread sums durations, applies effects and applies a filter;
 * any item not on disk is downloaded and comes back through downLoadData. The setters of
 * effectLoadSuccess and fliterLoadSuccess gate the export, which feeds the scenes in through
 * addData; onSuccess keeps the path, and the DraftManager listener's onEnd opens ShowActivity with
 * it.
 */
package com.rennetia.quickcut.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.rennetia.publicmodel.ProjectViewModel
import com.rennetia.quickcut.AppViewModel
import com.rennetia.quickcut.BR
import com.rennetia.quickcut.R
import com.rennetia.quickcut.adapter.RenderAdapter
import com.rennetia.quickcut.base.BaseActivityCompant
import com.rennetia.quickcut.bean.DataBindingConfig
import com.rennetia.quickcut.dialog.DowmloadEditDialog
import com.rennetia.quickcut.state.RenderViewModel
import com.rennetia.quickcut.utils.allEffect
import com.rennetia.quickcut.utils.endEffeft
import com.rennetia.quickcut.utils.fliterData
import com.rennetia.quickcut.utils.fliterEffect
import com.rennetia.quickcut.utils.middleEffect
import com.rennetia.quickcut.utils.UriUtils
import com.rennetia.quickcut.utils.startEffect
import com.rennetia.quickcut.utils.zhuanchangEffect
import com.multitrack.api.SdkEntry
import com.multitrack.handler.ExportHandler
import com.multitrack.handler.edit.EditDataHandler
import com.multitrack.manager.AnalyzerManager
import com.multitrack.manager.DataManager
import com.multitrack.manager.DraftManager
import com.multitrack.manager.EffectManager
import com.multitrack.model.EffectFilterInfo
import com.multitrack.model.EffectsTag
import com.multitrack.model.ExportInfo
import com.multitrack.model.ExtSceneParam
import com.multitrack.model.FilterInfo
import com.multitrack.model.WebFilterInfo
import com.multitrack.utils.Utils
import com.vecore.VirtualVideo
import com.vecore.VirtualVideoView
import com.vecore.base.lib.utils.FileUtils
import com.vecore.exception.InvalidArgumentException
import com.vecore.models.EffectInfo
import com.vecore.models.MediaObject
import com.vecore.models.Scene
import com.vecore.models.VideoConfig
import com.vecore.models.VisualFilterConfig


import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.ceil

/**
 * The three view models are lateinit and filled in initViewModel, so getDataBindingConfig and
 * every observer in onCreate need initViewModel to have run first, or the first read throws.
 */
class RenderActivity : BaseActivityCompant() {
    lateinit var renderViewModel:RenderViewModel
    lateinit var appViewModel:AppViewModel
    lateinit var projectViewModel: ProjectViewModel

    //导出后的视频路径
    var newPath = ""

    //默认的视频配置
    private val videoConfig: VideoConfig by lazy(LazyThreadSafetyMode.NONE) {
        // NONE skips locking; the only reader is the fliterLoadSuccess setter, which runs from
        // LiveData observers and runOnUiThread blocks, so always on the main thread.
        ExportInfo().getVideoConfig(0f, Color.BLUE)
    }
    //总持续时间
    private var allSceneDuration = 0f

    //终极版的获取出来的特效列表
    private val ultimateEffectList = ArrayList<EffectFilterInfo>()
    //终极版的获取出来的滤镜列表
    private val ultimateFilterList = ArrayList<WebFilterInfo>()

    //真实生成的Effect的数据
    val exportTrueData = ArrayList<EffectFilterInfo>()

    //需要生成的特效的总个数
    var effectCount = 0

    //特效加载成功的状态
    var effectLoadSuccess = false
        set(value) {
            // Example: the filter is applied first, so fliterLoadSuccess is true but nothing
            // exports; when the last effect later makes this true, the line below re-assigns
            // fliterLoadSuccess, and its setter sees both flags and exports.
            field = value
            // Effects that are all in after the filter start the export through its setter.
            if (value && fliterLoadSuccess) fliterLoadSuccess = true
        }

    //高效特效 真实加载的个数
    var efficientEffectCount = 0

    //滤镜加载成功的状态
    var fliterLoadSuccess = false
        set(value) {
            // Export starts when both flags are true: effectLoadSuccess becomes true once every
            // picked effect is applied or has failed to download.
            field = value

            //如果滤镜和特效都加载成功了 就开始导出
            if (fliterLoadSuccess && effectLoadSuccess){
                // Hides the spinner shown by render; from here on progress appears in
                // downLoadDialog, which addData creates.
                hideLoading()
                exportHandler.onExport(false, videoConfig,false, true, )
            }
        }

    /**
     * Lazy, so the handler is first built when either flag setter reaches onExport; the callbacks
     * below touch downLoadDialog and the view models.
     */
    private val exportHandler: ExportHandler by lazy(LazyThreadSafetyMode.NONE) {
        ExportHandler(this, object :ExportHandler.GGyExportCallback{
            override fun loading(nProgress: Int, nMax: Int) {
                // Integer division, so a progress of 537 shows as 53; nMax is not part of the
                // value.
                downLoadDialog.setProgressInt(nProgress/10)
            }

            override fun onSuccess(path: String) {
                // Posting null makes the selection observer in onCreate set showAddImg to false.
                projectViewModel.selectMediaCallBackMainActivity.postValue(null)
                renderViewModel.renderList.postValue(ArrayList())
                downLoadDialog.dismiss()
                // Stored before the draft save, because the DraftManager listener's onEnd reads
                // newPath to open ShowActivity.
                newPath = path
                mEditDataHandler?.onGGySaveDraft()
            }

            override fun onCancel() {
            }

            override fun addData(virtualVideo: VirtualVideo) {
                // The !! and the [0] lookups need a non-empty list whose first scene has at least
                // one media; render only gets here after initGenerate has checked the list is
                // non-empty.
                val data = renderViewModel.renderList.value!!
                //启动对话框
                downLoadDialog = DowmloadEditDialog(this@RenderActivity)
                downLoadDialog.setImagview(data[0].allMedia[0].mediaPath)
                downLoadDialog.show()
                addDataSource(virtualVideo,true)
            }

        })
    }

    /**
     * Null until the first render; initGenerate replaces it with a fresh handler on each render,
     * and the DraftManager listener reads it with !!.
     */
    var mEditDataHandler: EditDataHandler? = null

    override fun getDataBindingConfig(): DataBindingConfig {
        // Binds renderViewModel, a ClickProxy and an adapter whose child clicks for the delete and
        // icon views go to clickClidItemClick.
        return DataBindingConfig(R.layout.activity_render,BR.renderViewModel,renderViewModel)
            .addBindinParam(BR.renderClick,ClickProxy())
            .addBindinParam(BR.renderAdapter, RenderAdapter(this).apply {
                addChildClickViewIds(R.id.mainItem_delete,
                    R.id.mainItem_icon,R.id.mainItem_icon_info)
                clickChild = clickClidItemClick()
                clickItem = clickItem()
            })
    }

    //加一些点击事件
    var clickItemCutIndex = 0
    /**
     * Dispatches on the clicked view's id; i is the adapter position and indexes renderList.
     */
    fun clickClidItemClick(): (View, Scene, Int) -> Unit = { view: View, scene: Scene, i: Int ->
        when(view.id){
            R.id.mainItem_delete->{
                val startList = renderViewModel.renderList.value
                if (startList != null) {
                    // The list held by the LiveData is changed in place, then the same list is
                    // posted so observers are notified.
                    startList.removeAt(i)
                    renderViewModel.renderList.postValue(startList)
                    //重新计算时间
                    allSceneDuration = 0f
                    startList.forEach { scene ->
                        allSceneDuration+=scene.duration
                    }
                }
            }

            R.id.mainItem_icon,R.id.mainItem_icon_info->{
                // Remembered so onActivityResult can write the edited scene back to the same slot;
                // request code 1000 links the two.
                clickItemCutIndex = i
                val startList = renderViewModel.renderList.value
                if (startList != null) {
                    val scene = startList[i]
                    // The Scene goes through createIntent's Parcelable branch under the key that
                    // onActivityResult reads back.
                    startActivityForResult(
                        createIntent(GyyCropRotateMirrorActivity::class.java,
                            Pair("intent_extra_scene",scene)), 1000
                    )
                }
            }

        }
    }

    //加一些item的点击事件
    fun clickItem(): (View, Scene, Int) -> Unit = { _: View, _: Scene, _: Int ->
    }

    /**
     * Three scopes: RenderViewModel per activity, AppViewModel app-wide, and ProjectViewModel from
     * the project provider.
     */
    override fun initViewModel() {
        renderViewModel = getActivityViewModel(RenderViewModel::class.java)
        appViewModel = appViewModelProvider.get(AppViewModel::class.java)
        projectViewModel = getProjectViewModelProvider().get(ProjectViewModel::class.java)
    }

    lateinit var downLoadDialog: DowmloadEditDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The extra defaults to false when absent.
        val showEditStyle = intent.getBooleanExtra("EditStyle",false)
        renderViewModel.showEditStyle.postValue(showEditStyle)

        //为高效特效的特效数量加载了出来
        renderViewModel.request.effectTwoList.observe(this){
            // Every second-level effect request delivers here, and the results accumulate;
            // ultimateEffectList is not cleared in this class.
            ultimateEffectList.addAll(it as List<EffectFilterInfo>)
        }
        //为编程特效的数量加载了出来
        renderViewModel.request.effectOneList.observe(this){
            // Fans out: one second-level effect request for each first-level entry, keyed by id
            // and name.
            it.forEach { info ->
                renderViewModel.request.requestEffectTwo(info.id,info.name)
            }
        }
        //为编程滤镜的数量加载了出来
        renderViewModel.request.fliterOneList.observe(this){
            // The same fan-out for filters, which also pass the entry's type.
            it.forEach { info ->
                renderViewModel.request.requestFliterTwo(info.type,info.id,info.name)
            }
        }
        //为高效特效的滤镜数量加载了出来
        renderViewModel.request.fliterTwoList.observe(this){
            it.forEach { webFilterInfo ->
                ultimateFilterList.add(webFilterInfo as WebFilterInfo)
            }
        }
        // These two calls start both catalog chains; the observers above are registered first so
        // no delivery is missed.
        renderViewModel.request.requestEffectOne()
        renderViewModel.request.requestFliterOne()

        //获取到了下载好的数据
        renderViewModel.request.downLoadData.observe(this){ data ->
            if (data.first == "滤镜"){
                // data.first picks the branch and data.third carries the item, cast to the type
                // that branch expects.
                Log.i(TAG, "下载出的滤镜" + (data.third as WebFilterInfo).name)
                shengchengLV(data.third as WebFilterInfo)
            }
            // Each effect outcome, applied or failed, ends with efficientEffectCount compared to
            // effectCount. Example: effectCount 3, two applied and one failed gives 3 == 3, so
            // effectLoadSuccess turns true.
            if (data.first == "特效"){
                Log.i(TAG, "下载出的特效" + (data.third as EffectFilterInfo).name)
                shengcheng(data.third as EffectFilterInfo)
            }
            // A failed download is left out: the filter is left off, the effect counts as done.
            if (data.first == "失败") if (data.third is WebFilterInfo) fliterLoadSuccess = true else efficientEffectCount++
            if (data.third is EffectFilterInfo) effectLoadSuccess = efficientEffectCount == effectCount
        }


        // The listener answers the draft manager's queries from this activity's state; getHandler
        // and getScene use !!, so they need a finished render setup.
        DraftManager.getInstance().setListener(object : DraftManager.OnDraftListener {
            override fun getEditor(): VirtualVideoView {
                return VirtualVideoView(this@RenderActivity,null)
            }


            //拿到需要的数据
            override fun getHandler(): EditDataHandler {
                return mEditDataHandler!!
            }

            override fun getScene(): MutableList<Scene> {
                return renderViewModel.renderList.value!!
            }

            override fun onEnd() {
                //启动分享页面
                this@RenderActivity.startActivity(
                    createIntent(ShowActivity::class.java, Pair("file",newPath))
                )
            }

            // The width and height returned here are fixed at 1080 and 1920, whatever the source
            // media.
            override fun getWidth(): Int {
                return 1080
            }

            override fun getHeight(): Int {
                return 1920
            }

        })

        // A null or empty selection only hides the add-image state; a non-empty one also replaces
        // renderList.
        projectViewModel.selectMediaCallBackMainActivity.observe(this){
            //假设为null 就不加载啥了
            if (it == null || it.size==0){
                renderViewModel.showAddImg.postValue(false)
            }else{
                renderViewModel.showAddImg.postValue(true)
                renderViewModel.renderList.postValue(it)
            }
        }

        //监听使用次数
        renderViewModel.request.addAdminCount.observe(this){
            // Each addAdminCount delivery is forwarded to the app-wide view model as a usage
            // notification.
            appViewModel.notifyAdminUseCount.postValue(true)
        }

    }

    /**
     * Bound through BR.renderClick, so the layout calls these methods.
     */
    inner class ClickProxy{
        fun back(){
            projectViewModel.selectMediaCallBackMainActivity.postValue(null)
            finish()
        }

        fun selectMedia(){
            // Request code 1021 is not matched by this activity's onActivityResult, which only
            // handles 1000.
            SdkEntry.selectMediaNew(
                this@RenderActivity,
                1021,
                true
            )
        }

        fun render(){
            // An empty or missing list opens the media picker instead of rendering.
            if (!initGenerate()){
                SdkEntry.selectMediaNew(
                    this@RenderActivity,
                    1021,
                    true
                )
                return
            }
            // The loading state stays on until the filter setter starts the export and calls
            // hideLoading.
            showLoading()
            lifecycleScope.launch(Dispatchers.IO){
                // The wait runs on IO; the generate steps then run on the UI thread in this order,
                // because generateSpeed sets allSceneDuration, which effect ranges and the filter
                // line time read.
                delay(3000)
                runOnUiThread {
                    //计算总时长
                    generateSpeed()
                    //生成特效
                    generateEffect()
                    //开始生成滤镜效果
                    generateFliter()
                }

            }
        }

        fun hand(){
            val hasList = renderViewModel.renderList.value
            // A non-empty list goes to HandActivity and is then emptied here; an empty list opens
            // the picker.
            if (hasList!=null && hasList.size!=0){
                this@RenderActivity.startActivity(
                    createIntent(HandActivity::class.java, Pair("handList",hasList))
                )
                renderViewModel.renderList.postValue(ArrayList())
            }else{
                SdkEntry.selectMediaNew(
                    this@RenderActivity,
                    1021,
                    true
                )
            }
        }
    }


    /**
     * 把参数逐个放进启动目标页面的Intent中
     */
    private fun createIntent(cls: Class<*>, vararg params: Pair<String, Any?>): Intent {
        // Each pair becomes an extra of the matching type. A null value or any other type, such as
        // a Boolean, reaches the else branch and throws; a List that is not an ArrayList fails the
        // cast.
        val intent = Intent(this, cls)
        for (pair in params) {
            when (val second = pair.second) {
                is Int -> intent.putExtra(pair.first, second)
                is String -> intent.putExtra(pair.first, second)
                is Float -> intent.putExtra(pair.first, second)
                is Double -> intent.putExtra(pair.first, second)
                is Long -> intent.putExtra(pair.first, second)
                is Byte -> intent.putExtra(pair.first, second)
                is Short -> intent.putExtra(pair.first, second)
                is Char -> intent.putExtra(pair.first, second)
                is Parcelable -> intent.putExtra(pair.first, second)
                is List<*> -> intent.putParcelableArrayListExtra(pair.first, second as ArrayList<out Parcelable>)
                else -> throw IllegalArgumentException("传递参数超出限制，请检测或添加")
            }
        }
        return intent
    }

    /**
     * 从裁切的页面返回出来
     * @param requestCode Int
     * @param resultCode Int
     * @param data Intent?
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode== 1000 && resultCode== Activity.RESULT_OK){
            // Returns quietly when there is no list or the result carries no scene; otherwise the
            // list is changed in place and no new value is posted.
            val startList = renderViewModel.renderList.value ?: return
            val scene =data?.getParcelableExtra<Scene>("intent_extra_scene") ?: return
            //为这家scene 替换上
            startList[clickItemCutIndex] = scene
        }

    }




    override fun onDestroy() {

        super.onDestroy()
    }

    /**
     * 导出之前的策划工作
     * @return Boolean
     */
    fun initGenerate() : Boolean{
        // Returns false for a null or empty list; otherwise it resets the per-render state and
        // returns true.
        val startList = renderViewModel.renderList.value
        if (startList==null){
            return false
        }else if (startList.size==0){
            return  false
        }
        exportTrueData.clear()
        // Goes through the setter, which does not export because the flag is now false.
        fliterLoadSuccess = false
        //首先为总的持续时间进行归属  首先把初始时间赋值为0  然后从0开始计算
        allSceneDuration = 0f
        // A new handler per render, so effects and the filter from a previous render are not
        // carried over into this one.
        mEditDataHandler = EditDataHandler(this@RenderActivity,null,null)
        return true
    }

    /**
     * 随机挑选特效并生成
     */
    fun generateEffect(){
        Log.i(TAG, "1111")
        // 首先检查一下出来的终极版的特效列表是不是空的?
        if (ultimateEffectList.isEmpty()){
            effectLoadSuccess = true
            return
        }else{
            val trueUltimateEffectList =ultimateEffectList.fliterData()
            Log.i(TAG, "tade changdu "+trueUltimateEffectList.size)
            trueUltimateEffectList.forEach {
                Log.i(TAG, it.toString())
            }
            //直接遍历 取出来几个随机的
            val quanjuIndex1 =(0 until allEffect.size).random()  //同一类型 随机一个试一下
            val quanjuIndex2 = (0 until allEffect.size).random()  //同一类型 随机一个试一下
            val quanjuIndex3 = (0 until allEffect.size).random()  //同一类型 随机一个试一下
            val startIndex = (0 until startEffect.size).random()  //同一类型 随机一个试一下
            val endIndex = (0 until endEffeft.size).random()  //同一类型 随机一个试一下
            val middleIndex = (0 until middleEffect.size).random()  //同一类型 随机一个试一下
            val changceIndex = (0 until zhuanchangEffect.size).random()  //同一类型 随机一个试一下

            val startList = renderViewModel.renderList.value!!
            Log.i(TAG, "22222")
            //在终极的特效列表中找到我们加进来的这几个 方法就是配对 遍历大表里面的是否有符合规则的打进来
            trueUltimateEffectList.forEach {
                // A transition is only picked when there are at least two scenes.
                if (startList.size>1){
                    if (it.name == zhuanchangEffect[changceIndex].first){
                        Log.i(TAG+"Render:转场",it.name.toString())
                        exportTrueData.add(it)
                    }
                }

                if (it.name == allEffect[quanjuIndex1].first){
                    Log.i(TAG+"Render:全局1",it.name.toString())
                    exportTrueData.add(it)
                }

                if (it.name == allEffect[quanjuIndex2].first){
                    Log.i(TAG+"Render:全局2",it.name.toString())
                    exportTrueData.add(it)
                }

                if (it.name == allEffect[quanjuIndex3].first){
                    Log.i(TAG+"Render:全局3",it.name.toString())
                    exportTrueData.add(it)
                }

                if (it.name == startEffect[startIndex].first) {
                    Log.i(TAG+"Render:开始",it.name.toString())
                    exportTrueData.add(it)
                }

                if (it.name == middleEffect[middleIndex].first) {
                    Log.i(TAG+"Render:中间",it.name.toString())
                    exportTrueData.add(it)
                }

                if (it.name == endEffeft[endIndex].first) {
                    Log.i(TAG+"Render:结尾",it.name.toString())
                    exportTrueData.add(it )

                }
            }

            //把这个数量进行打印一下 来看看现在添加的个数是多少
            effectCount = exportTrueData.size
            // Reset before the loop, because items already on disk are applied and counted at once
            // by shengcheng.
            efficientEffectCount = 0

            Log.i(TAG, "要生成的特效的数量" + exportTrueData.size)
            //没下载的先下载，已存在的直接生成
            exportTrueData.forEach {
                // Missing files are downloaded and finish in the downLoadData observer; files
                // already present are applied now.
                if (!FileUtils.isExist(it.localPath)) {
                    // 下载....

                    renderViewModel.request.requestDownLoad(it.file, 0, it)

                } else {
                    // 已存在.....
                    shengcheng(it)
                }


            }
            // Example: four picked, three on disk and applied, one downloading, gives 3 == 4 and
            // false; the observer completes it later. An empty exportTrueData gives 0 == 0 and
            // true.
            effectLoadSuccess = efficientEffectCount == effectCount
        }

    }

    /**
     * 获取随机的滤镜
     */
    fun generateFliter(){

        // With no filter loaded the video is exported without one.
        if (ultimateFilterList.isEmpty()){
            // Goes through the setter, so the export starts now if the effects are done.
            fliterLoadSuccess = true
            return
        }
        // Exactly one filter is picked per render.
        val index =(0 until ultimateFilterList.size).random()

        val fliterInfo = ultimateFilterList[index]

        if (!FileUtils.isExist(fliterInfo.localPath)) {

            // 下载....
            renderViewModel.request.requestDownLoad(fliterInfo.file, 0, fliterInfo)

        }else{

            // 已存在滤镜
            shengchengLV(fliterInfo)

        }


    }

    @Deprecated(
     "变速的方法废弃了.之后可能会新增吧,但是里面的总结时间的代码 很重要"
    )
    /**
     * Only recomputes allSceneDuration from renderList and passes it to the handler; an absent
     * list leaves both untouched.
     */
    fun generateSpeed(){
        //这里只进行一个操作就是讲时间转变成一个全局的好了
        val scenes = renderViewModel.renderList.value ?: return
        allSceneDuration = 0f
        scenes.forEach { scene ->
            allSceneDuration+=scene.duration
        }
        mEditDataHandler?.setEditingVideoDuration(Utils.s2ms(allSceneDuration))

    }

    //给每个场景加上一个模糊的背景
    @Throws(InvalidArgumentException::class)
    fun generateCanvas(){
        // For each scene, a second MediaObject is made from the first media's path, blurred
        // through Utils.backgroundBlur using the first media's size, and set as the scene
        // background; the first media is then added to the scene again.
        val scenes = renderViewModel.renderList.value
        scenes?.forEach {
            val mediaObject = it.allMedia[0]
            val blur = -1.0f
            val color = 0
            var bg_path: String? = null
            var param = ExtSceneParam()
            param.setBgBlur(blur)
            param.setBgPath(bg_path)
            param.setColor(color)
            var import_media = MediaObject(it.allMedia[0].mediaPath)
            bg_path = import_media.mediaPath
            param.setBgPath(bg_path)
            Utils.backgroundBlur(mediaObject, import_media, param.bgBlur, mediaObject.width, mediaObject.height)
            it.setBackground(import_media)
            it.addMedia(mediaObject)
        }
    }

    //给封面进行一个添加
    fun generateCover(){
        val startList = renderViewModel.renderList.value ?: return
        val tempMediaPath = startList[0].allMedia[0].mediaPath
        if (tempMediaPath.startsWith("content://")) {
            val iconPath = UriUtils.getPath(this, Uri.parse(tempMediaPath))
            mEditDataHandler?.setCoverggy(iconPath, 0F)
        } else {
            mEditDataHandler?.setCoverggy(tempMediaPath, 0F)
        }
    }

    /**
     * 进行视频数据的转化 使其变成可编程的数据
     */
    //将Scene  变成一个装有Core的VirtualVideo
    fun addDataSource(virtualVideo: VirtualVideo,isExport:Boolean) {
        // Order: scenes into the VirtualVideo, preview data, media extraction, cover, core effect
        // data, then renderViewModel.request.addCount() once per load.
        val datas = renderViewModel.renderList.value ?: return

        for (scene in datas) {

            virtualVideo.addScene(scene)
        }
        //加载提前预览的数据和回调

        DataManager.loadPreview(virtualVideo, mEditDataHandler, 0, isExport, )

        AnalyzerManager.getInstance().extraMedia(datas,isExport)

        //添加封面
        generateCover()

        //添加相关的特效数据 根据传入的Scene数据
        DataManager.loadCore(virtualVideo, mEditDataHandler, datas )
        renderViewModel.request.addCount()
    }


    /**
     * 生成特效
     */
    fun shengcheng(effect: EffectFilterInfo) {
        // The body runs once for each fliterEffect entry whose first equals the effect name, and
        // it.second chooses the placement. efficientEffectCount rises before the registration
        // check, so an unregistered effect still counts toward completion.
        fliterEffect.forEach {
            if (it.first == effect.name) {

                efficientEffectCount++
                Log.i(TAG, "Setting 特效:" + effect.name)
                //首先进行一下生成配置  首先是给定一个id
                val effectInfo = EffectInfo(effect.coreFilterId)
                // Skips to the next entry without adding anything.
                if (EffectManager.getInstance().getRegistered(effect.file) == 0) return@forEach
                when (it.second) {
                    "开始" -> {
                        // Example: an effect duration of 1.5 spans 0 to 1.5.
                        val endPoint = effect.duration
                        effectInfo.setTimelineRange(0F, endPoint)
                        Log.i(TAG, "开始" + 0.0F + " ---" + endPoint)
                    }
                    "全局" -> {
                        //拿到所有的持续时间
                        val endPoint = allSceneDuration
                        Log.i(TAG, "全局" + 0.0F + " ---" + endPoint)
                        effectInfo.setTimelineRange(0.0F,endPoint)
                    }
                    "结尾" -> {
                        //点从总的时间-本身的特效的时间
                        val startPoint = allSceneDuration - effect.duration
                        val endPoint = allSceneDuration
                        Log.i(TAG, "结尾" + startPoint + " ---" + endPoint)
                        effectInfo.setTimelineRange(startPoint,endPoint)
                    }
                    "中间" -> {
                        //首先拿出来第一个
                        val startList = renderViewModel.renderList.value ?: return
                        // Example: a first scene of 6 and an effect of 2 give 2 to 4.
                        val center =startList[0].duration/2
                        //动画效果是一半  进行一个减法就是开始点   然后进行一个加法就是结束点
                        val startPoint = center-effect.duration/2
                        val endPoint = center+effect.duration/2
                        effectInfo.setTimelineRange(startPoint,endPoint)

                    }

                    //这个转场方法有着各种各样的情况例如只有一个或者是只有两个或者两个以上
                    "转场" -> {
                        val startList = renderViewModel.renderList.value ?: return
                        //判断集合的个数 -1下先
                        var cutTime = 0F
                        // One scene: the transition is centered like the "中间" case.
                        if (startList.size==1){
                            //在中间
                            val center =startList[0].duration/2
                            //动画效果是一半  进行一个减法就是开始点   然后进行一个加法就是结束点
                            val startPoint = center-effect.duration/2
                            val endPoint = center+effect.duration/2
                            Log.i(TAG, "转场" + startPoint+ " ---" + endPoint)

                            effectInfo.setTimelineRange(startPoint,endPoint)
                        }


                        if (startList.size>1){
                            // One EffectInfo per boundary between scenes, summing the first
                            // media's duration of each scene. Example: 3, 4 and 5 with effect 1
                            // give 2.5 to 3.5 and 6.5 to 7.5.
                            for (number in 0 until startList.size-1){
                                //循环计算总时间 以取出来来得这个位置为中间点
                                cutTime += startList[number].allMedia.get(0).duration

                                //重新new一个数据
                                val newEffectInfo = EffectInfo(effect.coreFilterId)
                                val newStartPoint =cutTime-effect.duration/2
                                val newEndPoint = cutTime+effect.duration/2

                                newEffectInfo.setTimelineRange(newStartPoint,newEndPoint)

                                val tag = EffectsTag(effect.file,effect.name,effect.type,Utils.getId())
                                tag.setResourceId(effect.resourceId)
                                tag.dataId = effect.id
                                tag.duration = Utils.s2ms(effect.duration)
                                newEffectInfo.setTag(tag)

                                mEditDataHandler?.addEffect(newEffectInfo, false,false)
                            }
                            // Returns from shengcheng so the shared tag-and-add steps below are
                            // not run again for the original effectInfo.
                            return
                        }


                    }
                    else -> {
                    }
                }
                // Each effect gets its own id from Utils.getId(), and its duration is converted
                // with Utils.s2ms, the same as in the transition loop.
                val tag = EffectsTag(effect.file,effect.name,effect.type,Utils.getId())
                tag.setResourceId(effect.resourceId)
                tag.dataId = effect.id
                tag.duration = Utils.s2ms(effect.duration)
                effectInfo.setTag(tag)

                mEditDataHandler?.addEffect(effectInfo, false,false)


            }
        }
    }

    /**
     * 滤镜生成
     * @param webFilterInfo WebFilterInfo
     */
    fun shengchengLV(webFilterInfo: WebFilterInfo){
        Log.i(TAG, "Setting 滤镜:" + webFilterInfo.name)
        // Built from localPath, so the file must already exist; generateFliter and the download
        // observer only call this after the file is present or has arrived.
        val visualFilterConfig = VisualFilterConfig(webFilterInfo.localPath)
        visualFilterConfig.defaultValue = 100
        val filterInfo = FilterInfo(visualFilterConfig, 0, "")
        // The filter spans the whole video; the end is rounded up to an Int, so 8.7 becomes 9.
        filterInfo.setLineTime(0, ceil(allSceneDuration).toInt())
        filterInfo.setName(webFilterInfo.name)
        mEditDataHandler?.addFilterInfo(filterInfo, false,false)
        // Goes through the setter, which exports if the effects are already done.
        fliterLoadSuccess = true

    }
}

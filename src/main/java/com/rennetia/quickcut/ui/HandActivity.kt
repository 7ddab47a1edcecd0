/*
 * Builds an edited video from the scenes passed in the intent by applying randomly picked effects
 * and filters, then exports it and opens ShowActivity with the result. On create it sums the scene
 * durations and fetches the effect and filter catalogs in two levels: each first-level list
 * triggers one second-level request per entry, and those results collect into ultimateEffectList
 * and ultimateFliterList. Tapping a category toggles it in submitSize, marks one random item in
 * it, and downloads that item's file if it is missing. startClip creates the EditDataHandler,
 * applies the marked items through setHandlerData, and exports. On export success the path is
 * stored and a draft is saved; the DraftManager listener's onEnd then opens ShowActivity with that
 * path.
 */
package com.rennetia.quickcut.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import com.rennetia.quickcut.AppViewModel
import com.rennetia.quickcut.BR
import com.rennetia.quickcut.MyTriple
import com.rennetia.quickcut.R
import com.rennetia.quickcut.adapter.HandAdapter
import com.rennetia.quickcut.base.BaseActivityCompant
import com.rennetia.quickcut.bean.DataBindingConfig
import com.rennetia.quickcut.dialog.DowmloadEditDialog
import com.rennetia.quickcut.state.HandViewModel
import com.rennetia.quickcut.utils.titlezhuanchang
import com.rennetia.quickcut.utils.titlefenping
import com.rennetia.quickcut.utils.titlelvjing
import com.rennetia.quickcut.utils.titlejuguangdeng
import com.rennetia.quickcut.utils.titlebiankuang
import com.rennetia.quickcut.utils.titlepiaoping
import com.rennetia.quickcut.utils.titleguangying
import com.rennetia.quickcut.utils.titleaixin
import com.rennetia.quickcut.utils.titlekaitou
import com.rennetia.quickcut.utils.titlejiewei
import com.rennetia.quickcut.utils.titledoudong
import com.rennetia.quickcut.utils.tietu
import com.multitrack.handler.ExportHandler
import com.multitrack.handler.edit.EditDataHandler
import com.multitrack.manager.AnalyzerManager
import com.multitrack.manager.DataManager
import com.multitrack.manager.DraftManager
import com.multitrack.manager.EffectManager
import com.multitrack.model.EffectFilterInfo
import com.multitrack.model.EffectsTag
import com.multitrack.model.ExportInfo
import com.multitrack.model.FilterInfo
import com.multitrack.model.WebFilterInfo
import com.multitrack.utils.Utils
import com.vecore.VirtualVideo
import com.vecore.VirtualVideoView
import com.vecore.base.lib.utils.FileUtils
import com.vecore.models.EffectInfo
import com.vecore.models.Scene
import com.vecore.models.VideoConfig
import com.vecore.models.VisualFilterConfig
import kotlin.math.ceil

class HandActivity : BaseActivityCompant() {
    lateinit var handViewModel: HandViewModel

    lateinit var appViewModel: AppViewModel

    /**
     * Sum of all scene durations in the unit Scene.duration uses. It is treated as seconds, since
     * Utils.s2ms converts it for the handler, and it sets the end of the 结尾, 全局 and filter ranges.
     */
    private var allSceneDuration = 0.0f

    /**
     * Stays null until startClip runs. The DraftManager listener's getHandler unwraps it with !!,
     * so it throws if called earlier.
     */
    var mEditDataHandler: EditDataHandler? = null

    /**
     * Assigned only in the export callback's addData. onSuccess and loading assume addData has
     * already run.
     */
    lateinit var downLoadDialog: DowmloadEditDialog

    /**
     * Each entry holds a category label, its items, and a category-selected flag. An item holds a
     * name that is matched against catalog names, a placement keyword that setHandlerData switches
     * on, and its own selected flag. The third fields are mutated in place by clickItem.
     */
    val titleAllList = arrayListOf<MyTriple<String, ArrayList<MyTriple<String, String, Boolean>>, Boolean>>(
        MyTriple("转场特效", titlezhuanchang, false),
        MyTriple("上下分屏", titlefenping, false),
        MyTriple("滤镜", titlelvjing, false),
        MyTriple("聚光灯", titlejuguangdeng, false),
        MyTriple("视频边框", titlebiankuang, false),
        MyTriple("特效动画", titlepiaoping, false),
        MyTriple("光影特效", titleguangying, false),
        MyTriple("爱心动画", titleaixin, false),
        MyTriple("开头特效", titlekaitou, false),
        MyTriple("结尾特效", titlejiewei, false),
        MyTriple("抖动", titledoudong, false),
        MyTriple("贴图", tietu, false),
    )

    /**
     * Empty until onSuccess stores the exported file path. onEnd then forwards it to ShowActivity.
     */
    var newPath = ""

    override fun getDataBindingConfig(): DataBindingConfig {
        // Binds the view model, a ClickProxy as the click target, and a HandAdapter. This reads
        // handViewModel, so initViewModel must already have assigned it.
        val dataBindingConfig = DataBindingConfig(R.layout.activity_hand, BR.handViewModel, handViewModel)
            .addBindinParam(BR.handClick, ClickProxy())
        val handAdapter = HandAdapter(this)
        // The adapter reports taps through the lambda built by clickItem.
        handAdapter.clickItemCallBack = clickItem()


        return dataBindingConfig.addBindinParam(BR.handAdapter, handAdapter)
    }

    override fun initViewModel() {
        handViewModel = getActivityViewModel(HandViewModel::class.java)

        appViewModel = appViewModelProvider.get(AppViewModel::class.java)


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Posts the same titleAllList object, not a copy, so the flags clickItem flips through
        // submitSize.value are the ones setHandlerData reads later. Until the post is dispatched,
        // submitSize.value may still be null, and both readers skip work in that case.
        handViewModel.submitSize.postValue(titleAllList)

        // Without the handList extra there is nothing to edit, so the activity closes.
        val scenes = intent.getParcelableArrayListExtra<Scene>("handList")
        if (scenes == null) {
            finish()
            return
        }


        // Example: scenes of 4.5 and 9.5 give allSceneDuration 14.0.
        scenes.forEach {
            allSceneDuration += it.duration
        }
        // The draft listener always reports a fixed 1080x1920 size. It returns a new
        // VirtualVideoView on every getEditor call and hands back the scene list received in the
        // intent.
        DraftManager.getInstance().setListener(object : DraftManager.OnDraftListener {
            override fun getWidth(): Int {
                return 1080
            }

            override fun getHeight(): Int {
                return 1920
            }

            override fun getEditor(): VirtualVideoView {
                return VirtualVideoView(this@HandActivity, null)
            }

            override fun getHandler(): EditDataHandler {
                return mEditDataHandler!!
            }

            override fun getScene(): MutableList<Scene> {
                return scenes
            }

            // Runs after the draft is saved and passes newPath to ShowActivity.
            override fun onEnd() {
                val intent = Intent(
                    this@HandActivity,
                    ShowActivity::class.java
                )
                intent.putExtra("file", newPath)
                startActivity(intent)
                finish()
            }
        })

        handViewModel.sceneList.postValue(scenes)


        // Only the first media of the first scene is checked. A null media type aborts with a
        // toast.
        if (scenes[0].allMedia[0].mediaType == null) {
            Toast.makeText(this, "视频合成失败,请重新选择", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        // The first media's path is shown as a still image, not as playing video.
        handViewModel.showVideo.postValue(false)
        handViewModel.imgUrl.postValue(scenes[0].allMedia[0].mediaPath)


        // Each emission is appended to the local list and to the view model's list. Later
        // emissions add to the lists rather than replacing them.
        handViewModel.request.effectTwoList.observe(this) {
            ultimateEffectList.addAll(it as ArrayList<EffectFilterInfo>)
            handViewModel.ultimateEffectList.value?.addAll(it)
        }

        // Fan-out: one second-level effect request per first-level entry, so effectTwoList can
        // emit many times.
        handViewModel.request.effectOneList.observe(this) {
            for (onelevel in it) {
                handViewModel.request.requestEffectTwo(onelevel.id, onelevel.name)
            }
        }

        // Same fan-out for filters; each request also passes the entry's type.
        handViewModel.request.fliterOneList.observe(this) {
            for (onelevel in it) {
                handViewModel.request.requestFliterTwo(onelevel.type, onelevel.id, onelevel.name)
            }
        }



        handViewModel.request.fliterTwoList.observe(this) {
            ultimateFliterList.addAll(it as ArrayList<WebFilterInfo>)
        }



        // These two requests start the chains that the observers above continue.
        handViewModel.request.requestEffectOne()
        handViewModel.request.requestFliterOne()


        // The download result only hides the loading indicator; both label branches are empty.
        handViewModel.request.downLoadData.observe(this) {
            hideLoading()
            if (it.first == "滤镜") {
            } else if (it.first == "特效") {
            }
        }
        // Every use-count result notifies the app-wide view model.
        handViewModel.request.addUseCount.observe(this) {
            appViewModel.notifyAdminUseCount.postValue(true)
        }
    }

    /**
     * Bound as handClick in the layout's data binding.
     */
    inner class ClickProxy {

        fun back() {
            finish()
        }

        /**
         * Order matters. The handler must exist before setHandlerData, because setAllEffect and
         * setFliterData call it with ?. and silently add nothing when it is null. The duration is
         * converted from seconds to milliseconds.
         */
        fun startClip() {
            mEditDataHandler = EditDataHandler(this@HandActivity, null, null)
            mEditDataHandler?.apply {
                editingVideoDuration = Utils.s2ms(allSceneDuration)

            }
            setHandlerData()

            exportHandler.onExport(false, videoConfig, false, true)


        }


    }

    /**
     * Created on first use in startClip. Lazy mode NONE has no locking, so it relies on being
     * touched from one thread only.
     */
    private val exportHandler by lazy(LazyThreadSafetyMode.NONE) {
        ExportHandler(this, object : ExportHandler.GGyExportCallback {
            // A new progress dialog is created and shown for each export, using the first media as
            // its image. The scenes are then fed into the VirtualVideo.
            override fun addData(virtualVideo: VirtualVideo) {
                val sceneList = handViewModel.sceneList.value!!
                downLoadDialog = DowmloadEditDialog(this@HandActivity)
                downLoadDialog.apply {
                    setImagview(sceneList[0].allMedia[0].mediaPath)
                }

                downLoadDialog.show()
                addDataSource(virtualVideo, true)
            }

            override fun onCancel() {

            }

            // Stores the path before saving the draft, since the draft listener's onEnd reads
            // newPath.
            override fun onSuccess(path: String) {
                downLoadDialog.dismiss()

                newPath = path
                mEditDataHandler?.onGGySaveDraft()

            }

            override fun loading(pro: Int, max: Int) {
                // Integer division drops the remainder, e.g. pro 537 gives 53; max is not used.
                downLoadDialog.setProgressInt(pro / 10)
            }

        })
    }
    /**
     * Filled only by the catalog observers. Effects and filters are looked up here by name, so an
     * item whose catalog has not arrived yet matches nothing.
     */
    val ultimateEffectList = ArrayList<EffectFilterInfo>()
    val ultimateFliterList = ArrayList<WebFilterInfo>()

    /**
     * Adds every scene, then loads the preview from position 0, extracts media analysis, sets the
     * cover, and loads core data. Finally it increments the admin count.
     */
    private fun addDataSource(virtualVideo: VirtualVideo, fromCache: Boolean) {

        val sceneList = handViewModel.sceneList.value ?: return

        for (scene in sceneList) {
            virtualVideo.addScene(scene)
        }


        DataManager.loadPreview(
            virtualVideo,
            mEditDataHandler,
            0,
            fromCache
        )
        AnalyzerManager.getInstance().extraMedia(sceneList, fromCache)

        generateCover(sceneList)


        DataManager.loadCore(virtualVideo, mEditDataHandler, sceneList)
        handViewModel.request.addAdminCount()
    }


    /**
     * The cover is the first scene's first media at time 0.
     */
    private fun generateCover(
        sceneList: ArrayList<Scene>
    ) {

        //设置首帧图
        mEditDataHandler?.setCoverggy(sceneList[0].allMedia[0].mediaPath, 0f)
    }

    //导出配置
    private val videoConfig: VideoConfig by lazy(LazyThreadSafetyMode.NONE) {
        // Built once on first export, with 0f and Color.BLUE passed to ExportInfo.
        ExportInfo().getVideoConfig(0f, Color.BLUE)
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * Only categories flagged selected are visited, and inside them only selected items. The
     * item's keyword picks the route: 滤镜 goes to setFliterData, and every other known keyword goes
     * to setAllEffect with that keyword as the style. Every catalog entry with a matching name is
     * applied, so duplicate names add the effect more than once.
     */
    private fun setHandlerData() {
        handViewModel.submitSize.value?.let {
            for (category in it) {
                if (category.third) {
                    for (item in category.second) {
                        if (item.third) {

                            when (item.second) {
                                "全局" -> {
                                    for (effectFilterInfo in ultimateEffectList) {
                                        if (item.first == effectFilterInfo.name) {
                                            setAllEffect(effectFilterInfo, item.second)
                                        }
                                    }
                                }
                                "开始" -> {
                                    for (effectFilterInfo in ultimateEffectList) {
                                        if (item.first == effectFilterInfo.name) {
                                            setAllEffect(effectFilterInfo, item.second)
                                        }
                                    }
                                }
                                "结尾" -> {
                                    for (effectFilterInfo in ultimateEffectList) {
                                        if (item.first == effectFilterInfo.name) {
                                            setAllEffect(effectFilterInfo, item.second)
                                        }
                                    }
                                }
                                "居中" -> {
                                    for (effectFilterInfo in ultimateEffectList) {
                                        if (item.first == effectFilterInfo.name) {
                                            setAllEffect(effectFilterInfo, item.second)
                                        }
                                    }
                                }
                                "滤镜" -> {
                                    for (webFilterInfo in ultimateFliterList) {
                                        if (item.first == webFilterInfo.name) {
                                            setFliterData(webFilterInfo)
                                        }
                                    }
                                }
                                "转场" -> {
                                    for (effectFilterInfo in ultimateEffectList) {
                                        if (item.first == effectFilterInfo.name) {
                                            setAllEffect(effectFilterInfo, item.second)
                                        }
                                    }

                                }
                                else -> {
                                    // A keyword outside the listed ones throws and stops
                                    // startClip.
                                    throw IllegalStateException("还没有添加新的属性:${item.second}")
                                }
                            }


                        }
                    }

                }
            }
        }
    }


    /**
     * Flips the flag of the category at index and clears every item flag in the passed category.
     * If the category was unselected, it marks one random item and downloads that item's file when
     * it is not on disk. If it was selected, the category ends up deselected with no items marked.
     * The random pick needs at least one item, because random() on an empty range throws.
     */
    fun clickItem(): (View, MyTriple<String, ArrayList<MyTriple<String, String, Boolean>>, Boolean>, Int) -> Unit =
        { view: View, category: MyTriple<String, ArrayList<MyTriple<String, String, Boolean>>, Boolean>, index: Int ->

            val submitSize = handViewModel.submitSize.value
            if (submitSize != null) {
                val wasSelected = submitSize[index].third
                submitSize[index].third = !submitSize[index].third
                handViewModel.submitSize.postValue(submitSize)

                for (item in category.second) {
                    item.third = false
                }
                if (!wasSelected) {
                    val randomIndex = category.second.indices.random()

                    //设置title
                    val title = category.second[randomIndex].first
                    Log.e("guo", title)
                    category.second[randomIndex].third = true
                    //判断是否有文件
                    for (effectFilterInfo in ultimateEffectList) {
                        // Downloads are requested only when the local file is absent. Each
                        // matching catalog entry triggers its own request, tagged with the
                        // category index.
                        if (effectFilterInfo.name == title && !FileUtils.isExist(effectFilterInfo.localPath)) {
                            showLoading("加载特效")
                            handViewModel.request.requestDownLoad(
                                effectFilterInfo.file,
                                index,
                                effectFilterInfo
                            )

                        }
                    }
                    for (webFilterInfo in ultimateFliterList) {
                        if (webFilterInfo.name == title && !FileUtils.isExist(webFilterInfo.localPath)) {
                            showLoading("加载滤镜")
                            handViewModel.request.requestDownLoad(
                                webFilterInfo.file,
                                index,
                                webFilterInfo
                            )
                        }
                    }


                }
            }


        }


    /**
     * Applies one effect to the timeline. Nothing is added unless EffectManager reports the file
     * as registered. The style sets the time range, and the effect then gets an EffectsTag and is
     * added to the handler.
     */
    fun setAllEffect(effectFilterInfo: EffectFilterInfo, style: String) {
        val effectInfo = EffectInfo(effectFilterInfo.coreFilterId)


        if (EffectManager.getInstance().getRegistered(effectFilterInfo.file) == 0) {
            //没有注册成功
            return
        }

        // Used only by the multi-scene 转场 branch, as a running boundary position.
        var time = 0f

        when (style) {
            "结尾" -> {
                // Example: total 14 and effect 3 give the range 11 to 14.
                val start = allSceneDuration - effectFilterInfo.duration
                val end = allSceneDuration
                Log.i(TAG, "结尾" + start + " ---" + end)
                effectInfo.setTimelineRange(start, end)

            }
            "开始" -> {
                // The effect runs from 0 for its own duration, e.g. 0 to 3.
                val end = effectFilterInfo.duration

                Log.e(TAG, "开始" + 0f + " ---" + end)
                effectInfo.setTimelineRange(0f, end)

            }
            "转场" -> {
                // For a single scene the transition is centred in that scene, the same way 居中 does
                // it.
                val scnes = handViewModel.sceneList.value ?: return
                if (scnes.size == 1) {
                    val allTime = scnes[0].duration

                    val effectTime = effectFilterInfo.duration

                    // 假设动画时长10s，视频总时长14s.那么开始时间就是 14/2-10/2=2  .就是居中的效果
                    val start = (allTime / 2) - (effectTime / 2)

                    // 假设动画时长10s，视频总时长14s. (14/2)+(10/2)=12
                    val end = (allTime / 2) + (effectTime / 2)
                    Log.i(TAG, "转场" + start + " ---" + end)

                    effectInfo.setTimelineRange(start, end)


                }

                // One effect per scene boundary, centred on the boundary. Example: first-media
                // durations 4, 6, 5 and an effect of 1 give ranges 3.5–4.5 and 9.5–10.5. The
                // return skips the single-effect add below.
                if (scnes.size > 1) {
                    for (index in 0 until scnes.size - 1) {
                        time += scnes[index].allMedia[0].duration

                        val newEffect = EffectInfo(effectFilterInfo.coreFilterId)
                        //设置开始时间
                        newEffect.setTimelineRange(
                            time - effectFilterInfo.duration / 2,
                            time + effectFilterInfo.duration / 2
                        )

                        val effectsTag = EffectsTag(effectFilterInfo.file,effectFilterInfo.name,effectFilterInfo.type, Utils.getId())
                        effectsTag.apply {
                            this.resourceId = effectFilterInfo.resourceId
                            dataId = effectFilterInfo.id
                            duration = Utils.s2ms(effectFilterInfo.duration)
                        }

                        newEffect.tag = effectsTag

                        mEditDataHandler?.addEffect(newEffect, false, false)

                    }
                    return

                }
            }
            "居中" -> {
                val scnes = handViewModel.sceneList.value ?: return

                // Only the first scene's duration is used, not allSceneDuration. Example: first
                // scene 6 and effect 2 give 2 to 4.
                val allTime = scnes[0].duration

                val effectTime = effectFilterInfo.duration

                // 假设动画时长10s，视频总时长14s.那么开始时间就是 14/2-10/2=2  .就是居中的效果
                val start = (allTime / 2) - (effectTime / 2)

                // 假设动画时长10s，视频总时长14s. (14/2)+(10/2)=12
                val end = (allTime / 2) + (effectTime / 2)

                effectInfo.setTimelineRange(start, end)
            }
            "全局" -> {
                // Covers the whole timeline, 0 to the summed duration.
                val end = allSceneDuration

                Log.i(TAG, "全局" + 0f + " ---" + end)

                effectInfo.setTimelineRange(0f, end)
            }
        }

        // The tag carries the source file, name, type, a fresh id, the resource and data ids, and
        // the duration in milliseconds.
        val effectsTag = EffectsTag(effectFilterInfo.file,effectFilterInfo.name,effectFilterInfo.type, Utils.getId())
        effectsTag.apply {
            this.resourceId = effectFilterInfo.resourceId
            dataId = effectFilterInfo.id
            duration = Utils.s2ms(effectFilterInfo.duration)

        }

        effectInfo.tag = effectsTag
        mEditDataHandler?.addEffect(effectInfo, false, false)
    }


    /**
     * Builds a filter from the downloaded local file at strength 100, named after the catalog
     * entry, and adds it to the handler.
     */
    fun setFliterData(webFilterInfo: WebFilterInfo) {

        val filterInfo = FilterInfo(
            VisualFilterConfig(webFilterInfo.localPath).apply {
                this.defaultValue = 100
            },
            0,
            ""
        )
        // The filter spans all scenes; the end is rounded up to an Int, so 14.7 becomes 15.
        filterInfo.setLineTime(0, ceil(allSceneDuration).toInt())
        filterInfo.name = webFilterInfo.name
        mEditDataHandler?.addFilterInfo(filterInfo,false,false)
    }


}

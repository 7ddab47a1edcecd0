/*
 * Serves the app's view models by running REST calls, draft operations on the multitrack SDK and
 * file downloads, and publishing each outcome into a MutableLiveData that the caller passes in.
 * Most methods are suspend functions that call the Retrofit service directly and post data only
 * when the response code is 200. On a failed response they either post a code/message pair to an
 * error LiveData or show a Toast. Download and category methods start callback-based work and
 * return right away, so their results reach the LiveData later through listeners. Effect and
 * filter downloads share one listener factory that unpacks or registers the file and posts a
 * tagged Triple.
 */
package com.rennetia.quickcut.repository

import android.os.Environment
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.rennetia.publicmodel.UserInfoBean
import com.rennetia.quickcut.base.AddUseBean
import com.rennetia.quickcut.base.AdminUserBean
import com.rennetia.quickcut.base.AuditBean
import com.rennetia.quickcut.base.InnerAnalysis
import com.rennetia.quickcut.base.QueryCodeISBean
import com.rennetia.quickcut.base.SMSBean
import com.rennetia.quickcut.net.RetrofitUtils
import com.rennetia.quickcut.utils.DownloadListener
import com.rennetia.quickcut.utils.DownloadManager
import com.rennetia.quickcut.utils.Utils
import com.multitrack.api.IShortVideoInfo
import com.multitrack.api.SdkEntry
import com.multitrack.database.EffectData
import com.multitrack.database.FilterData
import com.multitrack.manager.EffectManager
import com.multitrack.model.EffectFilterInfo
import com.multitrack.model.IApiInfo
import com.multitrack.model.ISortApi
import com.multitrack.model.SortModelEx
import com.multitrack.model.WebFilterInfo
import com.multitrack.mvp.model.SortModel
import com.multitrack.utils.PathUtils
import com.tencent.mmkv.MMKV
import com.vecore.base.downfile.utils.DownLoadUtils
import com.vecore.base.downfile.utils.IDownListener
import com.vecore.base.http.MD5
import com.vecore.base.lib.utils.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DataRepository private constructor():
    IRemoteSource {

    /**
     * The default MMKV store is the only shared state; getUserInfo reads the "userId" int from it
     * and, for one id, a cached "userInfoBean" parcelable.
     */
    private val mmkv = MMKV.defaultMMKV()
    /**
     * The private constructor and this eagerly built companion field give the process a single
     * DataRepository, which callers reach through instance.
     */
    companion object {
        val instance: DataRepository
            get() = S_REQUEST_MANAGER

        private val S_REQUEST_MANAGER: DataRepository = DataRepository()
    }

    /**
     * The Boolean from SdkEntry.deleteDraft is posted as is; postValue allows calling off the main
     * thread, and if several posts arrive before dispatch, observers see only the last.
     */
    override suspend fun deleteDraft(info: IShortVideoInfo, deleteResult: MutableLiveData<Boolean>) {
        val result = SdkEntry.deleteDraft(Utils.getContext(), info) //删除草稿
        deleteResult.postValue(result)
    }

    override suspend fun getSMSCode(
        phone: String, smsCode: MutableLiveData<SMSBean>
    ) {
        // The request sends the phone number together with this app's package name; a non-200
        // response posts nothing, so the observer's value stays as it was.
        val packageName = Utils.getContext().packageName
        val map = HashMap<String, String>()
        map["phoneNum"] = phone
        map["packageName"] = packageName
        val bean = RetrofitUtils.apiService.getSmsCode("v1/verification/code/issue/", map)
        if (bean.code == 200){
            smsCode.postValue(bean.data)
        }
    }

    override suspend fun requestDraft(draftList: MutableLiveData<List<IShortVideoInfo>>) { //获取草稿列表
        // Any exception while loading drafts is swallowed and replaced by an empty list, so the
        // observer always receives a list and never an error.
        val list = try {  SdkEntry.getDraftList(Utils.getContext()) }catch (e:Exception){

            emptyList()
        }
        draftList.postValue(list)
    }

    override suspend fun updateDraftName(
        name: String,
        info: IShortVideoInfo,
        updateDraftName: MutableLiveData<Boolean>
    ) {
        val result = SdkEntry.updateNameDraft(name, info)
        updateDraftName.postValue(result)

    }

    /**
     * The suffix is appended to url before the download starts, so a url ending in "/clip" with
     * ".mp4" fetches "/clip.mp4" into the public Downloads directory; every status callback posts
     * its progress, and an error only shows a Toast.
     */
    private fun downLoadImg(url: String, data: MutableLiveData<Int>, suffix: String) {
        Log.e("tavo", "下载的视频$url++$suffix")
        DownloadManager.getInstance().download(url + suffix, Utils.getContext(), Environment.DIRECTORY_DOWNLOADS, object :
            DownloadListener {
            override fun onFileDownStatus(
                status: Int,
                obj: Any?,
                progress: Int,
                currentProgress: Long,
                totalProgress: Long
            ) {
                data.postValue(progress)
            }

            override fun error(e: Exception?) {
                Toast.makeText(Utils.getContext(), "下载异常", Toast.LENGTH_SHORT).show()
            }

        })

    }

    /**
     * Style 1 fetches url plus ".jpg" and style 2 fetches url plus ".mp4"; any other style does
     * nothing and posts no progress. The method returns before the download finishes.
     */
    override suspend fun downLoad(url: String, style: Int, data: MutableLiveData<Int>) {
        when (style) {
            1 -> downLoadImg(url, data, ".jpg")
            2 -> downLoadImg(url, data, ".mp4")
        }
    }


    override suspend fun getUserInfo(userInfo: MutableLiveData<UserInfoBean>) {
        val userId = mmkv.decodeInt("userId", -1)
        // With no stored id, decodeInt returns the default -1 and the call ends without posting
        // anything.
        if (userId == -1) return

        // For id 123456 the bean comes from MMKV instead of the server; if nothing is stored under
        // that key, null is posted.
        if (userId == 123456) {
            val e = mmkv.decodeParcelable("userInfoBean",
                UserInfoBean::class.java)
            userInfo.postValue(e as UserInfoBean?)
            return
        }
        val queryData = RetrofitUtils.apiService.queryUserInfo("v1/user/info", hashMapOf("userId" to userId))

        if (queryData.code == 200) {
            userInfo.postValue(queryData.data)
        } else {
            // The Toast is shown on the Main dispatcher, while the LiveData post above needs no
            // thread switch.
            withContext(Dispatchers.Main) {
                Toast.makeText(Utils.getContext(), queryData.content, Toast.LENGTH_SHORT).show()
            }
        }
    }
    override suspend fun bindUser(
        phone: String,
        code: String,
        bind: MutableLiveData<UserInfoBean>,
        errorInfo: MutableLiveData<Pair<Int, String>>
    ) {
        val map = hashMapOf<String, String>()
        map["phoneNum"] = phone
        map["code"] = code
        // A 200 response posts the bound user; any other code posts the (code, message) pair to
        // errorInfo and also shows the message.
        val queryData = RetrofitUtils.apiService.bind("v3/phone/binding/", map)
        if(queryData.code==200){
            bind.postValue(queryData.data)
        }else{
            errorInfo.postValue(queryData.code to queryData.content)
           Toast.makeText(Utils.getContext(),queryData.content,Toast.LENGTH_SHORT).show()
        }

    }

    override suspend fun login(code: String, userInfo: MutableLiveData<UserInfoBean>) {

        // The login sends the code with an empty "sign". On failure, null is posted so observers
        // can tell that login failed, and the Toast shows the numeric code rather than the
        // server's message.
        val queryData = RetrofitUtils.apiService.wxLogin("v1/user/login/", hashMapOf("code" to code, "sign" to ""))
        if (queryData.code == 200) {
            userInfo.postValue(queryData.data)
        } else {
            withContext(Dispatchers.Main) {
                userInfo.postValue(null)
                Toast.makeText(Utils.getContext(), queryData.code.toString(), Toast.LENGTH_SHORT).show()
            }
        }


    }

    override suspend fun QueuryAdminUseCount(
        adminUseCount: MutableLiveData<AdminUserBean>,
        errorInfo: MutableLiveData<Pair<Int, String>>
    ) {
        // Success posts the statistics bean; any other code posts (code, content) to errorInfo so
        // the caller can react.
        val queryCount = RetrofitUtils.apiService.queryCount("v1/quickc/times/statistics")
        if (queryCount.code == 200){
            adminUseCount.postValue(queryCount.data)
        }else{
            errorInfo.postValue(queryCount.code to queryCount.content)
        }

    }

    override suspend fun queryAudit(appAuditState: MutableLiveData<AuditBean>) {
        // A non-200 response posts nothing and shows nothing, so observers keep their previous
        // audit state.
        val queryData = RetrofitUtils.apiService.queryAudit("v1/product/info")
        if (queryData.code == 200){
            appAuditState.postValue(queryData.data)
        }
    }

    override suspend fun addAdminUseCount(adduseCount: MutableLiveData<AddUseBean>) {
        // Same pattern as queryAudit: only a 200 response posts, and failures are silent.
        val queryCount = RetrofitUtils.apiService.addCount("v1/quickc/times/log")
        if (queryCount.code == 200){
            adduseCount.postValue(queryCount.data)
        }
    }

    override suspend fun queryCode(queryCodeActivation: MutableLiveData<QueryCodeISBean>) {
        // On failure the server's content text is shown as a Toast, and the LiveData is left
        // unchanged.
        val queryCount = RetrofitUtils.apiService.queryCode("v1/quickc/latest/activation")
        if (queryCount.code == 200){
            queryCodeActivation.postValue(queryCount.data)
        }else{
            Toast.makeText(Utils.getContext(),queryCount.content,Toast.LENGTH_SHORT).show()
        }    }

    override suspend fun useCode(code: String, data: MutableLiveData<QueryCodeISBean>) {
        val map = hashMapOf<String, String>()
        map["code"] = code
        // The activation code travels in the request map; a 200 response posts the resulting bean,
        // as queryCode does.
        val queryCount = RetrofitUtils.apiService.use("v1/quickc/code/activation",map)
        if (queryCount.code == 200){
            data.postValue(queryCount.data)
        }else{
            Toast.makeText(Utils.getContext(),queryCount.content,Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds the listener shared by effect and filter downloads. Each post is a Triple of tag,
     * position as a string and the info object. onProgress and Canceled post nothing, so a
     * canceled download leaves the observer without a final state for that position.
     */
    private fun downLoadMaterialDownCallBack(downLoadM :MutableLiveData<Triple<String,String,Any?>>,position : Int,innerData:Any?): IDownListener {

        return object : IDownListener{
            override fun Finished(taskId: Long, localPath: String) { //解压zip下载
                // 设置资源加入到编辑库，编辑容器中
                if (innerData is EffectFilterInfo){
                    // The unzip folder is named after the hash code of the zip path, so a path
                    // whose hashCode is -12345 unpacks into a folder named "-12345" under the
                    // effects directory, and the same path always maps to the same folder.
                    val sortedPath = localPath.hashCode().toString()
                    try {
                        val path = FileUtils.unzip(localPath, PathUtils.getFilePath(PathUtils.getRdEffects(), sortedPath))

                        FileUtils.deleteAll(localPath)  //删除已经解压的zip文件
                        // localPath is set before the info is handed to EffectManager and
                        // EffectData, so both receive the unpacked folder rather than the deleted
                        // zip.
                        innerData.localPath = path  //设置特效解压的文件夹地址
                        EffectManager.getInstance().init(innerData) //添加资源到资源库
                        EffectManager.getInstance().add(innerData.file, innerData.coreFilterId)
                        // freeZePath is cleared before replace, so the stored record holds null
                        // for it.
                        innerData.freeZePath = null
                        EffectData.getInstance().replace(innerData) //更新特效数据

                    } catch (e: Exception) {
                        e.printStackTrace()
                        // A zip that cannot be unpacked is reported as failed, not as a ready effect.
                        return downLoadM.postValue(Triple("失败",position.toString(),innerData))
                    }
                    // This is reached only when the unpack and every registration step above
                    // succeeded.
                    downLoadM.postValue(Triple("特效",position.toString(),innerData))

                }else if(innerData is WebFilterInfo){
                    // Filters are not unpacked; the downloaded file path itself becomes localPath
                    // before the stored record is replaced.
                    innerData.localPath = localPath
                    FilterData.getInstance().replace(innerData) //替换原始数据
                    downLoadM.postValue(Triple("滤镜",position.toString(),innerData))
                }

            }

            override fun onProgress(taskId: Long, progress: Int) {
            }

            override fun Canceled(taskId: Long) {

            }

            override fun onFailed(taskId: Long, errorCode: Int) {
                // Failures post "失败" with the same position, so the UI can match the outcome to
                // the item that started the download.
                downLoadM.postValue(Triple("失败",position.toString(),innerData))
            }
        }
    }


    // 下载特效，还需要解压数据。
    private fun downLoadMaterialEffectDown(url: String, data: MutableLiveData<Triple<String, String,Any?>>,position: Int,info:EffectFilterInfo) {
        // The zip is named by the MD5 of the url, so repeated downloads of one url target the same
        // file.
        val filePath = PathUtils.getDownloadZip(MD5.getMD5(url))
        val downUtils = DownLoadUtils(Utils.getContext(), 0, url,filePath)
        downUtils.setConfig(0, 50, 100)
        downUtils.DownFile( downLoadMaterialDownCallBack(data,position,info)) //回调
    }

    // 下载滤镜，不需要解压
    private fun downLoadMaterialFliterDown(data:MutableLiveData<Triple<String,String,Any?>>,position:Int,info:WebFilterInfo){
        val downUtils = DownLoadUtils(Utils.getContext(), 0, info.url,downLoadMaterialGetFilterFilePath(info))
        downUtils.setConfig(0, 50, 100)
        downUtils.DownFile(downLoadMaterialDownCallBack(data,position,info)) //回调
    }

    // 获取滤镜相应的存储位置。
    private fun downLoadMaterialGetFilterFilePath(info: WebFilterInfo):String{
        // Each filter is stored in the filter directory under the MD5 of its own url as the file
        // name.
        return PathUtils.getRdFilterPath()+ "/${MD5.getMD5(info.url)}"
    }

    /**
     * Dispatches on the runtime type of any. The file argument is used only for effects, while
     * filters download from info.url. Any other type throws IllegalStateException in the calling
     * coroutine.
     */
    override suspend fun <T> downLoadMaterial(file:String,position:Int,any:T,downLoadM :MutableLiveData<Triple<String,String,Any?>>){
        if (any is EffectFilterInfo){
            downLoadMaterialEffectDown(file,downLoadM,position, any)
        }else if (any is WebFilterInfo){
            downLoadMaterialFliterDown(downLoadM,position,any)
        }else {
            throw IllegalStateException("参数不是特效,滤镜当中的一种")
        }
    }


    // 解析链接，返回下载链接
    override suspend fun analysisVideo(
        videoUrl: String,
        data: MutableLiveData<InnerAnalysis>,
        errorInfo: MutableLiveData<Pair<Int, String>>
    ) {
        val map = hashMapOf<String, String>()
        map["shareUrl"] =videoUrl
        try {
            val queryData = RetrofitUtils.apiService.analysisVideo("v1/watermark/unifiedparse/", map)!!
            // This service reports success with code 0, unlike the 200 checked elsewhere.
            if (queryData.code == 0) {
                data.postValue(queryData.video)
            } else {
                errorInfo.postValue(queryData.code to queryData.errMsg)
            }
        } catch (e: Exception) {
            // A null response (through !!) or any network exception becomes the pair (-1,
            // message), with an empty string when the exception has no message.
            errorInfo.postValue(-1 to (e.message?:""))
        }
    }

    override suspend fun requestFliterOne(fliterOne: MutableLiveData<List<ISortApi>>) {
        val callBack = object : SortModel.SortCallBack {
            // The callback may post a null list; onFailed does nothing, so a failed request leaves
            // the observer unchanged.
            override fun onSort(list: ArrayList<ISortApi>?) {
                fliterOne.postValue(list)
            }

            override fun onFailed(msg: String?) {
            }
        }
        val sortModel = SortModel(
            Utils.getContext(),
            "http://d.56show.com/filemanage/file/typeData",
            "http://d.56show.com/filemanage/file/appData",
            "filter2",
            callBack
        )
        // getApiSort starts the request and the result arrives later through callBack, after this
        // suspend function has returned.
        sortModel.getApiSort(0)
    }

    override suspend fun requestFliterTwo(
        type: String,
        id: String,
        name: String,
        fliterTwoList: MutableLiveData<List<*>>
    ) {
        val callBack = object : SortModel.DataCallBack {

            override fun onData(list: MutableList<out IApiInfo>, category: String) {
                // The category argument is ignored, and only the item list is posted.
                fliterTwoList.postValue(list)
            }

            override fun onFailed(msg: String?) {
            }
        }
        val sortModelEx = SortModelEx(
            Utils.getContext(),
            "http://d.56show.com/filemanage/file/typeData",
            "http://d.56show.com/filemanage/file/appData",
            "filter2",
            callBack
        )

        // The filter items are looked up by type, id and name, and the result arrives through
        // callBack.
        sortModelEx.getFilterData(type,id,name)
    }

    /**
     * Same flow as requestFliterOne, but the categories are requested for "specialeffects" instead
     * of "filter2".
     */
    override suspend fun requestEffectOne(effectone: MutableLiveData<List<ISortApi>>) {
        val callBack = object : SortModel.SortCallBack {
            override fun onSort(list: ArrayList<ISortApi>?) {
                effectone.postValue(list)
            }

            override fun onFailed(msg: String?) {
            }
        }
        val sortModel = SortModel(
            Utils.getContext(),
            "http://d.56show.com/filemanage/file/typeData",
            "http://d.56show.com/filemanage/file/appData",
            "specialeffects",
            callBack
        )
        sortModel.getApiSort(0)
    }

    override suspend fun requestEffectTwo(
        id: String,
        name: String,
        effectTwoList: MutableLiveData<List<*>>
    ) {
        val callBack = object : SortModel.DataCallBack {
            override fun onData(list: MutableList<out IApiInfo>, category: String) {
                effectTwoList.postValue(list)
            }

            override fun onFailed(msg: String?) {
            }
        }
        val sortModelEx = SortModelEx(
            Utils.getContext(),
            "http://d.56show.com/filemanage/file/typeData",
            "http://d.56show.com/filemanage/file/appData",
            "specialeffects",
            callBack
        )

        // Unlike the filter lookup, getEffectsData takes only id and name; results reach
        // effectTwoList through callBack, and failures post nothing.
        sortModelEx.getEffectsData(id, name)
    }


}

/*
 * Wraps the DataRepository singleton for the request page: each method launches a coroutine in the
 * caller's scope and hands the repository one of the LiveData fields below to receive the result.
 * Callers observe these fields rather than using return values. Later calls reuse the same
 * LiveData, so observers see each new result.
 */
package com.rennetia.quickcut.request

import androidx.lifecycle.MutableLiveData
import com.rennetia.quickcut.base.AddUseBean
import com.rennetia.quickcut.repository.DataRepository
import com.multitrack.model.ISortApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Description:请求页面网络请求
 *
 */
class HandRequest(private val scope: CoroutineScope) {
    /**
     * Created lazily on first access by an observer or a request method, then kept as one instance
     * for the lifetime of this object.
     */
    val effectOneList: MutableLiveData<List<ISortApi>> by lazy {
        MutableLiveData<List<ISortApi>>()
    }
    val effectTwoList: MutableLiveData<List<*>> by lazy {
        MutableLiveData<List<*>>()
    }
    val fliterOneList: MutableLiveData<List<ISortApi>> by lazy {
        MutableLiveData<List<ISortApi>>()
    }
    val fliterTwoList: MutableLiveData<List<*>> by lazy {
        MutableLiveData<List<*>>()
    }
    val downLoadData: MutableLiveData<Triple<String, String, *>> by lazy {
        MutableLiveData<Triple<String, String, *>>()
    }
    val addUseCount: MutableLiveData<AddUseBean> by lazy {
        MutableLiveData<AddUseBean>()
    }

    /**
     * 统计素材总使用次数
     */
    fun addAdminCount() {
        // Runs on the scope's own dispatcher rather than Dispatchers.IO, and is cancelled along
        // with the scope.
        scope.launch {
            DataRepository.instance.addAdminUseCount(addUseCount)
        }
    }
    /**
     * 下载资源
     */
    fun <T> requestDownLoad(file: String, position: Int, any: T) {
        scope.launch {
            DataRepository.instance.downLoadMaterial(file, position,any, downLoadData)
        }
    }

    //特效一级目录
    fun requestEffectOne(){
        scope.launch(Dispatchers.IO){
            DataRepository.instance.requestEffectOne(effectOneList)
        }
    }
    //特效二级目录
    fun requestEffectTwo(id:String,name:String){
        scope.launch(Dispatchers.IO){
            DataRepository.instance.requestEffectTwo(id,name,effectTwoList)
        }
    }
    //滤镜一级目录
    fun requestFliterOne(){
        scope.launch(Dispatchers.IO){
            DataRepository.instance.requestFliterOne(fliterOneList)
        }
    }
    //滤镜二级目录
    fun requestFliterTwo(type:String,id:String,name:String){
        // Unlike the other three catalogue requests, this one does not switch to Dispatchers.IO.
        scope.launch{
            DataRepository.instance.requestFliterTwo(type,id,name,fliterTwoList)
        }
    }
}

/*
 * Holds lazily created LiveData holders for filter, effect, download and usage-count data, and
 * starts coroutines on the given scope that pass each holder to DataRepository.instance. Callers
 * observe a holder and call the matching request method. Each call launches a new coroutine and
 * does not cancel earlier ones.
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
 * The scope comes from the caller, so cancelling it also cancels any request still running here.
 */
class RenderRequest (private val scope: CoroutineScope) {

    /**
     * Lazy creation makes every read return the same instance, so an observer attached before a
     * request sees what that request passes to this holder.
     */
    val fliterOneList: MutableLiveData<List<ISortApi>> by lazy {
        MutableLiveData<List<ISortApi>>()
    }

    val fliterTwoList: MutableLiveData<List<*>> by lazy {
        MutableLiveData<List<*>>()
    }
    val effectOneList: MutableLiveData<List<ISortApi>> by lazy {
        MutableLiveData<List<ISortApi>>()
    }

    val effectTwoList: MutableLiveData<List<*>> by lazy {
        MutableLiveData<List<*>>()
    }

    val downLoadData: MutableLiveData<Triple<String, String, *>> by lazy {
        MutableLiveData<Triple<String, String, *>>()
    }

    val addAdminCount: MutableLiveData<AddUseBean> by lazy {
        MutableLiveData<AddUseBean>()
    }


    fun addCount(){
        scope.launch{
            DataRepository.instance.addAdminUseCount(addAdminCount)
        }
    }


    fun requestFliterOne(){
        // Runs on Dispatchers.IO, unlike addCount, requestFliterTwo and requestDownLoad, which use
        // the scope's own dispatcher.
        scope.launch(Dispatchers.IO) {
            DataRepository.instance.requestFliterOne(fliterOneList)
        }
    }

    fun requestFliterTwo(type: String ,id: String,name:String){
        scope.launch {
            DataRepository.instance.requestFliterTwo(type,id,name,fliterTwoList)
        }
    }

    fun requestEffectOne(){
        scope.launch (Dispatchers.IO){
            DataRepository.instance.requestEffectOne(effectOneList)
        }
    }

    fun requestEffectTwo(id :String,name: String){
        scope.launch(Dispatchers.IO) {
            DataRepository.instance.requestEffectTwo(id,name,effectTwoList)
        }
    }

    /**
     * T has no bound; the value goes unchanged to downLoadMaterial together with the shared
     * downLoadData holder.
     */
    fun <T> requestDownLoad(file: String ,position :Int ,any: T){
        scope.launch {
            DataRepository.instance.downLoadMaterial(file,position,any,downLoadData)
        }
    }

}

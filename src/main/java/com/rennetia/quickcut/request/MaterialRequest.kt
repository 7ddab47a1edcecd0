/*
 * Exposes three LiveData holders, for video analysis results, analysis errors as Int-String pairs
 * and an Int download status, and starts DataRepository calls on the IO dispatcher within the
 * supplied scope, handing those holders along.
 */
package com.rennetia.quickcut.request

import androidx.lifecycle.MutableLiveData
import com.rennetia.quickcut.base.InnerAnalysis
import com.rennetia.quickcut.repository.DataRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MaterialRequest(private val viewScope: CoroutineScope) {

   val analysisVideo: MutableLiveData<InnerAnalysis> by lazy {
        MutableLiveData()
    }

    val analysisError: MutableLiveData<Pair<Int, String>> by lazy {
        MutableLiveData()
    }

    val loadDownImg: MutableLiveData<Int> by lazy {
        MutableLiveData()
    }


    /**
     * Each holder is created lazily on first access, and launching in viewScope ties the
     * repository work to that scope's cancellation.
     */
    fun analysisVideoD(videoUrl: String) {
        viewScope.launch(Dispatchers.IO) {
            DataRepository.instance.analysisVideo(videoUrl, analysisVideo, analysisError)

        }
    }

    fun downLoad(imgUrl: String, style: Int) {
        viewScope.launch(Dispatchers.IO) {
            DataRepository.instance.downLoad(imgUrl, style, loadDownImg)
        }
    }

}

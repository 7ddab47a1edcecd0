/*
 * Launches a repository video analysis for a URL on the IO dispatcher within the caller's scope,
 * passing it one LiveData typed for the result and one for an error code with a message.
 */
package com.rennetia.quickcut.request

import androidx.lifecycle.MutableLiveData
import com.rennetia.quickcut.base.InnerAnalysis
import com.rennetia.quickcut.repository.DataRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WaterFRequest(private val scope: CoroutineScope) {

    val analysisVideo by lazy {
        MutableLiveData<InnerAnalysis>()
    }
    val waterError by lazy {
        MutableLiveData<Pair<Int, String>>()
    }

    /**
     * Returns at once without keeping the launched job, so the work stops only when scope is
     * cancelled.
     */
    fun analysisVideoD(videoUrl: String) {
        scope.launch(Dispatchers.IO) {
            DataRepository.instance.analysisVideo(videoUrl, analysisVideo, waterError)
        }
    }
}

/*
 * Launches a video analysis for a URL through the repository on the IO dispatcher, tied to the
 * given scope, and exposes the two LiveData objects that call receives.
 */
package com.rennetia.quickcut.request

import androidx.lifecycle.MutableLiveData
import com.rennetia.quickcut.base.InnerAnalysis
import com.rennetia.quickcut.repository.DataRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WaterMarkRequest(private val viewScope: CoroutineScope) {

    /**
     * Created on first access; default lazy locking means the UI thread and the IO coroutine get
     * the same instance.
     */
    val analysisVideo by lazy {
        MutableLiveData<InnerAnalysis>()
    }

    val waterError by lazy {
        MutableLiveData<Pair<Int, String>>()
    }

    fun analysisVideoD(videoUrl: String) {
        viewScope.launch(Dispatchers.IO) {
            DataRepository.instance.analysisVideo(videoUrl, analysisVideo, waterError)
        }
    }


}

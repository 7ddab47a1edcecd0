// Plain stand-in for the VE SDK (com.multitrack, not served): fetches a catalog's categories by
// posting type=<catalog> to typeUrl (see standin/server/VeCatalog.kt for the reply).
package com.multitrack.mvp.model

import android.content.Context
import com.multitrack.model.IApiInfo
import com.multitrack.model.ISortApi
import com.vecore.base.http.VeHttp
import com.vecore.objects

class SortModel(private val context: Context, private val typeUrl: String, private val dataUrl: String,
                private val type: String, private val callBack: SortCallBack) {
    interface SortCallBack {
        fun onSort(list: ArrayList<ISortApi>?)
        fun onFailed(msg: String?)
    }

    interface DataCallBack {
        fun onData(list: MutableList<out IApiInfo>, category: String)
        fun onFailed(msg: String?)
    }

    fun getApiSort(page: Int) = VeHttp.post(typeUrl, mapOf("type" to type), callBack::onFailed) { data ->
        callBack.onSort(ArrayList(data.objects().map { ISortApi(it.getString("id"), it.getString("name"), type) }))
    }
}

// Plain stand-in for the VE SDK (com.multitrack, not served): fetches the entries of one catalog
// category by posting type and category to dataUrl; entries downloaded before get their local path.
package com.multitrack.model

import android.content.Context
import com.multitrack.database.EffectData
import com.multitrack.database.FilterData
import com.multitrack.mvp.model.SortModel
import com.vecore.base.http.VeHttp
import com.vecore.objects

class SortModelEx(private val context: Context, private val typeUrl: String, private val dataUrl: String,
                  private val type: String, private val callBack: SortModel.DataCallBack) {

    fun getFilterData(type: String, id: String, name: String) =
        VeHttp.post(dataUrl, mapOf("type" to type, "category" to id), callBack::onFailed) { data ->
            callBack.onData(ArrayList(data.objects().map {
                WebFilterInfo(it.getString("id"), it.getString("name"), it.getString("file")).also(FilterData::restore)
            }), name)
        }

    fun getEffectsData(id: String, name: String) =
        VeHttp.post(dataUrl, mapOf("type" to type, "category" to id), callBack::onFailed) { data ->
            callBack.onData(ArrayList(data.objects().map {
                EffectFilterInfo(it.getString("id"), it.getString("name"), it.getString("file"),
                    it.optDouble("duration").toFloat(), name, it.getString("id")).also(EffectData::restore)
            }), name)
        }
}

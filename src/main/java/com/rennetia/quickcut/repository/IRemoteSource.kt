/*
 * Declares the remote operations behind the app's editing, account and activation features. Every
 * method is a suspend function returning Unit, so each result is delivered by writing into a
 * MutableLiveData that the caller passes in and observes. It covers effect and filter categories,
 * file and material downloads, phone binding, SMS codes and login, drafts, activation codes, admin
 * use counts, audit state and video analysis.
 */
package com.rennetia.quickcut.repository

import androidx.lifecycle.MutableLiveData

import com.rennetia.publicmodel.UserInfoBean
import com.rennetia.quickcut.base.AddUseBean
import com.rennetia.quickcut.base.AdminUserBean
import com.rennetia.quickcut.base.AuditBean
import com.rennetia.quickcut.base.InnerAnalysis
import com.rennetia.quickcut.base.QueryCodeISBean
import com.rennetia.quickcut.base.SMSBean
import com.multitrack.api.IShortVideoInfo
import com.multitrack.model.ISortApi

interface IRemoteSource {
    suspend fun requestEffectOne(effectone: MutableLiveData<List<ISortApi>>)

    /**
     * The second-level list is typed List<*>, so observers must cast the elements themselves.
     */
    suspend fun requestEffectTwo(
        id: String,
        name: String,
        effectTwoList: MutableLiveData<List<*>>
    )


    suspend fun downLoad(url: String,style:Int, downLoad: MutableLiveData<Int>)

    /**
     * The generic item travels with the file and position, and observers receive a Triple of two
     * strings plus an untyped third value.
     */
    suspend fun <T> downLoadMaterial(
        file: String,
        position: Int,
        any: T,
        downLoadM: MutableLiveData<Triple<String, String, *>>
    )

    suspend fun requestFliterOne(fliterOne: MutableLiveData<List<ISortApi>>)

    suspend fun requestFliterTwo(
        type: String,
        id: String,
        name: String,
        fliterTwoList: MutableLiveData<List<*>>
    )

    /**
     * Failures here go to a separate LiveData as an Int and String pair; the same pattern appears
     * in QueuryAdminUseCount and analysisVideo.
     */
    suspend fun bindUser(
        phone: String,
        code: String,
        bind: MutableLiveData<UserInfoBean>,
        error: MutableLiveData<Pair<Int, String>>

    )

    suspend fun getSMSCode(phone: String, smsCode: MutableLiveData<SMSBean>)

    suspend fun getUserInfo(userInfo: MutableLiveData<UserInfoBean>)

    suspend fun requestDraft(draftList: MutableLiveData<List<IShortVideoInfo>>)

    /**
     * Success or failure of deleting a draft is reported as a Boolean.
     */
    suspend fun deleteDraft(info: IShortVideoInfo, deleteResult: MutableLiveData<Boolean>)

    suspend fun updateDraftName(
        name: String,
        info: IShortVideoInfo,
        updateDraftName: MutableLiveData<Boolean>
    )

    suspend fun useCode(code: String, useCode: MutableLiveData<QueryCodeISBean>)

    suspend fun queryCode(queryCodeActivation: MutableLiveData<QueryCodeISBean>)

    suspend fun QueuryAdminUseCount(
        adminUseCount: MutableLiveData<AdminUserBean>,
        errorInfo: MutableLiveData<Pair<Int, String>>
    )

    suspend fun addAdminUseCount(adduseCount: MutableLiveData<AddUseBean>)
    suspend fun queryAudit(appAuditState: MutableLiveData<AuditBean>)
    suspend fun analysisVideo(
        videoUrl: String,
        analysisVideo: MutableLiveData<InnerAnalysis>,
        errorInfo: MutableLiveData<Pair<Int, String>>
    )
    suspend fun login(code: String,userInfo: MutableLiveData<UserInfoBean>)
}

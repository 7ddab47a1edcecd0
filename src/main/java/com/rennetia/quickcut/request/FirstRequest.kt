/*
 * Launches the repository's audit-state query on Dispatchers.IO within the caller's scope, handing
 * it the lazily created queryAuditState for callers to observe; cancelling that scope cancels the
 * launched coroutine.
 */
package com.rennetia.quickcut.request

import androidx.lifecycle.MutableLiveData
import com.rennetia.quickcut.base.AuditBean
import com.rennetia.quickcut.repository.DataRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FirstRequest (private val scope: CoroutineScope){
    val queryAuditState: MutableLiveData<AuditBean> by lazy {
        MutableLiveData<AuditBean>()
    }


    fun queryAudit(){
        scope.launch(Dispatchers.IO) {
            DataRepository.instance.queryAudit(queryAuditState)
        }
    }
}

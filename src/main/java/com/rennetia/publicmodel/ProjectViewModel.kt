/*
 * Holds three MutableLiveData channels: a saved-draft signal, a list of picked Scenes, and an
 * edit-screen usage-count request.
 */
package com.rennetia.publicmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.vecore.models.Scene


class ProjectViewModel : ViewModel() {


    val saveDraftCallBackHomeFragment = MutableLiveData<Boolean>()//保存草稿 更新home fragment的草稿列表
    val selectMediaCallBackMainActivity = MutableLiveData<ArrayList<Scene>>()
    val editActivityNotifyMainAdminUseCount = MutableLiveData<Boolean>()//通知main管理员帮我查看使用次数(编辑界面)




}

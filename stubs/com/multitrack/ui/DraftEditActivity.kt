// Plain stand-in for the VE SDK's editor screen (com.multitrack, not served): shows the timeline of a
// draft (extra draftId) or of newly picked scenes (extra scenes); 保存 stores it as a draft and tells
// the app (ProjectViewModel in the application scope) that a draft was saved and an edit was used.
package com.multitrack.ui

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.multitrack.api.SdkEntry
import com.vecore.VirtualVideo
import com.vecore.describeTimeline
import com.vecore.models.Scene

class DraftEditActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val id = intent.getIntExtra("draftId", 0)
        val json = SdkEntry.readDraft(id) ?: VirtualVideo().apply {
            intent.getParcelableArrayListExtra<Scene>("scenes")?.forEach(::addScene)
        }.toJson().put("width", 1080).put("height", 1920)
        val layout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        layout.addView(TextView(this).apply { text = describeTimeline(json, json.optString("name", "新草稿")) })
        layout.addView(Button(this).apply {
            text = "保存"
            setOnClickListener {
                SdkEntry.saveDraft(json, id.takeIf { it > 0 })
                val vm = SdkEntry.projectViewModel(application)
                vm.saveDraftCallBackHomeFragment.postValue(true)
                vm.editActivityNotifyMainAdminUseCount.postValue(true)
                setResult(RESULT_OK)
                finish()
            }
        })
        layout.addView(Button(this).apply { text = "返回"; setOnClickListener { finish() } })
        setContentView(layout)
    }
}

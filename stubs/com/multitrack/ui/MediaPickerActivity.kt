// Plain stand-in for the VE SDK's media picker (com.multitrack, not served): lists the images and
// videos under the device's DCIM and Pictures folders, newest first, one check box each; 完成 turns
// the checked files into scenes (see SdkEntry.selectMediaNew for where they go).
package com.multitrack.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import com.multitrack.api.SdkEntry
import com.vecore.models.MediaObject
import com.vecore.models.Scene
import java.io.File

class MediaPickerActivity : Activity() {
    private val boxes = ArrayList<Pair<CheckBox, File>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        list.addView(TextView(this).apply { text = "选择素材" })
        list.addView(Button(this).apply { text = "完成"; setOnClickListener { done() } })
        listOf(Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES)
            .flatMap { Environment.getExternalStoragePublicDirectory(it).walk().filter { f -> f.isFile && MediaObject.typeOf(f.path) != null } }
            .sortedByDescending { it.lastModified() }
            .forEach { f -> boxes += CheckBox(this).apply { text = f.name; list.addView(this) } to f }
        if (boxes.isEmpty()) list.addView(TextView(this).apply { text = "没有找到图片或视频" })
        setContentView(ScrollView(this).apply { addView(list) })
    }

    private fun done() {
        val scenes = ArrayList(boxes.filter { it.first.isChecked }.map { Scene().apply { addMedia(MediaObject(it.second.path)) } })
        if (scenes.isEmpty()) {
            Toast.makeText(this, "请选择素材", Toast.LENGTH_SHORT).show()
            return
        }
        if (intent.getBooleanExtra("pickOnly", true)) {
            SdkEntry.projectViewModel(application).selectMediaCallBackMainActivity.postValue(scenes)
            setResult(RESULT_OK, Intent().putParcelableArrayListExtra("scenes", scenes))
        } else {
            startActivity(Intent(this, DraftEditActivity::class.java).putParcelableArrayListExtra("scenes", scenes))
        }
        finish()
    }
}

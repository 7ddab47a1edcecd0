package com.rennetia.quickcut.ui

import android.app.Activity
import android.content.Intent
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.rennetia.quickcut.R
import com.rennetia.quickcut.databinding.ActivityGyCropRotateMirrorBinding
import com.vecore.models.MediaObject
import com.vecore.models.Scene

/**
 * Edits the first media of the Scene passed under "intent_extra_scene": 旋转 turns it 90° clockwise,
 * 镜像 mirrors it left-right (again: back), 裁剪 keeps the middle 80% of the frame (again: whole
 * frame). 完成 returns the Scene under the same key with RESULT_OK; back returns nothing.
 */
class GyyCropRotateMirrorActivity : AppCompatActivity() {
    lateinit var binding: ActivityGyCropRotateMirrorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val scene = intent.getParcelableExtra<Scene>("intent_extra_scene")
        if (scene == null || scene.allMedia.isEmpty()) {
            finish()
            return
        }
        binding = ActivityGyCropRotateMirrorBinding()
        binding.rootView = layoutInflater.inflate(R.layout.activity_gy_crop_rotate_mirror, null) as LinearLayout
        setContentView(binding.root)
        val media = scene.allMedia[0]
        fun click(id: Int, edit: () -> Unit) = binding.root.findViewById<View>(id).setOnClickListener { edit(); show(media) }
        click(R.id.gy_rotate) { media.angle = (media.angle + 90) % 360 }
        click(R.id.gy_mirror) {
            media.flipType = if (media.flipType == MediaObject.FLIP_NONE) MediaObject.FLIP_HORIZONTAL else MediaObject.FLIP_NONE
        }
        click(R.id.gy_crop) { media.clipRectF = if (media.clipRectF == null) RectF(0.1f, 0.1f, 0.9f, 0.9f) else null }
        binding.root.findViewById<View>(R.id.gy_done).setOnClickListener {
            setResult(Activity.RESULT_OK, Intent().putExtra("intent_extra_scene", scene))
            finish()
        }
        show(media)
    }

    private fun show(media: MediaObject) {
        binding.root.findViewById<TextView>(R.id.gy_crop_info).text = "${media.mediaPath}\n旋转 ${media.angle}°  " +
            (if (media.flipType == MediaObject.FLIP_NONE) "未镜像" else "已镜像") +
            "  " + (media.clipRectF?.let { "裁剪 ${it.left},${it.top},${it.right},${it.bottom}" } ?: "未裁剪")
    }
}

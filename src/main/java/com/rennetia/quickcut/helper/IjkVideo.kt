/*
 * Customizes the GSY standard player in three ways: it inflates its own cover layout, forces the
 * texture view into a square sized by textureParams, and updates only the bottom progress bar when
 * playback position changes.
 */
package com.rennetia.quickcut.helper

import android.content.Context
import android.util.AttributeSet
import com.rennetia.quickcut.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * 只显示底部进度条的播放器
 */
class IjkVideo(context: Context, attributeSet: AttributeSet) :
    StandardGSYVideoPlayer(context, attributeSet) {

    override fun getLayoutId(): Int {
        return R.layout.video_layout_cover_ijk
    }

    override fun changeTextureViewShowType() {
        if (mTextureView != null) {
            // 宽高都取同一个值
            val size = textureParams
            val layoutParams = mTextureView.layoutParams
            layoutParams.width = size
            layoutParams.height = size
            mTextureView.layoutParams = layoutParams
        }
    }

    override fun setProgressAndTime(
        progress: Int,
        secProgress: Int,
        currentTime: Int,
        totalTime: Int,
        forceChange: Boolean
    ) {
        // Secondary progress and both time values are ignored; only the bottom bar moves.
        mBottomProgressBar.progress = progress
    }

}

package com.rennetia.quickcut.bindingadapter

import androidx.databinding.BindingAdapter
import com.rennetia.quickcut.helper.IjkVideo
import kotlin.jvm.JvmStatic

class IjkBindingAdapter {

    companion object {

        /**
         * Sets the video on the player once there is one; autoPlay starts it at once.
         */
        @BindingAdapter(value = ["ijkUrl", "ijkAutoPlay"], requireAll = false)
        @JvmStatic
        fun ijkUrl(video: IjkVideo, url: String?, autoPlay: Boolean) {
            if (url == null) return
            video.setUp(url, false, "")
            if (autoPlay) video.startPlayLogic()
        }

        /**
         * destory releases the player (screen closing); stop only pauses it (screen paused).
         */
        @BindingAdapter(value = ["ijkDestory", "ijkStop"], requireAll = false)
        @JvmStatic
        fun ijkDe(video: IjkVideo, destory: Boolean?, stop: Boolean?) {
            if (destory == true) video.release() else if (stop == true) video.onVideoPause()
        }
    }
}

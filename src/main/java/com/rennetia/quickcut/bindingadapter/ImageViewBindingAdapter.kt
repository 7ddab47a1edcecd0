package com.rennetia.quickcut.bindingadapter

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import kotlin.jvm.JvmStatic

class ImageViewBindingAdapter {

    companion object {

        /**
         * Loads a picture path or url into the view, through the given Glide manager if there is
         * one.
         */
        @BindingAdapter(value = ["imgUrl", "glideManager"], requireAll = false)
        @JvmStatic
        @JvmOverloads
        fun glideUrls(imageView: ImageView, url: String?, manager: RequestManager? = null) {
            (manager ?: Glide.with(imageView)).load(url).into(imageView)
        }
    }
}

package com.rennetia.quickcut.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.qiyukf.unicorn.api.UnicornImageLoader

/**
 * The QiYu image loader: loads the images the customer-service screen asks for with Glide.
 */
class GlideImageLoader private constructor(private val context: Context) : UnicornImageLoader {
    override fun loadImage(uri: String, width: Int, height: Int, done: (Bitmap?) -> Unit) {
        Glide.with(context).asBitmap().load(uri).into(object : CustomTarget<Bitmap>(width, height) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = done(resource)
            override fun onLoadFailed(errorDrawable: Drawable?) = done(null)
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    companion object {
        @JvmStatic
        fun create(context: Context) = GlideImageLoader(context.applicationContext)
    }
}

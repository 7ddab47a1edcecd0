/*
 * Binding adapter that copies a layout's progressStorke value onto the progress property of an
 * ImagViewStroke view.
 */
package com.rennetia.quickcut.bindingadapter

import androidx.databinding.BindingAdapter
import com.rennetia.quickcut.widght.ImagViewStroke

class ImageViewStrokeBindAdapter {

    companion object {

        @BindingAdapter("progressStorke")
        @JvmStatic
        fun setProgressStorke(view: ImagViewStroke, progress: Int) {
            view.progress = progress
        }
    }
}

/*
 * Dialog base that inflates a layout chosen by the subclass through data binding, binds its state
 * view model and extra variables, then sizes and places its window. Subclasses supply the binding
 * config and whether the dialog may be dismissed, and all of this runs once in onCreate.
 */
package com.rennetia.quickcut.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.rennetia.quickcut.bean.DataBindingConfig

/**
 * Base dialog: binds the layout of getDataBindingConfig like BaseActivityCompant, with the host
 * screen as lifecycle owner. The window is fullScreenWidth (default layoutParamsWidth) by
 * layoutParamsHeight, placed by gravity.
 */
abstract class BaseDialog(
    private val host: Context,
    private val gravity: Int = Gravity.CENTER,
    layoutParamsWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    private val layoutParamsHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    private val fullScreenWidth: Int = layoutParamsWidth
) : Dialog(host) {

    abstract fun getDataBindingConfig(): DataBindingConfig

    abstract fun canclable(): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = getDataBindingConfig()
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), config.layout, null, false)
        // A host that is not a LifecycleOwner leaves the owner null, and LiveData used in the
        // layout is then not observed.
        binding.lifecycleOwner = host as? LifecycleOwner
        binding.setVariable(config.vmVariableId, config.stateViewModel)
        val params = config.bindingParams
        // Extras are set after the view model and in ascending id order, because SparseArray keeps
        // its keys sorted; an extra under vmVariableId replaces the view model.
        for (i in 0 until params.size()) {
            binding.setVariable(params.keyAt(i), params.valueAt(i))
        }
        setContentView(binding.root)
        setCancelable(canclable())
        // The back press and touches outside the dialog follow the same answer.
        setCanceledOnTouchOutside(canclable())
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(gravity)
            setLayout(fullScreenWidth, layoutParamsHeight)
        }
    }
}

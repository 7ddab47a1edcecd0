/*
 * Declares the bindable state for the watermark activity layout, which is the view model and the
 * click proxy. Layout expressions read these two fields, and the ViewDataBinding superclass
 * handles view lookup and rebinding.
 */
package com.rennetia.quickcut.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rennetia.quickcut.state.WaterMarkViewModel;
import com.rennetia.quickcut.ui.WaterMarkActivity;

public abstract class ActivityWaterMarkBinding extends ViewDataBinding {

    /**
     * The View Model.
     */
    @Bindable
    public WaterMarkViewModel viewModel;

    /**
     * The click listener.
     */
    @Bindable
    public WaterMarkActivity.ClickProxy clickProxy;

    /**
     * localFieldCount is passed straight to ViewDataBinding. It sets how many observable slots a
     * concrete subclass may register listeners in.
     */
    public ActivityWaterMarkBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

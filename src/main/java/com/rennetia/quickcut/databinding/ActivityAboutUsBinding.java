/*
 * Declares the data-binding contract for the about-us screen. It holds the logo image view and two
 * bindable variables, a click proxy and a view model. A concrete subclass stores these variables
 * and turns them into view updates.
 */
package com.rennetia.quickcut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rennetia.quickcut.state.AboutUsViewModel;
import com.rennetia.quickcut.ui.AboutUsActivity;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView logoImage;


    @Bindable
    public AboutUsActivity.ClickProxy mClickProxy;

    @Bindable
    public AboutUsViewModel mViewModel;

    public ActivityAboutUsBinding(Object component, View root, int localFieldCount, ShapeableImageView logoImage) {
        super(component, root, localFieldCount);
        this.logoImage = logoImage;
    }
}

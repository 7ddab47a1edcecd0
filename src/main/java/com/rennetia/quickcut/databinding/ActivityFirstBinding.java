/*
 * Declares the base binding for the first screen; the image view passed to the constructor is not
 * stored in any field.
 */
package com.rennetia.quickcut.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityFirstBinding extends ViewDataBinding {

    public ActivityFirstBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

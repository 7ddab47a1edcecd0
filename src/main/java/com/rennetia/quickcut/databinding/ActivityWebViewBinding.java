/*
 * Declares the bindable state for the web page layout. It holds a WebViewModel and a WebActivity
 * click proxy. A concrete subclass reads both fields when it binds and handles clicks.
 */
package com.rennetia.quickcut.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rennetia.quickcut.state.WebViewModel;
import com.rennetia.quickcut.ui.WebActivity;

public abstract class ActivityWebViewBinding extends ViewDataBinding {

    /**
     * The View Model.
     */
    @Bindable
    public WebViewModel viewModel;

    /**
     * The click listener
     */
    @Bindable
    public WebActivity.ClickProxy clickProxy;

    /**
     * localFieldCount sets the number of observable slots. ActivityWebViewBindingImpl passes 2,
     * one for the URL field and one for the title LiveData.
     */
    public ActivityWebViewBinding(Object _bindingComponent, View _root, int localFieldCount) {
        super(_bindingComponent, _root, localFieldCount);
    }
}

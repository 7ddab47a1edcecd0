/*
 * Declares the bindable state and key views for a bind layout. It holds a BindViewModel and a
 * WxBindActivity click proxy, plus an image and two text inputs that callers can reach directly. A
 * concrete subclass fills these views and reads the two bindable fields.
 */
package com.rennetia.quickcut.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rennetia.quickcut.state.BindViewModel;
import com.rennetia.quickcut.ui.WxBindActivity;

public abstract class ActivityWxBindBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final EditText firstEditText;
    @NonNull
    public final EditText secondEditText;

    /**
     * The View Model.
     */
    @Bindable
    public BindViewModel viewModel;

    /**
     * The click listener.
     */
    @Bindable
    public WxBindActivity.ClickProxy clickProxy;

    /**
     * All five views are passed in, but only the image and the two EditTexts are kept as fields.
     * The ConstraintLayout and the title TextView are reachable only through the view tree.
     */
    public ActivityWxBindBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, ConstraintLayout rootLayout, EditText firstEditText, EditText secondEditText, TextView titleTextView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
    }
}

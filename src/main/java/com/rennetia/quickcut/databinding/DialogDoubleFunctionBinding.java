/*
 * Declares the bindable state for a two-button dialog. It holds three strings for the title and
 * the two button labels, and a click proxy. It keeps three TextViews for direct access.
 */
package com.rennetia.quickcut.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rennetia.quickcut.dialog.DoubleFunctionDialog;

public abstract class DialogDoubleFunctionBinding extends ViewDataBinding {

    @Bindable
    public String titleText;
    @Bindable
    public String leftButtonText;
    @Bindable
    public String rightButtonText;

    @Bindable
    public DoubleFunctionDialog.ProxyClick clickProxy;

    @NonNull
    public final TextView rightView;
    @NonNull
    public final TextView middleView;
    @NonNull
    public final TextView leftView;

    /**
     * The TextView parameter titleText shadows the String field of the same name and is not
     * stored. The left, middle and right views map to leftView, middleView and rightView.
     */
    public DialogDoubleFunctionBinding(Object bindingComponent, View root, int localFieldCount, TextView left, TextView middle, TextView right,TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.leftView = left;
        this.middleView = middle;
        this.rightView = right;
    }
}

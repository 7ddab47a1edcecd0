/*
 * Declares the bindable state for the clip fragment layout. It holds a ClipViewModel and a click
 * proxy, and keeps only the root ConstraintLayout as a view field. The other views are reached
 * through layout expressions or the view tree.
 */
package com.rennetia.quickcut.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rennetia.quickcut.state.ClipViewModel;
import com.rennetia.quickcut.ui.fragment.ClipFragment;

public abstract class FragmentClipBinding extends ViewDataBinding {

    /**
     * The View Model.
     */
    @Bindable
    public ClipViewModel viewModel;

    /**
     * The click listener
     */
    @Bindable
    public ClipFragment.ClickProxy clickProxy;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Of the five view arguments, only rootLayout is stored. cutout, manualCutout, clip and
     * linearLayout are accepted and dropped.
     */
    public FragmentClipBinding(Object bindingComponent, View root, int localFieldCount, ImageView cutout, ImageView manualCutout, ImageView clip, ConstraintLayout rootLayout, LinearLayout linearLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}

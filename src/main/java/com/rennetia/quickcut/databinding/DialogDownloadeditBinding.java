/*
 * Declares the bindable state for a download and edit dialog. It holds its view model and the
 * stroked image view that shows the image and its progress.
 */
package com.rennetia.quickcut.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rennetia.quickcut.state.Dialog_DownLoadEditViewModel;
import com.rennetia.quickcut.widght.ImagViewStroke;

public abstract class DialogDownloadeditBinding extends ViewDataBinding {
    @NonNull
    public final ImagViewStroke strokeImageView;
    @Bindable
    public Dialog_DownLoadEditViewModel viewModel;

    /**
     * showTipView is accepted but not kept. DialogDownloadeditBindingImpl keeps its own text view
     * for the tip text.
     */
    public DialogDownloadeditBinding(Object bindingComponent, View root, int localFieldCount, ImagViewStroke imageView,  TextView showTipView) {
        super(bindingComponent, root, localFieldCount);
        this.strokeImageView = imageView;
    }
}

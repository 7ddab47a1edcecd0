/*
 * Holds the root ConstraintLayout of a view-binding layout; getRoot returns whatever has been
 * stored in rootView.
 */
package com.rennetia.quickcut.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityCropRotateMirrorBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

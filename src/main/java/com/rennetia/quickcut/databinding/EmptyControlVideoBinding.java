/*
 * Holds the root RelativeLayout of a video control layout and returns it as the view-binding root.
 */
package com.rennetia.quickcut.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EmptyControlVideoBinding implements ViewBinding {

    /**
     * The field is not final and is not assigned here. It must be set before getRoot is used.
     */
    @NonNull
    public RelativeLayout rootLayout;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}

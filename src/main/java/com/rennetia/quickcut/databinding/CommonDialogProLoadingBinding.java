/*
 * Holds the root RelativeLayout of a loading dialog layout and returns it as the view-binding
 * root.
 */
package com.rennetia.quickcut.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CommonDialogProLoadingBinding implements ViewBinding {
    /**
     * The field is not final and is never set here. Whoever builds this object must assign it
     * before getRoot is called.
     */
    @NonNull
    public RelativeLayout rootLayout;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}

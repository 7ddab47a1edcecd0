package com.rennetia.quickcut.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for the shared title bar: a back button and a title, set by the including layout.
 */
public abstract class IncludeBaseTitleBinding extends ViewDataBinding {

    @Bindable
    protected String mTitle;

    @Bindable
    protected View.OnClickListener mClickBack;

    protected IncludeBaseTitleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setClickBack(@Nullable View.OnClickListener clickBack);
}

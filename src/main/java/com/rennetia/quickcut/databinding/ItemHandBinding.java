package com.rennetia.quickcut.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for one category row of the manual edit screen: its label and whether it is picked.
 */
public abstract class ItemHandBinding extends ViewDataBinding {

    @Bindable
    protected String mText;

    @Bindable
    protected Boolean mChecked;

    protected ItemHandBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public String getText() {
        return mText;
    }

    public abstract void setText(@Nullable String text);

    public Boolean getChecked() {
        return mChecked;
    }

    public abstract void setChecked(@Nullable Boolean checked);
}

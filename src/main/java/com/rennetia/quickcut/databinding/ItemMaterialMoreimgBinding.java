package com.rennetia.quickcut.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.RequestManager;

/**
 * Data binding for one image of a parsed post: the Glide manager that loads it, its url and
 * whether it is selected for download.
 */
public abstract class ItemMaterialMoreimgBinding extends ViewDataBinding {

    @Bindable
    protected RequestManager mMaterial;

    @Bindable
    protected String mText;

    @Bindable
    protected Boolean mChecked;

    protected ItemMaterialMoreimgBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public RequestManager getMaterial() {
        return mMaterial;
    }

    public abstract void setMaterial(@Nullable RequestManager material);

    public String getText() {
        return mText;
    }

    public abstract void setText(@Nullable String text);

    public Boolean getChecked() {
        return mChecked;
    }

    public abstract void setChecked(@Nullable Boolean checked);
}

/*
 * Declares what a render-list row binds: a number string and the adapter's scene bean. The getters
 * read the stored fields, and the abstract setters let the subclass mark a dirty bit and request a
 * rebind for each change.
 */
package com.rennetia.quickcut.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rennetia.quickcut.adapter.RenderAdapter;

/**
 * Data binding for one scene of the render list: its number, duration and thumbnail.
 */
public abstract class ItemRenderBinding extends ViewDataBinding {

    @Bindable
    protected String mTitle;

    @Bindable
    protected RenderAdapter.MyRenderAdapterBean mRender;

    protected ItemRenderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public String getTitle() {
        return mTitle;
    }

    public abstract void setTitle(@Nullable String title);

    public RenderAdapter.MyRenderAdapterBean getRender() {
        return mRender;
    }

    public abstract void setRender(@Nullable RenderAdapter.MyRenderAdapterBean render);
}

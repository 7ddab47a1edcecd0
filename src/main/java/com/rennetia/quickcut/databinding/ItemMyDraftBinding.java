/*
 * Declares the two variables a draft row binds: a display number string and the adapter's draft
 * bean. Getters are here, and setters are left to the subclass so each setter can mark its own
 * dirty bit and request a rebind.
 */
package com.rennetia.quickcut.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rennetia.quickcut.adapter.MyDraftAdapter;

/**
 * Data binding for one draft row: its number and the name, size, duration and cover to show.
 */
public abstract class ItemMyDraftBinding extends ViewDataBinding {

    @Bindable
    protected String mTitle;

    @Bindable
    protected MyDraftAdapter.MyDraftAdapterBean mDraft;

    protected ItemMyDraftBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public String getTitle() {
        return mTitle;
    }

    public abstract void setTitle(@Nullable String title);

    public MyDraftAdapter.MyDraftAdapterBean getDraft() {
        return mDraft;
    }

    public abstract void setDraft(@Nullable MyDraftAdapter.MyDraftAdapterBean draft);
}

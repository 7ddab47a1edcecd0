/*
 * Binds one scene row of four views: the number from a plain string, and the duration and
 * thumbnail from one scene bean. Setters store the value, mark a bit and request a rebind.
 * executeBindings refreshes only the views whose inputs changed.
 */
package com.rennetia.quickcut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rennetia.quickcut.adapter.RenderAdapter;
import com.rennetia.quickcut.bindingadapter.ImageViewBindingAdapter;

/**
 * Dirty bits: 1 is the number, 2 the scene bean and 4 a full invalidation.
 */
public class ItemRenderBindingImpl extends ItemRenderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ImageView mainItemIcon;
    @NonNull
    public final TextView numberTextView;
    @NonNull
    public final TextView durationTextView;
    /**
     * Replaced by 4 in the constructor's invalidateAll, so the first pass fills all three bound
     * views.
     */
    public long mDirtyFlags = -1L;

    public ItemRenderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemRenderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mainItemIcon = (ImageView) bindings[1];
        this.numberTextView = (TextView) bindings[2];
        this.durationTextView = (TextView) bindings[3];
        // Clears the tag on every mapped view, with the root included as bindings[0].
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Both ids go through the setters, so either path marks the same bit. Unknown ids return
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 52 number, 3 bean.
        if (52 == variableId) {
            setTitle((String) variable);
        } else if (3 == variableId) {
            setRender((RenderAdapter.MyRenderAdapterBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setRender(@Nullable RenderAdapter.MyRenderAdapterBean render) {
        this.mRender = render;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares no observed fields, so nothing arrives here that needs a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Read and reset under the lock, so a change during this pass is kept for the next.
            mDirtyFlags = 0;
        }
        // Mask 0x5 is the number bit plus full invalidation. For example, setRender alone gives
        // flags 2, and 2 & 5 = 0, so the number text is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.numberTextView, mTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            RenderAdapter.MyRenderAdapterBean render = mRender;
            // A null bean clears the duration text. The duration and thumbnail always refresh
            // together.
            TextViewBindingAdapter.setText(this.durationTextView, render != null ? render.getDuration() : null);
            // The thumbnail is the scene's first media file.
            ImageViewBindingAdapter.glideUrls(this.mainItemIcon, render != null ? render.getGlide() : null);
        }
    }
}

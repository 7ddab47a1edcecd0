/*
 * Binds one draft row of six views. The number comes from a plain string, while name, size,
 * duration and cover all come from one draft bean. Setters record the value, mark a bit and ask
 * for a rebind. executeBindings pushes the changed parts into the views.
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

import com.rennetia.quickcut.adapter.MyDraftAdapter;
import com.rennetia.quickcut.bindingadapter.ImageViewBindingAdapter;

/**
 * Dirty bits: 1 is the number, 2 the draft bean and 4 a full invalidation.
 */
public class ItemMyDraftBindingImpl extends ItemMyDraftBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView numberTextView;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView nameTextView;
    @NonNull
    public final TextView sizeTextView;
    @NonNull
    public final TextView durationTextView;
    /**
     * Reset to 4 by invalidateAll in the constructor, so the first pass fills every bound view.
     */
    public long mDirtyFlags = -1L;

    /**
     * Maps the six views from the row root, with no includes and no id table.
     */
    public ItemMyDraftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemMyDraftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.numberTextView = (TextView) bindings[1];
        this.coverImage = (ImageView) bindings[2];
        this.nameTextView = (TextView) bindings[3];
        this.sizeTextView = (TextView) bindings[4];
        this.durationTextView = (TextView) bindings[5];
        // Clears the tag of each of the six mapped views after they are cast. The root is
        // bindings[0], so it is included.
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
     * Both ids route to the setters, so either entry point marks the same bits. Any other id
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 52 number, 3 bean.
        if (52 == variableId) {
            setTitle((String) variable);
        } else if (3 == variableId) {
            setDraft((MyDraftAdapter.MyDraftAdapterBean) variable);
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
    public void setDraft(@Nullable MyDraftAdapter.MyDraftAdapterBean draft) {
        this.mDraft = draft;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares no observed fields, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock, so a setter racing this pass leaves its bit for
            // the next one.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.numberTextView, mTitle);
        }
        // All four bean-backed views refresh together on bit 2 or a full invalidation. For
        // example, setDraft(null) gives flags 2, and 2 & 6 = 2, so the three texts are set to null
        // and the cover is given null.
        if ((dirtyFlags & 0x6L) != 0) {
            MyDraftAdapter.MyDraftAdapterBean draft = mDraft;
            TextViewBindingAdapter.setText(this.nameTextView, draft != null ? draft.getName() : null);
            TextViewBindingAdapter.setText(this.sizeTextView, draft != null ? draft.getSize() : null);
            TextViewBindingAdapter.setText(this.durationTextView, draft != null ? draft.getDuration() : null);
            ImageViewBindingAdapter.glideUrls(this.coverImage, draft != null ? draft.getGlide() : null);
        }
    }
}

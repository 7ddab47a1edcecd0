/*
 * Binds one category row, a check box inside a linear layout, whose label and checked state come
 * from two plain variables. Setters mark a dirty bit and request a rebind. executeBindings copies
 * only the changed values into the check box.
 */
package com.rennetia.quickcut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Dirty bits: 1 is the label, 2 the checked state and 4 a full invalidation.
 */
public class ItemHandBindingImpl extends ItemHandBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final CheckBox checkBox;
    /**
     * All bits are set at first; the constructor's invalidateAll narrows them to 4, which selects
     * both update blocks.
     */
    public long mDirtyFlags = -1L;

    public ItemHandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ItemHandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.checkBox = (CheckBox) bindings[1];
        this.checkBox.setTag(null);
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
     * Both variable ids go through the setters, so the bits and notifications are the same
     * whichever way the value arrives. Other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 51 name, 36 isSelected.
        if (51 == variableId) {
            setText((String) variable);
        } else if (36 == variableId) {
            setChecked((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setText(@Nullable String text) {
        this.mText = text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setChecked(@Nullable Boolean checked) {
        this.mChecked = checked;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, since the constructor passes 0, so there is nothing to react
        // to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The label is written straight onto the check box, which is itself a text view. There is
        // no separate label view.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.checkBox, mText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null checked value into false, so an unset row shows unchecked.
            // For example, setChecked(null) sets flags 2, 2 & 6 is nonzero, and the box is
            // cleared.
            this.checkBox.setChecked(ViewDataBinding.safeUnbox(mChecked));
        }
    }
}

/*
 * Binds the shared title bar's three views from two plain variables rather than observed fields,
 * so a rebind happens only through the setters or invalidateAll. Each setter stores the value,
 * marks its bit, notifies listeners and asks for a rebind. executeBindings then applies only what
 * changed.
 */
package com.rennetia.quickcut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Dirty bits: 1 is the title, 2 the back listener and 4 a full invalidation. The layout has one
 * root, so only the first view of the array is mapped.
 */
public class IncludeBaseTitleBindingImpl extends IncludeBaseTitleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final View mboundView0;
    @NonNull
    public final TextView backTextView;
    @NonNull
    public final TextView titleTextView;
    /**
     * Starts fully dirty. The constructor then leaves just bit 4, which both blocks of
     * executeBindings include.
     */
    public long mDirtyFlags = -1L;

    public IncludeBaseTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        this(bindingComponent, root[0], mapBindings(bindingComponent, root[0], 3, sIncludes, sViewsWithIds));
    }

    public IncludeBaseTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing here is observed, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.backTextView = (TextView) bindings[1];
        this.backTextView.setTag(null);
        this.titleTextView = (TextView) bindings[2];
        this.titleTextView.setTag(null);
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
     * Routes the layout variable ids to the typed setters, so both paths mark the same dirty bits.
     * Unknown ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 63 title, 9 clickBack.
        if (63 == variableId) {
            setTitle((String) variable);
        } else if (9 == variableId) {
            setClickBack((View.OnClickListener) variable);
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
        notifyPropertyChanged(63);
        // The rebind is deferred, so the text changes on the next pass of executeBindings, not in
        // this call.
        super.requestRebind();
    }

    @Override
    public void setClickBack(@Nullable View.OnClickListener clickBack) {
        this.mClickBack = clickBack;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Read and reset under the lock, so a setter racing this pass leaves its bit for the
            // next one.
            mDirtyFlags = 0;
        }
        // Mask 0x6 is the listener bit plus full invalidation. For example, a setTitle call alone
        // gives flags 1, and 1 & 6 = 0, so the back listener is not reassigned.
        if ((dirtyFlags & 0x6L) != 0) {
            this.backTextView.setOnClickListener(mClickBack);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, mTitle);
        }
    }
}

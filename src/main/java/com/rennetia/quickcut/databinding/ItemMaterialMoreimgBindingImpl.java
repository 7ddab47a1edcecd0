/*
 * Binds one image tile: a frame holding an image view and a check box. The image needs both the
 * url and the Glide manager, so a change to either reloads it. The checked state updates only the
 * check box. Setters mark bits and request a rebind, and executeBindings applies the changed
 * parts.
 */
package com.rennetia.quickcut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.RequestManager;
import com.rennetia.quickcut.bindingadapter.ImageViewBindingAdapter;

/**
 * Dirty bits: 1 is the Glide manager, 2 the image url, 4 the checked state and 8 a full
 * invalidation.
 */
public class ItemMaterialMoreimgBindingImpl extends ItemMaterialMoreimgBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final CheckBox itemMoreCkb;
    /**
     * The constructor's invalidateAll overwrites this with 8, so the first pass loads the image
     * and sets the box.
     */
    public long mDirtyFlags = -1L;

    public ItemMaterialMoreimgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemMaterialMoreimgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.itemMoreCkb = (CheckBox) bindings[2];
        this.itemMoreCkb.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
     * Each known id goes through its setter so it marks the same bit. Unknown ids return false, so
     * the caller can see the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 28 glideManager, 35 imgUrl, 8 checkBoxIsTure.
        if (28 == variableId) {
            setMaterial((RequestManager) variable);
        } else if (35 == variableId) {
            setText((String) variable);
        } else if (8 == variableId) {
            setChecked((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setMaterial(@Nullable RequestManager material) {
        this.mMaterial = material;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable String text) {
        this.mText = text;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setChecked(@Nullable Boolean checked) {
        this.mChecked = checked;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock, so a setter running during this pass keeps its bit
            // for the next.
            mDirtyFlags = 0;
        }
        // 0xb covers the manager, the url and full invalidation. For example, setChecked alone
        // gives flags 4, and 4 & 0xb = 0, so ticking the box does not reload the image.
        if ((dirtyFlags & 0xbL) != 0) {
            ImageViewBindingAdapter.glideUrls(this.imageView, mText, mMaterial);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // 0xc covers the checked bit and full invalidation. A null checked value unboxes to
            // false.
            this.itemMoreCkb.setChecked(ViewDataBinding.safeUnbox(mChecked));
        }
    }
}

/*
 * Shows a SelectEditViewModel's title in a text view and sends taps on the back image to a
 * SelectEditVideoActivity.ClickProxy. Setting the view model, or a change in the observed title
 * field, sets a dirty bit and requests a rebind. executeBindings then reads the field, registers
 * it in slot 0 and sets the text. The proxy is read at click time, so setting it causes no view
 * update.
 */
package com.rennetia.quickcut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.quickcut.generated.callback.OnClickListener;
import com.rennetia.quickcut.R;
import com.rennetia.quickcut.state.SelectEditViewModel;
import com.rennetia.quickcut.ui.SelectEditVideoActivity;

/**
 * Binds the title field to the title bar text and the back image to the click proxy. Dirty bits:
 * 0x1 title, 0x2 view model, 0x4 click proxy, 0x8 full rebind.
 */
public class ActivitySelectEditVideoBindingImpl extends ActivitySelectEditVideoBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // title_text_layout has no expression and gets index 3, the last entry of the four-entry
        // array.
        sViewsWithIds.put(R.id.title_text_layout, 3);
    }
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * The constructor's invalidateAll replaces this with 0x8, the full-rebind bit.
     */
    public long mDirtyFlags = -1L;

    public ActivitySelectEditVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivitySelectEditVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, for the title field.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of mask 0xb, so a full pass reads the title again and also attaches the
            // click listener.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 60 selectEditViewModel, 59 selectEditClick
        if (60 == variableId) {
            setViewModel((SelectEditViewModel) variable);
        } else if (59 == variableId) {
            setClickProxy((SelectEditVideoActivity.ClickProxy) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SelectEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x2 is part of mask 0xb, so the new model's title is fetched and registered on the
            // next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    public void setClickProxy(@Nullable SelectEditVideoActivity.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized (this) {
            // No mask contains 0x4, so no view changes when the proxy is set.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists. Any other slot, or a change to a single property rather than the
        // whole value, returns false and requests nothing.
        if (localFieldId == 0 && fieldId == com.rennetia.quickcut.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking the bits and clearing them under the lock keeps a bit set during this pass
            // for the next one.
            mDirtyFlags = 0;
        }
        SelectEditViewModel viewModel = mViewModel;
        String viewModelTitleGet = null;

        // Example: a title change sets 0x1. Since 0x1 & 0xb is non-zero, the title is read and
        // set, while the 0x8 listener step is skipped.
        if ((dirtyFlags & 0xbL) != 0) {
            ObservableField<String> viewModelTitle = viewModel != null ? viewModel.getTitle() : null;
            // updateRegistration watches the field in slot 0. A null field clears the slot, and
            // the text then becomes null.
            updateRegistration(0, viewModelTitle);
            if (viewModelTitle != null) viewModelTitleGet = viewModelTitle.get();
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full rebind, because the listener looks up the proxy when tapped.
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        SelectEditVideoActivity.ClickProxy clickProxy = mClickProxy;
        // A null proxy ignores the tap. sourceId is not checked because only one listener exists.
        if (clickProxy != null) {
            clickProxy.back();
        }
    }
}

/*
 * Binds the rename dialog: the edit field shows viewModel.name, typing writes back into that same
 * LiveData, and the close image and the confirm button send taps to the click proxy. setViewModel
 * and setVariable set dirty bits, and executeBindings applies them. onFieldChange sets bit 1 when
 * the name LiveData observed in slot 0 changes, which is how a value set from code reaches the
 * field. The text watcher is attached once, on the full pass, and after that every edit runs the
 * inverse listener.
 */
package com.rennetia.quickcut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.app.quickcut.generated.callback.OnClickListener;
import com.rennetia.quickcut.dialog.UpdateDraftNameDialog;
import com.rennetia.quickcut.state.Dialog_UpdateNameViewModel;

/**
 * Dirty bits: 1 is viewModel.name, 2 the view model, 4 the click proxy and 8 a full invalidation.
 * The name field is two-way: typing writes back into viewModel.name.
 */
public class DialogUpdateNameBindingImpl extends DialogUpdateNameBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout mboundView0;
    @Nullable
    public final View.OnClickListener mCallbackCancel;
    @Nullable
    public final View.OnClickListener mCallbackSure;
    public long mDirtyFlags = -1L;
    /**
     * Two-way text: what the user types goes back into viewModel.name.
     */
    public final InverseBindingListener nameEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text as a String. If no view model is set yet, the edit is
            // not stored anywhere but the field.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameEditText);
            Dialog_UpdateNameViewModel viewModel = DialogUpdateNameBindingImpl.this.viewModel;
            if (viewModel != null) {
                // The new value comes back through onFieldChange as bit 1.
                // TextViewBindingAdapter.setText then sees the same text and leaves the field
                // alone, which keeps the cursor in place and stops the write from looping.
                viewModel.getName().setValue(callbackArg_0);
            }
        }
    };


    public DialogUpdateNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: the root layout, the image, the edit field and the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public DialogUpdateNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: name in slot 0.
        super(bindingComponent, root, 1, (ImageView) bindings[1], (Button) bindings[3], (EditText) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imageView.setTag(null);
        this.confirmButton.setTag(null);
        this.nameEditText.setTag(null);
        setRootTag(root);
        // Source id 1 is cancel and 2 is sure, matching the branches in _internalCallbackOnClick.
        mCallbackCancel = new OnClickListener(this, 1);
        mCallbackSure = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of both masks in executeBindings, so it alone forces a full pass.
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
        // 65 updateNameVm, 64 updateClick.
        if (65 == variableId) {
            // The view model goes through setViewModel, which also requests a rebind. The click
            // proxy only sets bit 4, because it is read at tap time and not pushed to a view.
            setViewModel((Dialog_UpdateNameViewModel) variable);
        } else if (64 == variableId) {
            this.clickProxy = (UpdateDraftNameDialog.ClickProxy) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(64);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(@Nullable Dialog_UpdateNameViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 makes executeBindings look up the name LiveData of the new view model and
            // re-register slot 0 to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 (the name LiveData) is observed, and fieldId 0 is a change of its whole
        // value. Anything else is reported as not handled and sets no bit.
        if (localFieldId == 0 && fieldId == 0) {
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
        // Taking and clearing the bits under the lock keeps changes made during the pass for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Dialog_UpdateNameViewModel viewModel = this.viewModel;
        // 0xb covers the name (1), the view model (2) and a full pass (8). Any of these can change
        // which LiveData, and so which text, applies.
        if ((dirtyFlags & 0xbL) != 0) {
            MutableLiveData<String> viewModelName = null;
            String viewModelNameGetValue = null;
            if (viewModel != null) {
                // read viewModel.name
                viewModelName = viewModel.getName();
            }
            // Registering null in slot 0 removes the old observer. For example, setViewModel(null)
            // detaches the field, and the setText below then clears it with a null text.
            updateLiveDataRegistration(0, viewModelName);
            if (viewModelName != null) {
                viewModelNameGetValue = viewModelName.getValue();
            }
            TextViewBindingAdapter.setText(this.nameEditText, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only the inverse listener is given; the before, on and after callbacks are null. The
            // listener runs on each text change.
            TextViewBindingAdapter.setTextWatcher(this.nameEditText, null, null, null, nameEditTextandroidTextAttrChanged);
            this.imageView.setOnClickListener(mCallbackCancel);
            this.confirmButton.setOnClickListener(mCallbackSure);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // With no proxy the tap is dropped. Id 1 calls cancel and every other id calls sure.
        UpdateDraftNameDialog.ClickProxy clickProxy = this.clickProxy;
        if (clickProxy == null) {
            return;
        }
        if (sourceId == 1) {
            clickProxy.cancel();
        } else {
            clickProxy.sure();
        }
    }
}

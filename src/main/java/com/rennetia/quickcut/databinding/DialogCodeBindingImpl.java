/*
 * Binds the activation-code dialog layout to a Dialog_ActivationCodeViewModel and an
 * ActivationCodeDialog.ClickProxy. Setters and LiveData changes set bits in mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits and updates only the views they
 * touch. The code field runs both ways: executeBindings pushes codeEditText into primaryTextView
 * and observes it, while primaryTextViewandroidTextAttrChanged writes each edit back. Both buttons
 * share one click path, _internalCallbackOnClick, which tells them apart by the ids given at
 * construction.
 */
package com.rennetia.quickcut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.app.quickcut.generated.callback.OnClickListener;
import com.rennetia.quickcut.dialog.ActivationCodeDialog;
import com.rennetia.quickcut.state.Dialog_ActivationCodeViewModel;

/**
 * Dirty bits: 1 is viewModel.codeEditText, 2 the view model, 4 the click proxy and 8 a full
 * invalidation. The code field is two-way: typing writes back into codeEditText.
 */
public class DialogCodeBindingImpl extends DialogCodeBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView cancelTextView;
    @Nullable
    public final View.OnClickListener mCallbackRefuse;
    @Nullable
    public final View.OnClickListener mCallbackAgree;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces that with only
     * the full-invalidation bit 8.
     */
    public long mDirtyFlags = -1L;
    /**
     * Two-way text: what the user types goes back into viewModel.codeEditText.
     */
    public final InverseBindingListener primaryTextViewandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The view model is read when the event fires, so an edit made while no view model is
            // set is stored nowhere; LiveData.setValue must be called on the main thread.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(primaryTextView);
            Dialog_ActivationCodeViewModel viewModel = DialogCodeBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.getCodeEditText().setValue(callbackArg_0);
            }
        }
    };


    public DialogCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has four bound views, so mapBindings fills slots 0 to 3, which the next
        // constructor reads back by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public DialogCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: codeEditText in slot 0.
        super(bindingComponent, root, 1, (TextView) bindings[1], (TextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.primaryTextView.setTag(null);
        this.cancelTextView = (TextView) bindings[2];
        this.cancelTextView.setTag(null);
        this.secondaryTextView.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 are what _internalCallbackOnClick branches on, so they must match its cases.
        mCallbackRefuse = new OnClickListener(this, 1);
        mCallbackAgree = new OnClickListener(this, 2);
        // Without this first invalidation the text watcher and click listeners would never be set,
        // because executeBindings attaches them only on bit 8.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 13 codeViewModel, 12 codeClick.
        if (13 == variableId) {
            setViewModel((Dialog_ActivationCodeViewModel) variable);
        } else if (12 == variableId) {
            setClickProxy((ActivationCodeDialog.ClickProxy) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(@Nullable Dialog_ActivationCodeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        // A new view model brings a different codeEditText LiveData, so the next pass re-reads it
        // and moves the observer onto it.
        super.requestRebind();
    }

    public void setClickProxy(@Nullable ActivationCodeDialog.ClickProxy clickProxy) {
        // Read at click time only, so no view is redrawn.
        this.clickProxy = clickProxy;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the codeEditText LiveData registered in executeBindings; returning true lets
        // the base class schedule a rebind, which copies the new value into the field.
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
        synchronized (this) {
            // The flags are read and zeroed under the lock, so a change that lands during binding
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Dialog_ActivationCodeViewModel viewModel = this.viewModel;
        // 0xb = codeEditText | view model | all.
        if ((dirtyFlags & 0xbL) != 0) {
            MutableLiveData<String> viewModelCodeEditText = null;
            String viewModelCodeEditTextGetValue = null;
            if (viewModel != null) {
                // read viewModel.codeEditText
                viewModelCodeEditText = viewModel.getCodeEditText();
            }
            // When there is no view model this passes null, which drops any observer left on the
            // previous LiveData.
            updateLiveDataRegistration(0, viewModelCodeEditText);
            if (viewModelCodeEditText != null) {
                viewModelCodeEditTextGetValue = viewModelCodeEditText.getValue();
            }
            // A value echoed back from the user's own typing equals the text already shown, and
            // this adapter leaves the view untouched in that case, so the two-way loop stops here.
            TextViewBindingAdapter.setText(this.primaryTextView, viewModelCodeEditTextGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The watcher and both listeners are fixed objects, so attaching them once on a full
            // invalidation is enough.
            TextViewBindingAdapter.setTextWatcher(this.primaryTextView, null, null, null, primaryTextViewandroidTextAttrChanged);
            this.cancelTextView.setOnClickListener(mCallbackRefuse);
            this.secondaryTextView.setOnClickListener(mCallbackAgree);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        ActivationCodeDialog.ClickProxy clickProxy = this.clickProxy;
        // Clicks that arrive before a proxy is set are ignored.
        if (clickProxy == null) {
            return;
        }
        // Id 1 comes from cancelTextView and refuses; any other id, in practice 2 from
        // secondaryTextView, agrees.
        if (sourceId == 1) {
            clickProxy.refuse();
        } else {
            clickProxy.agree();
        }
    }
}

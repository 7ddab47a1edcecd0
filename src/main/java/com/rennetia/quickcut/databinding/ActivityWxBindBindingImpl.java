/*
 * Keeps a BindViewModel and the phone binding screen in sync both ways and forwards clicks and
 * text changes to a WxBindActivity.ClickProxy. Phone text, code text, SMS state and the bind flag
 * are observed in slots 0 to 3. Each change sets a dirty bit, and executeBindings updates only the
 * matching views. Typing into either edit text reaches the view model through setLiveText and, at
 * the same time, reaches the proxy through a reused OnTextChangedImpl. Both text watchers are
 * attached again whenever the proxy changes, since the OnTextChangedImpl instances hold the proxy.
 */
package com.rennetia.quickcut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.app.quickcut.generated.callback.OnClickListener;
import com.rennetia.quickcut.R;
import com.rennetia.quickcut.base.ViewModelSMSState;
import com.rennetia.quickcut.state.BindViewModel;
import com.rennetia.quickcut.ui.WxBindActivity;

/**
 * Binds the phone binding screen: both edit texts two-way with phoneText and codeText and their
 * changes to the proxy's listeners, the SMS button from smsState, the bind button's enabled state
 * from bindBottomIsBind. Dirty bits: 0x1 phoneText, 0x2 codeText, 0x4 smsState, 0x8
 * bindBottomIsBind, 0x10 view model, 0x20 click proxy, 0x40 full rebind.
 */
public class ActivityWxBindBindingImpl extends ActivityWxBindBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // title_text_view has no expression and gets index 6.
        sViewsWithIds.put(R.id.title_text_view, 6);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final Button mboundView4;
    @NonNull
    public final Button mboundView5;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    /**
     * Kept across passes and pointed at the new proxy by setValue, so a proxy change creates no
     * new listener.
     */
    @Nullable
    public OnTextChangedImpl mListenerPhoneText;
    @Nullable
    public OnTextChangedImpl mListenerCodeText;
    /**
     * The constructor's invalidateAll narrows this to 0x40.
     */
    public long mDirtyFlags = -1L;

    // Typed text goes back into viewModel.phoneText / viewModel.codeText.
    public final InverseBindingListener firstEditTextandroidTextAttrChanged = () -> setLiveText(true, TextViewBindingAdapter.getTextString(firstEditText));
    public final InverseBindingListener secondEditTextandroidTextAttrChanged = () -> setLiveText(false, TextViewBindingAdapter.getTextString(secondEditText));

    public ActivityWxBindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven entries: indices 0 to 5 are bound views and index 6 is the title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivityWxBindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed slots, matching the 0 to 3 range of onFieldChange.
        super(bindingComponent, root, 4
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (TextView) bindings[6]
            );
        this.imageView.setTag(null);
        this.firstEditText.setTag(null);
        this.secondEditText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // 1 = back, 2 = get code, 3 = bind
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        invalidateAll();
    }

    private void setLiveText(boolean phone, String text) {
        // Reads the model at change time, and a null model or LiveData drops the text. Example:
        // typing into firstEditText passes phone=true, so the text goes to getPhoneText().
        BindViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            MutableLiveData<String> live = phone ? viewModel.getPhoneText() : viewModel.getCodeText();
            if (live != null) live.setValue(text);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every mask, so the next pass redraws every view and attaches both
            // watchers again.
            mDirtyFlags = 0x40L;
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
        // 5 bindViewModel, 4 bindClick
        if (5 == variableId) {
            setViewModel((BindViewModel) variable);
        } else if (4 == variableId) {
            setClickProxy((WxBindActivity.ClickProxy) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BindViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x10 is in all four value masks, so the new model's three LiveData and its field are
            // fetched and registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /** The text listeners carry the proxy, so they are set again when it changes. */
    public void setClickProxy(@Nullable WxBindActivity.ClickProxy ClickProxy) {
        this.clickProxy = ClickProxy;
        synchronized (this) {
            // 0x20 appears only in 0x60, the mask that rebuilds the text listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /** Slots 0 phoneText, 1 codeText, 2 smsState, 3 bindBottomIsBind; each marks bit 1 << slot. */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes count. For example, slot 2 (smsState) sets 0x4.
        if (localFieldId >= 0 && localFieldId <= 3 && fieldId == com.rennetia.quickcut.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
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
        BindViewModel viewModel = this.viewModel;
        WxBindActivity.ClickProxy clickProxy = this.clickProxy;
        String viewModelPhoneTextGetValue = null;
        String viewModelCodeTextGetValue = null;
        ViewModelSMSState viewModelSmsStateGetValue = null;
        String smsText = null;
        boolean smsEnable = false;
        boolean viewModelBindBottomIsBindGet = false;
        OnTextChangedImpl listenerPhoneText = null;
        OnTextChangedImpl listenerCodeText = null;

        // 0x5f covers every bit except the proxy's 0x20.
        if ((dirtyFlags & 0x5fL) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {
                MutableLiveData<String> viewModelPhoneText = viewModel != null ? viewModel.getPhoneText() : null;
                updateLiveDataRegistration(0, viewModelPhoneText);
                if (viewModelPhoneText != null) viewModelPhoneTextGetValue = viewModelPhoneText.getValue();
            }
            if ((dirtyFlags & 0x52L) != 0) {
                MutableLiveData<String> viewModelCodeText = viewModel != null ? viewModel.getCodeText() : null;
                updateLiveDataRegistration(1, viewModelCodeText);
                if (viewModelCodeText != null) viewModelCodeTextGetValue = viewModelCodeText.getValue();
            }
            if ((dirtyFlags & 0x54L) != 0) {
                MutableLiveData<ViewModelSMSState> viewModelSmsState = viewModel != null ? viewModel.getSmsState() : null;
                updateLiveDataRegistration(2, viewModelSmsState);
                if (viewModelSmsState != null) viewModelSmsStateGetValue = viewModelSmsState.getValue();
                // With no SMS state, the button text stays null and the button is disabled.
                if (viewModelSmsStateGetValue != null) {
                    // read viewModel.smsState.getValue().smsCodeText / .enabled
                    smsText = viewModelSmsStateGetValue.getSmsCodeText();
                    smsEnable = viewModelSmsStateGetValue.getEnabled();
                }
            }
            if ((dirtyFlags & 0x58L) != 0) {
                ObservableField<Boolean> viewModelBindBottomIsBind = viewModel != null ? viewModel.getBindBottomIsBind() : null;
                // bindBottomIsBind is an ObservableField, so it is watched through
                // updateRegistration rather than the LiveData path.
                updateRegistration(3, viewModelBindBottomIsBind);
                if (viewModelBindBottomIsBind != null) {
                    // A null value unboxes to false, which disables the bind button.
                    viewModelBindBottomIsBindGet = ViewDataBinding.safeUnbox(viewModelBindBottomIsBind.get());
                }
            }
        }
        // 0x60 = click proxy or full rebind
        if ((dirtyFlags & 0x60L) != 0 && clickProxy != null) {
            // With a null proxy both listener locals stay null, so the watchers are attached again
            // without an onTextChanged callback.
            listenerPhoneText = (mListenerPhoneText == null ? (mListenerPhoneText = new OnTextChangedImpl()) : mListenerPhoneText).setValue(clickProxy, true);
            listenerCodeText = (mListenerCodeText == null ? (mListenerCodeText = new OnTextChangedImpl()) : mListenerCodeText).setValue(clickProxy, false);
        }
        // The click listeners are final and read the proxy when clicked, so they are set only on a
        // full rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            this.imageView.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.firstEditText, viewModelPhoneTextGetValue);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            TextViewBindingAdapter.setText(this.secondEditText, viewModelCodeTextGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Each call replaces the previous watcher with one carrying the current onTextChanged
            // listener and the inverse listener that writes back to the model.
            TextViewBindingAdapter.setTextWatcher(this.firstEditText, null, listenerPhoneText, null, firstEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.secondEditText, null, listenerCodeText, null, secondEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, smsText);
            // The text and the enabled state come from the same SMS state value read above.
            this.mboundView4.setEnabled(smsEnable);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            this.mboundView5.setEnabled(viewModelBindBottomIsBindGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        WxBindActivity.ClickProxy clickProxy = this.clickProxy;
        // Without a proxy every click is ignored. Ids outside 1 to 3 do nothing.
        if (clickProxy == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                clickProxy.back();
                break;
            case 2:
                clickProxy.getCode();
                break;
            case 3:
                clickProxy.bind();
                break;
        }
    }

    /** android:onTextChanged="@{clickProxy::listenerPhoneText}" (or listenerCodeText). */
    public static class OnTextChangedImpl implements TextViewBindingAdapter.OnTextChanged {
        private WxBindActivity.ClickProxy value;
        private boolean phone;

        /**
         * Returns null for a null proxy, so the caller attaches no listener at all. Otherwise it
         * returns this for chaining.
         */
        public OnTextChangedImpl setValue(WxBindActivity.ClickProxy value, boolean phone) {
            this.value = value;
            this.phone = phone;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // Forwards every change, arguments unchanged, to the proxy method that the phone flag
            // selects.
            if (phone) {
                this.value.listenerPhoneText(arg0, arg1, arg2, arg3);
            } else {
                this.value.listenerCodeText(arg0, arg1, arg2, arg3);
            }
        }
    }
}

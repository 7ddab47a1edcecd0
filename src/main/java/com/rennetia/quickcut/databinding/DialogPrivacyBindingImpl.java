/*
 * Binds the privacy dialog: it shows a privacy text with tappable links in the message view and
 * sends taps on the two buttons to a click proxy. setVariable stores a variable, sets its dirty
 * bit and requests a rebind. executeBindings later takes and clears the bits under the lock and
 * updates only the views those bits cover. Both button listeners are built once in the constructor
 * with a source id, so one callback method can tell refuse (1) from agree (2). No LiveData is
 * observed, so only setVariable and invalidateAll trigger a rebind.
 */
package com.rennetia.quickcut.databinding;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.quickcut.generated.callback.OnClickListener;
import com.rennetia.quickcut.dialog.PrivacyDialog;
import com.rennetia.quickcut.state.Dialog_PrivacyViewModel;

/**
 * Dirty bits: 1 is the privacy text, 2 the click proxy, 4 the view model and 8 a full
 * invalidation.
 */
public class DialogPrivacyBindingImpl extends DialogPrivacyBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView messageTextView;
    @Nullable
    public Dialog_PrivacyViewModel mViewModel;
    @Nullable
    public final View.OnClickListener mCallbackRefuse;
    @Nullable
    public final View.OnClickListener mCallbackAgree;
    /**
     * Starts with every bit set so everything counts as pending; the constructor's invalidateAll
     * then narrows it to the full-invalidation bit.
     */
    public long mDirtyFlags = -1L;

    public DialogPrivacyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array with the layout's tagged views, and the constructor
        // below unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public DialogPrivacyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class gets the two button views from slots 3 and 2 and a count of zero observed
        // fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageTextView = (TextView) bindings[1];
        this.messageTextView.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 given here are the sourceId values that _internalCallbackOnClick checks.
        mCallbackRefuse = new OnClickListener(this, 1);
        mCallbackAgree = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned, not OR-ed, so other pending bits are dropped; 0x8 alone is
            // enough because every test in executeBindings includes it.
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
        // 54 privacyTexts, 53 privacyClick, 55 privacyViewModel.
        long flag;
        // Each known id stores its variable and picks one dirty bit. An unknown id returns false
        // without touching the flags, which tells the caller the variable is not part of this
        // layout. A value of the wrong type throws ClassCastException here.
        if (54 == variableId) {
            this.privacyText = (SpannableString) variable;
            flag = 0x1L;
        } else if (53 == variableId) {
            this.clickProxy = (PrivacyDialog.ClickProxy) variable;
            flag = 0x2L;
        } else if (55 == variableId) {
            this.mViewModel = (Dialog_PrivacyViewModel) variable;
            flag = 0x4L;
        } else {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(variableId);
        super.requestRebind();
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a setVariable that arrives during a pass sets
        // new bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x9 reapplies the text when privacyText changes (1) or on a full pass (8). Bits 2 and 4
        // update no view, because the click proxy is read at tap time.
        if ((dirtyFlags & 0x9L) != 0) {
            // The agreement spans are ClickableSpans, so the text keeps them as set.
            this.messageTextView.setText(privacyText);
        }
        // The listeners and the movement method are fixed objects, so they are attached on the
        // full pass only.
        if ((dirtyFlags & 0x8L) != 0) {
            // Lets the two agreement links in the text take taps.
            this.messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
            this.secondTextView.setOnClickListener(mCallbackRefuse);
            this.firstTextView.setOnClickListener(mCallbackAgree);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // The proxy is read at tap time, so one set after binding still gets taps; with no proxy
        // the tap is dropped.
        PrivacyDialog.ClickProxy clickProxy = this.clickProxy;
        if (clickProxy == null) {
            return;
        }
        // Any id other than 1 is treated as agree.
        if (sourceId == 1) {
            clickProxy.refuse();
        } else {
            clickProxy.agree();
        }
    }
}

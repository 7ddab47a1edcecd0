/*
 * Binds a draft "more" menu of four icons and a cancel text, each forwarding a click to a
 * DraftHomeMoreDialog.ClickProxy. No view shows data, so executeBindings only attaches the five
 * listeners, and only on the full-invalidation bit set by the constructor. setVariable stores the
 * proxy or the view model and flags it, but requests no rebind, since the proxy is read when a
 * click arrives. Each listener carries an id from 1 to 5 that _internalCallbackOnClick turns into
 * one proxy method.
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

import com.app.quickcut.generated.callback.OnClickListener;
import com.rennetia.quickcut.dialog.DraftHomeMoreDialog;
import com.rennetia.quickcut.state.Dialog_DraftMoreViewModel;

/**
 * Dirty bits: 1 is the click proxy, 2 the view model and 4 a full invalidation. The four icons are
 * export, edit, rename and delete; the text below them cancels.
 */
public class DialogDraftMoreBindingImpl extends DialogDraftMoreBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView cancelTextView;
    @Nullable
    public Dialog_DraftMoreViewModel mViewModel;
    @Nullable
    public final View.OnClickListener mCallbackDownload;
    @Nullable
    public final View.OnClickListener mCallbackEdit;
    @Nullable
    public final View.OnClickListener mCallbackName;
    @Nullable
    public final View.OnClickListener mCallbackDelete;
    @Nullable
    public final View.OnClickListener mCallbackCancel;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll narrows it to bit 4.
     */
    public long mDirtyFlags = -1L;

    public DialogDraftMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, four images and the cancel text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public DialogDraftMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 1 export, 2 edit, 3 rename, 4 delete, 5 cancel.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[2], (ImageView) bindings[4], (ImageView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.fourthImage.setTag(null);
        this.cancelTextView = (TextView) bindings[5];
        this.cancelTextView.setTag(null);
        setRootTag(root);
        // These ids feed the switch in _internalCallbackOnClick: 1 download, 2 edit, 3 name, 4
        // delete, 5 cancel.
        mCallbackDownload = new OnClickListener(this, 1);
        mCallbackEdit = new OnClickListener(this, 2);
        mCallbackName = new OnClickListener(this, 3);
        mCallbackDelete = new OnClickListener(this, 4);
        mCallbackCancel = new OnClickListener(this, 5);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 18 dialog_draftMoreClick, 19 dialog_draftMoreVm.
        if (18 == variableId) {
            // The proxy is read only at click time, so setting it needs no rebind.
            this.clickProxy = (DraftHomeMoreDialog.ClickProxy) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
        } else if (19 == variableId) {
            // Flagged, but no view reads the view model during binding.
            this.mViewModel = (Dialog_DraftMoreViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
        } else {
            return false;
        }
        // No requestRebind follows, so the flag waits for a pass that some other change triggers;
        // because no view depends on either value, no update is missed.
        notifyPropertyChanged(variableId);
        return true;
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
            mDirtyFlags = 0;
        }
        // Only bit 4 matters here; bits 1 and 2 from setVariable are cleared without effect.
        if ((dirtyFlags & 0x4L) != 0) {
            // Pairing is by field, not by position: fourthImage takes id 1, secondImage id 2,
            // firstImage id 3 and thirdImage id 4, so moving a field here changes which proxy
            // method it triggers.
            this.fourthImage.setOnClickListener(mCallbackDownload);
            this.secondImage.setOnClickListener(mCallbackEdit);
            this.firstImage.setOnClickListener(mCallbackName);
            this.thirdImage.setOnClickListener(mCallbackDelete);
            this.cancelTextView.setOnClickListener(mCallbackCancel);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        DraftHomeMoreDialog.ClickProxy clickProxy = this.clickProxy;
        // Clicks that arrive before a proxy is set are ignored.
        if (clickProxy == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                clickProxy.download();
                break;
            case 2:
                clickProxy.edit();
                break;
            case 3:
                clickProxy.name();
                break;
            case 4:
                clickProxy.delete();
                break;
            // Id 5, and any other id outside 1 to 4, falls through to cancel.
            default:
                clickProxy.cancel();
                break;
        }
    }
}

/*
 * Binds the consumption dialog: a single String count is shown inside a fixed label in
 * countTextView, and two text buttons forward clicks to a ConsumptionDialog.ClickProxy. Nothing is
 * observed, so views change only through setVariable or setText. These set dirty bits that
 * executeBindings reads and clears on the next pass. The view model and the proxy are stored, but
 * executeBindings reads neither; the proxy is used only when a button is clicked.
 */
package com.rennetia.quickcut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.quickcut.generated.callback.OnClickListener;
import com.rennetia.quickcut.dialog.ConsumptionDialog;
import com.rennetia.quickcut.state.Dialog_ConsumptionViewModel;

/**
 * Dirty bits: 1 is the count text, 2 the click proxy, 4 the view model and 8 a full invalidation.
 */
public class DialogConsumptionBindingImpl extends DialogConsumptionBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final TextView countTextView;
    @NonNull
    public final TextView backTextView;
    @NonNull
    public final TextView gotoEditTextView;
    @Nullable
    public Dialog_ConsumptionViewModel mViewModel;
    @Nullable
    public final View.OnClickListener mCallbackBack;
    @Nullable
    public final View.OnClickListener mCallbackGotoEdit;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll narrows it to bit 8.
     */
    public long mDirtyFlags = -1L;

    public DialogConsumptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public DialogConsumptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields, which is why onFieldChange can return false every
        // time.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.countTextView = (TextView) bindings[1];
        this.countTextView.setTag(null);
        this.backTextView = (TextView) bindings[2];
        this.backTextView.setTag(null);
        this.gotoEditTextView = (TextView) bindings[3];
        this.gotoEditTextView.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 select back and gotoEdit in _internalCallbackOnClick.
        mCallbackBack = new OnClickListener(this, 1);
        mCallbackGotoEdit = new OnClickListener(this, 2);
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
        // 16 consumptionVm, 14 consumptionClick, 15 consumptionCount.
        if (16 == variableId) {
            // Only stored and flagged; no rebind is requested because executeBindings does not
            // read the view model.
            this.mViewModel = (Dialog_ConsumptionViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(16);
        } else if (14 == variableId) {
            // The proxy is read at click time, so flagging it without a rebind is enough.
            this.clickProxy = (ConsumptionDialog.ClickProxy) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(14);
        } else if (15 == variableId) {
            // Routed through setText so that the count view is refreshed on the next pass.
            setText((String) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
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
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Runs on a count change or a full invalidation. Text "3" yields the label with 3
            // between prefix and suffix, while a null text appears as the word null through string
            // concatenation.
            TextViewBindingAdapter.setText(this.countTextView, "今日剩余剪辑次数：" + text + "次");
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listeners are fixed objects, so they are attached only on the initial full
            // invalidation.
            this.backTextView.setOnClickListener(mCallbackBack);
            this.gotoEditTextView.setOnClickListener(mCallbackGotoEdit);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        ConsumptionDialog.ClickProxy clickProxy = this.clickProxy;
        // A click that arrives before the proxy is set does nothing.
        if (clickProxy == null) {
            return;
        }
        // Id 1 comes from backTextView; any other id, in practice 2 from gotoEditTextView, goes to
        // gotoEdit.
        if (sourceId == 1) {
            clickProxy.back();
        } else {
            clickProxy.gotoEdit();
        }
    }
}

/*
 * Binds a two-button dialog made of a title and two button labels, each a String variable, plus a
 * DoubleFunctionDialog.ProxyClick for the buttons. setVariable maps each variable id to one dirty
 * bit, stores the value and requests a rebind. executeBindings then rewrites only the views whose
 * own bit, or the full-invalidation bit 0x20, is set. Clicks from both buttons arrive in
 * _internalCallbackOnClick and are routed by the id each listener was built with.
 */
package com.rennetia.quickcut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.quickcut.generated.callback.OnClickListener;
import com.rennetia.quickcut.R;
import com.rennetia.quickcut.dialog.DoubleFunctionDialog;
import com.rennetia.quickcut.state.Dialog_DoubleFunctionViewModel;

/**
 * Dirty bits: 1 is the title, 2 the first button text, 4 the second, 8 the click proxy, 0x10 the
 * view model and 0x20 a full invalidation.
 */
public class DialogDoubleFunctionBindingImpl extends DialogDoubleFunctionBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The divider between the two buttons has no binding and is found by id in slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.double_middle, 4);
    }

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView titleTextView;
    @Nullable
    public Dialog_DoubleFunctionViewModel mViewModel;
    @Nullable
    public final View.OnClickListener mCallbackBt1;
    @Nullable
    public final View.OnClickListener mCallbackBt2;
    public long mDirtyFlags = -1L;

    public DialogDoubleFunctionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: four bound views plus the divider registered in sViewsWithIds, so the count
        // has to cover the highest slot index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public DialogDoubleFunctionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTextView = (TextView) bindings[1];
        this.titleTextView.setTag(null);
        // leftView and rightView are base-class fields filled by the super call above.
        this.leftView.setTag(null);
        this.rightView.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 are what _internalCallbackOnClick uses to choose bt1 or bt2.
        mCallbackBt1 = new OnClickListener(this, 1);
        mCallbackBt2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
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
        // 63 title, 6 bt1, 7 bt2, 17 dialog_doubleClick, 25 dualog_doubleVm.
        long flag;
        // A value of the wrong type for a known id throws ClassCastException before any flag is
        // set, leaving the old value in place.
        if (63 == variableId) {
            this.titleText = (String) variable;
            flag = 0x1L;
        } else if (6 == variableId) {
            this.leftButtonText = (String) variable;
            flag = 0x2L;
        } else if (7 == variableId) {
            this.rightButtonText = (String) variable;
            flag = 0x4L;
        } else if (17 == variableId) {
            this.clickProxy = (DoubleFunctionDialog.ProxyClick) variable;
            flag = 0x8L;
        } else if (25 == variableId) {
            this.mViewModel = (Dialog_DoubleFunctionViewModel) variable;
            flag = 0x10L;
        } else {
            return false;
        }
        // This tail is shared by every id, so even the proxy and the view model cause a rebind
        // pass; that pass matches none of its masks and changes nothing.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each text has its own mask joined with 0x20. For example, setVariable(6, "OK") sets 0x2:
        // 0x2 & 0x22 is non-zero while 0x2 & 0x21 and 0x2 & 0x24 are zero, so only leftView is
        // rewritten.
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, titleText);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.leftView, leftButtonText);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.rightView, rightButtonText);
        }
        // The listeners are fixed objects, so they are attached only on the initial full
        // invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            this.leftView.setOnClickListener(mCallbackBt1);
            this.rightView.setOnClickListener(mCallbackBt2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        DoubleFunctionDialog.ProxyClick clickProxy = this.clickProxy;
        // A click that arrives before the proxy is set is dropped.
        if (clickProxy == null) {
            return;
        }
        // Id 1 comes from leftView; any other id, in practice 2 from rightView, calls bt2.
        if (sourceId == 1) {
            clickProxy.bt1();
        } else {
            clickProxy.bt2();
        }
    }
}

/*
 * Binds the watermark tab's five views: the root, the link field and three clickable labels.
 * Setting a variable or a LiveData change marks dirty bits and asks for a rebind. executeBindings
 * later reads and clears those bits under the lock and pushes the LiveData values into the field.
 * On a full invalidation it also attaches the text watcher and the click listeners. Typed text
 * goes back through the inverse listener, and clicks are routed by source id to the click proxy.
 */
package com.rennetia.quickcut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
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
import com.rennetia.quickcut.state.WaterFragmentViewModel;
import com.rennetia.quickcut.ui.fragment.WaterFragment;

/**
 * Dirty bits: 1 viewModel.editTextGet, 2 viewModel.clear, 4 the view model, 8 the click proxy and
 * 0x10 a full invalidation. The link field is two-way: typing writes back into editTextGet.
 */
public class FragmentWaterBindingImpl extends FragmentWaterBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView clearTextView;
    @NonNull
    public final TextView clearWaterTextView;
    @NonNull
    public final TextView tutorialTextView;
    @Nullable
    public final View.OnClickListener mCallbackClearEdit;
    @Nullable
    public final View.OnClickListener mCallbackClearWater;
    @Nullable
    public final View.OnClickListener mCallbackTutorial;
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x10, which
     * still runs every block of executeBindings because 0x10 is part of each mask.
     */
    public long mDirtyFlags = -1L;
    /**
     * Two-way text: what the user types goes back into viewModel.editTextGet.
     */
    public final InverseBindingListener linkEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Called by the text watcher that executeBindings attaches. When no view model is set, the
        // typed text is dropped, not buffered.
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(linkEditText);
            WaterFragmentViewModel viewModel = FragmentWaterBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.getEditTextGet().setValue(callbackArg_0);
            }
        }
    };


    public FragmentWaterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public FragmentWaterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: editTextGet (0) and clear (1).
        super(bindingComponent, root, 2, (EditText) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.linkEditText.setTag(null);
        this.clearTextView = (TextView) bindings[2];
        this.clearTextView.setTag(null);
        this.clearWaterTextView = (TextView) bindings[3];
        this.clearWaterTextView.setTag(null);
        this.tutorialTextView = (TextView) bindings[4];
        this.tutorialTextView.setTag(null);
        setRootTag(root);
        // Source ids 1, 2 and 3 are what _internalCallbackOnClick switches on. Changing one
        // without the other sends a click to the wrong proxy method.
        mCallbackClearEdit = new OnClickListener(this, 1);
        mCallbackClearWater = new OnClickListener(this, 2);
        mCallbackTutorial = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing them, since the full-invalidation bit alone already
        // selects every block in executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
        // 67 waterFViewModel, 66 waterFClick.
        if (67 == variableId) {
            this.viewModel = (WaterFragmentViewModel) variable;
            synchronized (this) {
                // Bit 4 is in both LiveData masks, so a new view model re-registers both observers
                // and re-reads both values.
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(67);
            super.requestRebind();
        } else if (66 == variableId) {
            this.clickProxy = (WaterFragment.ClickProxy) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(66);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each LiveData registered in executeBindings reports under its local field id: id 0 sets
        // bit 1 and id 1 sets bit 2. For example, a new clear value gives 1L << 1 = 2, which the
        // 0x16 mask matches. Returning true makes the base class schedule a rebind.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 2) {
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
            // Snapshot and reset under the lock, so a change arriving during this pass sets fresh
            // bits for the next pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WaterFragmentViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x15L) != 0) {
            MutableLiveData<String> viewModelEditTextGet = viewModel != null ? viewModel.getEditTextGet() : null;
            // Moves the observer for local field 0 onto the current view model's LiveData, or
            // drops it when there is none. A replaced view model's LiveData then stops marking
            // this binding dirty. With no view model the field's text is set to null.
            updateLiveDataRegistration(0, viewModelEditTextGet);
            TextViewBindingAdapter.setText(this.linkEditText,
                    viewModelEditTextGet != null ? viewModelEditTextGet.getValue() : null);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            MutableLiveData<Boolean> viewModelClear = viewModel != null ? viewModel.getClear() : null;
            updateLiveDataRegistration(1, viewModelClear);
            // clear = true empties the field, which in turn empties editTextGet.
            if (ViewDataBinding.safeUnbox(viewModelClear != null ? viewModelClear.getValue() : null)) {
                // Reached only when clear holds true. safeUnbox maps a null value to false, which
                // leaves the field as it is.
                TextViewBindingAdapter.setText(this.linkEditText, "");
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on a full invalidation, normally once from the constructor. The
            // watcher is the only path from typed text back to the view model.
            TextViewBindingAdapter.setTextWatcher(this.linkEditText, null, null, null, linkEditTextandroidTextAttrChanged);
            this.clearTextView.setOnClickListener(mCallbackClearEdit);
            this.clearWaterTextView.setOnClickListener(mCallbackClearWater);
            this.tutorialTextView.setOnClickListener(mCallbackTutorial);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // The proxy is read at click time, so one set after binding still gets clicks. With none
        // set, the click is ignored.
        WaterFragment.ClickProxy clickProxy = this.clickProxy;
        if (clickProxy == null) {
            return;
        }
        if (sourceId == 1) {
            clickProxy.clearEdit();
        } else if (sourceId == 2) {
            clickProxy.clearWater();
        } else {
            // Any other source id, in practice 3, goes to the tutorial action.
            clickProxy.tutorial();
        }
    }
}

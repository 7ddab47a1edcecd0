/*
 * Binds the clip screen: a count label and its container follow two LiveData in ClipViewModel, and
 * three views send taps to the click proxy. The two LiveData are observed in slots 0 and 1, so a
 * change in either sets bit 1 or bit 2 through onFieldChange. Setting the view model sets bit 4,
 * which re-reads both. executeBindings swaps the collected bits for zero under the lock and
 * updates only the views whose mask overlaps them. Listeners are attached on the full pass only.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.app.quickcut.generated.callback.OnClickListener;
import com.rennetia.quickcut.R;
import com.rennetia.quickcut.state.ClipViewModel;
import com.rennetia.quickcut.ui.fragment.ClipFragment;

/**
 * Dirty bits: 1 is viewModel.countString, 2 viewModel.showHideCount, 4 the view model, 8 the click
 * proxy and 0x10 a full invalidation.
 */
public class FragmentClipBindingImpl extends FragmentClipBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The banner has no binding and is found by id in slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clip_banner, 5);
    }

    @NonNull
    public final LinearLayout countLayout;
    @NonNull
    public final TextView countTextView;
    @NonNull
    public final ImageView cutoutImage;
    @NonNull
    public final ImageView manualCutoutImage;
    @Nullable
    public final View.OnClickListener mCallbackCount;
    @Nullable
    public final View.OnClickListener mCallbackAiEdit;
    @Nullable
    public final View.OnClickListener mCallbackHandEdit;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with the full-pass
     * bit 0x10.
     */
    public long mDirtyFlags = -1L;

    public FragmentClipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the five tagged views in slots 0 to 4, and the banner in slot 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public FragmentClipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: countString (0) and showHideCount (1).
        super(bindingComponent, root, 2, (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5],
                (ConstraintLayout) bindings[0], (LinearLayout) bindings[1]);
        this.rootLayout.setTag(null);
        this.countLayout = (LinearLayout) bindings[1];
        this.countLayout.setTag(null);
        this.countTextView = (TextView) bindings[2];
        this.countTextView.setTag(null);
        this.cutoutImage = (ImageView) bindings[3];
        this.cutoutImage.setTag(null);
        this.manualCutoutImage = (ImageView) bindings[4];
        this.manualCutoutImage.setTag(null);
        setRootTag(root);
        // Source ids 1, 2 and 3 are count, AI edit and hand edit, in the order the click switch
        // checks them.
        mCallbackCount = new OnClickListener(this, 1);
        mCallbackAiEdit = new OnClickListener(this, 2);
        mCallbackHandEdit = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of all three masks in executeBindings, so a full pass refreshes every
            // view.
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
        // 11 clipViewModel, 10 clipClick.
        if (11 == variableId) {
            this.viewModel = (ClipViewModel) variable;
            synchronized (this) {
                // Bit 4 makes both LiveData of the new view model be read and registered again.
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        } else if (10 == variableId) {
            this.clickProxy = (ClipFragment.ClickProxy) variable;
            synchronized (this) {
                // Bit 8 is part of no mask in executeBindings, because the proxy is read when a
                // tap arrives.
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(10);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is countString (bit 1), slot 1 showHideCount (bit 2).
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 2) {
            synchronized (this) {
                // Shifting by the slot number turns slot 0 into bit 1 and slot 1 into bit 2. For
                // example, a post to showHideCount arrives as localFieldId 1 and sets 1L << 1 =
                // 0x2.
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
            mDirtyFlags = 0;
        }
        ClipViewModel viewModel = this.viewModel;
        // 0x15 combines countString (1), the view model (4) and a full pass (0x10).
        if ((dirtyFlags & 0x15L) != 0) {
            MutableLiveData<String> viewModelCountString = viewModel != null ? viewModel.getCountString() : null;
            // Registering null when there is no view model removes the slot's observer, and the
            // label is then given null text.
            updateLiveDataRegistration(0, viewModelCountString);
            TextViewBindingAdapter.setText(this.countTextView,
                    viewModelCountString != null ? viewModelCountString.getValue() : null);
        }
        // 0x16 combines showHideCount (2), the view model (4) and a full pass (0x10).
        if ((dirtyFlags & 0x16L) != 0) {
            MutableLiveData<Boolean> viewModelShowHideCount = viewModel != null ? viewModel.getShowHideCount() : null;
            updateLiveDataRegistration(1, viewModelShowHideCount);
            // The count shows only while a user is logged in.
            boolean show = ViewDataBinding.safeUnbox(viewModelShowHideCount != null ? viewModelShowHideCount.getValue() : null);
            // safeUnbox turns a null Boolean into false, so the layout is hidden when there is no
            // view model or no value yet. GONE also frees its space.
            this.countLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listeners never change, so they are attached on the full pass only.
            this.countLayout.setOnClickListener(mCallbackCount);
            this.cutoutImage.setOnClickListener(mCallbackAiEdit);
            this.manualCutoutImage.setOnClickListener(mCallbackHandEdit);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // With no proxy the tap is dropped. Otherwise id 1 opens the count dialog, 2 starts the AI
        // edit and any other id the hand edit.
        ClipFragment.ClickProxy clickProxy = this.clickProxy;
        if (clickProxy == null) {
            return;
        }
        if (sourceId == 1) {
            clickProxy.countDialog();
        } else if (sourceId == 2) {
            clickProxy.aiEdit();
        } else {
            clickProxy.handEdit();
        }
    }
}

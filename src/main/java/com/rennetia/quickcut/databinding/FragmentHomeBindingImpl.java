/*
 * Binds the home screen: a count label, a draft title with its list container, and a RecyclerView
 * fed through the adapter all follow six LiveData in HomeViewModel, and six views send taps to one
 * click proxy by source id. Each LiveData has one observed slot and the dirty bit with the same
 * index, so onFieldChange sets bit 1 << slot when that LiveData posts. executeBindings re-reads
 * only the LiveData whose own bit, the view-model bit or the full-pass bit is set. Every branch
 * goes through read, which both registers the observer and fetches the value, so each slot stays
 * attached to the current view model.
 */
package com.rennetia.quickcut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.quickcut.generated.callback.OnClickListener;
import com.multitrack.api.IShortVideoInfo;
import com.rennetia.quickcut.bindingadapter.RecyclerViewBindingAdapter;
import com.rennetia.quickcut.state.HomeViewModel;
import com.rennetia.quickcut.ui.fragment.HomeFragment;

import java.util.List;

/**
 * Dirty bits: 1 countString, 2 showHideCount, 4 draftSize, 8 draftDataIsShow, 0x10 submitSize,
 * 0x20 notifyRecycler (observed slots 0 to 5), 0x40 the view model, 0x80 the click proxy, 0x100
 * the draft adapter and 0x200 a full invalidation.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView countTextView;
    @NonNull
    public final ImageView cutoutImage;
    @NonNull
    public final RelativeLayout rvContainer;
    @NonNull
    public final TextView draftTitleTextView;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    public final View.OnClickListener[] mCallbacks = new View.OnClickListener[6];
    public long mDirtyFlags = -1L;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, all of them tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed LiveData slots, 0 to 5.
        super(bindingComponent, root, 6, (ImageView) bindings[3], (ImageView) bindings[1], (ImageView) bindings[4],
                (ImageView) bindings[5], (TextView) bindings[2], (ImageView) bindings[6], (RelativeLayout) bindings[7]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.countTextView = (TextView) bindings[2];
        this.cutoutImage = (ImageView) bindings[3];
        this.rvContainer = (RelativeLayout) bindings[7];
        this.draftTitleTextView = (TextView) bindings[8];
        this.recyclerView = (RecyclerView) bindings[9];
        // Slots 0 to 9 all carry binding tags.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        // Sources: 0 tutorial, 1 count, 2 aiEdit, 3 handEdit, 4 advancedEdit, 5 clearWater.
        for (int i = 0; i < mCallbacks.length; i++) {
            // The loop index becomes the source id, so the array position, the callback id and the
            // switch case all match.
            mCallbacks[i] = new OnClickListener(this, i);
        }
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is part of every mask in executeBindings, so this one bit redraws everything.
            mDirtyFlags = 0x200L;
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
        // 34 homeViewModel, 33 homeClick, 32 homeAdapter.
        long flag;
        if (34 == variableId) {
            this.viewModel = (HomeViewModel) variable;
            flag = 0x40L;
        } else if (33 == variableId) {
            this.clickProxy = (HomeFragment.ClickProxy) variable;
            flag = 0x80L;
        } else if (32 == variableId) {
            // The generic cast is unchecked, so only the raw ListAdapter type is checked at this
            // point.
            this.adapter = (ListAdapter<IShortVideoInfo, RecyclerView.ViewHolder>) variable;
            flag = 0x100L;
        } else {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        // notifyPropertyChanged is given the same id as the variable, for example 32 when the
        // adapter is set.
        notifyPropertyChanged(variableId);
        super.requestRebind();
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 5 map to bits 0x1 to 0x20. For example, a post to submitSize in slot 4 sets
        // 1L << 4 = 0x10, which only the 0x350 branch tests.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 6) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    /**
     * Registers the LiveData in its slot and returns its current value, null without a view model.
     */
    private <T> T read(int localFieldId, @Nullable LiveData<T> liveData) {
        // Passing null removes any observer in the slot, so a missing or replaced view model stops
        // updating that part of the screen.
        updateLiveDataRegistration(localFieldId, liveData);
        return liveData != null ? liveData.getValue() : null;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeViewModel viewModel = this.viewModel;
        boolean hasViewModel = viewModel != null;
        if ((dirtyFlags & 0x241L) != 0) {
            // 0x241 combines countString (1), the view model (0x40) and a full pass (0x200).
            TextViewBindingAdapter.setText(this.countTextView, read(0, hasViewModel ? viewModel.getCountString() : null));
        }
        if ((dirtyFlags & 0x242L) != 0) {
            // The remaining count shows only while a user is logged in.
            Boolean show = read(1, hasViewModel ? viewModel.getShowHideCount() : null);
            // safeUnbox gives false for a null Boolean, so the label is GONE until a value
            // arrives.
            this.countTextView.setVisibility(ViewDataBinding.safeUnbox(show) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x244L) != 0) {
            String draftSize = read(2, hasViewModel ? viewModel.getDraftSize() : null);
            // A null draft size still shows the fixed title, with an empty suffix instead of the
            // text "null".
            TextViewBindingAdapter.setText(this.draftTitleTextView, "我的草稿 " + (draftSize != null ? draftSize : ""));
        }
        if ((dirtyFlags & 0x248L) != 0) {
            Boolean show = read(3, hasViewModel ? viewModel.getDraftDataIsShow() : null);
            // The list container is GONE unless draftDataIsShow holds true.
            this.rvContainer.setVisibility(ViewDataBinding.safeUnbox(show) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x260L) != 0) {
            Boolean notify = read(5, hasViewModel ? viewModel.getNotifyRecycler() : null);
            // notifyChange gets false when there is no view model or no value yet.
            RecyclerViewBindingAdapter.notifyChange(this.recyclerView, ViewDataBinding.safeUnbox(notify));
        }
        // 0x350 also includes the adapter bit 0x100, so a newly set adapter gets the current list
        // straight away. For example, setting only homeAdapter sets 0x100, and 0x350 & 0x100 is
        // nonzero.
        if ((dirtyFlags & 0x350L) != 0) {
            List<IShortVideoInfo> list = read(4, hasViewModel ? viewModel.getSubmitSize() : null);
            RecyclerViewBindingAdapter.baseData(this.recyclerView, this.adapter, list);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Each view gets the listener whose index matches its case in the switch below.
            this.firstImage.setOnClickListener(mCallbacks[0]);
            this.countTextView.setOnClickListener(mCallbacks[1]);
            this.cutoutImage.setOnClickListener(mCallbacks[2]);
            this.secondImage.setOnClickListener(mCallbacks[3]);
            this.thirdImage.setOnClickListener(mCallbacks[4]);
            this.fourthImage.setOnClickListener(mCallbacks[5]);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // With no proxy the tap is dropped.
        HomeFragment.ClickProxy clickProxy = this.clickProxy;
        if (clickProxy == null) {
            return;
        }
        switch (sourceId) {
            case 0:
                clickProxy.tutorial();
                break;
            case 1:
                clickProxy.countDialog();
                break;
            case 2:
                clickProxy.aiEdit();
                break;
            case 3:
                clickProxy.handEdit();
                break;
            case 4:
                clickProxy.advancedEdit();
                break;
            // Source id 5, and any id not listed above, goes to clearWater.
            default:
                clickProxy.clearWater();
                break;
        }
    }
}

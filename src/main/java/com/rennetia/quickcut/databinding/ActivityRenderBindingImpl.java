/*
 * Mirrors a RenderViewModel onto the render screen's views and sends four view clicks to a
 * RenderActivity.ClickProxy. The setters and the observed LiveData only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits in one synchronized
 * step, then touches only the views whose mask matches. Each LiveData is fetched again and
 * registered in its slot whenever the view model changes, so a new view model is watched from then
 * on. The click listeners are attached once and look up mClickProxy only when tapped, so a new
 * proxy needs no view work.
 */
package com.rennetia.quickcut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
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
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.quickcut.generated.callback.OnClickListener;
import com.rennetia.quickcut.R;
import com.rennetia.quickcut.bindingadapter.RecyclerViewBindingAdapter;
import com.rennetia.quickcut.state.RenderViewModel;
import com.rennetia.quickcut.ui.RenderActivity;
import com.vecore.models.Scene;

import java.util.ArrayList;

/**
 * Binds the render screen: title, the scene list with its adapter, the add button shown while no
 * media is picked, the 手动 button shown in the hand edit style, and the clicks. Dirty bits: 0x1
 * title, 0x2 renderList, 0x4 renderAdapterNotify, 0x8 showAddImg, 0x10 showEditStyle, 0x20 view
 * model, 0x40 click proxy, 0x80 adapter, 0x100 full rebind.
 */
public class ActivityRenderBindingImpl extends ActivityRenderBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // title_text_layout has no binding expression, so it gets a fixed index here: 7, the last
        // entry of the eight-entry array that mapBindings fills.
        sViewsWithIds.put(R.id.title_text_layout, 7);
    }
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final RecyclerView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final Button mboundView5;
    @NonNull
    public final Button mboundView6;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to the
     * full-rebind bit 0x100, which every mask tested in executeBindings includes.
     */
    public long mDirtyFlags = -1L;

    public ActivityRenderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout and returns eight views, indexed by their binding tags and
        // by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivityRenderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed slots, matching the 0 to 4 range that onFieldChange
        // accepts. bindings[1] serves both as the superclass image field and as mboundView1.
        super(bindingComponent, root, 5
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[7]
            );
        // Each bound view drops the tag that was used to find it.
        this.rootLayout.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (Button) bindings[6];
        this.mboundView6.setTag(null);
        // Tags the root with this binding so it can be looked up from the view later.
        setRootTag(root);
        // 1 = back, 2 = select media, 3 = hand, 4 = render
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        // Schedules the first full pass, so the views show their default state even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than or-ing is enough here, because 0x100 is part of every mask and
            // already redraws everything.
            mDirtyFlags = 0x100L;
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
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was ignored.
        boolean variableSet = true;
        // 58 renderViewModel, 57 renderClick, 56 renderAdapter
        if (58 == variableId) {
            setViewModel((RenderViewModel) variable);
        } else if (57 == variableId) {
            setClickProxy((RenderActivity.ClickProxy) variable);
        } else if (56 == variableId) {
            // The cast is unchecked, so the adapter's element type is not verified here.
            setAdapter((ListAdapter<Scene, RecyclerView.ViewHolder>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RenderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Every LiveData mask includes 0x20, so the next pass fetches all five LiveData from
            // the new model and registers them again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    public void setClickProxy(@Nullable RenderActivity.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized (this) {
            // 0x40 lies outside 0x1bf and no mask tests it, so setting the proxy redraws nothing.
            // The listeners read mClickProxy only when clicked.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    public void setAdapter(@Nullable ListAdapter<Scene, RecyclerView.ViewHolder> Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            // 0x80 feeds only the renderList mask 0x1a2, so a new adapter is handed to baseData
            // together with the current list.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    /** Slots 0 title, 1 renderList, 2 renderAdapterNotify, 3 showAddImg, 4 showEditStyle. */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change (BR._all) counts, and returning true asks for a rebind. Slot n
        // sets bit 1 << n; for example, slot 3 (showAddImg) sets 0x8.
        if (localFieldId >= 0 && localFieldId <= 4 && fieldId == com.rennetia.quickcut.BR._all) {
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
            // Taking the bits and clearing them under the lock keeps any bit set during this pass
            // for the next one instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RenderViewModel viewModel = mViewModel;
        ListAdapter<Scene, RecyclerView.ViewHolder> adapter = mAdapter;
        // These are the defaults when the view model or a LiveData is null. With no view model the
        // title is null and the list is null. The false flags hide the list and mboundView5 and
        // show mboundView4.
        String viewModelTitleGetValue = null;
        ArrayList<Scene> viewModelRenderListGetValue = null;
        boolean viewModelRenderAdapterNotifyGetValue = false;
        boolean viewModelShowAddImgGetValue = false;
        boolean viewModelShowEditStyleGetValue = false;

        // 0x1bf is every bit except the click proxy
        if ((dirtyFlags & 0x1bfL) != 0) {
            // Example: a new title sets only 0x1. Both 0x1 & 0x1bf and 0x1 & 0x121 are non-zero,
            // so only the title is read and set, and the other four blocks are skipped.
            if ((dirtyFlags & 0x121L) != 0) {
                MutableLiveData<String> viewModelTitle = viewModel != null ? viewModel.getTitle() : null;
                // Registers the current title LiveData in slot 0 in place of any earlier one. With
                // a null view model this just clears the slot.
                updateLiveDataRegistration(0, viewModelTitle);
                if (viewModelTitle != null) viewModelTitleGetValue = viewModelTitle.getValue();
            }
            // 0x1a2 includes the adapter bit, which baseData receives with the list
            if ((dirtyFlags & 0x1a2L) != 0) {
                MutableLiveData<ArrayList<Scene>> viewModelRenderList = viewModel != null ? viewModel.getRenderList() : null;
                updateLiveDataRegistration(1, viewModelRenderList);
                if (viewModelRenderList != null) viewModelRenderListGetValue = viewModelRenderList.getValue();
            }
            if ((dirtyFlags & 0x124L) != 0) {
                MutableLiveData<Boolean> viewModelRenderAdapterNotify = viewModel != null ? viewModel.getRenderAdapterNotify() : null;
                updateLiveDataRegistration(2, viewModelRenderAdapterNotify);
                if (viewModelRenderAdapterNotify != null) {
                    // safeUnbox turns a null Boolean into false.
                    viewModelRenderAdapterNotifyGetValue = ViewDataBinding.safeUnbox(viewModelRenderAdapterNotify.getValue());
                }
            }
            if ((dirtyFlags & 0x128L) != 0) {
                MutableLiveData<Boolean> viewModelShowAddImg = viewModel != null ? viewModel.getShowAddImg() : null;
                updateLiveDataRegistration(3, viewModelShowAddImg);
                if (viewModelShowAddImg != null) {
                    viewModelShowAddImgGetValue = ViewDataBinding.safeUnbox(viewModelShowAddImg.getValue());
                }
            }
            if ((dirtyFlags & 0x130L) != 0) {
                MutableLiveData<Boolean> viewModelShowEditStyle = viewModel != null ? viewModel.getShowEditStyle() : null;
                updateLiveDataRegistration(4, viewModelShowEditStyle);
                if (viewModelShowEditStyle != null) {
                    viewModelShowEditStyleGetValue = ViewDataBinding.safeUnbox(viewModelShowEditStyle.getValue());
                }
            }
        }
        // The listeners are final and resolve the proxy at click time, so they are attached only
        // on a full rebind.
        if ((dirtyFlags & 0x100L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
            this.mboundView6.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x1a2L) != 0) {
            RecyclerViewBindingAdapter.baseData(this.mboundView3, adapter, viewModelRenderListGetValue);
        }
        if ((dirtyFlags & 0x124L) != 0) {
            // Runs each time the flag is read again, whether it is true or false. The value itself
            // is passed to notifyChange.
            RecyclerViewBindingAdapter.notifyChange(this.mboundView3, viewModelRenderAdapterNotifyGetValue);
        }
        // showAddImg is true once media is picked: the list shows, the add button hides
        if ((dirtyFlags & 0x128L) != 0) {
            this.mboundView3.setVisibility(viewModelShowAddImgGetValue ? View.VISIBLE : View.GONE);
            this.mboundView4.setVisibility(viewModelShowAddImgGetValue ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x130L) != 0) {
            // With showEditStyle false, mboundView5 is removed from the layout, so its click
            // cannot fire.
            this.mboundView5.setVisibility(viewModelShowEditStyleGetValue ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read once so the whole switch uses one proxy. A null proxy makes every click a no-op,
        // and an id outside 1 to 4 does nothing.
        RenderActivity.ClickProxy clickProxy = mClickProxy;
        if (clickProxy == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                clickProxy.back();
                break;
            case 2:
                clickProxy.selectMedia();
                break;
            case 3:
                clickProxy.hand();
                break;
            case 4:
                clickProxy.render();
                break;
        }
    }
}

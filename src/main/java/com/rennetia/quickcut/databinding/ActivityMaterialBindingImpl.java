/*
 * Binding for the material-parsing screen, with an included title bar. The constructor maps 26
 * view slots, builds nine-entry arrays of click views and callbacks, and requests a full rebind;
 * setters and observed-field changes only set dirty bits. executeBindings then reads each changed
 * view model field, registering an observer for its slot, and pushes the values to views and
 * binding adapters in a fixed order, ending with the title bar's own pass. Clicks come back
 * through _internalCallbackOnClick, where the source id selects the ClickProxy method.
 */
package com.rennetia.quickcut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.quickcut.generated.callback.OnClickListener;
import com.bumptech.glide.RequestManager;
import com.google.android.material.imageview.ShapeableImageView;
import com.rennetia.quickcut.MyPair;
import com.rennetia.quickcut.R;
import com.rennetia.quickcut.adapter.MaterialTitleAdapter;
import com.rennetia.quickcut.bindingadapter.IjkBindingAdapter;
import com.rennetia.quickcut.bindingadapter.ImageViewBindingAdapter;
import com.rennetia.quickcut.bindingadapter.MagicIndicatorBindAdapter;
import com.rennetia.quickcut.bindingadapter.RecyclerViewBindingAdapter;
import com.rennetia.quickcut.helper.IjkVideo;
import com.rennetia.quickcut.state.MaterialViewModel;
import com.rennetia.quickcut.ui.MaterialActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.List;

/**
 * Binds the material screen. The title tabs select one of four sections (single image, images,
 * video, text) through changeIndex; each section shows the parsed result and its download or copy
 * button. Dirty bits 0x1..0x400 are the observed fields in slot order (see onFieldChange), then
 * 0x800 view model, 0x1000 click proxy, 0x2000 title adapter, 0x4000 image adapter, 0x8000 Glide
 * manager, 0x10000 full rebind.
 */
public class ActivityMaterialBindingImpl extends ActivityMaterialBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 26 slots: 0 root, 1 to 21 tagged views, 22 the title bar, 23 to 25 views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // The root, slot 0, includes the title bar layout, whose binding lands in slot 22.
        sIncludes.setIncludes(0,
            new String[] {"include_base_title"},
            new int[] {22},
            new int[] {R.layout.include_base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 23);
        sViewsWithIds.put(R.id.tag_text, 24);
        sViewsWithIds.put(R.id.time_text, 25);
    }
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final EditText mboundView1;
    @NonNull
    public final MagicIndicator mboundView3;
    @NonNull
    public final RecyclerView mboundView10;
    /**
     * Same view as the base class's bindings[11] argument; it is shown when the image list is
     * empty.
     */
    @NonNull
    public final LinearLayout mEmptyWarn;
    @NonNull
    public final View[] mSections;
    @Nullable
    public final IncludeBaseTitleBinding mboundView22;
    @Nullable
    public RequestManager mGlideManager;
    /**
     * Index 0 of both arrays stays null; index n holds the view and the callback for source id n.
     */
    @NonNull
    public final View[] mClickViews = new View[9];
    @NonNull
    public final View.OnClickListener[] mCallbacks = new View.OnClickListener[9];
    /**
     * Starts with all bits set until invalidateAll in the constructor narrows it to 0x10000.
     */
    public long mDirtyFlags = -1L;

    // Typed text goes back into viewModel.editTextSource.
    public final InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text and stores it into editTextSource only if the view
            // model and its LiveData exist.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            MaterialViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getEditTextSource() != null) {
                viewModel.getEditTextSource().setValue(callbackArg_0);
            }
        }
    };

    public ActivityMaterialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    public ActivityMaterialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 observed-field slots, the ones listed at onFieldChange.
        super(bindingComponent, root, 11
            , (ViewPager) bindings[23]
            , (TextView) bindings[24]
            , (CheckBox) bindings[9]
            , (ShapeableImageView) bindings[5]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[25]
            , (IjkVideo) bindings[14]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[18]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView3 = (MagicIndicator) bindings[3];
        this.mboundView10 = (RecyclerView) bindings[10];
        this.mEmptyWarn = (LinearLayout) bindings[11];
        // sections 0..3 in tab order: single image, images, video, text
        this.mSections = new View[] {(View) bindings[4], (View) bindings[7], (View) bindings[13], (View) bindings[17]};
        // Clears the binding tags on slots 0 to 21; entries that are not Views, such as null, are
        // skipped.
        for (int i = 0; i <= 21; i++) {
            if (bindings[i] instanceof View) ((View) bindings[i]).setTag(null);
        }
        this.mboundView22 = (IncludeBaseTitleBinding) bindings[22];
        // Registers the title bar as a child, so it is rebound together with this binding.
        setContainedBinding(this.mboundView22);
        setRootTag(root);
        // Source id n is clicked on mClickViews[n]: 1 back (title bar), 2 parse, 3 select all, 4
        // single image, 5 selected images, 6 video, 7 copy link, 8 copy text.
        int[] clickSlots = {0, 0, 2, 9, 6, 12, 15, 16, 19};
        // Starts at 1 so that each source id n equals its array index.
        for (int i = 1; i < mCallbacks.length; i++) {
            mCallbacks[i] = new OnClickListener(this, i);
            mClickViews[i] = (View) bindings[clickSlots[i]];
        }
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10000L;
        }
        // The included title bar is invalidated too, so a full rebind redraws it.
        mboundView22.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here.
        return mboundView22.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 45 materialViewModel, 43 materialClick, 44 materialTitleAdapter, 47 moreImgAdapter,
        // 28 glideManager
        if (45 == variableId) {
            this.mViewModel = (MaterialViewModel) variable;
            markDirty(0x800L, 45);
        } else if (43 == variableId) {
            this.mClickProxy = (MaterialActivity.ClickProxy) variable;
            markDirty(0x1000L, 43);
        } else if (44 == variableId) {
            this.mTitleAdapter = (MaterialTitleAdapter) variable;
            markDirty(0x2000L, 44);
        } else if (47 == variableId) {
            this.mAdapter = (ListAdapter<MyPair<String, Boolean>, RecyclerView.ViewHolder>) variable;
            markDirty(0x4000L, 47);
        } else if (28 == variableId) {
            this.mGlideManager = (RequestManager) variable;
            markDirty(0x8000L, 28);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Shared by every setter: it sets the bit under the lock, notifies listeners of the variable
     * id, then schedules a pass.
     */
    private void markDirty(long flag, int variableId) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(variableId);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar needs the same owner to observe its own LiveData.
        mboundView22.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slots: 0 title, 1 editTextSource, 2 changeIndex, 3 _imgUrl, 4 moreImgList, 5 allChecked, 6
     * allImgNotify, 7 _videoUrl, 8 _videoText, 9 ijkStop, 10 ijkDestory; each marks bit 1 << slot.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n maps to bit 1 << n, so slot 4, moreImgList, marks 0x10; slots above 10, or a
        // field id other than _all, are ignored.
        if (localFieldId >= 0 && localFieldId <= 10 && fieldId == com.rennetia.quickcut.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    /** Registers the LiveData of slot localFieldId and returns its value. */
    private <T> T liveValue(int localFieldId, MutableLiveData<T> liveData) {
        // Registering a new LiveData in a slot drops the old one's observer; passing null only
        // removes it, and the method then returns null.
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
        MaterialViewModel vm = mViewModel;
        // Each read below falls back to a null source when there is no view model, so its value
        // keeps the default declared here.
        boolean hasVm = vm != null;
        String title = null;
        String editTextSource = null;
        Integer changeIndex = null;
        String imgUrl = null;
        List<MyPair<String, Boolean>> moreImgList = null;
        boolean allChecked = false;
        boolean allImgNotify = false;
        String videoUrl = null;
        String videoText = null;
        Boolean ijkStop = null;
        Boolean ijkDestory = null;

        // 0x10800 = view model or full rebind; each read also runs when its own slot changed
        if ((dirtyFlags & 0x10801L) != 0) {
            ObservableField<String> viewModelTitle = hasVm ? vm.getTitle() : null;
            updateRegistration(0, viewModelTitle);
            // The title is an ObservableField, so it is registered with updateRegistration instead
            // of going through liveValue.
            if (viewModelTitle != null) title = viewModelTitle.get();
        }
        if ((dirtyFlags & 0x10802L) != 0) editTextSource = liveValue(1, hasVm ? vm.getEditTextSource() : null);
        // 0x12804 also includes 0x2000, the title adapter, so changeIndex is re-read whenever the
        // navigator is rebuilt.
        if ((dirtyFlags & 0x12804L) != 0) changeIndex = liveValue(2, hasVm ? vm.getChangeIndex() : null);
        // 0x8000 is in this mask so that a new Glide manager reloads the current image.
        if ((dirtyFlags & 0x18808L) != 0) imgUrl = liveValue(3, hasVm ? vm.get_imgUrl() : null);
        // 0x4000 is in this mask so that a new image adapter is given the current list.
        if ((dirtyFlags & 0x14810L) != 0) moreImgList = (List) liveValue(4, hasVm ? vm.getMoreImgList() : null);
        if ((dirtyFlags & 0x10820L) != 0) {
            ObservableField<Boolean> viewModelAllChecked = hasVm ? vm.getAllChecked() : null;
            updateRegistration(5, viewModelAllChecked);
            if (viewModelAllChecked != null) allChecked = ViewDataBinding.safeUnbox(viewModelAllChecked.get());
        }
        if ((dirtyFlags & 0x10840L) != 0) allImgNotify = ViewDataBinding.safeUnbox(liveValue(6, hasVm ? vm.getAllImgNotify() : null));
        if ((dirtyFlags & 0x10880L) != 0) videoUrl = liveValue(7, hasVm ? vm.get_videoUrl() : null);
        if ((dirtyFlags & 0x10900L) != 0) videoText = liveValue(8, hasVm ? vm.get_videoText() : null);
        // 0x10e00 covers slots 9 and 10 together, because ijkDe needs both values at once.
        if ((dirtyFlags & 0x10e00L) != 0) {
            ijkStop = liveValue(9, hasVm ? vm.getIjkStop() : null);
            ijkDestory = liveValue(10, hasVm ? vm.getIjkDestory() : null);
        }

        // Listeners are wired only on a full rebind; the title bar gets callback 1, and views 2 to
        // 8 get their own.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.mboundView22.setClickBack(mCallbacks[1]);
            for (int i = 2; i < mCallbacks.length; i++) {
                mClickViews[i].setOnClickListener(mCallbacks[i]);
            }
        }
        if ((dirtyFlags & 0x10801L) != 0) {
            this.mboundView22.setTitle(title);
        }
        if ((dirtyFlags & 0x10802L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, editTextSource);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // The watcher is attached after setText, so on the first pass the initial text is not
            // echoed into editTextSource; on later passes setText skips text equal to what is
            // already shown.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
        }
        // The navigator is built before the index is applied to it.
        if ((dirtyFlags & 0x12000L) != 0) {
            MagicIndicatorBindAdapter.bind(this.mboundView3, mTitleAdapter, true);
        }
        if ((dirtyFlags & 0x12804L) != 0) {
            MagicIndicatorBindAdapter.changeTitle(this.mboundView3, changeIndex);
            // A null index unboxes to 0, which shows the single image section, and an index
            // outside 0 to 3 hides all four. Example: 2 shows only bindings[13], the video
            // section.
            int index = ViewDataBinding.safeUnbox(changeIndex);
            for (int i = 0; i < mSections.length; i++) {
                mSections[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
            }
        }
        if ((dirtyFlags & 0x18808L) != 0) {
            ImageViewBindingAdapter.glideUrls(this.avatarImage, imgUrl, mGlideManager);
        }
        if ((dirtyFlags & 0x14810L) != 0) {
            // Does nothing while the image adapter is unset.
            RecyclerViewBindingAdapter.baseData(this.mboundView10, mAdapter, moreImgList);
        }
        // 0x10810 lies inside the mask that read moreImgList, so the list is current here. A null
        // list counts as 0 and shows the empty warning.
        if ((dirtyFlags & 0x10810L) != 0) {
            int count = moreImgList != null ? moreImgList.size() : 0;
            TextViewBindingAdapter.setText(this.countText, "共" + count + "张");
            this.mEmptyWarn.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x10820L) != 0) {
            // Writes only on a difference, so a rebind with the same allChecked does not set the
            // box again.
            if (this.checkBox.isChecked() != allChecked) this.checkBox.setChecked(allChecked);
        }
        if ((dirtyFlags & 0x10840L) != 0) {
            // Only a true value refreshes the list; false leaves it as it is.
            RecyclerViewBindingAdapter.notifyChange(this.mboundView10, allImgNotify);
        }
        if ((dirtyFlags & 0x10880L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, videoUrl);
            // A null url leaves the player unset, and autoPlay false means the video waits for a
            // start.
            IjkBindingAdapter.ijkUrl(this.videoView, videoUrl, false);
        }
        if ((dirtyFlags & 0x10900L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, videoText);
            // The same text goes into both the title view and the description view.
            TextViewBindingAdapter.setText(this.descText, videoText);
        }
        if ((dirtyFlags & 0x10e00L) != 0) {
            // destory takes precedence: when both are true the player is released, not paused.
            IjkBindingAdapter.ijkDe(this.videoView, ijkDestory, ijkStop);
        }
        // Runs the title bar's pending updates after its title and back callback were set above.
        executeBindingsOn(mboundView22);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        MaterialActivity.ClickProxy clickProxy = mClickProxy;
        if (clickProxy == null) {
            return;
        }
        // Unknown ids fall through without a call.
        switch (sourceId) {
            case 1: clickProxy.back(); break;
            case 2: clickProxy.getMaterial(); break;
            case 3: clickProxy.selectAllImg(); break;
            case 4: clickProxy.saveOneImg(); break;
            case 5: clickProxy.saveAllImg(); break;
            case 6: clickProxy.saveVideo(); break;
            case 7: clickProxy.notMarkLink(); break;
            case 8: clickProxy.saveText(); break;
        }
    }
}

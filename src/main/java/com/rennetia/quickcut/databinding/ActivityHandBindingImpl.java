/*
 * Binds one screen's views to a view model: a video player and an image that swap visibility, a
 * list driven by an adapter, a tappable title text, and an included title bar whose text and back
 * action come from this binding. Setters and LiveData change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, re-reads
 * just the view-model values whose mask matches, and pushes them into the views through binding
 * adapters. Clicks arrive through two numbered listeners and are routed to the click proxy when
 * the tap happens. The included title binding is invalidated, checked and executed together with
 * this one.
 */
package com.rennetia.quickcut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import common.ui.binding.background.BackgroundAdapter;
import com.app.quickcut.generated.callback.OnClickListener;

/**
 * Implementing OnClickListener.Listener lets both listeners built in the constructor call back
 * into _internalCallbackOnClick, each with its own source id.
 */
public class ActivityHandBindingImpl extends ActivityHandBinding implements OnClickListener.Listener {

    /**
     * Describes one included layout: the layout placed under the root view (index 0) is bound as a
     * child binding and stored in slot 5 of the bindings array.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds a single entry that sends a view key to slot 6, which the second constructor casts to
     * the RelativeLayout handed to the superclass; the entry is filled in the static block.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final com.rennetia.quickcut.helper.IjkVideo mboundView1;
    @NonNull
    public final android.widget.ImageView mboundView2;
    /**
     * Child binding for the included title layout; executeBindings gives it the title text and the
     * back click listener.
     */
    @Nullable
    public final com.rennetia.quickcut.databinding.IncludeBaseTitleBinding mboundView5;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback0 carries source id 1 and goes to the title bar's back action; mCallback1 carries
     * source id 2 and is set on titleText to start a clip.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback0;
    // dirty flag
    public  long mDirtyFlags = -1L;
    static {
        // The include table is sized to seven slots, the same count the first constructor passes
        // to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[] {"include_base_title"},
                new int[] {5},
                new int[] {com.rennetia.quickcut.R.layout.include_base_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297027, 6);
    }
    /**
     * mapBindings walks the inflated root once into a seven-element array, and the second
     * constructor then unpacks that array by index.
     */
    public ActivityHandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 3, 4 and 6 become the superclass views, while slots 0–2 and 5 are kept here; the local
     * field count of 6 matches the LiveData slots 0–5 that onFieldChange handles.
     */
    public ActivityHandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            );
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.rennetia.quickcut.helper.IjkVideo) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (com.rennetia.quickcut.databinding.IncludeBaseTitleBinding) bindings[5];
        // Registering the included binding as a child ties it to this binding's lifecycle.
        setContainedBinding(this.mboundView5);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 2);
        mCallback0 = new OnClickListener(this, 1);
        // binding
        invalidateAll();
    }
    /**
     * Assigning 0x200 (rather than OR-ing it in) is enough because that bit is part of every mask
     * in executeBindings, for example 0x241 and 0x2c8. The next pass therefore re-reads all values
     * and also runs the block guarded by 0x200 alone, which wires clicks and the title background.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        mboundView5.invalidateAll();
        requestRebind();
    }
    /**
     * Pending work is reported if either this binding's flags or the included title binding still
     * has something to do.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Dispatches by variable id to the three setters below, each of which passes the same id to
     * notifyPropertyChanged; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            setViewModel((com.rennetia.quickcut.state.HandViewModel) variable);
        }
        else if (29 == variableId) {
            setAdapter((androidx.recyclerview.widget.ListAdapter<com.rennetia.quickcut.MyTriple<java.lang.String,java.util.ArrayList<com.rennetia.quickcut.MyTriple<java.lang.String,java.lang.String,java.lang.Boolean>>,java.lang.Boolean>,androidx.recyclerview.widget.RecyclerView.ViewHolder>) variable);
        }
        else if (30 == variableId) {
            setClickProxy((com.rennetia.quickcut.ui.HandActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value, ORs in its own bit (0x40 view model, 0x80 adapter, 0x100 click
     * proxy) and requests a rebind. A new view model re-reads all six LiveData values, because
     * 0x40 is in all six per-value masks. The 0x100 bit is in none of the masks, so a new click
     * proxy causes no view work and is only read at the next tap.
     */
    public void setViewModel(@Nullable com.rennetia.quickcut.state.HandViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    /**
     * The adapter bit 0x80 appears only in mask 0x2c8, so swapping the adapter re-runs just the
     * list-data step, together with a fresh read of submitSize.
     */
    public void setAdapter(@Nullable androidx.recyclerview.widget.ListAdapter<com.rennetia.quickcut.MyTriple<java.lang.String,java.util.ArrayList<com.rennetia.quickcut.MyTriple<java.lang.String,java.lang.String,java.lang.Boolean>>,java.lang.Boolean>,androidx.recyclerview.widget.RecyclerView.ViewHolder> Adapter) {
        this.mListAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable com.rennetia.quickcut.ui.HandActivity.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * The lifecycle owner is forwarded to the included binding as well, so both bindings observe
     * under the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration in executeBindings: 0
     * showVideo, 1 notifyRecycler, 2 imgUrl, 3 submitSize, 4 title, 5 videoUrl. Each handler marks
     * bit 1<<slot; for example, slot 3 sets 0x8. An unknown slot returns false, so no rebind is
     * requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onShowVideoChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onNotifyRecyclerChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onImgUrlChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onSubmitSizeChanged((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.rennetia.quickcut.MyTriple<java.lang.String,java.util.ArrayList<com.rennetia.quickcut.MyTriple<java.lang.String,java.lang.String,java.lang.Boolean>>,java.lang.Boolean>>>) object, fieldId);
            case 4 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onVideoUrlChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the bit and returns true; any other field id
     * returns false. The five handlers below follow the same rule, each with its own bit.
     */
    public final boolean onShowVideoChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShowVideo, int fieldId) {
        switch (fieldId) {
            case com.rennetia.quickcut.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onNotifyRecyclerChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> NotifyRecycler, int fieldId) {
        switch (fieldId) {
            case com.rennetia.quickcut.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onImgUrlChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ImgUrl, int fieldId) {
        switch (fieldId) {
            case com.rennetia.quickcut.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onSubmitSizeChanged(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.rennetia.quickcut.MyTriple<java.lang.String,java.util.ArrayList<com.rennetia.quickcut.MyTriple<java.lang.String,java.lang.String,java.lang.Boolean>>,java.lang.Boolean>>> SubmitSize, int fieldId) {
        switch (fieldId) {
            case com.rennetia.quickcut.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Title, int fieldId) {
        switch (fieldId) {
            case com.rennetia.quickcut.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onVideoUrlChanged(androidx.lifecycle.MutableLiveData<java.lang.String> VideoUrl, int fieldId) {
        switch (fieldId) {
            case com.rennetia.quickcut.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock, so a change that arrives while views are
     * being updated sets fresh bits for the following pass instead of being wiped. Example: if
     * only the title LiveData fired, dirtyFlags is 0x10. Of the inner masks only 0x250 matches, so
     * only the title is re-read and passed to the included layout.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowVideo = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNotifyRecycler = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelVideoUrl = null;
        boolean viewModelNotifyRecyclerGetValue = false;
        androidx.lifecycle.LiveData<java.util.ArrayList<com.rennetia.quickcut.MyTriple<java.lang.String,java.util.ArrayList<com.rennetia.quickcut.MyTriple<java.lang.String,java.lang.String,java.lang.Boolean>>,java.lang.Boolean>>> viewModelSubmitSize = null;
        java.util.ArrayList<com.rennetia.quickcut.MyTriple<java.lang.String,java.util.ArrayList<com.rennetia.quickcut.MyTriple<java.lang.String,java.lang.String,java.lang.Boolean>>,java.lang.Boolean>> viewModelSubmitSizeGetValue = null;
        boolean viewModelShowVideoGetValue = false;
        // The view model and the adapter are read into locals once, so the whole pass works with
        // the same instances.
        com.rennetia.quickcut.state.HandViewModel viewModel = mViewModel;
        int viewModelShowVideoViewVISIBLEViewGONE = 0;
        java.lang.String viewModelImgUrlGetValue = null;
        int viewModelShowVideoViewGONEViewVISIBLE = 0;
        androidx.recyclerview.widget.ListAdapter<com.rennetia.quickcut.MyTriple<java.lang.String,java.util.ArrayList<com.rennetia.quickcut.MyTriple<java.lang.String,java.lang.String,java.lang.Boolean>>,java.lang.Boolean>,androidx.recyclerview.widget.RecyclerView.ViewHolder> adapter = mListAdapter;
        androidx.lifecycle.LiveData<java.lang.String> viewModelImgUrl = null;
        java.lang.Boolean viewModelNotifyRecycler1 = null;
        java.lang.Boolean viewModelShowVideo1 = null;
        java.lang.String viewModelVideoUrlGetValue = null;

        // 0x2ff covers every bit except the click-proxy bit 0x100, so all view-model reads are
        // skipped when only the click proxy changed.
        if ((dirtyFlags & 0x2ffL) != 0) {


            // This block re-reads showVideo on a full invalidation, a new view model, or a change
            // to showVideo itself (0x200|0x40|0x1). A null view model leaves the LiveData and its
            // value null, and safeUnbox turns that into false.
            if ((dirtyFlags & 0x241L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showVideo
                        viewModelShowVideo = viewModel.getShowVideo();
                    }
                    // Registering slot 0 routes later changes of this LiveData to onFieldChange
                    // case 0. Because it is redone each time the block runs, the LiveData of a
                    // replaced view model becomes the one observed.
                    updateLiveDataRegistration(0, viewModelShowVideo);


                    if (viewModelShowVideo != null) {
                        // read viewModel.showVideo.getValue()
                        viewModelShowVideo1 = viewModelShowVideo.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showVideo.getValue())
                    viewModelShowVideoGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowVideo1);
                if((dirtyFlags & 0x241L) != 0) {
                    if(viewModelShowVideoGetValue) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showVideo.getValue()) ? View.VISIBLE : View.GONE
                    viewModelShowVideoViewVISIBLEViewGONE = ((viewModelShowVideoGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showVideo.getValue()) ? View.GONE : View.VISIBLE
                    viewModelShowVideoViewGONEViewVISIBLE = ((viewModelShowVideoGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // notifyRecycler is read under its own bit 0x2 plus the view-model and full bits; a
            // null value unboxes to false before it reaches notifyChange.
            if ((dirtyFlags & 0x242L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.notifyRecycler
                        viewModelNotifyRecycler = viewModel.getNotifyRecycler();
                    }
                    updateLiveDataRegistration(1, viewModelNotifyRecycler);


                    if (viewModelNotifyRecycler != null) {
                        // read viewModel.notifyRecycler.getValue()
                        viewModelNotifyRecycler1 = viewModelNotifyRecycler.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.notifyRecycler.getValue())
                    viewModelNotifyRecyclerGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNotifyRecycler1);
            }
            // imgUrl is not unboxed, so a missing view model or value reaches glideUrls as null.
            if ((dirtyFlags & 0x244L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imgUrl
                        viewModelImgUrl = viewModel.getImgUrl();
                    }
                    updateLiveDataRegistration(2, viewModelImgUrl);


                    if (viewModelImgUrl != null) {
                        // read viewModel.imgUrl.getValue()
                        viewModelImgUrlGetValue = viewModelImgUrl.getValue();
                    }
            }
            // Mask 0x2c8 adds the adapter bit 0x80 to the usual bits, so the list value and the
            // adapter are always handed to baseData together.
            if ((dirtyFlags & 0x2c8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitSize
                        viewModelSubmitSize = viewModel.getSubmitSize();
                    }
                    updateLiveDataRegistration(3, viewModelSubmitSize);


                    if (viewModelSubmitSize != null) {
                        // read viewModel.submitSize.getValue()
                        viewModelSubmitSizeGetValue = viewModelSubmitSize.getValue();
                    }
            }
            // The title string stays null when the view model or its value is absent, and setTitle
            // receives that null.
            if ((dirtyFlags & 0x250L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(4, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x260L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.videoUrl
                        viewModelVideoUrl = viewModel.getVideoUrl();
                    }
                    updateLiveDataRegistration(5, viewModelVideoUrl);


                    if (viewModelVideoUrl != null) {
                        // read viewModel.videoUrl.getValue()
                        viewModelVideoUrlGetValue = viewModelVideoUrl.getValue();
                    }
            }
        }
        // notifyChange runs under the same mask as its read block, so it fires only when
        // notifyRecycler, the view model or a full invalidation changed something.
        if ((dirtyFlags & 0x242L) != 0) {

            com.rennetia.quickcut.bindingadapter.RecyclerViewBindingAdapter.notifyChange(this.recyclerView, viewModelNotifyRecyclerGetValue);
        }
        if ((dirtyFlags & 0x2c8L) != 0) {

            com.rennetia.quickcut.bindingadapter.RecyclerViewBindingAdapter.baseData(this.recyclerView, adapter, viewModelSubmitSizeGetValue);
        }
        // This block runs only when 0x200 is set, that is, on the first pass and after later full
        // invalidations. It attaches the start-clip listener and a fixed background to titleText
        // and gives the title bar the back listener.
        if ((dirtyFlags & 0x200L) != 0) {

            this.titleText.setOnClickListener(mCallback1);
            BackgroundAdapter.applyBackground(this.titleText, 0, -16394624, 0, 0.0F, 0.0F, 0.0F, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0,
                    null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0,
                    0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0,
                    0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null,
                    null, null, null, null);
            this.mboundView5.setClickBack(mCallback0);
        }
        if ((dirtyFlags & 0x250L) != 0) {

            this.mboundView5.setTitle(viewModelTitleGetValue);
        }
        // The two visibilities are opposite: true shows the player and hides the image, while
        // false or a null value hides the player and shows the image.
        if ((dirtyFlags & 0x241L) != 0) {

            this.mboundView1.setVisibility(viewModelShowVideoViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelShowVideoViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x260L) != 0) {

            // The video URL may be null here when the view model or its value is missing.
            com.rennetia.quickcut.bindingadapter.IjkBindingAdapter.ijkUrl(this.mboundView1, viewModelVideoUrlGetValue, false);
        }
        if ((dirtyFlags & 0x244L) != 0) {

            com.rennetia.quickcut.bindingadapter.ImageViewBindingAdapter.glideUrls(this.mboundView2, viewModelImgUrlGetValue);
        }
        // The included binding's pending work runs last, after setTitle and setClickBack, so the
        // title bar picks up this pass's values in the same pass.
        executeBindingsOn(mboundView5);
    }
    // callback impls: 1 = back, 2 = start clip
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The proxy is read when the tap happens rather than captured at bind time, so a proxy set
        // later still receives clicks; with no proxy, the tap is ignored.
        if (sourceId == 1) {
            // clickProxy
            com.rennetia.quickcut.ui.HandActivity.ClickProxy clickProxy = mClickProxy;
            // clickProxy != null
            boolean clickProxyJavaLangObjectNull = (clickProxy) != (null);
            if (clickProxyJavaLangObjectNull) {
                clickProxy.back();
            }
        } else if (sourceId == 2) {
            // clickProxy
            com.rennetia.quickcut.ui.HandActivity.ClickProxy clickProxy = mClickProxy;
            // clickProxy != null
            boolean clickProxyJavaLangObjectNull = (clickProxy) != (null);
            if (clickProxyJavaLangObjectNull) {
                clickProxy.startClip();
            }
        }
    }
}

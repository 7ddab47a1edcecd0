/*
 * Binds an IjkVideo view, a tappable text and an included title to a click proxy and a view model
 * exposing four LiveData values. Setters and LiveData change callbacks set dirty bits and request
 * a rebind. executeBindings then clears the bits, reads only the affected values and hands them to
 * the title binding and to two adapter methods acting on the IjkVideo view. Two click listeners
 * share one callback that routes by source id to the proxy. The title binding is invalidated,
 * rebound and given the lifecycle owner along with this one.
 */
package com.rennetia.quickcut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.quickcut.generated.callback.OnClickListener;

public class ActivityShowBindingImpl extends ActivityShowBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: root 0, IjkVideo 1, text 2 and the included title binding 3, matching the
        // casts in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_base_title"},
            new int[] {3},
            new int[] {2131493129});
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then leaves only 0x40. Bit
     * meanings are in the flag map at the end.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @Nullable
    public final com.rennetia.quickcut.databinding.IncludeBaseTitleBinding mTitleBinding;
    @NonNull
    public final com.rennetia.quickcut.helper.IjkVideo mIjkVideo;
    @NonNull
    public final TextView text;
    @Nullable
    public final android.view.View.OnClickListener mDownClick;
    @Nullable
    public final android.view.View.OnClickListener mBackClick;

    public ActivityShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the observed-field count: ijkDestory, title, ijkStop and ijkUrl at local ids 0
        // to 3. No views are passed up because the parent declares none.
        super(bindingComponent, root, 4
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleBinding = (com.rennetia.quickcut.databinding.IncludeBaseTitleBinding) bindings[3];
        setContainedBinding(this.mTitleBinding);
        this.mIjkVideo = (com.rennetia.quickcut.helper.IjkVideo) bindings[1];
        this.mIjkVideo.setTag(null);
        this.text = (TextView) bindings[2];
        this.text.setTag(null);
        setRootTag(root);
        // listeners
        mDownClick = new OnClickListener(this, 2);
        // Source ids 2 and 1 map to down and back in _internalCallbackOnClick.
        mBackClick = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with 0x40, which is in every value mask (0x55, 0x52,
                // 0x58). A full bind therefore rereads all four values and reapplies the text
                // background.
                mDirtyFlags = 0x40L;
        }
        mTitleBinding.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or its included title binding has unprocessed bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mTitleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ids 61 and 62 select the proxy and the view model. Any other id returns false, so the caller
     * can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // binding variable ids of the click proxy and the view model
            if (61 == variableId) {
                setClickProxy((com.rennetia.quickcut.ui.ShowActivity.ClickProxy) variable);
        }
        else if (62 == variableId) {
            setViewModel((com.rennetia.quickcut.state.ShowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 lies outside the 0x5f mask in executeBindings, so a new proxy rewrites no view.
     * Taps read mClickProxy at click time.
     */
    public void setClickProxy(@Nullable com.rennetia.quickcut.ui.ShowActivity.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in all three value masks, so the next bind reads the four LiveData fields of the
     * new model and moves the observers to them.
     */
    public void setViewModel(@Nullable com.rennetia.quickcut.state.ShowViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /**
     * Dispatches a LiveData change by local id; each cast matches the id used with
     * updateLiveDataRegistration. True marks a change that needs a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIjkDestory((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIjkStop((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIjkUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelIjkDestory(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIjkDestory, int fieldId) {
        // Only field id 0 counts. Bit 0x1 routes the change to the ijkDe call, which also receives
        // ijkStop.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Bit 0x2 makes the next bind refresh only the included title.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIjkStop(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIjkStop, int fieldId) {
        // ijkStop shares the 0x55 block with ijkDestory, so a change to either rereads both and
        // passes the pair to ijkDe together.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIjkUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelIjkUrl, int fieldId) {
        // Bit 0x8 leads only to the ijkUrl adapter call.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * LiveData registered here is observed through the lifecycle owner, so the included title
     * binding gets the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mTitleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so changes arriving during the bind are
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIjkDestory = null;
        java.lang.Boolean viewModelIjkDestoryGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIjkStop = null;
        java.lang.Boolean viewModelIjkStopGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelIjkUrl = null;
        java.lang.String viewModelIjkUrlGet = null;
        com.rennetia.quickcut.state.ShowViewModel viewModel = mViewModel;

        // 0x5f covers every bit except the click-proxy bit 0x20.
        if ((dirtyFlags & 0x5fL) != 0) {


            // Example: when ijkStop changes, bit 0x4 is set. 0x4 & 0x55 is nonzero, so both
            // ijkDestory and ijkStop are read; 0x4 & 0x52 and 0x4 & 0x58 are zero, so title and
            // URL are left alone.
            if ((dirtyFlags & 0x55L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ijkDestory
                        viewModelIjkDestory = viewModel.getIjkDestory();
                        // read viewModel.ijkStop
                        viewModelIjkStop = viewModel.getIjkStop();
                    }
                    // Registering with null drops the observer on a previous model's field. Both
                    // values below stay null when the view model is absent.
                    updateLiveDataRegistration(0, viewModelIjkDestory);
                    updateLiveDataRegistration(2, viewModelIjkStop);


                    if (viewModelIjkDestory != null) {
                        // read viewModel.ijkDestory.getValue()
                        viewModelIjkDestoryGet = viewModelIjkDestory.getValue();
                    }
                    if (viewModelIjkStop != null) {
                        // read viewModel.ijkStop.getValue()
                        viewModelIjkStopGet = viewModelIjkStop.getValue();
                    }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGet = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ijkUrl
                        viewModelIjkUrl = viewModel.getIjkUrl();
                    }
                    updateLiveDataRegistration(3, viewModelIjkUrl);


                    if (viewModelIjkUrl != null) {
                        // read viewModel.ijkUrl.getValue()
                        viewModelIjkUrlGet = viewModelIjkUrl.getValue();
                    }
            }
        }
        // Only a full invalidate attaches the listeners and styles the text background, since
        // those inputs never change after construction.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mTitleBinding.setClickBack(mBackClick);
            this.text.setOnClickListener(mDownClick);
            // Every argument is a constant, so this runs once per full invalidate. The list is
            // positional, and moving any value changes which background setting it feeds.
            common.ui.binding.background.BackgroundAdapter.applyBackground(this.text, 0, null, 0, 0.0F, 0.0F, 0.0F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F, -16394624, null, -16727438, 6,
                    0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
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
        }
        if ((dirtyFlags & 0x52L) != 0) {

            this.mTitleBinding.setTitle(viewModelTitleGet);
        }
        // Both Boolean values reach ijkDe, and either may be null when the view model or its value
        // is unset.
        if ((dirtyFlags & 0x55L) != 0) {

            com.rennetia.quickcut.bindingadapter.IjkBindingAdapter.ijkDe(this.mIjkVideo, viewModelIjkDestoryGet, viewModelIjkStopGet);
        }
        // 0x58 joins the URL bit with the view-model and invalidate-all bits, so an unchanged URL
        // is not pushed to the view again.
        if ((dirtyFlags & 0x58L) != 0) {

            com.rennetia.quickcut.bindingadapter.IjkBindingAdapter.ijkUrl(this.mIjkVideo, viewModelIjkUrlGet, true);
        }
        // Runs the title binding's pending work after it has received the title and back listener
        // above.
        executeBindingsOn(mTitleBinding);
    }

    /**
     * source is the id given to the listener at construction. With no proxy set, a tap does
     * nothing, and an unknown id is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int source, android.view.View view) {
        switch(source) {
                case 1: {
                    com.rennetia.quickcut.ui.ShowActivity.ClickProxy clickProxy = mClickProxy;
                    if (clickProxy != null) {
                        clickProxy.back();
                    }
                    break;
                }
                case 2: {
                    com.rennetia.quickcut.ui.ShowActivity.ClickProxy clickProxy = mClickProxy;
                    if (clickProxy != null) {
                        clickProxy.down();
                    }
                    break;
                }
                default:
                    break;
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.ijkDestory
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.ijkStop
        flag 3 (0x8L): viewModel.ijkUrl
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): clickProxy
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}

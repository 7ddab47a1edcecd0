/*
 * Binds a screen of tappable rows to a view model and a click proxy. Three observable strings from
 * the view model (cacheText, title, version) are tracked through dirty bits. Setters and
 * field-change callbacks set bits and request a rebind; executeBindings later clears the bits,
 * reads only the affected values and pushes them into the cache-size text, the version text and an
 * included title binding. Nine click listeners share one callback that routes by source id to the
 * proxy. The included title binding is invalidated, rebound and given the lifecycle owner together
 * with this one.
 */
package com.rennetia.quickcut.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.quickcut.generated.callback.OnClickListener;

public class ActivityMoreBindingImpl extends ActivityMoreBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Declares 19 binding slots. Slot 11 receives the include_base_title binding, included
        // under the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"include_base_title"},
            new int[] {11},
            new int[] {2131493129});
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Values are slots 12 to 18, which the constructor passes up as the ImageView arguments of
        // the parent.
        sViewsWithIds.put(2131297988, 12);
        sViewsWithIds.put(2131297991, 13);
        sViewsWithIds.put(2131297987, 14);
        sViewsWithIds.put(2131297992, 15);
        sViewsWithIds.put(2131297989, 16);
        sViewsWithIds.put(2131297986, 17);
        sViewsWithIds.put(2131297990, 18);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with only
     * 0x20. Bit meanings follow the flag map at the end of the class.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @Nullable
    public final com.rennetia.quickcut.databinding.IncludeBaseTitleBinding mTitleBinding;
    @Nullable
    public final android.view.View.OnClickListener mDestoryUserClick;
    @Nullable
    public final android.view.View.OnClickListener mAboutUsClick;
    @Nullable
    public final android.view.View.OnClickListener mUserAgreementClick;
    @Nullable
    public final android.view.View.OnClickListener mPraiseClick;
    @Nullable
    public final android.view.View.OnClickListener mPrivacyAgreementClick;
    @Nullable
    public final android.view.View.OnClickListener mUnloginClick;
    @Nullable
    public final android.view.View.OnClickListener mClearCacheClick;
    @Nullable
    public final android.view.View.OnClickListener mClickVersionClick;
    @Nullable
    public final android.view.View.OnClickListener mBackClick;

    public ActivityMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 19-slot array, placing views found through
        // the id table and the included title binding at slot 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ActivityMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the observed-field count: cacheText, title and version at local ids 0, 1 and 2.
        // Slots are listed in the parent's parameter order, e.g. slot 8 becomes aboutUsLayout and
        // slot 1 becomes praiseLayout.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag of each bound view; setRootTag then tags the root with this binding.
        this.mRootLayout.setTag(null);
        this.mTitleBinding = (com.rennetia.quickcut.databinding.IncludeBaseTitleBinding) bindings[11];
        // Registers the included title binding as a child, so its pending work is tied to this
        // binding.
        setContainedBinding(this.mTitleBinding);
        this.aboutUsLayout.setTag(null);
        this.versionText.setTag(null);
        this.clearCacheLayout.setTag(null);
        this.cacheSizeText.setTag(null);
        this.praiseLayout.setTag(null);
        this.privacyAgreementLayout.setTag(null);
        this.unloginButton.setTag(null);
        this.destroyUserLayout.setTag(null);
        this.userAgreementLayout.setTag(null);
        this.clickVersionLayout.setTag(null);
        setRootTag(root);
        // listeners
        mDestoryUserClick = new OnClickListener(this, 8);
        // These nine listeners carry source ids 1 to 9, which _internalCallbackOnClick maps to one
        // proxy method each. They are made once here and attached on the invalidate-all pass.
        mAboutUsClick = new OnClickListener(this, 7);
        mUserAgreementClick = new OnClickListener(this, 5);
        mPraiseClick = new OnClickListener(this, 2);
        mPrivacyAgreementClick = new OnClickListener(this, 6);
        mUnloginClick = new OnClickListener(this, 9);
        mClearCacheClick = new OnClickListener(this, 4);
        mClickVersionClick = new OnClickListener(this, 3);
        mBackClick = new OnClickListener(this, 1);
        // Schedules the first full bind. The view model and proxy may still be null then, and
        // every read below tolerates that.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so earlier bits are replaced by the single invalidate-all
                // bit. 0x20 is part of every value mask (0x31, 0x32, 0x34), so all three strings
                // are reread.
                mDirtyFlags = 0x20L;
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
     * Ids 46 and 48 route to the typed setters; a value of the wrong type fails in the cast. Any
     * other id returns false, so the caller can tell the variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // binding variable ids of the click proxy and the view model
            if (46 == variableId) {
                setClickProxy((com.rennetia.quickcut.ui.MoreActivity.ClickProxy) variable);
        }
        else if (48 == variableId) {
            setViewModel((com.rennetia.quickcut.state.MoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x8, but executeBindings never tests it, so no view is rewritten. Taps read
     * mClickProxy when they happen, so a new proxy takes effect on the next click.
     */
    public void setClickProxy(@Nullable com.rennetia.quickcut.ui.MoreActivity.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in every value mask, so a new model has its cacheText, title and version reread
     * and their observers moved to its fields.
     */
    public void setViewModel(@Nullable com.rennetia.quickcut.state.MoreViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    /**
     * Called when a field registered through updateRegistration changes. The local id picks the
     * handler, and returning true lets the base class schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCacheText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelCacheText(androidx.databinding.ObservableField<java.lang.String> ViewModelCacheText, int fieldId) {
        // Only field id 0 counts. Bit 0x1 makes the next bind refresh just the cache-size text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Bit 0x2 makes the next bind refresh only the included title.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelVersion(androidx.databinding.ObservableField<java.lang.String> ViewModelVersion, int fieldId) {
        // Bit 0x4 makes the next bind refresh only the version text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the owner on, so the included title binding observes with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mTitleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so a change arriving during the bind sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCacheTextGet = null;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCacheText = null;
        java.lang.String viewModelVersionGet = null;
        com.rennetia.quickcut.state.MoreViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVersion = null;

        // 0x37 covers every bit except the click-proxy bit 0x8, so a proxy-only change skips all
        // view-model reads.
        if ((dirtyFlags & 0x37L) != 0) {


            // Example: after cacheText fires, dirtyFlags is 0x1. 0x1 & 0x31 is nonzero while 0x1 &
            // 0x32 and 0x1 & 0x34 are zero, so only this block runs.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cacheText
                        viewModelCacheText = viewModel.getCacheText();
                    }
                    // Runs even when the field is null, so a previous model's field stops being
                    // observed. With a null view model the text later becomes null.
                    updateRegistration(0, viewModelCacheText);


                    if (viewModelCacheText != null) {
                        // read viewModel.cacheText.get()
                        viewModelCacheTextGet = viewModelCacheText.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.version
                        viewModelVersion = viewModel.getVersion();
                    }
                    updateRegistration(2, viewModelVersion);


                    if (viewModelVersion != null) {
                        // read viewModel.version.get()
                        viewModelVersionGet = viewModelVersion.get();
                    }
            }
        }
        // Listeners are attached only on the invalidate-all pass, because they never change after
        // construction.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mTitleBinding.setClickBack(mBackClick);
            this.aboutUsLayout.setOnClickListener(mAboutUsClick);
            this.clearCacheLayout.setOnClickListener(mClearCacheClick);
            this.praiseLayout.setOnClickListener(mPraiseClick);
            this.privacyAgreementLayout.setOnClickListener(mPrivacyAgreementClick);
            this.unloginButton.setOnClickListener(mUnloginClick);
            this.destroyUserLayout.setOnClickListener(mDestoryUserClick);
            this.userAgreementLayout.setOnClickListener(mUserAgreementClick);
            this.clickVersionLayout.setOnClickListener(mClickVersionClick);
        }
        // Uses the same mask as the read block above, so a title left null by a skipped read is
        // never written.
        if ((dirtyFlags & 0x32L) != 0) {

            this.mTitleBinding.setTitle(viewModelTitleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, viewModelVersionGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cacheSizeText, viewModelCacheTextGet);
        }
        // Runs the included binding's pending work after it has received the title and back
        // listener above.
        executeBindingsOn(mTitleBinding);
    }

    /**
     * source is the id given to the listener at construction. An unknown id is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int source, android.view.View view) {
        switch(source) {
                case 1: {
                    // Copies the field to a local once, so the null check and the call see the
                    // same proxy; with no proxy set, a tap does nothing.
                    com.rennetia.quickcut.ui.MoreActivity.ClickProxy clickProxy = mClickProxy;
                    if (clickProxy != null) {
                        clickProxy.back();
                    }
                    break;
                }
                case 2: {
                    com.rennetia.quickcut.ui.MoreActivity.ClickProxy clickProxy = mClickProxy;
                    if (clickProxy != null) {
                        clickProxy.praiseClick();
                    }
                    break;
                }
                case 3: {
                    com.rennetia.quickcut.ui.MoreActivity.ClickProxy clickProxy = mClickProxy;
                    if (clickProxy != null) {
                        clickProxy.clickVersion();
                    }
                    break;
                }
                case 4: {
                    com.rennetia.quickcut.ui.MoreActivity.ClickProxy clickProxy = mClickProxy;
                    if (clickProxy != null) {
                        clickProxy.clearCache();
                    }
                    break;
                }
                case 5: {
                    com.rennetia.quickcut.ui.MoreActivity.ClickProxy clickProxy = mClickProxy;
                    if (clickProxy != null) {
                        clickProxy.userAgreement();
                    }
                    break;
                }
                case 6: {
                    com.rennetia.quickcut.ui.MoreActivity.ClickProxy clickProxy = mClickProxy;
                    if (clickProxy != null) {
                        clickProxy.privacyAgreement();
                    }
                    break;
                }
                case 7: {
                    com.rennetia.quickcut.ui.MoreActivity.ClickProxy clickProxy = mClickProxy;
                    if (clickProxy != null) {
                        clickProxy.aboutUs();
                    }
                    break;
                }
                case 8: {
                    com.rennetia.quickcut.ui.MoreActivity.ClickProxy clickProxy = mClickProxy;
                    if (clickProxy != null) {
                        clickProxy.destoryUser();
                    }
                    break;
                }
                case 9: {
                    com.rennetia.quickcut.ui.MoreActivity.ClickProxy clickProxy = mClickProxy;
                    if (clickProxy != null) {
                        clickProxy.unlogin();
                    }
                    break;
                }
                default:
                    break;
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.cacheText
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.version
        flag 3 (0x8L): clickProxy
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}

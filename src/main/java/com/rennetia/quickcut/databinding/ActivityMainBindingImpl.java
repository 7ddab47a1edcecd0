/*
 * Binds the main screen's ViewPager and MagicIndicator to a view model and two adapters. Setters
 * and change callbacks OR bits into mDirtyFlags and ask for a rebind; executeBindings takes and
 * clears the bits and re-reads only the values whose mask matches. It then applies those values
 * through the indicator and view-pager binding adapters. The page index is observed as LiveData,
 * while the indicator's index and center flag are ObservableFields, so two different registration
 * calls are used.
 */
package com.rennetia.quickcut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * Both lookup tables stay null because this layout declares no included layouts and no extra
     * keyed views.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // dirty flag
    public  long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * mapBindings fills three slots: 0 is the root LinearLayout, 1 the ViewPager and 2 the
     * indicator.
     */
    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches the three observable slots: 0 pagerIndex, 1 index and
        // 2 center.
        super(bindingComponent, root, 3
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.indicator.setTag(null);
        this.viewPager.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // binding
        invalidateAll();
    }
    /**
     * Assigning 0x80 is enough because every mask in executeBindings contains it, so the next pass
     * reads all three observables and calls all four binding adapters.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id to the four setters below; an unknown id returns false.
        boolean variableSet = true;
        if (41 == variableId) {
            setViewModel((com.rennetia.quickcut.state.MainViewModel) variable);
        }
        else if (42 == variableId) {
            setPagerAdapter((com.rennetia.quickcut.adapter.MainPagerAdapter) variable);
        }
        else if (40 == variableId) {
            setClickProxy((com.rennetia.quickcut.ui.MainActivity.ClickProxy) variable);
        }
        else if (39 == variableId) {
            setBottomAdapter((com.rennetia.quickcut.adapter.MainButtomAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The view-model bit 0x8 is in masks 0x89, 0x8a and 0xcc, so a new view model re-reads all
     * three observables. The pager-adapter bit 0x10 only re-runs mainViewPagerConfig, and the
     * bottom-adapter bit 0x40 only re-runs the indicator bind.
     */
    public void setViewModel(@Nullable com.rennetia.quickcut.state.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public void setPagerAdapter(@Nullable com.rennetia.quickcut.adapter.MainPagerAdapter PagerAdapter) {
        this.mPagerAdapter = PagerAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable com.rennetia.quickcut.ui.MainActivity.ClickProxy ClickProxy) {
    }
    public void setBottomAdapter(@Nullable com.rennetia.quickcut.adapter.MainButtomAdapter BottomAdapter) {
        this.mBottomAdapter = BottomAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    /**
     * localFieldId matches the slot numbers used in executeBindings' registration calls, and each
     * handler marks bit 1<<slot. An unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPagerIndexChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onIndexChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onCenterChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Like the other two handlers, this one reacts only to a whole-object change (BR._all) and
     * ignores other field ids.
     */
    public final boolean onIndexChanged(androidx.databinding.ObservableField<java.lang.Integer> Index, int fieldId) {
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
    public final boolean onCenterChanged(androidx.databinding.ObservableField<java.lang.Boolean> Center, int fieldId) {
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
    public final boolean onPagerIndexChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> PagerIndex, int fieldId) {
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

    /**
     * Bits: 0x1 pagerIndex, 0x2 index, 0x4 center, 0x8 view model, 0x10 pager adapter, 0x40 bottom
     * adapter, 0x80 full invalidation. The flags are copied and cleared under the lock, so later
     * changes start a fresh set. Example: a new pager adapter gives 0x10. The outer 0xcf block is
     * skipped, since 0x10 is not in it, and only the 0x90 step runs.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rennetia.quickcut.adapter.MainButtomAdapter bottomAdapter = mBottomAdapter;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPagerIndex = null;
        java.lang.Integer viewModelPagerIndex1 = null;
        int viewModelPagerIndexGetValue = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelIndex = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCenter = null;
        java.lang.Integer viewModelIndexGet = null;
        com.rennetia.quickcut.state.MainViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelCenter1 = null;
        boolean viewModelCenterGet = false;
        com.rennetia.quickcut.adapter.MainPagerAdapter pagerAdapter = mPagerAdapter;

        if ((dirtyFlags & 0xcfL) != 0) {


            // A null view model or page value unboxes to 0, so page 0 is sent to the ViewPager.
            if ((dirtyFlags & 0x89L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pagerIndex
                        viewModelPagerIndex = viewModel.getPagerIndex();
                    }
                    updateLiveDataRegistration(0, viewModelPagerIndex);


                    if (viewModelPagerIndex != null) {
                        // read viewModel.pagerIndex.getValue()
                        viewModelPagerIndex1 = viewModelPagerIndex.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.pagerIndex.getValue())
                    viewModelPagerIndexGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPagerIndex1);
            }
            // The index is an ObservableField registered with updateRegistration, and its Integer
            // is passed on without unboxing, so changeTitle may receive null.
            if ((dirtyFlags & 0x8aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.index
                        viewModelIndex = viewModel.getIndex();
                    }
                    updateRegistration(1, viewModelIndex);


                    if (viewModelIndex != null) {
                        // read viewModel.index.get()
                        viewModelIndexGet = viewModelIndex.get();
                    }
            }
            // The center mask 0xcc also includes the bottom-adapter bit, because bind takes both
            // the adapter and the center flag; a null center becomes false.
            if ((dirtyFlags & 0xccL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.center
                        viewModelCenter = viewModel.getCenter();
                    }
                    updateRegistration(2, viewModelCenter);


                    if (viewModelCenter != null) {
                        // read viewModel.center.get()
                        viewModelCenter1 = viewModelCenter.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.center.get())
                    viewModelCenterGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCenter1);
            }
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            com.rennetia.quickcut.bindingadapter.MagicIndicatorBindAdapter.changeTitle(this.indicator, viewModelIndexGet);
        }
        if ((dirtyFlags & 0xccL) != 0) {

            com.rennetia.quickcut.bindingadapter.MagicIndicatorBindAdapter.bind(this.indicator, bottomAdapter, viewModelCenterGet);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            com.rennetia.quickcut.bindingadapter.ViewPagerBindingAdapter.mainViewPagersetItemViewConfig(this.viewPager, viewModelPagerIndexGetValue);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            com.rennetia.quickcut.bindingadapter.ViewPagerBindingAdapter.mainViewPagerConfig(this.viewPager, pagerAdapter);
        }
    }
}

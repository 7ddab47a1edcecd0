/*
 * Keeps a WaterMarkViewModel and the watermark screen in sync both ways and forwards four clicks
 * to a WaterMarkActivity.ClickProxy. The title, the link text and the clear flag are observed in
 * slots 0 to 2. Their changes and the setters only set dirty bits, and executeBindings applies the
 * matching ones. Text typed into the edit field flows back through an inverse listener into
 * editTextGet, which in turn rebinds the field. The included title bar binding is invalidated,
 * checked for pending work, given the lifecycle owner and executed from here.
 */
package com.rennetia.quickcut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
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

import com.app.quickcut.generated.callback.OnClickListener;
import com.rennetia.quickcut.R;
import com.rennetia.quickcut.state.WaterMarkViewModel;
import com.rennetia.quickcut.ui.WaterMarkActivity;

/**
 * Binds the watermark screen: the title into the included title bar, the link field two-way with
 * editTextGet (emptied when clear is posted true) and the four clicks. Dirty bits: 0x1 title, 0x2
 * editTextGet, 0x4 clear, 0x8 view model, 0x10 click proxy, 0x20 full rebind.
 */
public class ActivityWaterMarkBindingImpl extends ActivityWaterMarkBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    static {
        // The title bar is included under the root at slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slot 0 is the root layout, whose included title bar takes binding index 5.
        sIncludes.setIncludes(0,
            new String[] {"include_base_title"},
            new int[] {5},
            new int[] {R.layout.include_base_title});
    }
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final EditText mboundView1;
    @NonNull
    public final Button mboundView2;
    @NonNull
    public final Button mboundView3;
    @NonNull
    public final TextView mboundView4;
    @Nullable
    public final IncludeBaseTitleBinding mboundView5;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    /**
     * The constructor's invalidateAll narrows this to the full-rebind bit 0x20.
     */
    public long mDirtyFlags = -1L;

    // Typed text goes back into viewModel.editTextGet.
    public final InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            WaterMarkViewModel viewModel = ActivityWaterMarkBindingImpl.this.viewModel;
            if (viewModel != null && viewModel.getEditTextGet() != null) {
                viewModel.getEditTextGet().setValue(callbackArg_0);
            }
        }
    };

    public ActivityWaterMarkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six entries: indices 0 to 4 are this layout's views and index 5 is the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityWaterMarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots: title, editTextGet and clear.
        super(bindingComponent, root, 3);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (IncludeBaseTitleBinding) bindings[5];
        // Links the included binding as a child of this one.
        setContainedBinding(this.mboundView5);
        setRootTag(root);
        // 1 = back, 2 = clear, 3 = remove watermark, 4 = tutorial
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        // The title bar is invalidated too, so both bindings redraw in full.
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar also counts.
        return mboundView5.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 69 waterMarkViewModel, 68 waterMarkClick
        if (69 == variableId) {
            setViewModel((WaterMarkViewModel) variable);
        } else if (68 == variableId) {
            setClickProxy((WaterMarkActivity.ClickProxy) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable WaterMarkViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x8 belongs to the title, text and clear masks, so all three are fetched from the
            // new model and registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    public void setClickProxy(@Nullable WaterMarkActivity.ClickProxy ClickProxy) {
        this.clickProxy = ClickProxy;
        synchronized (this) {
            // No mask contains 0x10. The listeners read this.clickProxy only at click time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding observes LiveData with the same owner.
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    /** Slots 0 title, 1 editTextGet, 2 clear; each marks bit 1 << slot. */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: typing posts to editTextGet in slot 1, which sets 0x2, so only the text block
        // runs on the next pass.
        if (localFieldId >= 0 && localFieldId <= 2 && fieldId == com.rennetia.quickcut.BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WaterMarkViewModel viewModel = this.viewModel;
        String viewModelTitleGet = null;
        String viewModelEditTextGetGetValue = null;
        boolean viewModelClearGetValue = false;

        // 0x2f covers every bit except the click proxy's 0x10.
        if ((dirtyFlags & 0x2fL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                ObservableField<String> viewModelTitle = viewModel != null ? viewModel.getTitle() : null;
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) viewModelTitleGet = viewModelTitle.get();
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                MutableLiveData<String> viewModelEditTextGet = viewModel != null ? viewModel.getEditTextGet() : null;
                // The editTextGet LiveData goes into slot 1, replacing any earlier one.
                updateLiveDataRegistration(1, viewModelEditTextGet);
                if (viewModelEditTextGet != null) viewModelEditTextGetGetValue = viewModelEditTextGet.getValue();
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                MutableLiveData<Boolean> viewModelClear = viewModel != null ? viewModel.getClear() : null;
                updateLiveDataRegistration(2, viewModelClear);
                // A null clear value unboxes to false, so the field is left alone.
                if (viewModelClear != null) viewModelClearGetValue = ViewDataBinding.safeUnbox(viewModelClear.getValue());
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The back click is handed to the title bar binding.
            this.mboundView5.setClickBack(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.mboundView5.setTitle(viewModelTitleGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // TextViewBindingAdapter.setText leaves the view untouched when the text already
            // matches, so the echo from the inverse listener does not loop.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelEditTextGetGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The watcher is attached after the first setText, so on the first pass the initial
            // model text is not written back into the model.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
        }
        // Each post of clear=true empties the field; the watcher then empties editTextGet too.
        if ((dirtyFlags & 0x2cL) != 0 && viewModelClearGetValue) {
            // Because 0x2c includes 0x8 and 0x20, a new view model or a full rebind empties the
            // field again for as long as clear stays true.
            TextViewBindingAdapter.setText(this.mboundView1, "");
        }
        // Runs the title bar's pending bindings, including the title set above, in this same pass.
        executeBindingsOn(mboundView5);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        WaterMarkActivity.ClickProxy clickProxy = this.clickProxy;
        // Without a proxy every click is ignored. Ids outside 1 to 4 fall through and do nothing.
        if (clickProxy == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                clickProxy.back();
                break;
            case 2:
                clickProxy.clearEdit();
                break;
            case 3:
                clickProxy.clearWater();
                break;
            case 4:
                clickProxy.tutorial();
                break;
        }
    }
}

/*
 * Declares the two bindable variables the watermark tab sets, a view model and a click proxy, plus
 * the link field. A subclass fills in the field and keeps its text in step with the view model.
 */
package com.rennetia.quickcut.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rennetia.quickcut.state.WaterFragmentViewModel;
import com.rennetia.quickcut.ui.fragment.WaterFragment;

/**
 * Data binding for the watermark tab: the share-link field, kept in step with the view model.
 */
public abstract class FragmentWaterBinding extends ViewDataBinding {

    @Bindable
    public WaterFragmentViewModel viewModel;

    @Bindable
    public WaterFragment.ClickProxy clickProxy;

    @NonNull
    public final EditText linkEditText;

    /**
     * The link field is final and non-null, so the subclass casts the mapped view and passes it in
     * through this constructor.
     */
    public FragmentWaterBinding(Object bindingComponent, View root, int localFieldCount, EditText linkEditText) {
        super(bindingComponent, root, localFieldCount);
        this.linkEditText = linkEditText;
    }
}

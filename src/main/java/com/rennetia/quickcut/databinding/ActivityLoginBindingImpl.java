/*
 * Binding for the login layout: it maps the layout's views into fields, keeps dirty bits for what
 * changed, and in executeBindings pushes the view model and text values into the views. The
 * checkbox writes back through an inverse listener, and both clickable views report through shared
 * OnClickListener instances whose source id picks the ClickProxy method. Setters and field changes
 * only mark bits and request a rebind; the views are touched later, in a single executeBindings
 * pass.
 */
package com.rennetia.quickcut.databinding;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.quickcut.generated.callback.OnClickListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.rennetia.quickcut.R;
import com.rennetia.quickcut.state.LoginViewModel;
import com.rennetia.quickcut.ui.LoginActivity;

/**
 * Binds the login screen: the agreement box two-way with LoginViewModel.agree, the agreement text
 * with its links, and the close and login clicks. Dirty bits: 0x1 agree, 0x2 view model, 0x4 click
 * proxy, 0x8 message text, 0x10 full rebind.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views with no bound expression to their slots in the bindings array, so the
     * base class can still expose them.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views found by id only: slots 5 to 7.
        sViewsWithIds.put(R.id.logo_image, 5);
        sViewsWithIds.put(R.id.title_text, 6);
        sViewsWithIds.put(R.id.type_group, 7);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final CheckBox mboundView3;
    @NonNull
    public final TextView mboundView4;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the full-rebind
     * bit.
     */
    public long mDirtyFlags = -1L;

    // The box was ticked or cleared: the new state goes into viewModel.agree.
    public final InverseBindingListener mboundView3androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the box state when it changes and copies it into agree only when both the view
            // model and its field exist; otherwise the tick stays on the view alone.
            boolean callbackArg_0 = mboundView3.isChecked();
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getAgree() != null) {
                viewModel.getAgree().set(callbackArg_0);
            }
        }
    };

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 4 are views tagged in the layout, and 5 to 7 are the id-only views
        // listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed-field slots; slot 0 is viewModel.agree.
        super(bindingComponent, root, 1
            , (ShapeableImageView) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[7]
            , (MaterialButton) bindings[2]
            );
        // Clears the binding tags set in the layout once the views are mapped.
        this.loginButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (CheckBox) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // 1 = back, 2 = login
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits, rather than adding to them, with the full-rebind bit, which every
            // update mask in executeBindings includes.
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
        boolean variableSet = true;
        // 38 loginViewModel, 37 loginClick, 54 privacyTexts
        if (38 == variableId) {
            setViewModel((LoginViewModel) variable);
        } else if (37 == variableId) {
            setClickProxy((LoginActivity.ClickProxy) variable);
        } else if (54 == variableId) {
            setMessageText((SpannableString) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 0x2 makes the next pass re-read agree from the new view model and re-register its
        // observer.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    /** Read only at click time, so no view is redrawn. */
    public void setClickProxy(@Nullable LoginActivity.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    public void setMessageText(@Nullable SpannableString MessageText) {
        this.mMessageText = MessageText;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 reported with _all marks agree dirty; a change under any other field id or
        // slot is ignored and returns false.
        if (localFieldId == 0 && fieldId == com.rennetia.quickcut.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock means a setter on another thread cannot lose its
        // bit: the bit lands either in this pass or in the next.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = mViewModel;
        SpannableString messageText = mMessageText;
        ObservableField<Boolean> viewModelAgree = null;
        // Stays false when the view model or agree is missing, or when agree holds null, so the
        // box is then cleared.
        boolean viewModelAgreeGet = false;

        // 0x13 = agree, view model or full rebind
        if ((dirtyFlags & 0x13L) != 0) {
            if (viewModel != null) {
                // read viewModel.agree
                viewModelAgree = viewModel.getAgree();
            }
            // Runs even when the new field is null, so the listener on a previous view model's
            // agree is dropped and changes to that field no longer mark this binding.
            updateRegistration(0, viewModelAgree);
            if (viewModelAgree != null) {
                viewModelAgreeGet = ViewDataBinding.safeUnbox(viewModelAgree.get());
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.loginButton.setOnClickListener(mCallback2);
            // Each checked change, including one made by setChecked below, goes to the inverse
            // listener and from there into agree.
            this.mboundView3.setOnCheckedChangeListener((buttonView, isChecked) -> mboundView3androidCheckedAttrChanged.onChange());
            // The spans of the agreement text are links; they need this to take taps.
            this.mboundView4.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Setting only on a difference keeps the checked listener from writing the same value
            // back into agree on every pass.
            if (this.mboundView3.isChecked() != viewModelAgreeGet) {
                this.mboundView3.setChecked(viewModelAgreeGet);
            }
        }
        // 0x18 means a new message text or a full rebind.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, messageText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        LoginActivity.ClickProxy clickProxy = mClickProxy;
        // Clicks that arrive before a proxy is set are dropped.
        if (clickProxy == null) {
            return;
        }
        // Ids 1 and 2 come from the callbacks built in the constructor; any other id does nothing.
        if (sourceId == 1) {
            clickProxy.back();
        } else if (sourceId == 2) {
            clickProxy.login();
        }
    }
}

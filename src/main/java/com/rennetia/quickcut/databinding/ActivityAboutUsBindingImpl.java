/*
 * Binds the about-us layout: it pushes the view model's observable title into the included title
 * bar and sends back-button and logo clicks to the click proxy. Setters and observable callbacks
 * only set bits in dirtyFlags under the binding's lock and ask for a rebind. executeBindings later
 * takes and clears those bits in one step and updates only the views whose bits are set, then runs
 * the included binding in the same pass. A full invalidation sets bit 8, which reaches every view.
 */
package com.rennetia.quickcut.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.rennetia.quickcut.R;
import com.rennetia.quickcut.state.AboutUsViewModel;
import com.rennetia.quickcut.ui.AboutUsActivity;
import com.google.android.material.imageview.ShapeableImageView;

import com.app.quickcut.generated.callback.OnClickListener;

public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding implements OnClickListener.Listener {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    static {
        // Three binding slots, matching the count given to mapBindings; the include_base_title
        // layout sits inside slot 0, the root, and its binding lands in slot 2.
        includedLayouts = new IncludedLayouts(3);
        includedLayouts.setIncludes(
                0, new String[]{"include_base_title"},
                new int[]{2},
                new int[]{R.layout.include_base_title});
        // No views are mapped by id here.
        viewIdMap = null;
    }


    @NonNull
    public final ConstraintLayout rootLayout;

    @Nullable
    public final IncludeBaseTitleBinding includeBaseTitle;

    // 1: title field, 2: click proxy, 4: view model, 8: full rebind
    public long dirtyFlags = -1L;

    public ActivityAboutUsBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 3, includedLayouts, viewIdMap));
    }

    /**
     * Local field count 1 covers the single observed title at registration slot 0, and mapped slot
     * 1 holds the logo image.
     */
    public ActivityAboutUsBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 1
                , (ShapeableImageView) bindings[1]
        );
        // Clears the tag the view carried for binding lookup once it has been picked up.
        this.logoImage.setTag(null);
        this.includeBaseTitle = (IncludeBaseTitleBinding) bindings[2];
        setContainedBinding(this.includeBaseTitle);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Replaces the initial all-ones dirtyFlags with the full-rebind bit and schedules the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title binding also counts, since executeBindings runs it.
        if (includeBaseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        includeBaseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycle) {
        super.setLifecycleOwner(lifecycle);
        // the included title layout shares the same lifecycle owner
        includeBaseTitle.setLifecycleOwner(lifecycle);
    }

    /**
     * Variable id 1 is the click proxy and 2 the view model; the same ids go to
     * notifyPropertyChanged, and any other id returns false so the caller knows it was not
     * handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setClickProxy((AboutUsActivity.ClickProxy) variable);
        } else if (2 == variableId) {
            setViewModel((AboutUsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 2 drives no view update in executeBindings, because the click listeners read mClickProxy
     * when a click arrives, so a new proxy takes effect at once.
     */
    public void setClickProxy(@Nullable AboutUsActivity.ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setViewModel(@Nullable AboutUsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Only field id 0 sets the title bit and returns true, which lets the framework request a
     * rebind; other ids are ignored.
     */
    public final boolean onTitleChanged(ObservableField<String> __titleField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            // Reading and clearing the flags together under the lock means a change flagged during
            // this pass stays set for the next pass instead of being lost.
            dirtyFlag = dirtyFlags;
            dirtyFlags = 0;
        }
        ObservableField<String> __titleValue = null;
        String title = null;
        AboutUsViewModel viewModel = mViewModel;

        // 13 is 1 + 4 + 8, so the title is re-read when the title field, the view model or
        // everything changed; for example a new view model sets 4, and 4 & 13 = 4, so the title is
        // pushed again.
        if ((dirtyFlag & 13L) != 0) {
            if (viewModel != null) {
                __titleValue = viewModel.getTitle();
            }
            // Moves the observer at slot 0 to the current title field; with a null view model it
            // passes null, and the title shown becomes null.
            updateRegistration(0, __titleValue);
            if (__titleValue != null) {
                title = __titleValue.get();
            }
        }

        // The listeners are final fields, so they are wired only on a full rebind.
        if ((dirtyFlag & 8L) != 0) {
            this.logoImage.setOnClickListener(upPayClickListener);
            this.includeBaseTitle.setClickBack(backClickListener);
        }
        if ((dirtyFlag & 13L) != 0) {
            includeBaseTitle.setTitle(title);
        }
        // Runs the included binding now so the title and back listener set on it reach its views
        // in this same pass.
        ViewDataBinding.executeBindingsOn(includeBaseTitle);
    }

    /**
     * Built by field initialization before the constructor body calls invalidateAll, so the first
     * full rebind finds both listeners set.
     */
    @Nullable
    public final View.OnClickListener backClickListener = new OnClickListener(this, 1);

    @Nullable
    public final View.OnClickListener upPayClickListener = new OnClickListener(this, 2);

    // 1: back button, 2: up-pay on the logo image
    @Override
    public final void _internalCallbackOnClick(int position, View view) {
        // Position 1 comes from the back listener and 2 from the logo listener; the proxy is read
        // at click time and a null proxy makes the click do nothing.
        switch (position) {
            case 1:
                final AboutUsActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) clickProxy.back();
                break;
            case 2:
                final AboutUsActivity.ClickProxy proxy = mClickProxy;
                if (proxy != null) proxy.upPayEvent();
                break;
        }
    }
}

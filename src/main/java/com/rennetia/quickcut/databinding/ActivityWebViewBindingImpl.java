/*
 * Binds the web page layout to its view model. The view model's URL drives the WebView, and its
 * title fills an included title bar whose back button calls the click proxy. Setters and change
 * callbacks only set bits in dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the same lock. It then re-reads only the values whose bits are set and
 * pushes them to the views. Bits: 1 URL, 2 title, 4 click proxy, 8 view model, 16 full
 * invalidation.
 */
package com.rennetia.quickcut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.quickcut.generated.callback.OnClickListener;
import com.rennetia.quickcut.R;
import com.rennetia.quickcut.bindingadapter.WebViewBindingAdapter;
import com.rennetia.quickcut.state.WebViewModel;
import com.rennetia.quickcut.ui.WebActivity;

public class ActivityWebViewBindingImpl extends ActivityWebViewBinding
        implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sparseIntArray;

    static {
        // Three bound view slots. The view in slot 0 contains the include_base_title layout, which
        // is stored in slot 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[]{"include_base_title"}, new int[]{2}, new int[]{R.layout.include_base_title});
        // A null array means no extra views are located by id beyond the tagged ones.
        sparseIntArray = null;
    }

    @Nullable
    public final IncludeBaseTitleBinding includeBaseTitle;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @Nullable
    public final View.OnClickListener clickListener;
    @NonNull
    public final WebView webView;
    public long dirtyFlags;

    public ActivityWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-element array: 0 is the root ConstraintLayout, 1 is the WebView,
        // and 2 is the included title binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sparseIntArray));
    }

    public ActivityWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The value 2 gives the observable slots: 0 is the URL ObservableField and 1 is the title
        // LiveData. onFieldChange switches on these same slot numbers.
        super(bindingComponent, root, 2);
        dirtyFlags = -1L;
        includeBaseTitle = (IncludeBaseTitleBinding) objects[2];
        // Registers the included title as a child binding, so it is invalidated and executed
        // together with this one.
        setContainedBinding(includeBaseTitle);
        constraintLayout = (ConstraintLayout) objects[0];
        constraintLayout.setTag(null);
        webView = (WebView) objects[1];
        webView.setTag(null);
        setRootTag(root);
        // This binding is the listener, and the value 1 is the source id. _internalCallbackOnClick
        // ignores the id, so every click through this listener means back.
        clickListener = new OnClickListener(this, 1);
        // Replaces the initial -1 with bit 16, so the first executeBindings pushes the URL, the
        // title and the back listener.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // The proxy is read into a local once, so the null check and the call use the same object.
        // With no proxy set, the click does nothing.
        WebActivity.ClickProxy clickProxy = this.clickProxy;
        boolean hasClick = (clickProxy != null);
        if (hasClick) {
            clickProxy.back();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title counts as pending here, because executeBindings also
        // runs that child binding.
        if (this.includeBaseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is part of every mask in executeBindings, so a full invalidation refreshes
            // every view.
            dirtyFlags = 16;
        }
        // The child is invalidated too. Otherwise its own values would not be re-pushed when
        // executeBindingsOn runs it.
        this.includeBaseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot numbers match the updateRegistration and updateLiveDataRegistration calls
                // in executeBindings. An unknown slot returns false, which reports that nothing
                // changed.
                return onUrlChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onTitleChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner, so LiveData it observes follows the same
        // lifecycle as this binding.
        includeBaseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        // Id 70 routes to setClickProxy and 71 to setViewModel, the same ids those setters pass to
        // notifyPropertyChanged. Any other id returns false.
        if (70 == variableId) {
            setClickProxy((WebActivity.ClickProxy) object);
        } else if (71 == variableId) {
            setViewModel((WebViewModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onTitleChanged(MutableLiveData<String> titleObservableField, int fieldId) {
        boolean result = true;
        // Only fieldId 0 marks the title dirty. Any other id returns false and leaves dirtyFlags
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
        } else {
            result = false;
        }
        return result;
    }

    public final boolean onUrlChanged(ObservableField<String> urlObservableField, int fieldId) {
        boolean result = true;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
        } else {
            result = false;
        }
        return result;
    }

    public void setClickProxy(@Nullable WebActivity.ClickProxy clickProxy) {
        this.clickProxy = clickProxy;
        synchronized (this) {
            // Bit 4 appears in no mask in executeBindings. The proxy is read when a click arrives
            // rather than pushed to a view.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    public void setViewModel(@Nullable WebViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 is in both the URL mask 0x19 and the title mask 0x1a, so a new view model
            // re-reads both values.
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags inside the lock means a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewmodelUrl = null;
        WebViewModel viewModel = this.viewModel;
        String viewmodelTitleGetValue = null;
        LiveData<String> viewmodelTitle = null;
        ObservableField<String> viewmodelUrlObservableField = null;

        // Example: only the URL changed, so the flags are 1. 0x1b&1 and 0x19&1 are non-zero, so
        // the URL is read and loaded. 0x1a&1 is 0, so the title is skipped. Bit 16 is clear, so
        // the back listener is not set again.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.url
                    viewmodelUrlObservableField = viewModel.getUrl();
                }
                // Re-registers slot 0 on whatever field the current view model supplies, or null
                // if there is none. Later URL changes then reach onUrlChanged.
                updateRegistration(0, viewmodelUrlObservableField);


                if (viewmodelUrlObservableField != null) {
                    // read viewModel.url.get()
                    viewmodelUrl = viewmodelUrlObservableField.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewmodelTitle = viewModel.getTitle();
                }
                // Slot 1 uses the LiveData form of registration, because the title is LiveData
                // rather than an observable field.
                updateLiveDataRegistration(1, viewmodelTitle);


                if (viewmodelTitle != null) {
                    // read viewModel.title.getValue()
                    viewmodelTitleGetValue = viewmodelTitle.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener never changes after construction, so it is set only on a full
            // invalidation.
            this.includeBaseTitle.setClickBack(this.clickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.includeBaseTitle.setTitle(viewmodelTitleGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null view model or a null field leaves viewmodelUrl null, and that null is passed
            // on to loadPage.
            WebViewBindingAdapter.loadPage(this.webView, viewmodelUrl);
        }
        // Runs the included title binding after its title and click listener have been set above.
        executeBindingsOn(includeBaseTitle);
    }
}

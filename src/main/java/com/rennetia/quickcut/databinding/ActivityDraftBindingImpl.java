/*
 * Binds the drafts layout: a recycler view fed from three LiveData values of the view model, and
 * the included title bar with its title and back click. Setters and LiveData callbacks only set
 * bits in dirtyFlags under the binding's lock and request a rebind. executeBindings takes and
 * clears the bits at once and reads only the LiveData values whose bits are set. It then applies
 * them through RecyclerViewBindingAdapter and the included binding. The click proxy is read only
 * when the back button is clicked, so its bit leads to no view work.
 */
package com.rennetia.quickcut.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.rennetia.quickcut.R;
import com.rennetia.quickcut.bindingadapter.RecyclerViewBindingAdapter;
import com.rennetia.quickcut.state.DraftViewModel;
import com.rennetia.quickcut.ui.DraftActivity;
import com.multitrack.api.IShortVideoInfo;

import com.app.quickcut.generated.callback.OnClickListener;

import java.util.List;

@SuppressWarnings("all")
public class ActivityDraftBindingImpl extends ActivityDraftBinding implements OnClickListener.Listener {

    /**
     * Three binding slots, the same count mapBindings is given; the title include lies in slot 0,
     * the root, and its binding goes to slot 2, leaving slot 1 for the recycler view.
     */
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(3);

    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts.setIncludes(
                0, new String[]{"include_base_title"},
                new int[]{2},
                new int[]{R.layout.include_base_title});
        viewIdMap = null;
    }


    @NonNull
    public final ConstraintLayout rootLayout;

    @Nullable
    public final IncludeBaseTitleBinding includeBaseTitle;

    @NonNull
    public final RecyclerView recyclerView;

    // 1: title, 2: notify recycler, 4: submit list, 8: view model, 16: click proxy, 32: list adapter, 64: full rebind
    public long dirtyFlags = -1L;

    public ActivityDraftBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 3, includedLayouts, viewIdMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title binding counts too, because executeBindings runs it.
        if (includeBaseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set, and every mask tested in executeBindings contains
            // 64, so one pass refreshes all views.
            dirtyFlags = 64L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 24, 23 and 22 select the view model, click proxy and list adapter; the same ids go
        // to notifyPropertyChanged, and any other id returns false.
        if (24 == variableId) {
            setViewModel((DraftViewModel) variable);
        } else if (23 == variableId) {
            setClickProxy((DraftActivity.ClickProxy) variable);
        } else if (22 == variableId) {
            setListAdapter((ListAdapter<IShortVideoInfo, RecyclerView.ViewHolder>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onNotifyRecyclerChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onSubmitSizeChanged((MutableLiveData<List<IShortVideoInfo>>) object, fieldId);
        }
        return false;
    }

    public void setListAdapter(@Nullable ListAdapter<IShortVideoInfo, RecyclerView.ViewHolder> listAdapter) {
        this.mListAdapter = listAdapter;
        synchronized (this) {
            dirtyFlags |= 32L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    public void setClickProxy(@Nullable DraftActivity.ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public void setViewModel(@Nullable DraftViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Field id 0 is the only one that sets a bit and returns true, which makes the framework
     * request a rebind; the other two callbacks follow the same rule with bits 2 and 4.
     */
    public final boolean onTitleChanged(MutableLiveData<String> __titleField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onNotifyRecyclerChanged(MutableLiveData<Boolean> __statusField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSubmitSizeChanged(MutableLiveData<List<IShortVideoInfo>> __lists, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = dirtyFlags;
            dirtyFlags = 0;
        }
        String __titleValue = null;
        boolean __statusFieldValue = false;
        List<IShortVideoInfo> __listsValue = null;
        DraftViewModel viewModel = mViewModel;
        ListAdapter<IShortVideoInfo, RecyclerView.ViewHolder> listAdapter = mListAdapter;

        // 111 is every bit but 16, so the LiveData values are read unless the click proxy alone
        // changed.
        if ((dirtyFlag & 111L) != 0) {
            // 73 = 64 + 8 + 1: the title is read on a full rebind, a new view model or a title
            // change.
            if ((dirtyFlag & 73L) != 0) {
                MutableLiveData<String> title = null;
                if (viewModel != null) {
                    title = viewModel.getTitle();
                }
                // Moves the observer at slot 0 to the current LiveData; LiveData only reports back
                // once a lifecycle owner has been set through setLifecycleOwner.
                updateLiveDataRegistration(0, title);
                if (title != null) {
                    __titleValue = title.getValue();
                }
            }
            // 74 = 64 + 8 + 2 selects the recycler refresh flag.
            if ((dirtyFlag & 74L) != 0) {
                MutableLiveData<Boolean> notifyRecycler = null;
                if (viewModel != null) {
                    notifyRecycler = viewModel.getNotifyRecycler();
                }
                updateLiveDataRegistration(1, notifyRecycler);
                if (notifyRecycler != null) {
                    // safeUnbox turns a null Boolean into false, so an unset flag reads as false.
                    __statusFieldValue = ViewDataBinding.safeUnbox(notifyRecycler.getValue());
                }
            }
            // 108 = 64 + 32 + 8 + 4, so the list is also re-read when only the adapter changes;
            // for example setListAdapter sets 32, and since 32 & 108 is non-zero while 32 & 73 and
            // 32 & 74 are zero, only the list is fetched and passed on.
            if ((dirtyFlag & 108L) != 0) {
                MutableLiveData<List<IShortVideoInfo>> submitSize = null;
                if (viewModel != null) {
                    submitSize = viewModel.getSubmitSize();
                }
                updateLiveDataRegistration(2, submitSize);
                if (submitSize != null) {
                    __listsValue = submitSize.getValue();
                }
            }
        }

                // The back listener is a final field, so it is attached only on a full rebind.
                if ((dirtyFlag & 64L) != 0) {
                    this.includeBaseTitle.setClickBack(backClickListener);
        }
        if ((dirtyFlag & 73L) != 0) {
            this.includeBaseTitle.setTitle(__titleValue);
        }
        if ((dirtyFlag & 74L) != 0) {
            RecyclerViewBindingAdapter.notifyChange(recyclerView, __statusFieldValue);
        }
        if ((dirtyFlag & 108L) != 0) {
            // The adapter and the list are passed together, so a new adapter receives the current
            // list in the same pass.
            RecyclerViewBindingAdapter.baseData(recyclerView, listAdapter, __listsValue);
        }
        // Runs the included binding so its new title and listener reach its views now.
        ViewDataBinding.executeBindingsOn(includeBaseTitle);
    }

    @Nullable
    public final View.OnClickListener backClickListener = new OnClickListener(this, 1);

    /**
     * Only one listener exists, so position is not checked; the proxy is read at click time and a
     * null proxy ignores the click.
     */
    @Override
    public final void _internalCallbackOnClick(int position, View view) {
        final DraftActivity.ClickProxy clickProxy = mClickProxy;
        if (clickProxy != null) clickProxy.back();
    }

/**
 * Local field count 3 matches the three LiveData slots; bindings hold the root at 0, the recycler
 * view at 1 and the title include at 2.
 */
public ActivityDraftBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 3
            );
        this.includeBaseTitle = (IncludeBaseTitleBinding) bindings[2];
        setContainedBinding(this.includeBaseTitle);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(view);
        // Replaces the initial all-ones dirtyFlags with the full-rebind bit and schedules the
        // first pass.
        invalidateAll();
    }

}

/*
 * Declares the data-binding contract for the drafts screen. It holds three bindable variables: a
 * list adapter of short-video items, a click proxy and a view model. A concrete subclass applies
 * these to the views.
 */
package com.rennetia.quickcut.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.rennetia.quickcut.state.DraftViewModel;
import com.rennetia.quickcut.ui.DraftActivity;
import com.multitrack.api.IShortVideoInfo;

public abstract class ActivityDraftBinding extends ViewDataBinding {


    @Bindable
    public ListAdapter<IShortVideoInfo, RecyclerView.ViewHolder> mListAdapter;

    @Bindable
    public DraftActivity.ClickProxy mClickProxy;

    @Bindable
    public DraftViewModel mViewModel;

    public ActivityDraftBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

/*
 * Declares the base binding for the hand screen. It keeps the recycler view and title text passed
 * in. It also exposes three bindable variables: a list adapter, a click proxy and a view model.
 */
package com.rennetia.quickcut.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.rennetia.quickcut.MyTriple;
import com.rennetia.quickcut.state.HandViewModel;
import com.rennetia.quickcut.ui.HandActivity;

import java.util.ArrayList;

public abstract class ActivityHandBinding extends ViewDataBinding {


    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;

    /**
     * Each list item is a MyTriple of a String, a list of MyTriple of String, String and Boolean,
     * and a Boolean.
     */
    @Bindable
    public ListAdapter<MyTriple<String,ArrayList<MyTriple<String,String,Boolean>>,Boolean>, RecyclerView.ViewHolder> mListAdapter;

    @Bindable
    public HandActivity.ClickProxy mClickProxy;

    @Bindable
    public HandViewModel mViewModel;

    /**
     * The back layout argument is accepted but kept in no field.
     */
    public ActivityHandBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView titleText, RelativeLayout backLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

}

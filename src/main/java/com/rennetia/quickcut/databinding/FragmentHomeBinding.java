/*
 * Declares the bindable state for the home fragment layout. It holds a HomeViewModel, a click
 * proxy and a ListAdapter of IShortVideoInfo items for the list. It keeps four image views for
 * direct access. Layout expressions read the view model, proxy and adapter, while callers use the
 * image fields directly.
 */
package com.rennetia.quickcut.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.rennetia.quickcut.state.HomeViewModel;
import com.rennetia.quickcut.ui.fragment.HomeFragment;
import com.multitrack.api.IShortVideoInfo;

public abstract class FragmentHomeBinding extends ViewDataBinding {

    /**
     * The View Model.
     */
    @Bindable
    public HomeViewModel viewModel;

    /**
     * The click listener
     */
    @Bindable
    public HomeFragment.ClickProxy clickProxy;

    /**
     * The List Data
     */
    @Bindable
    public ListAdapter<IShortVideoInfo, RecyclerView.ViewHolder> adapter;

    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final ImageView fourthImage;

    /**
     * Only four of the seven views are stored: btn, manualCutout, clip and qrCode become
     * firstImage to fourthImage in that order. cutout, textView and rvContainer are not kept.
     */
    public FragmentHomeBinding(Object bindingComponent, View root, int localFieldCount, ImageView cutout, ImageView btn, ImageView manualCutout, ImageView clip, TextView textView, ImageView qrCode, RelativeLayout rvContainer) {
        super(bindingComponent, root, localFieldCount);
        this.firstImage = btn;
        this.secondImage = manualCutout;
        this.thirdImage = clip;
        this.fourthImage = qrCode;
    }
}

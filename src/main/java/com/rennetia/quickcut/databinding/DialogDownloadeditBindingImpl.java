/*
 * Binds the download dialog to its view model. Three observable fields drive the views: the tip
 * text, the progress and the image URL. Change callbacks and setViewModel only set dirtyFlags bits
 * and request a rebind. executeBindings snapshots and clears the bits, then refreshes only the
 * views whose bits are set. Bits: 1 tip, 2 progress, 4 image URL, 0x10 view model, 0x20 full
 * invalidation.
 */
package com.rennetia.quickcut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rennetia.quickcut.R;
import com.rennetia.quickcut.bindingadapter.ImageViewBindingAdapter;
import com.rennetia.quickcut.bindingadapter.ImageViewStrokeBindAdapter;
import com.rennetia.quickcut.dialog.DowmloadEditDialog;
import com.rennetia.quickcut.state.Dialog_DownLoadEditViewModel;
import com.rennetia.quickcut.widght.ImagViewStroke;

public class DialogDownloadeditBindingImpl extends DialogDownloadeditBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sparseIntArray;

    static {
        includedLayouts = null;
        // Views with id image_view are located into slot 3 of the mapped array even though they
        // carry no binding tag.
        sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.image_view, 3);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView textView;
    public long dirtyFlags;

    public DialogDownloadeditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: 0 is the root ConstraintLayout, 1 is the stroked image, 2 is
        // the tip TextView, and 3 is the view found by id image_view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sparseIntArray));
    }

    public DialogDownloadeditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The value 3 gives the observable slots: 0 is the tip, 1 is the progress and 2 is the
        // image URL, matching onFieldChange and executeBindings.
        super(bindingComponent, root, 3
                , (ImagViewStroke) objects[1]
                , (TextView) objects[3]
        );
        dirtyFlags = -1L;
        // Clears the tag on the bound view once mapBindings has located it.
        this.strokeImageView.setTag(null);
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        textView = (TextView) objects[2];
        textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setClickProxy(@Nullable DowmloadEditDialog.ClickProxy clickProxy) {

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 is in all three masks, so a full invalidation refreshes the image, the
            // progress and the text.
            dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // An unknown slot returns false and leaves dirtyFlags unchanged.
                return onShowtipChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onProgressChanged((ObservableField<Integer>) object, fieldId);
            case 2:
                return onImageUrlChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        // Id 20 routes to setClickProxy and 21 to setViewModel. Any other id returns false.
        if (20 == variableId) {
            setClickProxy((DowmloadEditDialog.ClickProxy) object);
        } else if (21 == variableId) {
            setViewModel((Dialog_DownLoadEditViewModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onShowtipChanged(ObservableField<String> viewmodelShowtipObservableField, int fieldId) {
        boolean result = true;
        // Only fieldId 0 marks the tip dirty. Other ids return false. The progress and image URL
        // callbacks below follow the same rule with bits 2 and 4.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
        } else {
            result = false;
        }
        return result;
    }

    public final boolean onProgressChanged(ObservableField<Integer> viewmodelProgressObservableField, int fieldId) {
        boolean result = true;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
        } else {
            result = false;
        }
        return result;
    }

    public final boolean onImageUrlChanged(ObservableField<String> viewmodelImageUrlObservableField, int fieldId) {
        boolean result = true;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
        } else {
            result = false;
        }
        return result;
    }

    public void setViewModel(@Nullable Dialog_DownLoadEditViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 is in every mask, so swapping the view model re-reads and re-registers all
            // three fields.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags inside the lock means changes that arrive during
            // binding set new bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewmodelImageUrlGetValue = null;
        int viewmodelProgressGetValue = 0;
        ObservableField<String> viewmodelShowtip = null;
        ObservableField<Integer> viewmodelProgress = null;
        ObservableField<String> viewmodelImageUrl = null;
        String viewmodelShowtipGetValue = null;
        Dialog_DownLoadEditViewModel viewModel = this.viewModel;
        Integer viewmodelProgressGet = null;

        // 0x37 is the union of the three masks below. The outer test skips every read when only
        // unrelated bits are set.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showtip
                    viewmodelShowtip = viewModel.getShowtipList();
                }
                // Keeps slot 0 registered on the current view model's tip field, or null, so later
                // tip changes reach onShowtipChanged.
                updateRegistration(0, viewmodelShowtip);


                if (viewmodelShowtip != null) {
                    // read viewModel.showtip.get()
                    viewmodelShowtipGetValue = viewmodelShowtip.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progress
                    viewmodelProgress = viewModel.getProgress();
                }
                updateRegistration(1, viewmodelProgress);


                if (viewmodelProgress != null) {
                    // read viewModel.progress.get()
                    viewmodelProgressGet = viewmodelProgress.get();
                }
                // read ViewDataBinding.safeUnbox(viewModel.progress.get())
                viewmodelProgressGetValue = ViewDataBinding.safeUnbox(viewmodelProgressGet);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewmodelImageUrl = viewModel.getImageUrl();
                }
                updateRegistration(2, viewmodelImageUrl);


                if (viewmodelImageUrl != null) {
                    // read viewModel.imageUrl.get()
                    viewmodelImageUrlGetValue = viewmodelImageUrl.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            // A null URL, from a missing view model or field, is passed on unchanged.
            ImageViewBindingAdapter.glideUrls(this.strokeImageView, viewmodelImageUrlGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            ImageViewStrokeBindAdapter.setProgressStorke(this.strokeImageView, viewmodelProgressGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The tip text goes to the TextView from slot 2. A null value is passed through as
            // null.
            TextViewBindingAdapter.setText(this.textView, viewmodelShowtipGetValue);
        }
    }
}

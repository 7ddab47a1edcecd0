/*
 * Declares the bindable state for a draft rename dialog. It holds a view model and a click proxy,
 * and keeps an image, a confirm button and the name input for direct access. The name EditText is
 * the field callers can read the typed name from.
 */
package com.rennetia.quickcut.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rennetia.quickcut.dialog.UpdateDraftNameDialog;
import com.rennetia.quickcut.state.Dialog_UpdateNameViewModel;

public abstract class DialogUpdateNameBinding extends ViewDataBinding {

    /**
     * The View Model.
     */
    @Bindable
    public Dialog_UpdateNameViewModel viewModel;

    /**
     * The click listener
     */
    @Bindable
    public UpdateDraftNameDialog.ClickProxy clickProxy;

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final EditText nameEditText;

    /**
     * The parameter uButton is stored as imageView. confirmButton and nameEditText keep their own
     * names.
     */
    public DialogUpdateNameBinding(Object bindingComponent, View root, int localFieldCount, ImageView uButton, Button confirmButton, EditText nameEditText) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = uButton;
        this.confirmButton = confirmButton;
        this.nameEditText = nameEditText;
    }
}

/*
 * Declares the bindable state for the activation code dialog layout. It holds a view model, a
 * click proxy and two text views kept for direct access.
 */
package com.rennetia.quickcut.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rennetia.quickcut.dialog.ActivationCodeDialog;
import com.rennetia.quickcut.state.Dialog_ActivationCodeViewModel;

public abstract class DialogCodeBinding extends ViewDataBinding {
    /**
     * The View Model.
     */
    @Bindable
    public Dialog_ActivationCodeViewModel viewModel;

    @Bindable
    public ActivationCodeDialog.ClickProxy clickProxy;

    @NonNull
    public final TextView primaryTextView;
    @NonNull
    public final TextView secondaryTextView;

    /**
     * The first TextView argument becomes primaryTextView and the second becomes
     * secondaryTextView. Callers must pass them in that order.
     */
    public DialogCodeBinding(Object bindingComponent, View root, int localFieldCount, TextView codeEditText, TextView confirmButton) {
        super(bindingComponent, root, localFieldCount);
        this.primaryTextView = codeEditText;
        this.secondaryTextView = confirmButton;
    }
}

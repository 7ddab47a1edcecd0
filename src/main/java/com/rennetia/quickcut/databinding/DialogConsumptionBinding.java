/*
 * Declares the bindable state for a consumption dialog. It holds a text string and a click proxy
 * for layout expressions, and keeps the dialog's ConstraintLayout as rootLayout.
 */
package com.rennetia.quickcut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rennetia.quickcut.dialog.ConsumptionDialog;

public abstract class DialogConsumptionBinding extends ViewDataBinding {

    @Bindable
    public String text;

    @Bindable
    public ConsumptionDialog.ClickProxy clickProxy;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The one view argument is stored as rootLayout. It is the only view field this class keeps.
     */
    public DialogConsumptionBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout constraintLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = constraintLayout;
    }
}

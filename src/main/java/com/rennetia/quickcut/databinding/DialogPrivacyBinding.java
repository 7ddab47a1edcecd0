/*
 * Declares the bindable state for a privacy dialog. It holds the styled text as a SpannableString
 * so spans such as links or colours reach the layout intact. It also holds a click proxy and two
 * text views.
 */
package com.rennetia.quickcut.databinding;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rennetia.quickcut.dialog.PrivacyDialog;

public abstract class DialogPrivacyBinding extends ViewDataBinding {

    @Bindable
    public SpannableString privacyText;

    @Bindable
    public PrivacyDialog.ClickProxy clickProxy;

    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;

    /**
     * agreeTextView becomes firstTextView and disagreeTextView becomes secondTextView. Callers
     * must keep this argument order.
     */
    public DialogPrivacyBinding(Object bindingComponent, View root, int localFieldCount, TextView agreeTextView, TextView disagreeTextView) {
        super(bindingComponent, root, localFieldCount);
        this.firstTextView = agreeTextView;
        this.secondTextView = disagreeTextView;
    }
}

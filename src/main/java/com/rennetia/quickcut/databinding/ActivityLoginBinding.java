/*
 * Abstract binding for a login screen. It keeps the title text and the login button, and declares
 * three bindable variables: a view model, a click proxy and a SpannableString message.
 */
package com.rennetia.quickcut.databinding;

import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rennetia.quickcut.state.LoginViewModel;
import com.rennetia.quickcut.ui.LoginActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton loginButton;

  @Bindable
  public LoginViewModel mViewModel;

  @Bindable
  public LoginActivity.ClickProxy mClickProxy;

  @Bindable
  public SpannableString mMessageText;

  /**
   * Views arrive positionally, so callers must pass them in exactly this order. The component,
   * root and local field count go straight to ViewDataBinding, and the two view fields are final
   * and set only here.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView logoImage, TextView titleText, LinearLayout typeGroup,
      MaterialButton loginButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.loginButton = loginButton;
  }
}

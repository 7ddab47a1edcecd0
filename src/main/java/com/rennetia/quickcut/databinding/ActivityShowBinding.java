/*
 * Declares the bindable click proxy and view model of a screen and keeps no view references at
 * this level. The constructor only forwards its arguments to ViewDataBinding.
 */
package com.rennetia.quickcut.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rennetia.quickcut.state.ShowViewModel;
import com.rennetia.quickcut.ui.ShowActivity;

public abstract class ActivityShowBinding extends ViewDataBinding {
  @Bindable
  public ShowActivity.ClickProxy mClickProxy;

  @Bindable
  public ShowViewModel mViewModel;

  public ActivityShowBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}

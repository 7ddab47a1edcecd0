/*
 * Declares the bindable click proxy and view model for a screen and keeps a reference to its root
 * constraint layout. The constructor sets that reference after the base class records the binding
 * component, root and observed-field count.
 */
package com.rennetia.quickcut.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rennetia.quickcut.state.SelectEditViewModel;
import com.rennetia.quickcut.ui.SelectEditVideoActivity;

public abstract class ActivitySelectEditVideoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  public SelectEditVideoActivity.ClickProxy mClickProxy;

  @Bindable
  public SelectEditViewModel mViewModel;

  public ActivitySelectEditVideoBinding(Object bindingComponent, View root,
      int localFieldCount, ConstraintLayout rootLayout, LinearLayout titleTextLayout) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
  }
}

/*
 * Declares the bindable click proxy, view model and a list adapter of Scene items for a screen
 * whose binding keeps only a reference to its root constraint layout. The constructor forwards the
 * binding component, root and observed-field count to ViewDataBinding.
 */
package com.rennetia.quickcut.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.rennetia.quickcut.state.RenderViewModel;
import com.rennetia.quickcut.ui.RenderActivity;
import com.vecore.models.Scene;

public abstract class ActivityRenderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  public RenderActivity.ClickProxy mClickProxy;

  @Bindable
  public RenderViewModel mViewModel;

  /**
   * Typed with Scene items, so any adapter set here must list Scene objects.
   */
  @Bindable
  public ListAdapter<Scene, RecyclerView.ViewHolder> mAdapter;

  public ActivityRenderBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView close, ConstraintLayout rootLayout, LinearLayout titleTextLayout) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
  }
}

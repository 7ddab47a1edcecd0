/*
 * Holds typed references to the rows, texts and button of a screen, plus two bindable variables, a
 * click proxy and a view model, that a concrete subclass fills in and binds. The constructor hands
 * the binding component, root view and observed-field count to ViewDataBinding, then stores each
 * view that the subclass later wires to click listeners or text.
 */
package com.rennetia.quickcut.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rennetia.quickcut.state.MoreViewModel;
import com.rennetia.quickcut.ui.MoreActivity;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityMoreBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout aboutUsLayout;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final RelativeLayout clearCacheLayout;

  @NonNull
  public final RelativeLayout clickVersionLayout;

  @NonNull
  public final RelativeLayout destroyUserLayout;

  @NonNull
  public final RelativeLayout praiseLayout;

  @NonNull
  public final RelativeLayout privacyAgreementLayout;

  @NonNull
  public final MaterialButton unloginButton;

  @NonNull
  public final RelativeLayout userAgreementLayout;

  @NonNull
  public final TextView cacheSizeText;

  /**
   * The subclass's setter assigns this, and its click callback reads it at tap time to pick which
   * proxy method runs.
   */
  @Bindable
  public MoreActivity.ClickProxy mClickProxy;

  /**
   * The subclass reads three observable strings from this model to fill the version text, the
   * cache-size text and the included title.
   */
  @Bindable
  public MoreViewModel mViewModel;

  /**
   * Argument order is fixed by the subclass, which passes views out of its bindings array by slot
   * number. Reordering parameters here needs a matching change there, or views land in the wrong
   * fields.
   */
  public ActivityMoreBinding(Object bindingComponent, View root, int localFieldCount,
      RelativeLayout aboutUsLayout, TextView versionText, RelativeLayout clearCacheLayout,
      TextView cacheSizeText, ImageView imageView10, ImageView imageView11, ImageView imageView3,
      ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7,
      RelativeLayout praiseLayout, RelativeLayout privacyAgreementLayout,
      MaterialButton unloginButton, RelativeLayout destroyUserLayout,
      RelativeLayout userAgreementLayout, RelativeLayout clickVersionLayout) {
    super(bindingComponent, root, localFieldCount);
    this.aboutUsLayout = aboutUsLayout;
    this.versionText = versionText;
    this.clearCacheLayout = clearCacheLayout;
    this.cacheSizeText = cacheSizeText;
    this.praiseLayout = praiseLayout;
    this.privacyAgreementLayout = privacyAgreementLayout;
    this.unloginButton = unloginButton;
    this.destroyUserLayout = destroyUserLayout;
    this.userAgreementLayout = userAgreementLayout;
    this.clickVersionLayout = clickVersionLayout;
  }
}

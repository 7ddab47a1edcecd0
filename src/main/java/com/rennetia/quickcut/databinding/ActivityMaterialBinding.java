/*
 * Abstract binding for a material screen with a ViewPager, a checkbox, an avatar, several text
 * views and a video player. It keeps nine of these views in final fields and declares five
 * bindable variables: a view model, a click proxy, a title adapter, a state holder and a list
 * adapter over MyPair items. All view fields are assigned once in the constructor.
 */
package com.rennetia.quickcut.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rennetia.quickcut.MyPair;
import com.rennetia.quickcut.adapter.MaterialTitleAdapter;
import com.rennetia.quickcut.helper.IjkVideo;
import com.rennetia.quickcut.state.MaterialViewModel;
import com.rennetia.quickcut.ui.MaterialActivity;
import com.google.android.material.imageview.ShapeableImageView;

import common.page.state.StateHolder;

public abstract class ActivityMaterialBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final IjkVideo videoView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView countText;

  @Bindable
  public MaterialViewModel mViewModel;

  @Bindable
  public MaterialActivity.ClickProxy mClickProxy;

  @Bindable
  public MaterialTitleAdapter mTitleAdapter;

  @Bindable
  public StateHolder mStateHolder;

  /**
   * The list adapter's items are MyPair<String, Boolean>, and its holders are plain
   * RecyclerView.ViewHolder.
   */
  @Bindable
  public ListAdapter<MyPair<String, Boolean>, RecyclerView.ViewHolder> mAdapter;

  /**
   * Views are taken positionally in this fixed order, so callers must match it exactly; the local
   * field count is handed to ViewDataBinding, which sizes its observer slots from it.
   */
  public ActivityMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewPager, TextView tagText, CheckBox checkBox, ShapeableImageView avatarImage,
      TextView titleText, TextView subtitleText, TextView timeText, IjkVideo videoView,
      LinearLayout emptyWarn, TextView descText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.checkBox = checkBox;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.videoView = videoView;
    this.descText = descText;
    this.countText = countText;
  }
}

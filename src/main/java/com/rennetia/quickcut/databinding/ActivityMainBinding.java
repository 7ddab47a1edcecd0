/*
 * Abstract binding for the main screen. It exposes the MagicIndicator and the ViewPager plus the
 * bindable view model, bottom adapter and pager adapter, which ActivityMainBindingImpl sets and
 * applies to those two views.
 */
package com.rennetia.quickcut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rennetia.quickcut.adapter.MainButtomAdapter;
import com.rennetia.quickcut.adapter.MainPagerAdapter;
import com.rennetia.quickcut.state.MainViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  public MainViewModel mViewModel;

  @Bindable
  public MainButtomAdapter mBottomAdapter;

  @Bindable
  public MainPagerAdapter mPagerAdapter;

  /**
   * ActivityMainBindingImpl calls this with bindings slot 2 as the indicator and slot 1 as the
   * ViewPager.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator indicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.viewPager = viewPager;
  }
}

/*
 * Holds direct references to the views of the order_activity_history layout, and returns instances
 * either by inflating that layout or by attaching to a root view that is already inflated. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id.
 * The views arrive through the protected constructor, which OrderActivityHistoryBindingImpl calls
 * after mapping the view tree.
 */
package com.obsalia.nahuobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.widget.MyTabLayout;

public abstract class OrderActivityHistoryBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the view array that OrderActivityHistoryBindingImpl gets from
   * mapBindings. The three radio buttons come from slots 5 to 7, and their group comes from slot
   * 4.
   */
  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final RadioButton rbTab01;

  @NonNull
  public final RadioButton rbTab02;

  @NonNull
  public final RadioButton rbTab03;

  @NonNull
  public final RadioGroup rgTabType;

  @NonNull
  public final MyTabLayout tabLayout;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Arguments are positional, so the Impl's casts must follow this order. The Impl passes 0 for
   * _localFieldCount, so the base class tracks no observable fields. Each view is stored unchanged
   * in its final field.
   */
  protected OrderActivityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etSearch, RadioButton rbTab01, RadioButton rbTab02, RadioButton rbTab03,
      RadioGroup rgTabType, MyTabLayout tabLayout, TextView tvScreen, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.rbTab01 = rbTab01;
    this.rbTab02 = rbTab02;
    this.rbTab03 = rbTab03;
    this.rgTabType = rgTabType;
    this.tabLayout = tabLayout;
    this.tvScreen = tvScreen;
    this.viewPager = viewPager;
  }

  @NonNull
  public static OrderActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. With attachToRoot true the inflated tree
    // is added to root. With false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderActivityHistoryBinding>inflateInternal(inflater, R.layout.order_activity_history, root, attachToRoot, component);
  }

  @NonNull
  public static OrderActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the caller must add the returned root view to
    // a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderActivityHistoryBinding>inflateInternal(inflater, R.layout.order_activity_history, null, false, component);
  }

  public static OrderActivityHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderActivityHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated order_activity_history layout. The cast narrows the
    // ViewDataBinding that the base bind returns.
    return (OrderActivityHistoryBinding)bind(component, view, R.layout.order_activity_history);
  }
}

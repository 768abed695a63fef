/*
 * Gives typed access to the three filter radio buttons and the two lists of the
 * order_activity_details layout, plus static methods that inflate the layout or bind a view
 * already inflated from it. Overloads without a component fetch DataBindingUtil's default and
 * forward to those that take one. The views reach the final fields once, through the constructor
 * that a subclass calls with them already cast.
 */
package com.obsalia.nahuobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obsalia.nahuobao.R;

/**
 * Holds the info list, the three filter tabs and the shop tree list of order_activity_details. The
 * title bar comes from an include without an id, so it has no field.
 */
public abstract class OrderActivityDetailsBinding extends ViewDataBinding {
  /**
   * The three tabs are separate RadioButtons; which one is checked is read from the views
   * themselves, not held in this binding.
   */
  @NonNull
  public final RadioButton rbTab01;

  @NonNull
  public final RadioButton rbTab02;

  @NonNull
  public final RadioButton rbTab03;

  /**
   * The two lists are distinct views, and each needs its own adapter and layout manager.
   */
  @NonNull
  public final RecyclerView recyclerInfoView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameters are in alphabetical field order, and a subclass must pass the views in exactly this
   * order.
   */
  protected OrderActivityDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbTab01, RadioButton rbTab02, RadioButton rbTab03, RecyclerView recyclerInfoView,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbTab01 = rbTab01;
    this.rbTab02 = rbTab02;
    this.rbTab03 = rbTab03;
    this.recyclerInfoView = recyclerInfoView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static OrderActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is applied only when root is not null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is the subclass instance built for this layout, returned as this base type.
    return ViewDataBinding.<OrderActivityDetailsBinding>inflateInternal(inflater, R.layout.order_activity_details, root, attachToRoot, component);
  }

  @NonNull
  public static OrderActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the XML layout params of the top view are dropped.
    return ViewDataBinding.<OrderActivityDetailsBinding>inflateInternal(inflater, R.layout.order_activity_details, null, false, component);
  }

  public static OrderActivityDetailsBinding bind(@NonNull View view) {
    // The default component is null unless the app set one through
    // DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderActivityDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated order_activity_details hierarchy.
    return (OrderActivityDetailsBinding)bind(component, view, R.layout.order_activity_details);
  }
}

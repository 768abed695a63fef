/*
 * Gives typed access to five views of the custom_order_menu_view layout: a Material TabLayout, two
 * RecyclerViews and two TextViews. inflate creates the layout, and bind wraps a view already
 * inflated from it. Each returns the generated subclass, and the views are read from its public
 * final fields.
 */
package com.obsalia.nahuobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.obsalia.nahuobao.R;

/**
 * Holds the views of custom_order_menu_view: the take and return tabs, their label lists and the
 * two buttons below.
 */
public abstract class CustomOrderMenuViewBinding extends ViewDataBinding {

  /**
   * Set once by the constructor from the view under rv_return_label.
   */
  @NonNull
  public final RecyclerView rvReturnLabel;

  /**
   * Set once from the view under rv_take_label.
   */
  @NonNull
  public final RecyclerView rvTakeLabel;

  /**
   * Set once from the view under tab_layout; the layout must contain a Material TabLayout there.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Set once from the view under tv_has_take_return.
   */
  @NonNull
  public final TextView tvHasTakeReturn;

  /**
   * Set once from the view under tv_pack_up.
   */
  @NonNull
  public final TextView tvPackUp;

  /**
   * The subclass passes the views already cast, in the order of the fields above.
   */
  protected CustomOrderMenuViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvReturnLabel, RecyclerView rvTakeLabel, TabLayout tabLayout,
      TextView tvHasTakeReturn, TextView tvPackUp) {
    // The subclass passes 0 as the local field count, because the layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvReturnLabel = rvReturnLabel;
    this.rvTakeLabel = rvTakeLabel;
    this.tabLayout = tabLayout;
    this.tvHasTakeReturn = tvHasTakeReturn;
    this.tvPackUp = tvPackUp;
  }

  @NonNull
  public static CustomOrderMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil; attachToRoot decides whether the tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomOrderMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.custom_order_menu_view and returns its binding, typed by
    // the type argument.
    return ViewDataBinding.<CustomOrderMenuViewBinding>inflateInternal(inflater, R.layout.custom_order_menu_view, root, attachToRoot, component);
  }

  @NonNull
  public static CustomOrderMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout params are not resolved against one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomOrderMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the new tree unattached.
    return ViewDataBinding.<CustomOrderMenuViewBinding>inflateInternal(inflater, R.layout.custom_order_menu_view, null, false, component);
  }

  @NonNull
  public static CustomOrderMenuViewBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomOrderMenuViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from custom_order_menu_view, the layout id given to
    // ViewDataBinding.bind.
    return (CustomOrderMenuViewBinding)bind(component, view, R.layout.custom_order_menu_view);
  }
}

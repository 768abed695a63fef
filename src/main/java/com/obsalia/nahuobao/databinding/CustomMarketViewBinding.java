/*
 * Gives typed access to the three RecyclerViews of the custom_market_view layout. The inflate
 * overloads inflate the layout, and bind wraps a view already inflated from it. The generated
 * subclass is returned, and its public final fields hold the lists.
 */
package com.obsalia.nahuobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obsalia.nahuobao.R;

/**
 * Holds the three lists of custom_market_view: markets, floors and doors, side by side.
 */
public abstract class CustomMarketViewBinding extends ViewDataBinding {

  /**
   * Set once by the constructor from the view under rv_door.
   */
  @NonNull
  public final RecyclerView rvDoor;

  /**
   * Set once from the view under rv_primary.
   */
  @NonNull
  public final RecyclerView rvPrimary;

  /**
   * Set once from the view under rv_secondary.
   */
  @NonNull
  public final RecyclerView rvSecondary;

  /**
   * The subclass passes the views already cast, in the order of the fields above.
   */
  protected CustomMarketViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvDoor, RecyclerView rvPrimary, RecyclerView rvSecondary) {
    // The subclass passes 0 as the local field count, since the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDoor = rvDoor;
    this.rvPrimary = rvPrimary;
    this.rvSecondary = rvSecondary;
  }

  @NonNull
  public static CustomMarketViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil; with attachToRoot true, the tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomMarketViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.custom_market_view and returns its binding, typed by the
    // type argument.
    return ViewDataBinding.<CustomMarketViewBinding>inflateInternal(inflater, R.layout.custom_market_view, root, attachToRoot, component);
  }

  @NonNull
  public static CustomMarketViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates without a parent, so the root's layout params are not resolved against one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomMarketViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree.
    return ViewDataBinding.<CustomMarketViewBinding>inflateInternal(inflater, R.layout.custom_market_view, null, false, component);
  }

  @NonNull
  public static CustomMarketViewBinding bind(@NonNull View view) {
    // Fills in the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomMarketViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from custom_market_view.
    return (CustomMarketViewBinding)bind(component, view, R.layout.custom_market_view);
  }
}

/*
 * Gives typed access to two TextViews of the check_item layout. inflate creates the layout, and
 * bind wraps an existing view from it; both return the generated subclass.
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

import com.obsalia.nahuobao.R;

/**
 * Holds the views of check_item: the customer and its style and piece counts.
 */
public abstract class CheckItemBinding extends ViewDataBinding {

  /**
   * Set once from the view under tv_customer.
   */
  @NonNull
  public final TextView tvCustomer;

  /**
   * Set once from the view under tv_info.
   */
  @NonNull
  public final TextView tvInfo;

  /**
   * The subclass passes the views already cast, in the order of the fields above.
   */
  protected CheckItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCustomer, TextView tvInfo) {
    // Receives 0 as the local field count from the subclass, because the layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCustomer = tvCustomer;
    this.tvInfo = tvInfo;
  }

  @NonNull
  public static CheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil; attachToRoot controls whether the tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.check_item and returns its binding, typed by the type
    // argument.
    return ViewDataBinding.<CheckItemBinding>inflateInternal(inflater, R.layout.check_item, root, attachToRoot, component);
  }

  @NonNull
  public static CheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout params are not resolved against one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the tree detached.
    return ViewDataBinding.<CheckItemBinding>inflateInternal(inflater, R.layout.check_item, null, false, component);
  }

  @NonNull
  public static CheckItemBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from check_item.
    return (CheckItemBinding)bind(component, view, R.layout.check_item);
  }
}

/*
 * Offers four typed view fields for order_fragment_finish (a RecyclerView, a SmartRefreshLayout
 * and two TextViews) along with static inflate and bind methods that create them. Every overload
 * reaches ViewDataBinding with R.layout.order_fragment_finish. ViewDataBinding then creates the
 * subclass registered for that layout, which finds the views and calls the protected constructor.
 * Overloads without a component use DataBindingUtil's default one.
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

import com.obsalia.nahuobao.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the finished-order list of order_fragment_finish and the two amount texts of its bottom
 * bar: rlBottom12 for takes, rlBottom22 for returns.
 */
public abstract class OrderFragmentFinishBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView rlBottom12;

  @NonNull
  public final TextView rlBottom22;

  /**
   * The two amount texts share the TextView type, so a subclass that passes them in the wrong
   * order still compiles and shows take amounts where return amounts belong.
   */
  protected OrderFragmentFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView rlBottom12,
      TextView rlBottom22) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlBottom12 = rlBottom12;
    this.rlBottom22 = rlBottom22;
  }

  @NonNull
  public static OrderFragmentFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderFragmentFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderFragmentFinishBinding>inflateInternal(inflater, R.layout.order_fragment_finish, root, attachToRoot, component);
  }

  @NonNull
  public static OrderFragmentFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderFragmentFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached hierarchy whose root has no layout
    // params until it is added to a parent.
    return ViewDataBinding.<OrderFragmentFinishBinding>inflateInternal(inflater, R.layout.order_fragment_finish, null, false, component);
  }

  public static OrderFragmentFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderFragmentFinishBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated order_fragment_finish hierarchy.
    return (OrderFragmentFinishBinding)bind(component, view, R.layout.order_fragment_finish);
  }
}

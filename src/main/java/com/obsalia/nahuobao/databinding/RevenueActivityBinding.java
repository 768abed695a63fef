/*
 * Declares the two view references of the revenue_activity layout, a SmartRefreshLayout and a
 * RecyclerView, plus static factories for that layout. Every inflate path ends in
 * ViewDataBinding.inflateInternal with R.layout.revenue_activity, and every bind path ends in
 * ViewDataBinding.bind with the same id. The shorter overloads supply DataBindingUtil's default
 * component.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RevenueActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Both fields are set once here, in the order the parameters appear.
   */
  protected RevenueActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static RevenueActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RevenueActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RevenueActivityBinding>inflateInternal(inflater, R.layout.revenue_activity, root, attachToRoot, component);
  }

  @NonNull
  public static RevenueActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RevenueActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RevenueActivityBinding>inflateInternal(inflater, R.layout.revenue_activity, null, false, component);
  }

  /**
   * The view must come from R.layout.revenue_activity, since the result is cast to this type.
   */
  public static RevenueActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RevenueActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (RevenueActivityBinding)bind(component, view, R.layout.revenue_activity);
  }
}

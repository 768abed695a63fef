/*
 * Declares the four view references of the revenue_month layout: a RecyclerView, two
 * AppCompatTextViews and a RelativeLayout. It also provides the static factories that create a
 * binding for it. Inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.revenue_month, and bind overloads end in ViewDataBinding.bind with the same id. The
 * short forms pass DataBindingUtil's default component.
 */
package com.obsalia.nahuobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obsalia.nahuobao.R;

public abstract class RevenueMonthBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerItemView;

  @NonNull
  public final AppCompatTextView revenueItemDis;

  @NonNull
  public final AppCompatTextView revenueItemTime;

  @NonNull
  public final RelativeLayout revenueItemTop;

  /**
   * Fields are assigned in parameter order. revenueItemDis and revenueItemTime share a type, so
   * swapping them would still compile.
   */
  protected RevenueMonthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerItemView, AppCompatTextView revenueItemDis,
      AppCompatTextView revenueItemTime, RelativeLayout revenueItemTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerItemView = recyclerItemView;
    this.revenueItemDis = revenueItemDis;
    this.revenueItemTime = revenueItemTime;
    this.revenueItemTop = revenueItemTop;
  }

  @NonNull
  public static RevenueMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RevenueMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RevenueMonthBinding>inflateInternal(inflater, R.layout.revenue_month, root, attachToRoot, component);
  }

  @NonNull
  public static RevenueMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RevenueMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RevenueMonthBinding>inflateInternal(inflater, R.layout.revenue_month, null, false, component);
  }

  /**
   * Expects the root of a tree inflated from R.layout.revenue_month, since the two-argument form
   * casts the result to this type.
   */
  public static RevenueMonthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RevenueMonthBinding bind(@NonNull View view, @Nullable Object component) {
    return (RevenueMonthBinding)bind(component, view, R.layout.revenue_month);
  }
}

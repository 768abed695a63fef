/*
 * Gives typed access to the six views of the revenue_month_item layout, and creates that binding
 * either by inflating the layout or by binding a view that already holds it. Each overload without
 * a component fetches the default DataBindingComponent and forwards to the deprecated overload
 * that takes one. Those overloads hand the layout id to ViewDataBinding and cast the result, which
 * is an instance of a concrete subclass. The fields are final and are set once, by the protected
 * constructor.
 */
package com.obsalia.nahuobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obsalia.nahuobao.R;

/**
 * Holds the views of one revenue_month_item row: the payment icon, title, time, counts, amount and
 * the arrow on the right.
 */
public abstract class RevenueMonthItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView revenueItemAmount;

  @NonNull
  public final ImageView revenueItemCellRight;

  @NonNull
  public final TextView revenueItemNum;

  @NonNull
  public final TextView revenueItemTime;

  @NonNull
  public final TextView revenueItemTitle;

  /**
   * Parameters are in field-name order, not layout order, and RevenueMonthItemBindingImpl passes
   * slots 1, 5, 6, 4, 3 and 2 to match. The two ImageViews and four TextViews share types, so a
   * swapped argument still compiles and wires the wrong view.
   */
  protected RevenueMonthItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView revenueItemAmount, ImageView revenueItemCellRight,
      TextView revenueItemNum, TextView revenueItemTime, TextView revenueItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.revenueItemAmount = revenueItemAmount;
    this.revenueItemCellRight = revenueItemCellRight;
    this.revenueItemNum = revenueItemNum;
    this.revenueItemTime = revenueItemTime;
    this.revenueItemTitle = revenueItemTitle;
  }

  /**
   * With attachToRoot true the row is added to root. With false, root only supplies layout
   * parameters and the caller adds the row itself.
   */
  @NonNull
  public static RevenueMonthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RevenueMonthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RevenueMonthItemBinding>inflateInternal(inflater, R.layout.revenue_month_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout attributes that need a parent's LayoutParams are not
   * applied until the row is added to a parent.
   */
  @NonNull
  public static RevenueMonthItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RevenueMonthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RevenueMonthItemBinding>inflateInternal(inflater, R.layout.revenue_month_item, null, false, component);
  }

  public static RevenueMonthItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RevenueMonthItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated revenue_month_item hierarchy.
    return (RevenueMonthItemBinding)bind(component, view, R.layout.revenue_month_item);
  }
}

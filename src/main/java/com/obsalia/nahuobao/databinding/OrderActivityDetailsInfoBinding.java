/*
 * Gives typed access to the two TextViews of one order_activity_details_info row, made either by
 * inflating that layout or by binding a view already inflated from it. Each inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.order_activity_details_info. That call creates the subclass registered for the layout,
 * which finds the views and passes them to the protected constructor. The overloads without a
 * component argument pass DataBindingUtil's default component.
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
 * Holds the title and value texts of one order_activity_details_info row.
 */
public abstract class OrderActivityDetailsInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView infoItemSubtitle;

  @NonNull
  public final TextView infoItemTitle;

  /**
   * Subclasses call this with the views they found by id. The subtitle comes before the title
   * because parameters follow field-name order, not layout order. Both are TextViews, so passing
   * them swapped still compiles and puts each text in the other's view.
   */
  protected OrderActivityDetailsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView infoItemSubtitle, TextView infoItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoItemSubtitle = infoItemSubtitle;
    this.infoItemTitle = infoItemTitle;
  }

  @NonNull
  public static OrderActivityDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderActivityDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderActivityDetailsInfoBinding>inflateInternal(inflater, R.layout.order_activity_details_info, root, attachToRoot, component);
  }

  @NonNull
  public static OrderActivityDetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderActivityDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root's layout_ attributes have nothing to resolve against, so whoever
    // adds this row to a parent later must supply its layout params.
    return ViewDataBinding.<OrderActivityDetailsInfoBinding>inflateInternal(inflater, R.layout.order_activity_details_info, null, false, component);
  }

  public static OrderActivityDetailsInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderActivityDetailsInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated order_activity_details_info hierarchy.
    return (OrderActivityDetailsInfoBinding)bind(component, view, R.layout.order_activity_details_info);
  }
}

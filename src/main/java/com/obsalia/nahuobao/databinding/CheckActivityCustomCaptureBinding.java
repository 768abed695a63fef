/*
 * Data binding class for the check_activity_custom_capture layout, exposing fifteen of its views
 * as final fields: two submit ButtonViews, a FrameLayout container, a back image, a customer
 * layout with its RecyclerView, eight TextViews, and viewfinderView, which is typed only as View.
 * A concrete subclass supplies the resolved views through the protected constructor. Every static
 * inflate and bind overload resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.check_activity_custom_capture, and the overloads without a component fall back to
 * DataBindingUtil's default component.
 */
package com.obsalia.nahuobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obsalia.nahuobao.R;
import com.xuexiang.xui.widget.button.ButtonView;

public abstract class CheckActivityCustomCaptureBinding extends ViewDataBinding {

  @NonNull
  public final ButtonView btnReturnSubmit;

  @NonNull
  public final ButtonView btnTakeSubmit;

  @NonNull
  public final FrameLayout flZxingContainer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RelativeLayout llCustomerLayout;

  @NonNull
  public final RecyclerView rvCustomer;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvCustomerMore;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvItemNo;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvShopCode;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvStoreWarehouse;

  /**
   * Typed as plain View, so callers have to cast it before using any methods of its real class.
   */
  @NonNull
  public final View viewfinderView;

  /**
   * Parameter order fixes which view lands in which field; with eight TextView parameters in a
   * row, a swapped argument would compile and bind the wrong text view.
   */
  protected CheckActivityCustomCaptureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ButtonView btnReturnSubmit, ButtonView btnTakeSubmit,
      FrameLayout flZxingContainer, AppCompatImageView ivBack, RelativeLayout llCustomerLayout,
      RecyclerView rvCustomer, TextView tvColor, TextView tvCustomerMore, TextView tvCustomerName,
      TextView tvItemNo, TextView tvQty, TextView tvShopCode, TextView tvSize,
      TextView tvStoreWarehouse, View viewfinderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReturnSubmit = btnReturnSubmit;
    this.btnTakeSubmit = btnTakeSubmit;
    this.flZxingContainer = flZxingContainer;
    this.ivBack = ivBack;
    this.llCustomerLayout = llCustomerLayout;
    this.rvCustomer = rvCustomer;
    this.tvColor = tvColor;
    this.tvCustomerMore = tvCustomerMore;
    this.tvCustomerName = tvCustomerName;
    this.tvItemNo = tvItemNo;
    this.tvQty = tvQty;
    this.tvShopCode = tvShopCode;
    this.tvSize = tvSize;
    this.tvStoreWarehouse = tvStoreWarehouse;
    this.viewfinderView = viewfinderView;
  }

  @NonNull
  public static CheckActivityCustomCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so the same inflation path runs as in the four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckActivityCustomCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the parent lets the layout's root layout params be resolved against it even when
    // attachToRoot is false.
    return ViewDataBinding.<CheckActivityCustomCaptureBinding>inflateInternal(inflater, R.layout.check_activity_custom_capture, root, attachToRoot, component);
  }

  @NonNull
  public static CheckActivityCustomCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckActivityCustomCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to place the returned root
    // view.
    return ViewDataBinding.<CheckActivityCustomCaptureBinding>inflateInternal(inflater, R.layout.check_activity_custom_capture, null, false, component);
  }

  @NonNull
  public static CheckActivityCustomCaptureBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of building a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckActivityCustomCaptureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when the view came from the check_activity_custom_capture layout.
    return (CheckActivityCustomCaptureBinding)bind(component, view, R.layout.check_activity_custom_capture);
  }
}

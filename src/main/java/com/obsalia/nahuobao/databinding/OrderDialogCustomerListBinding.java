/*
 * Wraps the order_dialog_customer_list layout, which has a text field, two buttons, a close image
 * and a RecyclerView inside a SmartRefreshLayout, and exposes each view as a public final field.
 * Instances are made by the inflate overloads, which call ViewDataBinding.inflateInternal with
 * R.layout.order_dialog_customer_list, or by bind on an existing root. A subclass supplies the
 * views in the order the protected constructor lists them.
 */
package com.obsalia.nahuobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obsalia.nahuobao.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.button.ButtonView;

public abstract class OrderDialogCustomerListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText item01Tx;

  @NonNull
  public final ButtonView itemBtn1;

  @NonNull
  public final ButtonView itemBtn2;

  @NonNull
  public final ImageView itemClose;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCustomer;

  /**
   * The view arguments are positional and stored unchanged. A subclass must pass them in exactly
   * this order, or a view would land in a field of another type.
   */
  protected OrderDialogCustomerListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText item01Tx, ButtonView itemBtn1, ButtonView itemBtn2,
      ImageView itemClose, SmartRefreshLayout refreshLayout, RecyclerView rvCustomer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item01Tx = item01Tx;
    this.itemBtn1 = itemBtn1;
    this.itemBtn2 = itemBtn2;
    this.itemClose = itemClose;
    this.refreshLayout = refreshLayout;
    this.rvCustomer = rvCustomer;
  }

  @NonNull
  public static OrderDialogCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. When attachToRoot is false, root only supplies
    // layout parameters and the inflated view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderDialogCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderDialogCustomerListBinding>inflateInternal(inflater, R.layout.order_dialog_customer_list, root, attachToRoot, component);
  }

  @NonNull
  public static OrderDialogCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must place the returned root view, for example
    // as a dialog's content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderDialogCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is always null and attachToRoot always false here, whatever component is passed.
    return ViewDataBinding.<OrderDialogCustomerListBinding>inflateInternal(inflater, R.layout.order_dialog_customer_list, null, false, component);
  }

  public static OrderDialogCustomerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderDialogCustomerListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated order_dialog_customer_list layout. The cast narrows
    // the base binding to this type.
    return (OrderDialogCustomerListBinding)bind(component, view, R.layout.order_dialog_customer_list);
  }
}

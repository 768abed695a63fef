/*
 * Gives typed access to five views of the check_dialog_order_warehouse layout: one ImageView and
 * four TextViews. The inflate overloads inflate the layout, and bind wraps an existing view from
 * it. Either way the generated subclass is returned, and its public final fields expose the views.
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
 * Holds the views of check_dialog_order_warehouse: the warehouse, the order count and serial, and
 * the close and confirm buttons.
 */
public abstract class CheckDialogOrderWarehouseBinding extends ViewDataBinding {

  /**
   * Set once by the constructor from the view under iv_close, and never reassigned.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * Filled from the view under tv_order_num.
   */
  @NonNull
  public final TextView tvOrderNum;

  /**
   * Filled from the view under tv_order_sn.
   */
  @NonNull
  public final TextView tvOrderSn;

  /**
   * Filled from the view under tv_submit.
   */
  @NonNull
  public final TextView tvSubmit;

  /**
   * Filled from the view under tv_warehouse_name.
   */
  @NonNull
  public final TextView tvWarehouseName;

  /**
   * The subclass passes the views already cast, in the order of the fields above.
   */
  protected CheckDialogOrderWarehouseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, TextView tvOrderNum, TextView tvOrderSn,
      TextView tvSubmit, TextView tvWarehouseName) {
    // The local field count passed up is 0 from the subclass, since nothing in the layout is
    // observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderSn = tvOrderSn;
    this.tvSubmit = tvSubmit;
    this.tvWarehouseName = tvWarehouseName;
  }

  @NonNull
  public static CheckDialogOrderWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component; with attachToRoot true, the inflated root
    // joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckDialogOrderWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.check_dialog_order_warehouse and returns the binding for
    // it, typed by the type argument.
    return ViewDataBinding.<CheckDialogOrderWarehouseBinding>inflateInternal(inflater, R.layout.check_dialog_order_warehouse, root, attachToRoot, component);
  }

  @NonNull
  public static CheckDialogOrderWarehouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates without a parent, so the root's layout params are not resolved against one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckDialogOrderWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields an unattached tree.
    return ViewDataBinding.<CheckDialogOrderWarehouseBinding>inflateInternal(inflater, R.layout.check_dialog_order_warehouse, null, false, component);
  }

  @NonNull
  public static CheckDialogOrderWarehouseBinding bind(@NonNull View view) {
    // Adds the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckDialogOrderWarehouseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from check_dialog_order_warehouse.
    return (CheckDialogOrderWarehouseBinding)bind(component, view, R.layout.check_dialog_order_warehouse);
  }
}

/*
 * Exposes the nine views of order_dialog_update_skus as public final fields, fixed once the
 * constructor has run. The inflate overloads create a new hierarchy from
 * R.layout.order_dialog_update_skus, and the bind overloads wrap one already inflated. Both paths
 * reach ViewDataBinding, which creates the layout's subclass; that subclass finds the views and
 * calls the protected constructor. The overloads without a component pass DataBindingUtil's
 * default one, and those that take a component are deprecated.
 */
package com.obsalia.nahuobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obsalia.nahuobao.R;
import com.xuexiang.xui.widget.button.ButtonView;

/**
 * Holds the views of order_dialog_update_skus: the title and shop code, the close icon, the sku
 * list with its empty text, and the buttons. itemBottomLayout holds itemBtn3 and itemBtn1 for the
 * scan mode; itemBtn2 is the single confirm button of the other mode.
 */
public abstract class OrderDialogUpdateSkusBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemBottomLayout;

  @NonNull
  public final ButtonView itemBtn1;

  @NonNull
  public final ButtonView itemBtn2;

  @NonNull
  public final ButtonView itemBtn3;

  @NonNull
  public final ImageView itemClose;

  @NonNull
  public final TextView itemShopCode;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final RecyclerView rvUpdateList;

  @NonNull
  public final TextView tvNoData;

  /**
   * Arguments follow field-name order, not layout order. Three ButtonViews share a type, and so do
   * three TextViews, so a subclass that swaps two of them compiles but wires the wrong view. For
   * example, itemBtn1 could receive the view that should be itemBtn3.
   */
  protected OrderDialogUpdateSkusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemBottomLayout, ButtonView itemBtn1, ButtonView itemBtn2, ButtonView itemBtn3,
      ImageView itemClose, TextView itemShopCode, TextView itemTitle, RecyclerView rvUpdateList,
      TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBottomLayout = itemBottomLayout;
    this.itemBtn1 = itemBtn1;
    this.itemBtn2 = itemBtn2;
    this.itemBtn3 = itemBtn3;
    this.itemClose = itemClose;
    this.itemShopCode = itemShopCode;
    this.itemTitle = itemTitle;
    this.rvUpdateList = rvUpdateList;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static OrderDialogUpdateSkusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so a component set globally through
    // setDefaultComponent still reaches bindings made this way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderDialogUpdateSkusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderDialogUpdateSkusBinding>inflateInternal(inflater, R.layout.order_dialog_update_skus, root, attachToRoot, component);
  }

  @NonNull
  public static OrderDialogUpdateSkusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderDialogUpdateSkusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderDialogUpdateSkusBinding>inflateInternal(inflater, R.layout.order_dialog_update_skus, null, false, component);
  }

  public static OrderDialogUpdateSkusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderDialogUpdateSkusBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated order_dialog_update_skus hierarchy.
    return (OrderDialogUpdateSkusBinding)bind(component, view, R.layout.order_dialog_update_skus);
  }
}

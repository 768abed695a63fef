/*
 * Exposes the views of the order_activity_settle layout as public final fields and provides
 * factories that inflate the layout or bind an existing root. Each inflate overload without a
 * component argument forwards DataBindingUtil's default component to its deprecated twin, which
 * calls inflateInternal with R.layout.order_activity_settle. OrderActivitySettleBindingImpl fills
 * the fields through the protected constructor after it maps the tree.
 */
package com.obsalia.nahuobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obsalia.nahuobao.R;
import com.xuexiang.xui.widget.button.ButtonView;

public abstract class OrderActivitySettleBinding extends ViewDataBinding {
  /**
   * Receives bindings[12] from the Impl, the last id slot of the settle layout.
   */
  @NonNull
  public final ButtonView butSett;

  /**
   * Receives bindings[8]. tvRemarks below is also an EditText and comes from slot 9.
   */
  @NonNull
  public final EditText etDiscountPrice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tv03;

  @NonNull
  public final TextView tv04;

  @NonNull
  public final TextView tvNahuo;

  @NonNull
  public final EditText tvRemarks;

  @NonNull
  public final TextView tvShifu;

  @NonNull
  public final TextView tvTuihuo;

  @NonNull
  public final TextView tvYingfu;

  /**
   * The parameter order differs from the layout's slot order: butSett comes first but uses slot
   * 12, and tv01 comes fourth but uses slot 1. Adding or reordering a parameter means updating the
   * Impl's positional casts to match.
   */
  protected OrderActivitySettleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonView butSett, EditText etDiscountPrice, RecyclerView recyclerView, TextView tv01,
      TextView tv02, TextView tv03, TextView tv04, TextView tvNahuo, EditText tvRemarks,
      TextView tvShifu, TextView tvTuihuo, TextView tvYingfu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.butSett = butSett;
    this.etDiscountPrice = etDiscountPrice;
    this.recyclerView = recyclerView;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tv03 = tv03;
    this.tv04 = tv04;
    this.tvNahuo = tvNahuo;
    this.tvRemarks = tvRemarks;
    this.tvShifu = tvShifu;
    this.tvTuihuo = tvTuihuo;
    this.tvYingfu = tvYingfu;
  }

  @NonNull
  public static OrderActivitySettleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. If attachToRoot is false, the inflated root is returned detached
    // and only takes layout parameters from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderActivitySettleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderActivitySettleBinding>inflateInternal(inflater, R.layout.order_activity_settle, root, attachToRoot, component);
  }

  @NonNull
  public static OrderActivitySettleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so attaching the root view is left to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderActivitySettleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with a null parent and attachToRoot false, whatever component is given.
    return ViewDataBinding.<OrderActivitySettleBinding>inflateInternal(inflater, R.layout.order_activity_settle, null, false, component);
  }

  public static OrderActivitySettleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderActivitySettleBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated order_activity_settle layout and casts the base result
    // to this type.
    return (OrderActivitySettleBinding)bind(component, view, R.layout.order_activity_settle);
  }
}

/*
 * Holds typed references to the views of the order_fragment_market layout and offers static ways
 * to get a binding, either by inflating that layout or by attaching to a view that is already
 * inflated. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.order_fragment_market, and each bind overload ends in ViewDataBinding.bind with the
 * same id. That layout id is the only link these entry points pass on. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads that take one.
 */
package com.obsalia.nahuobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.widget.MyExpandableLayout;

public abstract class OrderFragmentMarketBinding extends ViewDataBinding {
  /**
   * The view references are public and final, so each is set once in the constructor and stays on
   * the same view for the life of the binding.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final EditText etInputShop;

  @NonNull
  public final TextView expandButton;

  @NonNull
  public final MyExpandableLayout expandableLayout;

  @NonNull
  public final RelativeLayout llCurrentFloor;

  @NonNull
  public final RecyclerView rvFloor;

  @NonNull
  public final RecyclerView rvStall;

  @NonNull
  public final TextView tvCurrentFloor;

  @NonNull
  public final TextView tvCurrentFloorNum;

  /**
   * Views arrive in alphabetical order of field name, not in the order of their slots in the
   * mapped bindings array. A subclass must put each view in the matching position, because
   * swapping two same-typed arguments such as rvFloor and rvStall would still compile.
   */
  protected OrderFragmentMarketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, EditText etInputShop, TextView expandButton,
      MyExpandableLayout expandableLayout, RelativeLayout llCurrentFloor, RecyclerView rvFloor,
      RecyclerView rvStall, TextView tvCurrentFloor, TextView tvCurrentFloorNum) {
    // _localFieldCount is passed straight to ViewDataBinding; the subclass in this package passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.etInputShop = etInputShop;
    this.expandButton = expandButton;
    this.expandableLayout = expandableLayout;
    this.llCurrentFloor = llCurrentFloor;
    this.rvFloor = rvFloor;
    this.rvStall = rvStall;
    this.tvCurrentFloor = tvCurrentFloor;
    this.tvCurrentFloorNum = tvCurrentFloorNum;
  }

  @NonNull
  public static OrderFragmentMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are handed to inflateInternal unchanged; only the component is filled
    // in here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OrderFragmentMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderFragmentMarketBinding>inflateInternal(inflater, R.layout.order_fragment_market, root, attachToRoot, component);
  }

  @NonNull
  public static OrderFragmentMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with a null parent and attachToRoot
    // false. The caller must add the returned binding's root view to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OrderFragmentMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderFragmentMarketBinding>inflateInternal(inflater, R.layout.order_fragment_market, null, false, component);
  }

  public static OrderFragmentMarketBinding bind(@NonNull View view) {
    // Inflates nothing: it pairs the given view with this layout's id and the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static OrderFragmentMarketBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast down to this class.
    return (OrderFragmentMarketBinding)bind(component, view, R.layout.order_fragment_market);
  }
}

/*
 * Exposes the thirteen views of the order_fragment_stable layout as final typed fields and
 * provides static factories that create a binding by inflating that layout or by binding a view
 * already inflated from it. The plain inflate overloads add DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated ones, which call ViewDataBinding.inflateInternal with
 * R.layout.order_fragment_stable. Both bind overloads likewise end in ViewDataBinding.bind with
 * that id. The subclass supplies the views once through the constructor; nothing here changes them
 * afterwards.
 */
package com.obsalia.nahuobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obsalia.nahuobao.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class OrderFragmentStableBinding extends ViewDataBinding {
  /**
   * Set only in the constructor; like the other twelve view fields, it cannot be reassigned.
   */
  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final LinearLayout ltBottom;

  @NonNull
  public final LinearLayout ltCount;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvHasMark;

  @NonNull
  public final TextView tvPrintLabel;

  @NonNull
  public final TextView tvReturnLossNum;

  @NonNull
  public final TextView tvReturnOriginNum;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView tvSettle;

  @NonNull
  public final TextView tvTakeLossNum;

  @NonNull
  public final TextView tvTakeOriginNum;

  /**
   * The thirteen views come in alphabetical order of field name. Eight of them are TextView and
   * two are LinearLayout, so the subclass has to match each cast slot to the right position; the
   * compiler cannot catch a swap between same-typed arguments.
   */
  protected OrderFragmentStableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSelectAll, LinearLayout ltBottom, LinearLayout ltCount,
      SmartRefreshLayout refreshLayout, RecyclerView rvList, TextView tvHasMark,
      TextView tvPrintLabel, TextView tvReturnLossNum, TextView tvReturnOriginNum,
      TextView tvSelectCount, TextView tvSettle, TextView tvTakeLossNum,
      TextView tvTakeOriginNum) {
    // The superclass is built before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelectAll = cbSelectAll;
    this.ltBottom = ltBottom;
    this.ltCount = ltCount;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvHasMark = tvHasMark;
    this.tvPrintLabel = tvPrintLabel;
    this.tvReturnLossNum = tvReturnLossNum;
    this.tvReturnOriginNum = tvReturnOriginNum;
    this.tvSelectCount = tvSelectCount;
    this.tvSettle = tvSettle;
    this.tvTakeLossNum = tvTakeLossNum;
    this.tvTakeOriginNum = tvTakeOriginNum;
  }

  @NonNull
  public static OrderFragmentStableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller decides the parent and whether to attach; only the component is defaulted here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OrderFragmentStableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, with order_fragment_stable as the layout id.
    return ViewDataBinding.<OrderFragmentStableBinding>inflateInternal(inflater, R.layout.order_fragment_stable, root, attachToRoot, component);
  }

  @NonNull
  public static OrderFragmentStableBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload below, which inflates without a parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OrderFragmentStableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves adding the root view to the caller.
    return ViewDataBinding.<OrderFragmentStableBinding>inflateInternal(inflater, R.layout.order_fragment_stable, null, false, component);
  }

  public static OrderFragmentStableBinding bind(@NonNull View view) {
    // Binds an existing view with the default component instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static OrderFragmentStableBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns ViewDataBinding; the cast gives back this class.
    return (OrderFragmentStableBinding)bind(component, view, R.layout.order_fragment_stable);
  }
}

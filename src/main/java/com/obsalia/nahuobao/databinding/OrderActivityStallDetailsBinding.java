/*
 * Gives typed access to the twenty-one id'd views of the order_activity_stall_details layout,
 * among them a tab bar, two RecyclerViews inside a SmartRefreshLayout, count panels and a
 * MyOrderMenuView. Static inflate and bind factories all resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.order_activity_stall_details. The non-deprecated overloads only add DataBindingUtil's
 * default component. Instances come from OrderActivityStallDetailsBindingImpl, which maps the tree
 * and passes each view positionally to the protected constructor.
 */
package com.obsalia.nahuobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.widget.MyOrderMenuView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.edittext.ClearEditText;

public abstract class OrderActivityStallDetailsBinding extends ViewDataBinding {
  /**
   * Set from bindings[12]. In the same panel, tvSelectCount comes from slot 13 and tvPrintLabel
   * from slot 14, under rlCheckCount at slot 11.
   */
  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final ClearEditText etSearch;

  /**
   * Typed as TextView, and the Impl casts slot 2 to TextView to match.
   */
  @NonNull
  public final TextView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llCurrentFloor;

  /**
   * Comes from slot 21, the highest index the Impl maps.
   */
  @NonNull
  public final MyOrderMenuView myMenu;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlCheckCount;

  @NonNull
  public final RelativeLayout rlReturnCount;

  @NonNull
  public final RelativeLayout rlTakeCount;

  /**
   * rvAllList comes from slot 10, directly after refreshLayout at slot 9. rvAllShop comes from
   * slot 7.
   */
  @NonNull
  public final RecyclerView rvAllList;

  @NonNull
  public final RecyclerView rvAllShop;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView tvPrintLabel;

  @NonNull
  public final TextView tvReturnLossNum;

  @NonNull
  public final TextView tvReturnOriginNum;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final TextView tvSelectCount;

  /**
   * The take counts come from slots 16 and 17 under rlTakeCount at 15. The return counts come from
   * slots 19 and 20 under rlReturnCount at 18.
   */
  @NonNull
  public final TextView tvTakeLossNum;

  @NonNull
  public final TextView tvTakeOriginNum;

  /**
   * Twenty-one views follow _localFieldCount in alphabetical field order, not layout slot order.
   * For example, cbSelectAll is first but uses slot 12, and tvTakeOriginNum is last but uses slot
   * 16. Any change here must be mirrored in the Impl's casts.
   */
  protected OrderActivityStallDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbSelectAll, ClearEditText etSearch, TextView ivBack,
      ImageView ivMore, LinearLayout llCurrentFloor, MyOrderMenuView myMenu,
      SmartRefreshLayout refreshLayout, RelativeLayout rlCheckCount, RelativeLayout rlReturnCount,
      RelativeLayout rlTakeCount, RecyclerView rvAllList, RecyclerView rvAllShop, TabLayout tab,
      TextView tvPrintLabel, TextView tvReturnLossNum, TextView tvReturnOriginNum, TextView tvScan,
      TextView tvScreen, TextView tvSelectCount, TextView tvTakeLossNum, TextView tvTakeOriginNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelectAll = cbSelectAll;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.llCurrentFloor = llCurrentFloor;
    this.myMenu = myMenu;
    this.refreshLayout = refreshLayout;
    this.rlCheckCount = rlCheckCount;
    this.rlReturnCount = rlReturnCount;
    this.rlTakeCount = rlTakeCount;
    this.rvAllList = rvAllList;
    this.rvAllShop = rvAllShop;
    this.tab = tab;
    this.tvPrintLabel = tvPrintLabel;
    this.tvReturnLossNum = tvReturnLossNum;
    this.tvReturnOriginNum = tvReturnOriginNum;
    this.tvScan = tvScan;
    this.tvScreen = tvScreen;
    this.tvSelectCount = tvSelectCount;
    this.tvTakeLossNum = tvTakeLossNum;
    this.tvTakeOriginNum = tvTakeOriginNum;
  }

  @NonNull
  public static OrderActivityStallDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component. With attachToRoot true the tree is added to root; otherwise
    // root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderActivityStallDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderActivityStallDetailsBinding>inflateInternal(inflater, R.layout.order_activity_stall_details, root, attachToRoot, component);
  }

  @NonNull
  public static OrderActivityStallDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must place the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderActivityStallDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is fixed to null and attachToRoot to false regardless of the component given.
    return ViewDataBinding.<OrderActivityStallDetailsBinding>inflateInternal(inflater, R.layout.order_activity_stall_details, null, false, component);
  }

  public static OrderActivityStallDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderActivityStallDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout. The cast turns the base ViewDataBinding into this
    // type.
    return (OrderActivityStallDetailsBinding)bind(component, view, R.layout.order_activity_stall_details);
  }
}

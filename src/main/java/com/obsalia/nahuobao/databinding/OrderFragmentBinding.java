/*
 * Turns order_fragment into 24 typed, final view fields and offers the factory methods that
 * produce them. Callers get an instance from inflate, which creates the hierarchy, or from bind,
 * which wraps one already created. Both paths end in ViewDataBinding with R.layout.order_fragment,
 * and the subclass registered for that layout finds the views and feeds them to the protected
 * constructor. The short overloads add DataBindingUtil's default component. The class stores only
 * views; it holds no data and runs no logic of its own.
 */
package com.obsalia.nahuobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obsalia.nahuobao.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of order_fragment that have ids: the search row, the type tabs, the state
 * filters, the order list, the totals and selection summary, and the bottom action bar.
 */
public abstract class OrderFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSecrchScan;

  /**
   * cbNotPrint, cbPrint, cbNotWrite and cbPick are independent CheckBoxes rather than members of a
   * RadioGroup, so nothing here stops several of them being checked at once.
   */
  @NonNull
  public final CheckBox cbNotPrint;

  @NonNull
  public final CheckBox cbNotWrite;

  @NonNull
  public final CheckBox cbPick;

  @NonNull
  public final CheckBox cbPrint;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final CheckBox cbSelectCount;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final LinearLayout ltCount;

  /**
   * The three tab RadioButtons are exposed one by one alongside their group rgTabType, so callers
   * can reach each button without looking it up inside the group.
   */
  @NonNull
  public final RadioButton rbTab01;

  @NonNull
  public final RadioButton rbTab02;

  @NonNull
  public final RadioButton rbTab03;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RadioGroup rgTabType;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvHasMark;

  @NonNull
  public final TextView tvHasTakenReturn;

  @NonNull
  public final TextView tvPrintLabel;

  /**
   * tvTakeOriginNum, tvTakeLossNum, tvReturnOriginNum and tvReturnLossNum fill slots 16 to 19 in
   * OrderFragmentBindingImpl, directly after ltCount in slot 15. In the constructor, however, they
   * are passed in name order, with the return pair ahead of tvScreen.
   */
  @NonNull
  public final TextView tvReturnLossNum;

  @NonNull
  public final TextView tvReturnOriginNum;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView tvTakeLossNum;

  @NonNull
  public final TextView tvTakeOriginNum;

  /**
   * Parameters are ordered by field name. The CheckBoxes and TextViews share types, so swapping
   * two of them still compiles and wires the wrong view.
   */
  protected OrderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSecrchScan, CheckBox cbNotPrint, CheckBox cbNotWrite, CheckBox cbPick,
      CheckBox cbPrint, CheckBox cbSelectAll, CheckBox cbSelectCount, AppCompatEditText etSearch,
      LinearLayout ltCount, RadioButton rbTab01, RadioButton rbTab02, RadioButton rbTab03,
      SmartRefreshLayout refreshLayout, RadioGroup rgTabType, RecyclerView rvList,
      TextView tvHasMark, TextView tvHasTakenReturn, TextView tvPrintLabel,
      TextView tvReturnLossNum, TextView tvReturnOriginNum, TextView tvScreen,
      TextView tvSelectCount, TextView tvTakeLossNum, TextView tvTakeOriginNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSecrchScan = btnSecrchScan;
    this.cbNotPrint = cbNotPrint;
    this.cbNotWrite = cbNotWrite;
    this.cbPick = cbPick;
    this.cbPrint = cbPrint;
    this.cbSelectAll = cbSelectAll;
    this.cbSelectCount = cbSelectCount;
    this.etSearch = etSearch;
    this.ltCount = ltCount;
    this.rbTab01 = rbTab01;
    this.rbTab02 = rbTab02;
    this.rbTab03 = rbTab03;
    this.refreshLayout = refreshLayout;
    this.rgTabType = rgTabType;
    this.rvList = rvList;
    this.tvHasMark = tvHasMark;
    this.tvHasTakenReturn = tvHasTakenReturn;
    this.tvPrintLabel = tvPrintLabel;
    this.tvReturnLossNum = tvReturnLossNum;
    this.tvReturnOriginNum = tvReturnOriginNum;
    this.tvScreen = tvScreen;
    this.tvSelectCount = tvSelectCount;
    this.tvTakeLossNum = tvTakeLossNum;
    this.tvTakeOriginNum = tvTakeOriginNum;
  }

  @NonNull
  public static OrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so a component installed globally applies to
    // fragments that inflate through this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new hierarchy is added to root as part of inflation, so root
    // must be a ViewGroup able to take it. The binding still describes the inflated order_fragment
    // views, not the parent.
    return ViewDataBinding.<OrderFragmentBinding>inflateInternal(inflater, R.layout.order_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root LinearLayout's layout_ attributes are not turned into layout
    // params, so code that adds the view somewhere later must supply them.
    return ViewDataBinding.<OrderFragmentBinding>inflateInternal(inflater, R.layout.order_fragment, null, false, component);
  }

  public static OrderFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated order_fragment hierarchy.
    return (OrderFragmentBinding)bind(component, view, R.layout.order_fragment);
  }
}

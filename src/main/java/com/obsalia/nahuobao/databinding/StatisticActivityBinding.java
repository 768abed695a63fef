/*
 * Gives typed access to the sixteen views of the statistic_activity layout as final public fields,
 * each set once in the constructor. StatisticActivityBindingImpl finds the views in an inflated
 * hierarchy and hands them to that constructor. Callers reach it only through the static
 * factories. Every inflate overload and bind ends in ViewDataBinding with the statistic_activity
 * layout id, and the overloads without a component fill in DataBindingUtil's default one.
 */
package com.obsalia.nahuobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.widget.MyTimeView;

/**
 * Holds the views of statistic_activity: the time filter, the take, return and payment totals, the
 * two ranking tabs and the pager they drive through the hidden tab layout.
 */
public abstract class StatisticActivityBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbTab01;

  @NonNull
  public final RadioButton rbTab02;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvReturnAmount;

  @NonNull
  public final TextView tvReturnNum;

  @NonNull
  public final TextView tvReturnStockNum;

  @NonNull
  public final MyTimeView tvScreenTime;

  @NonNull
  public final TextView tvTakeAmount;

  @NonNull
  public final TextView tvTakeNum;

  @NonNull
  public final TextView tvTakeStockNum;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters are ordered by field name. The totals are all TextViews, so swapping two of them
   * still compiles and shows a value under the wrong label.
   */
  protected StatisticActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbTab01, RadioButton rbTab02, RadioGroup rgTab, TabLayout tabLayout,
      TextView tvAlipay, TextView tvBank, TextView tvCash, TextView tvReturnAmount,
      TextView tvReturnNum, TextView tvReturnStockNum, MyTimeView tvScreenTime,
      TextView tvTakeAmount, TextView tvTakeNum, TextView tvTakeStockNum, TextView tvWechat,
      ViewPager viewPager) {
    // The local field count sizes the base class's tracking of observed fields; the Impl passes 0
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.rbTab01 = rbTab01;
    this.rbTab02 = rbTab02;
    this.rgTab = rgTab;
    this.tabLayout = tabLayout;
    this.tvAlipay = tvAlipay;
    this.tvBank = tvBank;
    this.tvCash = tvCash;
    this.tvReturnAmount = tvReturnAmount;
    this.tvReturnNum = tvReturnNum;
    this.tvReturnStockNum = tvReturnStockNum;
    // tvScreenTime is the one custom widget among these views, so the slot cast for it in the Impl
    // must be MyTimeView, not TextView.
    this.tvScreenTime = tvScreenTime;
    this.tvTakeAmount = tvTakeAmount;
    this.tvTakeNum = tvTakeNum;
    this.tvTakeStockNum = tvTakeStockNum;
    this.tvWechat = tvWechat;
    this.viewPager = viewPager;
  }

  @NonNull
  public static StatisticActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatisticActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each deprecated overload, and bind, names the layout id on its own, so a change of layout
    // must be made in every one of them.
    return ViewDataBinding.<StatisticActivityBinding>inflateInternal(inflater, R.layout.statistic_activity, root, attachToRoot, component);
  }

  @NonNull
  public static StatisticActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatisticActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached; it shows only once the
    // caller adds getRoot() to a view tree or sets it as content.
    return ViewDataBinding.<StatisticActivityBinding>inflateInternal(inflater, R.layout.statistic_activity, null, false, component);
  }

  public static StatisticActivityBinding bind(@NonNull View view) {
    // Looks up the binding for a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StatisticActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated statistic_activity hierarchy.
    return (StatisticActivityBinding)bind(component, view, R.layout.statistic_activity);
  }
}

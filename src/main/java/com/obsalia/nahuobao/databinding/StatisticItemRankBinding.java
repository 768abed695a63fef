/*
 * Gives typed access to the five TextViews of one statistic_item_rank row, each stored once by the
 * constructor. Each inflate call creates a fresh row hierarchy together with its binding, while
 * bind wraps a row view that already exists. Both go through ViewDataBinding with this layout's id
 * and fill in DataBindingUtil's default component when none is given.
 */
package com.obsalia.nahuobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obsalia.nahuobao.R;

/**
 * Holds the five texts of one statistic_item_rank row: rank, shop name and code, and the take and
 * return figures.
 */
public abstract class StatisticItemRankBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvReturnDis;

  @NonNull
  public final TextView tvShopCode;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTakeDis;

  /**
   * All five parameters are TextViews, so only position keeps them apart. The Impl passes
   * bindings[1], [5], [3], [2] and [4], which its slot table assigns to tv_index, tv_return_dis,
   * tv_shop_code, tv_shop_name and tv_take_dis. A swapped pair would show the wrong text in that
   * cell.
   */
  protected StatisticItemRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvIndex, TextView tvReturnDis, TextView tvShopCode, TextView tvShopName,
      TextView tvTakeDis) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIndex = tvIndex;
    this.tvReturnDis = tvReturnDis;
    this.tvShopCode = tvShopCode;
    this.tvShopName = tvShopName;
    this.tvTakeDis = tvTakeDis;
  }

  @NonNull
  public static StatisticItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the row gets layout parameters from that parent but is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatisticItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StatisticItemRankBinding>inflateInternal(inflater, R.layout.statistic_item_rank, root, attachToRoot, component);
  }

  @NonNull
  public static StatisticItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatisticItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row's root gets no layout parameters from a container.
    return ViewDataBinding.<StatisticItemRankBinding>inflateInternal(inflater, R.layout.statistic_item_rank, null, false, component);
  }

  public static StatisticItemRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StatisticItemRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated statistic_item_rank hierarchy.
    return (StatisticItemRankBinding)bind(component, view, R.layout.statistic_item_rank);
  }
}

/*
 * Keeps final references to four views of statistic_fragment_rank, set once by the constructor
 * that StatisticFragmentRankBindingImpl calls after mapping the hierarchy. The static inflate and
 * bind methods all reach ViewDataBinding with this layout's id, and the overloads without a
 * component use DataBindingUtil's default.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the shop search box, the sort button and the paged ranking list of
 * statistic_fragment_rank.
 */
public abstract class StatisticFragmentRankBinding extends ViewDataBinding {
  @NonNull
  public final EditText etShopName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvSort;

  /**
   * Parameters follow field-name order. The Impl passes slot 4 as recyclerView and slot 3 as
   * refreshLayout, so the order here and the casts there must change together.
   */
  protected StatisticFragmentRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etShopName, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TextView tvSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etShopName = etShopName;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvSort = tvSort;
  }

  @NonNull
  public static StatisticFragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatisticFragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot behaves as in LayoutInflater: true adds the inflated view to root, false only
    // borrows root's layout parameters.
    return ViewDataBinding.<StatisticFragmentRankBinding>inflateInternal(inflater, R.layout.statistic_fragment_rank, root, attachToRoot, component);
  }

  @NonNull
  public static StatisticFragmentRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatisticFragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<StatisticFragmentRankBinding>inflateInternal(inflater, R.layout.statistic_fragment_rank, null, false, component);
  }

  public static StatisticFragmentRankBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated rather than creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StatisticFragmentRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated statistic_fragment_rank hierarchy.
    return (StatisticFragmentRankBinding)bind(component, view, R.layout.statistic_fragment_rank);
  }
}

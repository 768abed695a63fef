/*
 * Holds typed, non-null references to the views of the work_fragment layout: an ImageView, two
 * TextViews, a ProgressBar, a SmartRefreshLayout and a RecyclerView. The static inflate and bind
 * overloads each reach a deprecated variant with an explicit component, and the short forms pass
 * DataBindingUtil.getDefaultComponent(). Inflating uses ViewDataBinding.inflateInternal with
 * R.layout.work_fragment, and bind wraps an already-inflated tree. A subclass such as
 * WorkFragmentBindingImpl finds the views and hands them to the protected constructor.
 */
package com.obsalia.nahuobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obsalia.nahuobao.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class WorkFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView honeTopIcon;

  @NonNull
  public final TextView honeTopTxMoney;

  @NonNull
  public final ProgressBar honeTopTxMoneyBar;

  @NonNull
  public final TextView honeTopTxRevenue;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvWork;

  /**
   * Views are stored by parameter position, so a subclass must keep the two TextView arguments in
   * this order to avoid crossing honeTopTxMoney and honeTopTxRevenue.
   */
  protected WorkFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView honeTopIcon, TextView honeTopTxMoney, ProgressBar honeTopTxMoneyBar,
      TextView honeTopTxRevenue, SmartRefreshLayout refreshLayout, RecyclerView rvWork) {
    super(_bindingComponent, _root, _localFieldCount);
    this.honeTopIcon = honeTopIcon;
    this.honeTopTxMoney = honeTopTxMoney;
    this.honeTopTxMoneyBar = honeTopTxMoneyBar;
    this.honeTopTxRevenue = honeTopTxRevenue;
    this.refreshLayout = refreshLayout;
    this.rvWork = rvWork;
  }

  /**
   * Passing the fragment's container as root lets the inflated root take its layout params;
   * attachToRoot is usually false when the fragment adds the view itself.
   */
  @NonNull
  public static WorkFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WorkFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WorkFragmentBinding>inflateInternal(inflater, R.layout.work_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is not attached anywhere.
   */
  @NonNull
  public static WorkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WorkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WorkFragmentBinding>inflateInternal(inflater, R.layout.work_fragment, null, false, component);
  }

  public static WorkFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id to produce the matching concrete binding.
    return (WorkFragmentBinding)bind(component, view, R.layout.work_fragment);
  }
}

/*
 * Data binding class for the check_activity_record layout, exposing a name EditText, a
 * SmartRefreshLayout and a RecyclerView as final fields set by a subclass through the protected
 * constructor. Each static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.check_activity_record, and the overloads without a component
 * pass DataBindingUtil's default component.
 */
package com.obsalia.nahuobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obsalia.nahuobao.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CheckActivityRecordBinding extends ViewDataBinding {

  @NonNull
  public final EditText etNameInput;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Subclasses pass the three views in this order; recyclerView comes before refreshLayout here
   * even though the refresh layout has the lower slot in the Impl table.
   */
  protected CheckActivityRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNameInput, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNameInput = etNameInput;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static CheckActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckActivityRecordBinding>inflateInternal(inflater, R.layout.check_activity_record, root, attachToRoot, component);
  }

  @NonNull
  public static CheckActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the returned root still has to be added by the caller.
    return ViewDataBinding.<CheckActivityRecordBinding>inflateInternal(inflater, R.layout.check_activity_record, null, false, component);
  }

  @NonNull
  public static CheckActivityRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckActivityRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from check_activity_record; for any other view the cast or
    // the lookup fails.
    return (CheckActivityRecordBinding)bind(component, view, R.layout.check_activity_record);
  }
}

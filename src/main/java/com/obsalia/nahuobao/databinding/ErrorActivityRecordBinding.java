/*
 * Gives typed access to the refresh container and list of the error_activity_record layout, plus
 * the static entry points that create or attach such a binding. The overloads without a component
 * read the default one from DataBindingUtil and delegate to the overloads that take it. Those
 * either inflate the layout through ViewDataBinding.inflateInternal or wrap a view already
 * inflated from it through bind. The concrete subclass fills both fields in its constructor, and
 * they do not change afterwards.
 */
package com.obsalia.nahuobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obsalia.nahuobao.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of error_activity_record: the refresh container and the list of corrections.
 */
public abstract class ErrorActivityRecordBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The subclass passes the views already cast, in the order of the fields above.
   */
  protected ErrorActivityRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ErrorActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only takes effect when root is not null; root also supplies the layout params
    // of the inflated top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ErrorActivityRecordBinding>inflateInternal(inflater, R.layout.error_activity_record, root, attachToRoot, component);
  }

  @NonNull
  public static ErrorActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned top view is detached and the layout params from its XML are
    // dropped.
    return ViewDataBinding.<ErrorActivityRecordBinding>inflateInternal(inflater, R.layout.error_activity_record, null, false, component);
  }

  @NonNull
  public static ErrorActivityRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErrorActivityRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from error_activity_record yields a binding of this type.
    return (ErrorActivityRecordBinding)bind(component, view, R.layout.error_activity_record);
  }
}

/*
 * Exposes the one RecyclerView of the stash_activity_manage layout as a typed field, and creates
 * the binding either by inflating that layout or by binding a view that already holds it. The
 * non-deprecated inflate and bind overloads each fetch the default DataBindingComponent and
 * forward to the deprecated overload that accepts a component. That overload passes
 * R.layout.stash_activity_manage to ViewDataBinding and casts what comes back.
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

/**
 * Holds the warehouse list of stash_activity_manage. The title bar comes from an include without
 * an id, so it has no field.
 */
public abstract class StashActivityManageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount is handed straight to ViewDataBinding, and StashActivityManageBindingImpl
   * passes 0 because it observes nothing.
   */
  protected StashActivityManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static StashActivityManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Even when attachToRoot is true and the hierarchy is added to root, the return value is the
   * binding, not root.
   */
  @NonNull
  @Deprecated
  public static StashActivityManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StashActivityManageBinding>inflateInternal(inflater, R.layout.stash_activity_manage, root, attachToRoot, component);
  }

  @NonNull
  public static StashActivityManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and no attach, the returned binding's root is not in any hierarchy until
   * the caller adds it.
   */
  @NonNull
  @Deprecated
  public static StashActivityManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StashActivityManageBinding>inflateInternal(inflater, R.layout.stash_activity_manage, null, false, component);
  }

  public static StashActivityManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StashActivityManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated stash_activity_manage hierarchy.
    return (StashActivityManageBinding)bind(component, view, R.layout.stash_activity_manage);
  }
}

/*
 * Exposes four views of stash_activity_position as typed fields (an EditText, a TextView, a
 * SmartRefreshLayout and a RecyclerView), and lets callers get the binding by inflating the layout
 * or by binding an already inflated root. Overloads without a component look up the default
 * DataBindingComponent and forward to the deprecated overloads. Those overloads give the layout id
 * to ViewDataBinding and cast the result to this type. The constructor only stores the views it
 * receives, so the view each field holds depends on the order in which the caller passes them.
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
 * Holds the search box, the screen button and the paged position list of stash_activity_position.
 */
public abstract class StashActivityPositionBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvScreen;

  /**
   * Parameters follow field-name order, and StashActivityPositionBindingImpl passes slots 1, 4, 3
   * and 2 to match. A mistake between the EditText and the TextView would still compile, because
   * EditText extends TextView.
   */
  protected StashActivityPositionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TextView tvScreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvScreen = tvScreen;
  }

  /**
   * attachToRoot true adds the inflated layout to root. False uses root only for layout
   * parameters.
   */
  @NonNull
  public static StashActivityPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StashActivityPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StashActivityPositionBinding>inflateInternal(inflater, R.layout.stash_activity_position, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root's layout_ attributes stay unapplied until the caller adds it
   * to a container.
   */
  @NonNull
  public static StashActivityPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StashActivityPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StashActivityPositionBinding>inflateInternal(inflater, R.layout.stash_activity_position, null, false, component);
  }

  public static StashActivityPositionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StashActivityPositionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated stash_activity_position hierarchy.
    return (StashActivityPositionBinding)bind(component, view, R.layout.stash_activity_position);
  }
}

/*
 * Gives typed access to the four TextViews of stash_position_item, and creates the binding by
 * inflating that layout or by binding an existing root. Overloads without a component pass the
 * default DataBindingComponent to the deprecated overloads, which hand
 * R.layout.stash_position_item to ViewDataBinding and cast the result. All four fields share the
 * TextView type, so only the constructor's argument order decides which view each name refers to.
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
 * Holds the four texts of one stash_position_item row: position name, shelf, status and count.
 */
public abstract class StashPositionItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvStatusContent;

  @NonNull
  public final TextView tvTierId;

  /**
   * Arguments follow field-name order (tvName, tvNum, tvStatusContent, tvTierId), not the order
   * the class comment lists them in. A subclass must pass views in this order, because a swap
   * still compiles.
   */
  protected StashPositionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName, TextView tvNum, TextView tvStatusContent, TextView tvTierId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvStatusContent = tvStatusContent;
    this.tvTierId = tvTierId;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the row
   * itself. With true, the row is added to root at once.
   */
  @NonNull
  public static StashPositionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StashPositionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StashPositionItemBinding>inflateInternal(inflater, R.layout.stash_position_item, root, attachToRoot, component);
  }

  /**
   * With no parent, the row's layout_ attributes are not applied until it is added to a container.
   */
  @NonNull
  public static StashPositionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StashPositionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StashPositionItemBinding>inflateInternal(inflater, R.layout.stash_position_item, null, false, component);
  }

  public static StashPositionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StashPositionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated stash_position_item hierarchy.
    return (StashPositionItemBinding)bind(component, view, R.layout.stash_position_item);
  }
}

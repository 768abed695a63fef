/*
 * Gives typed access to the single RecyclerView of the check_dialog_more layout. The inflate
 * overloads inflate that layout, and bind wraps a view already inflated from it. Both return the
 * generated subclass, and the list is then read from the public final field.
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
 * Holds the views of check_dialog_more: the list of scanned customers with their piece counts.
 */
public abstract class CheckDialogMoreBinding extends ViewDataBinding {

  /**
   * Assigned once by the constructor from the view the subclass finds under recycler_view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass passes the views already cast, in the order of the fields above.
   */
  protected CheckDialogMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    // The subclass passes 0 as the local field count, as the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static CheckDialogMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil; attachToRoot decides whether the new tree
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckDialogMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.check_dialog_more and returns its binding, typed by the
    // type argument.
    return ViewDataBinding.<CheckDialogMoreBinding>inflateInternal(inflater, R.layout.check_dialog_more, root, attachToRoot, component);
  }

  @NonNull
  public static CheckDialogMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout params are not resolved against one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckDialogMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree.
    return ViewDataBinding.<CheckDialogMoreBinding>inflateInternal(inflater, R.layout.check_dialog_more, null, false, component);
  }

  @NonNull
  public static CheckDialogMoreBinding bind(@NonNull View view) {
    // Fills in the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckDialogMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from check_dialog_more, the layout id passed to
    // ViewDataBinding.bind.
    return (CheckDialogMoreBinding)bind(component, view, R.layout.check_dialog_more);
  }
}

/*
 * Gives typed access to the three views of the check_dialog_customer layout: one RecyclerView and
 * two TextViews. An instance comes from an inflate overload, which inflates the layout, or from
 * bind on a view already inflated from it. The result is always the generated subclass, and
 * callers then read the views straight from the public final fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.obsalia.nahuobao.R;

/**
 * Holds the views of check_dialog_customer: the title, the close button and the list of one
 * customer's orders.
 */
public abstract class CheckDialogCustomerBinding extends ViewDataBinding {

  /**
   * Assigned once in the constructor from the view the subclass finds under the recycler_view id,
   * and never reassigned.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * The subclass passes the views already cast, in the order of the fields above.
   */
  protected CheckDialogCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tvClose, TextView tvDialogTitle) {
    // The local field count goes to ViewDataBinding; the subclass passes 0 because the layout
    // observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvClose = tvClose;
    this.tvDialogTitle = tvDialogTitle;
  }

  @NonNull
  public static CheckDialogCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil; when attachToRoot is true, the inflated
    // tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckDialogCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.check_dialog_customer and returns the binding created for
    // it; the type argument fixes the return type.
    return ViewDataBinding.<CheckDialogCustomerBinding>inflateInternal(inflater, R.layout.check_dialog_customer, root, attachToRoot, component);
  }

  @NonNull
  public static CheckDialogCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload above with no parent, so the root's layout params are not resolved
    // against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckDialogCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the new tree unattached.
    return ViewDataBinding.<CheckDialogCustomerBinding>inflateInternal(inflater, R.layout.check_dialog_customer, null, false, component);
  }

  @NonNull
  public static CheckDialogCustomerBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckDialogCustomerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from check_dialog_customer, since
    // ViewDataBinding.bind builds the binding for the layout id given.
    return (CheckDialogCustomerBinding)bind(component, view, R.layout.check_dialog_customer);
  }
}

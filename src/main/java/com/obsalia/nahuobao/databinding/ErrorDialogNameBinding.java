/*
 * Gives typed access to five views of the error_dialog_name layout: a text input, a close icon, a
 * list, an empty-state text and a progress bar. Callers get a binding through the static methods.
 * inflate builds the view tree from the layout, and bind wraps a tree that already exists.
 * Overloads without a component use the default one from DataBindingUtil and forward to the ones
 * that take it. The concrete subclass passes the views into the constructor, and the final fields
 * keep them for the binding's life.
 */
package com.obsalia.nahuobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obsalia.nahuobao.R;

/**
 * Holds the views of error_dialog_name: the close icon, the name input, the result list, the empty
 * hint and the progress bar.
 */
public abstract class ErrorDialogNameBinding extends ViewDataBinding {

  @NonNull
  public final EditText etNameInput;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEmpty;

  /**
   * The subclass passes the views already cast, in the order of the fields above.
   */
  protected ErrorDialogNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNameInput, ImageView ivClose, ProgressBar progressBar, RecyclerView recyclerView,
      TextView tvEmpty) {
    // Calls the base first, since Java requires it, then stores the views in the order the
    // parameters arrive.
    super(_bindingComponent, _root, _localFieldCount);
    this.etNameInput = etNameInput;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static ErrorDialogNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorDialogNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null; inflateInternal then builds the binding without one.
    return ViewDataBinding.<ErrorDialogNameBinding>inflateInternal(inflater, R.layout.error_dialog_name, root, attachToRoot, component);
  }

  @NonNull
  public static ErrorDialogNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorDialogNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the caller must add the returned root to a container, and its XML
    // layout params are dropped.
    return ViewDataBinding.<ErrorDialogNameBinding>inflateInternal(inflater, R.layout.error_dialog_name, null, false, component);
  }

  @NonNull
  public static ErrorDialogNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErrorDialogNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from error_dialog_name.
    return (ErrorDialogNameBinding)bind(component, view, R.layout.error_dialog_name);
  }
}

/*
 * Holds typed, non-null references to the views of the user_update_password layout: three
 * ConstraintLayout groups, each with a TextView and an AppCompatEditText, plus a ButtonView, an
 * ImageView and one more TextView. The static inflate and bind overloads all reach a deprecated
 * variant taking an explicit component, and the short overloads fill in
 * DataBindingUtil.getDefaultComponent(). Inflating goes through ViewDataBinding.inflateInternal
 * with R.layout.user_update_password, while bind wraps an existing tree. A subclass such as
 * UserUpdatePasswordBindingImpl finds the views and passes them to the protected constructor.
 */
package com.obsalia.nahuobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obsalia.nahuobao.R;
import com.xuexiang.xui.widget.button.ButtonView;

public abstract class UserUpdatePasswordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout item01;

  @NonNull
  public final AppCompatEditText item01EditText;

  @NonNull
  public final TextView item01Tx;

  @NonNull
  public final ConstraintLayout item02;

  @NonNull
  public final AppCompatEditText item02EditText;

  @NonNull
  public final TextView item02Tx;

  @NonNull
  public final ConstraintLayout item03;

  @NonNull
  public final AppCompatEditText item03EditText;

  @NonNull
  public final TextView item03Tx;

  @NonNull
  public final ButtonView itemBtn;

  @NonNull
  public final ImageView itemClose;

  @NonNull
  public final TextView itemTxF;

  /**
   * Each group arrives as layout, edit text, then label text, in the order item01, item02, item03;
   * a subclass must keep that order because same-typed parameters cannot be told apart by the
   * compiler.
   */
  protected UserUpdatePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout item01, AppCompatEditText item01EditText, TextView item01Tx,
      ConstraintLayout item02, AppCompatEditText item02EditText, TextView item02Tx,
      ConstraintLayout item03, AppCompatEditText item03EditText, TextView item03Tx,
      ButtonView itemBtn, ImageView itemClose, TextView itemTxF) {
    // The component, root and observed field count go to the base class before the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.item01 = item01;
    this.item01EditText = item01EditText;
    this.item01Tx = item01Tx;
    this.item02 = item02;
    this.item02EditText = item02EditText;
    this.item02Tx = item02Tx;
    this.item03 = item03;
    this.item03EditText = item03EditText;
    this.item03Tx = item03Tx;
    this.itemBtn = itemBtn;
    this.itemClose = itemClose;
    this.itemTxF = itemTxF;
  }

  /**
   * A non-null root supplies the layout params for the inflated root, and attachToRoot decides
   * whether the tree is added to it.
   */
  @NonNull
  public static UserUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserUpdatePasswordBinding>inflateInternal(inflater, R.layout.user_update_password, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, leaving the caller to place the returned root view.
   */
  @NonNull
  public static UserUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserUpdatePasswordBinding>inflateInternal(inflater, R.layout.user_update_password, null, false, component);
  }

  /**
   * Binds a view tree already inflated from user_update_password rather than inflating a new one.
   */
  public static UserUpdatePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserUpdatePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast, relying on the layout id to pick the matching concrete class.
    return (UserUpdatePasswordBinding)bind(component, view, R.layout.user_update_password);
  }
}

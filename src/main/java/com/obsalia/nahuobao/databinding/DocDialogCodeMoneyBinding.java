/*
 * Gives typed access to the four views of doc_dialog_code_money, two radio buttons and two text
 * buttons, as final fields. Each inflate overload builds a new tree from the layout, and each bind
 * overload wraps an existing one. All of them end in the library with the layout id and a binding
 * component, which is the default one unless one is passed.
 */
package com.obsalia.nahuobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obsalia.nahuobao.R;

/**
 * Holds the views of doc_dialog_code_money: the two review options and the cancel and confirm
 * buttons.
 */
public abstract class DocDialogCodeMoneyBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final RadioButton rb01;

  @NonNull
  public final RadioButton rb02;

  /**
   * The subclass passes the views already cast, in the order of the fields above.
   */
  protected DocDialogCodeMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnSure, RadioButton rb01, RadioButton rb02) {
    // The subclass passes 0 here, as this layout has no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.rb01 = rb01;
    this.rb02 = rb02;
  }

  /**
   * attachToRoot decides whether the new tree is added to root; root still supplies its layout
   * parameters.
   */
  @NonNull
  public static DocDialogCodeMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DocDialogCodeMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DocDialogCodeMoneyBinding>inflateInternal(inflater, R.layout.doc_dialog_code_money, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller adds the returned root view itself.
   */
  @NonNull
  public static DocDialogCodeMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DocDialogCodeMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DocDialogCodeMoneyBinding>inflateInternal(inflater, R.layout.doc_dialog_code_money, null, false, component);
  }

  /**
   * Wraps a tree already inflated from doc_dialog_code_money, using the default component.
   */
  @NonNull
  public static DocDialogCodeMoneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DocDialogCodeMoneyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that came from doc_dialog_code_money.
    return (DocDialogCodeMoneyBinding)bind(component, view, R.layout.doc_dialog_code_money);
  }
}

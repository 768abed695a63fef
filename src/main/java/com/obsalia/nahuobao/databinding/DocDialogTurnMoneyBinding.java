/*
 * Gives typed access to the nine id'd views of doc_dialog_turn_money as final fields, one of them
 * an EditSpinner from the xui library rather than a platform widget. The inflate overloads create
 * a new tree from the layout, and the bind overloads wrap an existing one. All of them reach the
 * library with the layout id and a binding component, which defaults to DataBindingUtil's when
 * none is passed. The subclass's constructor call sets the fields once, and they never change.
 */
package com.obsalia.nahuobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obsalia.nahuobao.R;
import com.xuexiang.xui.widget.spinner.editspinner.EditSpinner;

/**
 * Holds the views of doc_dialog_turn_money: the amount, the payee's Alipay account, QR code and
 * name, and the cancel and confirm buttons.
 */
public abstract class DocDialogTurnMoneyBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final EditText etAliName;

  @NonNull
  public final EditSpinner etAliNumber;

  @NonNull
  public final ImageView ivAfterImage;

  @NonNull
  public final TextView tvAfterImage;

  @NonNull
  public final TextView tvPurchaseAmount;

  @NonNull
  public final TextView vAfterCamera;

  @NonNull
  public final TextView vAfterPic;

  /**
   * The subclass passes the views already cast, in the order of the fields above.
   */
  protected DocDialogTurnMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnSure, EditText etAliName, EditSpinner etAliNumber,
      ImageView ivAfterImage, TextView tvAfterImage, TextView tvPurchaseAmount,
      TextView vAfterCamera, TextView vAfterPic) {
    // Receives 0 from the subclass, since the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.etAliName = etAliName;
    this.etAliNumber = etAliNumber;
    this.ivAfterImage = ivAfterImage;
    this.tvAfterImage = tvAfterImage;
    this.tvPurchaseAmount = tvPurchaseAmount;
    this.vAfterCamera = vAfterCamera;
    this.vAfterPic = vAfterPic;
  }

  /**
   * root gives the new tree its layout parameters; it becomes the tree's parent only when
   * attachToRoot is true.
   */
  @NonNull
  public static DocDialogTurnMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DocDialogTurnMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DocDialogTurnMoneyBinding>inflateInternal(inflater, R.layout.doc_dialog_turn_money, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false for attaching, so the caller places the returned root view
   * itself.
   */
  @NonNull
  public static DocDialogTurnMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DocDialogTurnMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DocDialogTurnMoneyBinding>inflateInternal(inflater, R.layout.doc_dialog_turn_money, null, false, component);
  }

  /**
   * Wraps views already inflated from doc_dialog_turn_money instead of inflating new ones.
   */
  @NonNull
  public static DocDialogTurnMoneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DocDialogTurnMoneyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's binding belongs to this layout.
    return (DocDialogTurnMoneyBinding)bind(component, view, R.layout.doc_dialog_turn_money);
  }
}

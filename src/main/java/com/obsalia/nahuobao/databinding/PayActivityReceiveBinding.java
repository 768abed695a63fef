/*
 * Declares typed, final references to the seven views of the pay_activity_receive layout: one
 * button, five clearable text fields and an image view. It also provides static factories that
 * inflate or bind that layout. Inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.pay_activity_receive. Bind overloads end in ViewDataBinding.bind with the same id, and
 * the short forms use DataBindingUtil's default component. A subclass supplies the views through
 * the protected constructor.
 */
package com.obsalia.nahuobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obsalia.nahuobao.R;
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.edittext.ClearEditText;

public abstract class PayActivityReceiveBinding extends ViewDataBinding {
  @NonNull
  public final ButtonView btnSubmit;

  @NonNull
  public final ClearEditText etDocumentSn;

  @NonNull
  public final ClearEditText etFloorName;

  @NonNull
  public final ClearEditText etMarketName;

  @NonNull
  public final ClearEditText etPurchaseAmount;

  @NonNull
  public final ClearEditText etShopName;

  @NonNull
  public final ImageView ivQrcode;

  /**
   * The views are stored in parameter order. Since five parameters share the type ClearEditText,
   * the compiler cannot catch a swapped pair.
   */
  protected PayActivityReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonView btnSubmit, ClearEditText etDocumentSn, ClearEditText etFloorName,
      ClearEditText etMarketName, ClearEditText etPurchaseAmount, ClearEditText etShopName,
      ImageView ivQrcode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etDocumentSn = etDocumentSn;
    this.etFloorName = etFloorName;
    this.etMarketName = etMarketName;
    this.etPurchaseAmount = etPurchaseAmount;
    this.etShopName = etShopName;
    this.ivQrcode = ivQrcode;
  }

  @NonNull
  public static PayActivityReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayActivityReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PayActivityReceiveBinding>inflateInternal(inflater, R.layout.pay_activity_receive, root, attachToRoot, component);
  }

  @NonNull
  public static PayActivityReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayActivityReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PayActivityReceiveBinding>inflateInternal(inflater, R.layout.pay_activity_receive, null, false, component);
  }

  /**
   * The view passed in must be the root of a tree inflated from R.layout.pay_activity_receive,
   * because the two-argument form casts the result to this type.
   */
  public static PayActivityReceiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayActivityReceiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (PayActivityReceiveBinding)bind(component, view, R.layout.pay_activity_receive);
  }
}

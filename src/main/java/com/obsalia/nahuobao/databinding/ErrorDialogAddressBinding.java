/*
 * Gives typed access to six views of the error_dialog_address layout: a close icon, three wheel
 * pickers inside a picker row, and a submit text. Static inflate and bind methods create the
 * binding. Those without a component fetch the default one from DataBindingUtil and forward to the
 * overloads that take it, which either inflate the layout or attach to a view already inflated
 * from it. The concrete subclass supplies every view through the constructor, so each field is set
 * once and stays final.
 */
package com.obsalia.nahuobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obsalia.nahuobao.R;
import com.xuexiang.xui.widget.picker.wheelview.WheelView;

/**
 * Holds the views of error_dialog_address: the close and confirm buttons and the market, floor and
 * door wheels.
 */
public abstract class ErrorDialogAddressBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final LinearLayout optionsPicker;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The subclass passes the views already cast, in the order of the fields above.
   */
  protected ErrorDialogAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, WheelView options1, WheelView options2, WheelView options3,
      LinearLayout optionsPicker, TextView tvSubmit) {
    // The base records the component and root before the views are stored, so the fields are final
    // once construction ends.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionsPicker = optionsPicker;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ErrorDialogAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorDialogAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The object returned is the subclass instance built for this layout, seen through this base
    // type.
    return ViewDataBinding.<ErrorDialogAddressBinding>inflateInternal(inflater, R.layout.error_dialog_address, root, attachToRoot, component);
  }

  @NonNull
  public static ErrorDialogAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorDialogAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the dialog content keeps no layout params from its XML root until it is
    // attached somewhere.
    return ViewDataBinding.<ErrorDialogAddressBinding>inflateInternal(inflater, R.layout.error_dialog_address, null, false, component);
  }

  @NonNull
  public static ErrorDialogAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErrorDialogAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from error_dialog_address gives a binding of this type.
    return (ErrorDialogAddressBinding)bind(component, view, R.layout.error_dialog_address);
  }
}

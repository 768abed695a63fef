/*
 * Gives typed access to the nine id'd views of error_activity as final fields: three
 * AppCompatTextViews, two TextViews and four EditTexts. The inflate overloads create a tree from
 * the layout, and the bind overloads wrap an existing one. Every path reaches the library with the
 * layout id and a binding component, which is DataBindingUtil's default unless one is given. The
 * subclass supplies the views once, through the constructor.
 */
package com.obsalia.nahuobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obsalia.nahuobao.R;

/**
 * Holds the views of error_activity: the shop found by name, place or scan, the corrected name,
 * place, number and phone, and the submit button.
 */
public abstract class ErrorActivityBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView atvShopAddress;

  @NonNull
  public final AppCompatTextView atvShopName;

  @NonNull
  public final AppCompatTextView atvShopPhone;

  @NonNull
  public final TextView btnScan;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etShopAddress;

  @NonNull
  public final EditText etShopName;

  @NonNull
  public final EditText etShopNum;

  @NonNull
  public final EditText etShopPhone;

  /**
   * The subclass passes the views already cast, in the order of the fields above.
   */
  protected ErrorActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView atvShopAddress, AppCompatTextView atvShopName,
      AppCompatTextView atvShopPhone, TextView btnScan, TextView btnSubmit, EditText etShopAddress,
      EditText etShopName, EditText etShopNum, EditText etShopPhone) {
    // The local field count, 0 from the subclass, sizes the library's tracking of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.atvShopAddress = atvShopAddress;
    this.atvShopName = atvShopName;
    this.atvShopPhone = atvShopPhone;
    this.btnScan = btnScan;
    this.btnSubmit = btnSubmit;
    this.etShopAddress = etShopAddress;
    this.etShopName = etShopName;
    this.etShopNum = etShopNum;
    this.etShopPhone = etShopPhone;
  }

  /**
   * root supplies layout parameters for the new tree and becomes its parent only when attachToRoot
   * is true.
   */
  @NonNull
  public static ErrorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ErrorActivityBinding>inflateInternal(inflater, R.layout.error_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach; the caller adds the root view where it belongs.
   */
  @NonNull
  public static ErrorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ErrorActivityBinding>inflateInternal(inflater, R.layout.error_activity, null, false, component);
  }

  /**
   * Wraps a tree already inflated from error_activity.
   */
  @NonNull
  public static ErrorActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErrorActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's binding is for error_activity.
    return (ErrorActivityBinding)bind(component, view, R.layout.error_activity);
  }
}

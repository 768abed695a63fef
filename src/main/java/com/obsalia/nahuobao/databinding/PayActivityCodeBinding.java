/*
 * Gives typed access to the twenty-eight views of the pay_activity_code layout and offers static
 * factories that either inflate that layout or bind a view already inflated from it. The inflate
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones, which call ViewDataBinding.inflateInternal with R.layout.pay_activity_code. The
 * bind overloads pass the same id to ViewDataBinding.bind and cast the result. The views reach the
 * fields only through the protected constructor, in alphabetical order of field name. Besides
 * platform and AndroidX widgets, the fields use ButtonView, ClearEditText and EditSpinner from the
 * xuexiang xui library, SmartRefreshLayout, and the app's own FloorRecyclerView.
 */
package com.obsalia.nahuobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obsalia.nahuobao.R;
import com.obsalia.nahuobao.widget.FloorRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.edittext.ClearEditText;
import com.xuexiang.xui.widget.spinner.editspinner.EditSpinner;

public abstract class PayActivityCodeBinding extends ViewDataBinding {
  /**
   * btnOpenCode and btnOpenCreate share the ButtonView type, so they can be told apart only by
   * constructor position, not by compile-time checks.
   */
  @NonNull
  public final ButtonView btnOpenCode;

  @NonNull
  public final ButtonView btnOpenCreate;

  /**
   * The five ctvCheck fields, 00 to 04, are all AppCompatCheckedTextView, unlike the later checked
   * fields, which are plain CheckedTextView.
   */
  @NonNull
  public final AppCompatCheckedTextView ctvCheck00;

  @NonNull
  public final AppCompatCheckedTextView ctvCheck01;

  @NonNull
  public final AppCompatCheckedTextView ctvCheck02;

  @NonNull
  public final AppCompatCheckedTextView ctvCheck03;

  @NonNull
  public final AppCompatCheckedTextView ctvCheck04;

  /**
   * An EditSpinner from the xui library rather than a platform EditText, so its text is read
   * through that widget's own API.
   */
  @NonNull
  public final EditSpinner etCreateIdentity;

  /**
   * A ClearEditText from the xui library, distinct in type from etCreateIdentity above.
   */
  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final ImageView ivClearDate;

  @NonNull
  public final LinearLayout llScreen;

  @NonNull
  public final LinearLayout llStatusLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDoor;

  /**
   * Typed as the app's FloorRecyclerView, while rvDoor above is a plain RecyclerView; code that
   * needs FloorRecyclerView members must go through this field.
   */
  @NonNull
  public final FloorRecyclerView rvFloor;

  /**
   * tvBeforeday, tvMonth, tvToday, tvWeek and tvYesterday are all CheckedTextView, so their
   * checked state can be read and set directly. They are scattered among the fields only because
   * of the alphabetical order.
   */
  @NonNull
  public final CheckedTextView tvBeforeday;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final CheckedTextView tvMonth;

  @NonNull
  public final TextView tvReset;

  /**
   * The one AppCompatTextView among the text fields; the others are TextView or CheckedTextView.
   */
  @NonNull
  public final AppCompatTextView tvScreen;

  @NonNull
  public final TextView tvScreenResult;

  @NonNull
  public final TextView tvSelectDate;

  @NonNull
  public final CheckedTextView tvToday;

  /**
   * tvType0 to tvType2 share the CheckedTextView type with the date fields, so a swapped
   * constructor argument among them would still compile.
   */
  @NonNull
  public final CheckedTextView tvType0;

  @NonNull
  public final CheckedTextView tvType1;

  @NonNull
  public final CheckedTextView tvType2;

  @NonNull
  public final CheckedTextView tvWeek;

  @NonNull
  public final CheckedTextView tvYesterday;

  /**
   * The twenty-eight parameters mirror the fields in alphabetical order. Fourteen of them are
   * CheckedTextView or AppCompatCheckedTextView, so whatever builds this binding must keep each
   * view in exactly the right position; a swap between same-typed views would compile and only
   * show up as the wrong view being driven at run time.
   */
  protected PayActivityCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonView btnOpenCode, ButtonView btnOpenCreate, AppCompatCheckedTextView ctvCheck00,
      AppCompatCheckedTextView ctvCheck01, AppCompatCheckedTextView ctvCheck02,
      AppCompatCheckedTextView ctvCheck03, AppCompatCheckedTextView ctvCheck04,
      EditSpinner etCreateIdentity, ClearEditText etSearch, ImageView ivClearDate,
      LinearLayout llScreen, LinearLayout llStatusLayout, SmartRefreshLayout refreshLayout,
      RecyclerView rvDoor, FloorRecyclerView rvFloor, CheckedTextView tvBeforeday, TextView tvConfirm,
      CheckedTextView tvMonth, TextView tvReset, AppCompatTextView tvScreen, TextView tvScreenResult,
      TextView tvSelectDate, CheckedTextView tvToday, CheckedTextView tvType0,
      CheckedTextView tvType1, CheckedTextView tvType2, CheckedTextView tvWeek,
      CheckedTextView tvYesterday) {
    // The superclass is built first; _localFieldCount is passed to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpenCode = btnOpenCode;
    this.btnOpenCreate = btnOpenCreate;
    this.ctvCheck00 = ctvCheck00;
    this.ctvCheck01 = ctvCheck01;
    this.ctvCheck02 = ctvCheck02;
    this.ctvCheck03 = ctvCheck03;
    this.ctvCheck04 = ctvCheck04;
    this.etCreateIdentity = etCreateIdentity;
    this.etSearch = etSearch;
    this.ivClearDate = ivClearDate;
    this.llScreen = llScreen;
    this.llStatusLayout = llStatusLayout;
    this.refreshLayout = refreshLayout;
    this.rvDoor = rvDoor;
    this.rvFloor = rvFloor;
    this.tvBeforeday = tvBeforeday;
    this.tvConfirm = tvConfirm;
    this.tvMonth = tvMonth;
    this.tvReset = tvReset;
    this.tvScreen = tvScreen;
    this.tvScreenResult = tvScreenResult;
    this.tvSelectDate = tvSelectDate;
    this.tvToday = tvToday;
    this.tvType0 = tvType0;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.tvWeek = tvWeek;
    this.tvYesterday = tvYesterday;
  }

  @NonNull
  public static PayActivityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is defaulted; the caller's parent and attach flag pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PayActivityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches this call with pay_activity_code as the fixed layout id.
    return ViewDataBinding.<PayActivityCodeBinding>inflateInternal(inflater, R.layout.pay_activity_code, root, attachToRoot, component);
  }

  @NonNull
  public static PayActivityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates through the overload below, with no parent and no attaching, so the caller places
    // the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PayActivityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the inflated root view is not added to any
    // ViewGroup here.
    return ViewDataBinding.<PayActivityCodeBinding>inflateInternal(inflater, R.layout.pay_activity_code, null, false, component);
  }

  public static PayActivityCodeBinding bind(@NonNull View view) {
    // For an already inflated view: nothing is inflated, and the default component is supplied.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PayActivityCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the superclass bind to this type.
    return (PayActivityCodeBinding)bind(component, view, R.layout.pay_activity_code);
  }
}

/*
 * Holds typed references to every id-bearing view of the user_activity_forget layout and offers
 * static factories that create them. The inflate overloads without a component fetch
 * DataBindingUtil's default component and forward to the overloads that take one. Those call
 * ViewDataBinding.inflateInternal with R.layout.user_activity_forget, and bind wraps a view that
 * already exists in the same way. Each field is final and set once by the protected constructor,
 * which a subclass calls with views it has already looked up. The object returned is whatever
 * subclass the data-binding library has registered for this layout, so the casts here depend on
 * that registration.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obsalia.nahuobao.R;
import com.xuexiang.xui.widget.edittext.ClearEditText;

public abstract class UserActivityForgetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout forgetLayout01;

  @NonNull
  public final ImageView forgetLayout01LeftImg;

  /**
   * Unlike the other inputs in this layout, this field is typed as the XUI ClearEditText rather
   * than AppCompatEditText, so callers get that widget's own API.
   */
  @NonNull
  public final ClearEditText forgetLayout01User;

  @NonNull
  public final LinearLayout forgetLayout02;

  @NonNull
  public final AppCompatEditText forgetLayout02EditText;

  @NonNull
  public final ImageView forgetLayout02LeftImg;

  @NonNull
  public final ImageView forgetLayout02RightImg;

  @NonNull
  public final LinearLayout forgetLayout03;

  @NonNull
  public final AppCompatEditText forgetLayout03EditText;

  @NonNull
  public final ImageView forgetLayout03LeftImg;

  /**
   * This is the only AppCompatTextView in the layout, and it sits inside the third row next to
   * that row's edit text.
   */
  @NonNull
  public final AppCompatTextView forgetLayout03LeftText;

  @NonNull
  public final LinearLayout forgetLayout04;

  @NonNull
  public final AppCompatEditText forgetLayout04EditText;

  @NonNull
  public final ImageView forgetLayout04LeftImg;

  @NonNull
  public final LinearLayout forgetLayout05;

  @NonNull
  public final AppCompatEditText forgetLayout05EditText;

  @NonNull
  public final ImageView forgetLayout05LeftImg;

  @NonNull
  public final TextView forgetLoginTx;

  @NonNull
  public final TextView forgetPasswordLogin;

  /**
   * Arguments are matched by position, not by name, so a subclass must pass the views in exactly
   * this order. Several neighbours share a type, such as the row ImageViews and the two TextViews
   * at the end. Swapping them would still compile but would wire the wrong view into a field.
   */
  protected UserActivityForgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout forgetLayout01, ImageView forgetLayout01LeftImg, ClearEditText forgetLayout01User,
      LinearLayout forgetLayout02, AppCompatEditText forgetLayout02EditText,
      ImageView forgetLayout02LeftImg, ImageView forgetLayout02RightImg,
      LinearLayout forgetLayout03, AppCompatEditText forgetLayout03EditText,
      ImageView forgetLayout03LeftImg, AppCompatTextView forgetLayout03LeftText,
      LinearLayout forgetLayout04, AppCompatEditText forgetLayout04EditText,
      ImageView forgetLayout04LeftImg, LinearLayout forgetLayout05,
      AppCompatEditText forgetLayout05EditText, ImageView forgetLayout05LeftImg,
      TextView forgetLoginTx, TextView forgetPasswordLogin) {
    // The superclass call must come first. _localFieldCount tells ViewDataBinding how many
    // observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.forgetLayout01 = forgetLayout01;
    this.forgetLayout01LeftImg = forgetLayout01LeftImg;
    this.forgetLayout01User = forgetLayout01User;
    this.forgetLayout02 = forgetLayout02;
    this.forgetLayout02EditText = forgetLayout02EditText;
    this.forgetLayout02LeftImg = forgetLayout02LeftImg;
    this.forgetLayout02RightImg = forgetLayout02RightImg;
    this.forgetLayout03 = forgetLayout03;
    this.forgetLayout03EditText = forgetLayout03EditText;
    this.forgetLayout03LeftImg = forgetLayout03LeftImg;
    this.forgetLayout03LeftText = forgetLayout03LeftText;
    this.forgetLayout04 = forgetLayout04;
    this.forgetLayout04EditText = forgetLayout04EditText;
    this.forgetLayout04LeftImg = forgetLayout04LeftImg;
    this.forgetLayout05 = forgetLayout05;
    this.forgetLayout05EditText = forgetLayout05EditText;
    this.forgetLayout05LeftImg = forgetLayout05LeftImg;
    this.forgetLoginTx = forgetLoginTx;
    this.forgetPasswordLogin = forgetPasswordLogin;
  }

  @NonNull
  public static UserActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless the app has set one, and then
    // defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static UserActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout against root and attaches it only when attachToRoot is
    // true. It returns the binding the library has registered for this layout id.
    return ViewDataBinding.<UserActivityForgetBinding>inflateInternal(inflater, R.layout.user_activity_forget, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the view is inflated with no parent and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static UserActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false means layout params from a container are not
    // applied; the caller must add the returned root itself.
    return ViewDataBinding.<UserActivityForgetBinding>inflateInternal(inflater, R.layout.user_activity_forget, null, false, component);
  }

  @NonNull
  public static UserActivityForgetBinding bind(@NonNull View view) {
    // Wraps a view that was inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static UserActivityForgetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding registered for R.layout.user_activity_forget is a
    // subclass of this type; the view must be the root of that layout.
    return (UserActivityForgetBinding)bind(component, view, R.layout.user_activity_forget);
  }
}

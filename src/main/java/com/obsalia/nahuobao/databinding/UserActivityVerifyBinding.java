/*
 * Holds typed references to the id-bearing views of user_activity_verify and exposes static
 * inflate and bind factories for them. Factories without a component pass DataBindingUtil's
 * default component to the overloads that take one. Those then call
 * ViewDataBinding.inflateInternal or bind with R.layout.user_activity_verify. Every field is final
 * and set once by the protected constructor from views supplied by a subclass, in parameter order.
 */
package com.obsalia.nahuobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.edittext.ClearEditText;

public abstract class UserActivityVerifyBinding extends ViewDataBinding {
  /**
   * Typed as AppCompatEditText. The layout's other AppCompatEditText is fVPassword, and the
   * username input uses ClearEditText.
   */
  @NonNull
  public final AppCompatEditText fCaptcha;

  @NonNull
  public final ImageView fImageview;

  @NonNull
  public final LinearLayout fPL;

  @NonNull
  public final CheckBox fRcb;

  @NonNull
  public final ImageView fU01;

  @NonNull
  public final ImageView fU03;

  @NonNull
  public final ImageView fU04;

  @NonNull
  public final AppCompatTextView fU06;

  @NonNull
  public final LinearLayout fUL;

  @NonNull
  public final ClearEditText fUsername;

  @NonNull
  public final ImageView fV05;

  @NonNull
  public final LinearLayout fVL;

  @NonNull
  public final AppCompatEditText fVPassword;

  @NonNull
  public final TextView iBF;

  /**
   * The only XUI ButtonView in this layout.
   */
  @NonNull
  public final ButtonView lBtnLogin;

  /**
   * Views are matched by position. fU01, fU03 and fU04 are adjacent ImageViews, so reordering them
   * would still compile but would assign the wrong views.
   */
  protected UserActivityVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText fCaptcha, ImageView fImageview, LinearLayout fPL, CheckBox fRcb,
      ImageView fU01, ImageView fU03, ImageView fU04, AppCompatTextView fU06, LinearLayout fUL,
      ClearEditText fUsername, ImageView fV05, LinearLayout fVL, AppCompatEditText fVPassword,
      TextView iBF, ButtonView lBtnLogin) {
    // Must run first. _localFieldCount sets how many observable fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.fCaptcha = fCaptcha;
    this.fImageview = fImageview;
    this.fPL = fPL;
    this.fRcb = fRcb;
    this.fU01 = fU01;
    this.fU03 = fU03;
    this.fU04 = fU04;
    this.fU06 = fU06;
    this.fUL = fUL;
    this.fUsername = fUsername;
    this.fV05 = fV05;
    this.fVL = fVL;
    this.fVPassword = fVPassword;
    this.iBF = iBF;
    this.lBtnLogin = lBtnLogin;
  }

  @NonNull
  public static UserActivityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is null unless the app has set one, and delegates to
    // the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static UserActivityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.user_activity_verify into root, attaching it only when attachToRoot is
    // true.
    return ViewDataBinding.<UserActivityVerifyBinding>inflateInternal(inflater, R.layout.user_activity_verify, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static UserActivityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null and attachToRoot is false, the caller must add the returned root
    // to a container itself.
    return ViewDataBinding.<UserActivityVerifyBinding>inflateInternal(inflater, R.layout.user_activity_verify, null, false, component);
  }

  @NonNull
  public static UserActivityVerifyBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static UserActivityVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding registered for this layout id extends this type; the
    // view must be that layout's root.
    return (UserActivityVerifyBinding)bind(component, view, R.layout.user_activity_verify);
  }
}

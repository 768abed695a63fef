/*
 * Holds typed, non-null references to the views of the user_info_activity layout and offers static
 * factories that produce them. Each inflate and bind overload funnels into a deprecated variant
 * that takes an explicit component, and the plain overloads supply
 * DataBindingUtil.getDefaultComponent() for it. The inflate variants hand
 * R.layout.user_info_activity to ViewDataBinding.inflateInternal, which inflates the layout and
 * builds the binding; bind wraps a view tree that already exists. The abstract class only stores
 * views, and a subclass such as UserInfoActivityBindingImpl locates them and passes them up
 * through the constructor.
 */
package com.obsalia.nahuobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obsalia.nahuobao.R;
import com.xuexiang.xui.widget.button.ButtonView;

public abstract class UserInfoActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTitleBar;

  @NonNull
  public final TextView itemTxDis;

  @NonNull
  public final TextView itemTxDisT;

  @NonNull
  public final TextView itemTxName;

  @NonNull
  public final TextView itemTxPhone;

  @NonNull
  public final AppCompatTextView llUpdatePassword;

  @NonNull
  public final ButtonView outLogin;

  @NonNull
  public final FrameLayout outLoginBg;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final RelativeLayout uiItem01;

  @NonNull
  public final RelativeLayout uiItem02;

  @NonNull
  public final RelativeLayout uiItem03;

  @NonNull
  public final RelativeLayout uiItem04;

  @NonNull
  public final LinearLayout userInfoList;

  @NonNull
  public final View vSwitch;

  /**
   * Fields are assigned by parameter position, so a subclass must pass each view in exactly this
   * order; swapping two TextView arguments would still compile but point the fields at the wrong
   * views.
   */
  protected UserInfoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTitleBar, TextView itemTxDis, TextView itemTxDisT, TextView itemTxName,
      TextView itemTxPhone, AppCompatTextView llUpdatePassword, ButtonView outLogin,
      FrameLayout outLoginBg, TextView tvPrivacyPolicy, TextView tvUserAgreement,
      RelativeLayout uiItem01, RelativeLayout uiItem02, RelativeLayout uiItem03,
      RelativeLayout uiItem04, LinearLayout userInfoList, View vSwitch) {
    // The base constructor records the component, the root and the count of observed local fields
    // before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.flTitleBar = flTitleBar;
    this.itemTxDis = itemTxDis;
    this.itemTxDisT = itemTxDisT;
    this.itemTxName = itemTxName;
    this.itemTxPhone = itemTxPhone;
    this.llUpdatePassword = llUpdatePassword;
    this.outLogin = outLogin;
    this.outLoginBg = outLoginBg;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
    this.uiItem01 = uiItem01;
    this.uiItem02 = uiItem02;
    this.uiItem03 = uiItem03;
    this.uiItem04 = uiItem04;
    this.userInfoList = userInfoList;
    this.vSwitch = vSwitch;
  }

  /**
   * With a non-null root, the root view's layout params are resolved against that parent, and
   * attachToRoot true also adds the inflated tree to it.
   */
  @NonNull
  public static UserInfoActivityBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserInfoActivityBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserInfoActivityBinding>inflateInternal(inflater, R.layout.user_info_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static UserInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserInfoActivityBinding>inflateInternal(inflater, R.layout.user_info_activity, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from user_info_activity instead of inflating a new one.
   */
  public static UserInfoActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserInfoActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast to this type, relying on the layout id to select the
    // matching concrete binding.
    return (UserInfoActivityBinding)bind(component, view, R.layout.user_info_activity);
  }
}

/*
 * Holds typed references to the id-bearing views of user_activity_login and builds them through
 * static inflate and bind factories. The overloads without a component take DataBindingUtil's
 * default component and forward to the overloads with one. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.user_activity_login. The protected
 * constructor assigns each final field once from the views a subclass supplies, and the object
 * returned is the subclass the library has registered for this layout.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obsalia.nahuobao.R;
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.edittext.ClearEditText;
import com.xuexiang.xui.widget.edittext.PasswordEditText;

public abstract class UserActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView loginCodeTx;

  @NonNull
  public final TextView loginForgetTx;

  @NonNull
  public final ImageView loginImageview;

  @NonNull
  public final LinearLayout loginLayout01;

  @NonNull
  public final ClearEditText loginLayout01EditText;

  @NonNull
  public final ImageView loginLayout01LeftImg;

  @NonNull
  public final LinearLayout loginLayout02;

  /**
   * This field is typed as XUI's PasswordEditText, while the first input row uses ClearEditText.
   */
  @NonNull
  public final PasswordEditText loginLayout02EditText;

  @NonNull
  public final ImageView loginLayout02LeftImg;

  /**
   * Both loginPwTx and loginRCb are CheckBoxes, even though the first name ends in Tx like the
   * TextViews.
   */
  @NonNull
  public final CheckBox loginPwTx;

  @NonNull
  public final CheckBox loginRCb;

  /**
   * This field is typed as XUI's ButtonView rather than a platform TextView.
   */
  @NonNull
  public final ButtonView loginTx;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Views are matched by position. Several parameters in a row share a type, such as the leading
   * TextViews, the two CheckBoxes and the two trailing TextViews, so a wrong order would compile
   * but mix up the fields.
   */
  protected UserActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loginCodeTx, TextView loginForgetTx, ImageView loginImageview,
      LinearLayout loginLayout01, ClearEditText loginLayout01EditText,
      ImageView loginLayout01LeftImg, LinearLayout loginLayout02,
      PasswordEditText loginLayout02EditText, ImageView loginLayout02LeftImg, CheckBox loginPwTx,
      CheckBox loginRCb, ButtonView loginTx, TextView tvPrivacyPolicy, TextView tvUserAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginCodeTx = loginCodeTx;
    this.loginForgetTx = loginForgetTx;
    this.loginImageview = loginImageview;
    this.loginLayout01 = loginLayout01;
    this.loginLayout01EditText = loginLayout01EditText;
    this.loginLayout01LeftImg = loginLayout01LeftImg;
    this.loginLayout02 = loginLayout02;
    this.loginLayout02EditText = loginLayout02EditText;
    this.loginLayout02LeftImg = loginLayout02LeftImg;
    this.loginPwTx = loginPwTx;
    this.loginRCb = loginRCb;
    this.loginTx = loginTx;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
  }

  @NonNull
  public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which is null unless the app has set one, and reuses the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.user_activity_login under root and attaches it only if attachToRoot is
    // true.
    return ViewDataBinding.<UserActivityLoginBinding>inflateInternal(inflater, R.layout.user_activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent, so the root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no container layout params are applied; the caller must place the
    // returned root.
    return ViewDataBinding.<UserActivityLoginBinding>inflateInternal(inflater, R.layout.user_activity_login, null, false, component);
  }

  @NonNull
  public static UserActivityLoginBinding bind(@NonNull View view) {
    // Binds a view that was inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static UserActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library's registered binding for this layout id being a subclass of
    // this type; the view must be that layout's root.
    return (UserActivityLoginBinding)bind(component, view, R.layout.user_activity_login);
  }
}

/*
 * Data binding class for the check_activity layout, exposing seven of its views (a name input, two
 * radio tabs in a radio group, a refresh layout with its RecyclerView, and a relative layout) as
 * final fields. A concrete subclass passes in the resolved views through the protected
 * constructor. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.check_activity, and the overloads without a component use
 * DataBindingUtil's default component.
 */
package com.obsalia.nahuobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obsalia.nahuobao.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CheckActivityBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatEditText etNameInput;

  @NonNull
  public final RadioButton rbTab01;

  @NonNull
  public final RadioButton rbTab02;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final RelativeLayout rlAllCustomer;

  /**
   * Subclasses must pass the views in this parameter order; swapping two arguments of the same
   * type, such as the two radio buttons, would compile but bind the wrong views.
   */
  protected CheckActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etNameInput, RadioButton rbTab01, RadioButton rbTab02,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, RadioGroup rgTab,
      RelativeLayout rlAllCustomer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNameInput = etNameInput;
    this.rbTab01 = rbTab01;
    this.rbTab02 = rbTab02;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rgTab = rgTab;
    this.rlAllCustomer = rlAllCustomer;
  }

  @NonNull
  public static CheckActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckActivityBinding>inflateInternal(inflater, R.layout.check_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CheckActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false the layout is inflated detached, so the caller
    // must add the returned root view itself.
    return ViewDataBinding.<CheckActivityBinding>inflateInternal(inflater, R.layout.check_activity, null, false, component);
  }

  @NonNull
  public static CheckActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that already exists instead of inflating; the cast relies on the view having
    // come from the check_activity layout.
    return (CheckActivityBinding)bind(component, view, R.layout.check_activity);
  }
}

/*
 * Gives typed access to the views of the order_fragment_new layout and static entry points that
 * produce a binding, by inflation or by binding an existing view. The inflate overloads pass
 * R.layout.order_fragment_new to ViewDataBinding.inflateInternal, and the bind overloads pass the
 * same id to ViewDataBinding.bind. The overloads that omit a component supply
 * DataBindingUtil.getDefaultComponent(). The subclass fills the fields once through the protected
 * constructor; nothing here reassigns them afterwards.
 */
package com.obsalia.nahuobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.obsalia.nahuobao.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class OrderFragmentNewBinding extends ViewDataBinding {
  /**
   * Like the other view fields, it is final and set only by the constructor.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatTextView icScanCode;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final RadioButton rbTab01;

  @NonNull
  public final RadioButton rbTab02;

  @NonNull
  public final RadioButton rbTab03;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RadioGroup rgOrderType;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The parameters follow the alphabetical order of the field names. The subclass must keep that
   * order when it casts its mapped views, because the three RadioButton arguments rbTab01 to
   * rbTab03 share a type and a mix-up among them would not be caught at compile time.
   */
  protected OrderFragmentNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, AppCompatTextView icScanCode, LinearLayout llEmptyView,
      RadioButton rbTab01, RadioButton rbTab02, RadioButton rbTab03, SmartRefreshLayout refreshLayout,
      RadioGroup rgOrderType, TabLayout tabLayout) {
    // The superclass is set up before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icScanCode = icScanCode;
    this.llEmptyView = llEmptyView;
    this.rbTab01 = rbTab01;
    this.rbTab02 = rbTab02;
    this.rbTab03 = rbTab03;
    this.refreshLayout = refreshLayout;
    this.rgOrderType = rgOrderType;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static OrderFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Parent and attach choice come from the caller; only the default component is filled in
    // before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OrderFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the layout id fixed to order_fragment_new.
    return ViewDataBinding.<OrderFragmentNewBinding>inflateInternal(inflater, R.layout.order_fragment_new, root, attachToRoot, component);
  }

  @NonNull
  public static OrderFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the returned binding's root view has
    // no parent yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OrderFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, matching the overload above.
    return ViewDataBinding.<OrderFragmentNewBinding>inflateInternal(inflater, R.layout.order_fragment_new, null, false, component);
  }

  public static OrderFragmentNewBinding bind(@NonNull View view) {
    // Uses the default component and inflates nothing; the view is bound against
    // order_fragment_new.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static OrderFragmentNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding returned by the superclass bind to this type.
    return (OrderFragmentNewBinding)bind(component, view, R.layout.order_fragment_new);
  }
}

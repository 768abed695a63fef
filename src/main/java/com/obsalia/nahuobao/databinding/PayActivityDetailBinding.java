/*
 * Declares typed, final references to the views of the pay_activity_detail layout, plus the static
 * entry points that create a binding for it or attach one to an existing view. Every inflate
 * variant ends in ViewDataBinding.inflateInternal with R.layout.pay_activity_detail. Every bind
 * variant ends in ViewDataBinding.bind with the same layout id. The shorter overloads fill in
 * DataBindingUtil's default component. A concrete subclass locates the views and passes them to
 * the protected constructor, so each argument must match the position of its parameter.
 */
package com.obsalia.nahuobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obsalia.nahuobao.R;
import com.xuexiang.xui.widget.flowlayout.FlowLayout;

public abstract class PayActivityDetailBinding extends ViewDataBinding {
  @NonNull
  public final EditText etRemark;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final FlowLayout llDocumentLayout;

  @NonNull
  public final RelativeLayout rlItem01;

  @NonNull
  public final RelativeLayout rlItem02;

  @NonNull
  public final RelativeLayout rlItem03;

  @NonNull
  public final RecyclerView rvDocumentImg;

  @NonNull
  public final TextView tvAgainMark;

  @NonNull
  public final TextView tvAgainRemark;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFirstMark;

  @NonNull
  public final TextView tvFirstRemark;

  @NonNull
  public final TextView tvRemarkCount;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvVoucherPrice;

  @NonNull
  public final TextView tvVoucherShop;

  @NonNull
  public final TextView tvVoucherSn;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields tracked.
   * The view arguments are stored in the order they are declared, so swapping two TextView
   * arguments would compile but point the fields at the wrong views.
   */
  protected PayActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etRemark, LinearLayout llBottom, FlowLayout llDocumentLayout,
      RelativeLayout rlItem01, RelativeLayout rlItem02, RelativeLayout rlItem03,
      RecyclerView rvDocumentImg, TextView tvAgainMark, TextView tvAgainRemark, TextView tvCancel,
      TextView tvEdit, TextView tvFirstMark, TextView tvFirstRemark, TextView tvRemarkCount,
      TextView tvSave, TextView tvVoucherPrice, TextView tvVoucherShop, TextView tvVoucherSn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRemark = etRemark;
    this.llBottom = llBottom;
    this.llDocumentLayout = llDocumentLayout;
    this.rlItem01 = rlItem01;
    this.rlItem02 = rlItem02;
    this.rlItem03 = rlItem03;
    this.rvDocumentImg = rvDocumentImg;
    this.tvAgainMark = tvAgainMark;
    this.tvAgainRemark = tvAgainRemark;
    this.tvCancel = tvCancel;
    this.tvEdit = tvEdit;
    this.tvFirstMark = tvFirstMark;
    this.tvFirstRemark = tvFirstRemark;
    this.tvRemarkCount = tvRemarkCount;
    this.tvSave = tvSave;
    this.tvVoucherPrice = tvVoucherPrice;
    this.tvVoucherShop = tvVoucherShop;
    this.tvVoucherSn = tvVoucherSn;
  }

  /**
   * With attachToRoot true, the inflated root is added to root. With false, root only supplies
   * layout parameters, and root may be null.
   */
  @NonNull
  public static PayActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through untyped. Callers without one use the three-argument form,
   * which supplies the default component.
   */
  @NonNull
  @Deprecated
  public static PayActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PayActivityDetailBinding>inflateInternal(inflater, R.layout.pay_activity_detail, root, attachToRoot, component);
  }

  @NonNull
  public static PayActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned binding's
    // root view to a container itself.
    return ViewDataBinding.<PayActivityDetailBinding>inflateInternal(inflater, R.layout.pay_activity_detail, null, false, component);
  }

  /**
   * Attaches to a view tree already inflated from R.layout.pay_activity_detail. The cast in the
   * two-argument form assumes the view was built from that layout.
   */
  public static PayActivityDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayActivityDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (PayActivityDetailBinding)bind(component, view, R.layout.pay_activity_detail);
  }
}

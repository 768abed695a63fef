/*
 * Gives typed access to three views of the doc_activity_qrcode layout: a FrameLayout, an ImageView
 * and a TextView. The static inflate methods inflate the layout, and bind wraps a root that is
 * already inflated. Both pass the layout id to the data binding library, which creates the
 * concrete subclass and supplies the views. The references are final and set once in the
 * constructor.
 */
package com.obsalia.nahuobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obsalia.nahuobao.R;

/**
 * Holds the views of doc_activity_qrcode: the close area, the shop name and the QR code picture.
 */
public abstract class DocActivityQrcodeBinding extends ViewDataBinding {

  /**
   * Container with id fl_close.
   */
  @NonNull
  public final FrameLayout flClose;

  /**
   * Image with id iv_qrcode.
   */
  @NonNull
  public final ImageView ivQrcode;

  /**
   * Text with id tv_shop_name.
   */
  @NonNull
  public final TextView tvShopName;

  /**
   * The subclass passes the views already cast, in the order of the fields above.
   */
  protected DocActivityQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flClose, ImageView ivQrcode, TextView tvShopName) {
    // The base class is set up before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.flClose = flClose;
    this.ivQrcode = ivQrcode;
    this.tvShopName = tvShopName;
  }

  @NonNull
  public static DocActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DocActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and may be null.
    return ViewDataBinding.<DocActivityQrcodeBinding>inflateInternal(inflater, R.layout.doc_activity_qrcode, root, attachToRoot, component);
  }

  @NonNull
  public static DocActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DocActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's XML layout parameters are not applied.
    return ViewDataBinding.<DocActivityQrcodeBinding>inflateInternal(inflater, R.layout.doc_activity_qrcode, null, false, component);
  }

  @NonNull
  public static DocActivityQrcodeBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DocActivityQrcodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a doc_activity_qrcode tree.
    return (DocActivityQrcodeBinding)bind(component, view, R.layout.doc_activity_qrcode);
  }
}

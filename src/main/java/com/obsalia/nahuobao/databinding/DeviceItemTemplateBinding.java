/*
 * Gives typed access to four views of the device_item_template layout: an image and three
 * TextViews. The static inflate methods inflate the layout; bind wraps an already inflated root.
 * Each passes the layout id to the data binding library, which creates the concrete subclass and
 * supplies the views already cast. The fields are final and keep the same references for the
 * binding's lifetime.
 */
package com.obsalia.nahuobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obsalia.nahuobao.R;

/**
 * Holds the views of device_item_template: the template's title and picture, and its print and use
 * buttons.
 */
public abstract class DeviceItemTemplateBinding extends ViewDataBinding {

  /**
   * Text with id device_mould_02.
   */
  @NonNull
  public final TextView deviceMould02;

  /**
   * Text with id device_mould_03.
   */
  @NonNull
  public final TextView deviceMould03;

  /**
   * Image with id device_mould_img.
   */
  @NonNull
  public final ImageView deviceMouldImg;

  /**
   * Text with id device_mould_title.
   */
  @NonNull
  public final TextView deviceMouldTitle;

  /**
   * The subclass passes the views already cast, in the order of the fields above.
   */
  protected DeviceItemTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deviceMould02, TextView deviceMould03, ImageView deviceMouldImg,
      TextView deviceMouldTitle) {
    // The base class is set up before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceMould02 = deviceMould02;
    this.deviceMould03 = deviceMould03;
    this.deviceMouldImg = deviceMouldImg;
    this.deviceMouldTitle = deviceMouldTitle;
  }

  @NonNull
  public static DeviceItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and may be null.
    return ViewDataBinding.<DeviceItemTemplateBinding>inflateInternal(inflater, R.layout.device_item_template, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root's XML layout parameters unresolved.
    return ViewDataBinding.<DeviceItemTemplateBinding>inflateInternal(inflater, R.layout.device_item_template, null, false, component);
  }

  @NonNull
  public static DeviceItemTemplateBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceItemTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a device_item_template tree.
    return (DeviceItemTemplateBinding)bind(component, view, R.layout.device_item_template);
  }
}

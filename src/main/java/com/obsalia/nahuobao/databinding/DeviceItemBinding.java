/*
 * Gives typed access to four views of the device_item layout: the row container and three
 * TextViews. An instance comes from the static inflate methods, which inflate the layout, or from
 * bind, which wraps an inflated row. The data binding library receives the layout id and builds
 * the concrete subclass, which passes the views to the constructor. All four references are final
 * and set once.
 */
package com.obsalia.nahuobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obsalia.nahuobao.R;

/**
 * Holds the views of device_item: the row, the printer's name, address and state.
 */
public abstract class DeviceItemBinding extends ViewDataBinding {

  /**
   * Row container with id device_item; it is not the root of the layout.
   */
  @NonNull
  public final RelativeLayout deviceItem;

  /**
   * Text with id tv_device_mac.
   */
  @NonNull
  public final TextView tvDeviceMac;

  /**
   * Text with id tv_device_name.
   */
  @NonNull
  public final TextView tvDeviceName;

  /**
   * Text with id tv_device_state.
   */
  @NonNull
  public final TextView tvDeviceState;

  /**
   * The subclass passes the views already cast, in the order of the fields above.
   */
  protected DeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout deviceItem, TextView tvDeviceMac, TextView tvDeviceName,
      TextView tvDeviceState) {
    // The base class is set up before the four fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceItem = deviceItem;
    this.tvDeviceMac = tvDeviceMac;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceState = tvDeviceState;
  }

  @NonNull
  public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component so callers supply only inflater, parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A list row usually needs a parent here with attachToRoot false, so the row's layout
    // parameters are resolved.
    return ViewDataBinding.<DeviceItemBinding>inflateInternal(inflater, R.layout.device_item, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row's XML layout parameters are not applied against a container.
    return ViewDataBinding.<DeviceItemBinding>inflateInternal(inflater, R.layout.device_item, null, false, component);
  }

  @NonNull
  public static DeviceItemBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a device_item tree.
    return (DeviceItemBinding)bind(component, view, R.layout.device_item);
  }
}

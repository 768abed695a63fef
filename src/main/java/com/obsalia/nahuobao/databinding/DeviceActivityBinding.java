/*
 * Gives typed access to the two RecyclerView lists of the device_activity layout. An instance
 * comes from the static inflate methods, which inflate the layout, or from bind, which wraps a
 * root that is already inflated; each passes the layout id to the data binding library. The
 * constructor receives both lists already cast and stores them in final fields.
 */
package com.obsalia.nahuobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obsalia.nahuobao.R;

/**
 * Holds the two lists of device_activity: the saved printers and the printers found nearby.
 */
public abstract class DeviceActivityBinding extends ViewDataBinding {

  /**
   * List with id other_recycler.
   */
  @NonNull
  public final RecyclerView otherRecycler;

  /**
   * List with id recycler_view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass passes the views already cast, in the order of the fields above.
   */
  protected DeviceActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView otherRecycler, RecyclerView recyclerView) {
    // The base class is set up before the two fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.otherRecycler = otherRecycler;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static DeviceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers pass only the inflater, parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout parameters and may be null.
    return ViewDataBinding.<DeviceActivityBinding>inflateInternal(inflater, R.layout.device_activity, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's XML layout parameters are not applied against any container.
    return ViewDataBinding.<DeviceActivityBinding>inflateInternal(inflater, R.layout.device_activity, null, false, component);
  }

  @NonNull
  public static DeviceActivityBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a device_activity tree.
    return (DeviceActivityBinding)bind(component, view, R.layout.device_activity);
  }
}

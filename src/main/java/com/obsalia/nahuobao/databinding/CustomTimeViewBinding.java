/*
 * Gives typed access to the ten views of the custom_time_view layout: five FrameLayout tabs, each
 * paired with a TextView label, so callers never look them up by id. A caller gets an instance in
 * one of two ways: inflate the layout through a static inflate method, or wrap an already inflated
 * root with bind. Both routes pass the layout id to the data binding library, which builds the
 * concrete subclass and hands it the views. The fields are final and set once in the constructor,
 * so each reference stays fixed for the binding's lifetime.
 */
package com.obsalia.nahuobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obsalia.nahuobao.R;

/**
 * Holds the views of custom_time_view: five tab frames and the label inside each.
 */
public abstract class CustomTimeViewBinding extends ViewDataBinding {

  /**
   * First tab container, paired with the label flTab01Text; the same pairing repeats for tabs 02
   * to 05.
   */
  @NonNull
  public final FrameLayout flTab01;

  @NonNull
  public final TextView flTab01Text;

  @NonNull
  public final FrameLayout flTab02;

  @NonNull
  public final TextView flTab02Text;

  @NonNull
  public final FrameLayout flTab03;

  @NonNull
  public final TextView flTab03Text;

  @NonNull
  public final FrameLayout flTab04;

  @NonNull
  public final TextView flTab04Text;

  @NonNull
  public final FrameLayout flTab05;

  @NonNull
  public final TextView flTab05Text;

  /**
   * The subclass passes the views already cast, in the order of the fields above.
   */
  protected CustomTimeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTab01, TextView flTab01Text, FrameLayout flTab02, TextView flTab02Text,
      FrameLayout flTab03, TextView flTab03Text, FrameLayout flTab04, TextView flTab04Text,
      FrameLayout flTab05, TextView flTab05Text) {
    // The base class is set up first; _localFieldCount tells it how many observable fields to
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.flTab01 = flTab01;
    this.flTab01Text = flTab01Text;
    this.flTab02 = flTab02;
    this.flTab02Text = flTab02Text;
    this.flTab03 = flTab03;
    this.flTab03Text = flTab03Text;
    this.flTab04 = flTab04;
    this.flTab04Text = flTab04Text;
    this.flTab05 = flTab05;
    this.flTab05Text = flTab05Text;
  }

  @NonNull
  public static CustomTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<CustomTimeViewBinding>inflateInternal(inflater, R.layout.custom_time_view, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which suits trees that are placed by hand later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout parameters from the XML are not resolved against any
    // container.
    return ViewDataBinding.<CustomTimeViewBinding>inflateInternal(inflater, R.layout.custom_time_view, null, false, component);
  }

  @NonNull
  public static CustomTimeViewBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomTimeViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a custom_time_view tree.
    return (CustomTimeViewBinding)bind(component, view, R.layout.custom_time_view);
  }
}

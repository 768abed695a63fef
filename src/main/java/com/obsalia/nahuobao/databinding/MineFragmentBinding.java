/*
 * Gives typed access to six views of the mine_fragment layout: the username, phone and second
 * profile text, the cache row with its size text, and the version text. inflate creates the tree
 * from the layout, and bind wraps one that already exists. The overloads without a component read
 * DataBindingUtil's default and delegate to the overloads that accept one. The subclass finds each
 * view by id and passes it to the constructor, and the final fields hold them from then on.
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
 * Holds the views of mine_fragment that have ids: the profile texts, the cache row with its size
 * label and the version label.
 */
public abstract class MineFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout mineItem01;

  @NonNull
  public final TextView mineTxCache;

  @NonNull
  public final TextView mineTxDis;

  @NonNull
  public final TextView mineTxUsername;

  @NonNull
  public final TextView mineUserPhone;

  @NonNull
  public final TextView mineVersion;

  /**
   * Parameters come in alphabetical field order, which differs from the slot order of the id map,
   * where the username is slot 1 and the cache row slot 4.
   */
  protected MineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout mineItem01, TextView mineTxCache, TextView mineTxDis, TextView mineTxUsername,
      TextView mineUserPhone, TextView mineVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mineItem01 = mineItem01;
    this.mineTxCache = mineTxCache;
    this.mineTxDis = mineTxDis;
    this.mineTxUsername = mineTxUsername;
    this.mineUserPhone = mineUserPhone;
    this.mineVersion = mineVersion;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is not null, the tree is added to root as it is inflated.
    return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, R.layout.mine_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the fragment view's XML layout params are dropped until it is attached.
    return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, R.layout.mine_fragment, null, false, component);
  }

  public static MineFragmentBinding bind(@NonNull View view) {
    // The default component is null unless the app set one through
    // DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated mine_fragment hierarchy.
    return (MineFragmentBinding)bind(component, view, R.layout.mine_fragment);
  }
}

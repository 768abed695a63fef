/*
 * Gives typed access to the tab bar and pager of the main_activity layout, plus static ways to
 * inflate that layout or attach to a view already inflated from it. Methods without a component
 * read DataBindingUtil's default and pass it on to the overloads that take it. The subclass casts
 * the views found by id and passes them to the constructor, so both fields are final once built.
 */
package com.obsalia.nahuobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jpeng.jptabbar.JPTabBar;
import com.obsalia.nahuobao.R;

/**
 * Holds the pager and the bottom tab bar of main_activity. The tab bar is given the pager as its
 * container, so each tab shows one page.
 */
public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final JPTabBar tabbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The tab bar comes before the pager here, although the pager has the lower slot in the id map.
   */
  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      JPTabBar tabbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabbar = tabbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is honoured only when root is not null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the subclass instance created for this layout, typed as this base.
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent, and its XML layout params are dropped.
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, null, false, component);
  }

  public static MainActivityBinding bind(@NonNull View view) {
    // Uses the default component, which stays null unless the app set one through
    // DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated main_activity hierarchy.
    return (MainActivityBinding)bind(component, view, R.layout.main_activity);
  }
}

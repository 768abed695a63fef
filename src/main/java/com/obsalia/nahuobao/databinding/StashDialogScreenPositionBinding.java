/*
 * Exposes fourteen views of stash_dialog_screen_position as typed fields: five EditTexts, five
 * TextViews, two ButtonViews and a FlowTagLayout from the XUI library, and one ImageView. The
 * binding is obtained by inflating the layout, optionally into a parent, or by binding a root that
 * already holds it. Overloads without a component fetch the default DataBindingComponent and defer
 * to the deprecated ones, which pass the layout id to ViewDataBinding and cast the subclass
 * instance it returns. Every field is final and assigned once in the protected constructor.
 */
package com.obsalia.nahuobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obsalia.nahuobao.R;
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

/**
 * Holds the views of stash_dialog_screen_position. The numbered titles pair with the inputs of the
 * same number, so a warehouse type can hide a title together with its input.
 */
public abstract class StashDialogScreenPositionBinding extends ViewDataBinding {
  @NonNull
  public final EditText etBackSn06;

  @NonNull
  public final EditText etHouse02;

  @NonNull
  public final EditText etNumName;

  @NonNull
  public final EditText etOrderSn05;

  @NonNull
  public final EditText etTierName;

  /**
   * FlowTagLayout and ButtonView come from the XUI library, so code that touches these fields
   * needs that dependency on its classpath.
   */
  @NonNull
  public final FlowTagLayout ftgFailurereason;

  @NonNull
  public final TextView item01Tx;

  @NonNull
  public final ButtonView itemBtn1;

  @NonNull
  public final ButtonView itemBtn2;

  @NonNull
  public final ImageView itemClose;

  @NonNull
  public final TextView tvTitle01;

  @NonNull
  public final TextView tvTitle02;

  @NonNull
  public final TextView tvTitle05;

  @NonNull
  public final TextView tvTitle06;

  /**
   * Parameters are ordered by field name. The EditTexts share a type, so swapping two of them
   * still compiles and reads the wrong input.
   */
  protected StashDialogScreenPositionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etBackSn06, EditText etHouse02, EditText etNumName, EditText etOrderSn05,
      EditText etTierName, FlowTagLayout ftgFailurereason, TextView item01Tx, ButtonView itemBtn1,
      ButtonView itemBtn2, ImageView itemClose, TextView tvTitle01, TextView tvTitle02,
      TextView tvTitle05, TextView tvTitle06) {
    // The base constructor runs before any field here is assigned, so ViewDataBinding cannot read
    // these views during its own setup.
    super(_bindingComponent, _root, _localFieldCount);
    this.etBackSn06 = etBackSn06;
    this.etHouse02 = etHouse02;
    this.etNumName = etNumName;
    this.etOrderSn05 = etOrderSn05;
    this.etTierName = etTierName;
    this.ftgFailurereason = ftgFailurereason;
    this.item01Tx = item01Tx;
    this.itemBtn1 = itemBtn1;
    this.itemBtn2 = itemBtn2;
    this.itemClose = itemClose;
    this.tvTitle01 = tvTitle01;
    this.tvTitle02 = tvTitle02;
    this.tvTitle05 = tvTitle05;
    this.tvTitle06 = tvTitle06;
  }

  /**
   * With attachToRoot true the dialog content is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static StashDialogScreenPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StashDialogScreenPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StashDialogScreenPositionBinding>inflateInternal(inflater, R.layout.stash_dialog_screen_position, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must place the returned root, for example as a dialog's
   * content view.
   */
  @NonNull
  public static StashDialogScreenPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StashDialogScreenPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StashDialogScreenPositionBinding>inflateInternal(inflater, R.layout.stash_dialog_screen_position, null, false, component);
  }

  /**
   * Uses the default DataBindingComponent, which may be null if none was ever set.
   */
  public static StashDialogScreenPositionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StashDialogScreenPositionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated stash_dialog_screen_position hierarchy.
    return (StashDialogScreenPositionBinding)bind(component, view, R.layout.stash_dialog_screen_position);
  }
}

/*
 * Gives typed access to the three id'd views of doc_dialog_turn_tip, two TextViews and an
 * ImageView, as final fields. The inflate overloads build a new tree from the layout, and the bind
 * overloads wrap an existing one. Each passes the layout id and a binding component to the
 * library.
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
 * Holds the views of doc_dialog_turn_tip: the title, the close icon and the confirm button.
 */
public abstract class DocDialogTurnTipBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes the views already cast, in the order of the fields above.
   */
  protected DocDialogTurnTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSure, ImageView ivClose, TextView tvTitle) {
    // The local field count is 0 from the subclass, as nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSure = btnSure;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses DataBindingUtil's default component; attachToRoot decides whether root becomes the
   * parent.
   */
  @NonNull
  public static DocDialogTurnTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DocDialogTurnTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DocDialogTurnTipBinding>inflateInternal(inflater, R.layout.doc_dialog_turn_tip, root, attachToRoot, component);
  }

  /**
   * With no parent, the tree is left unattached for the caller to place.
   */
  @NonNull
  public static DocDialogTurnTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DocDialogTurnTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DocDialogTurnTipBinding>inflateInternal(inflater, R.layout.doc_dialog_turn_tip, null, false, component);
  }

  @NonNull
  public static DocDialogTurnTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DocDialogTurnTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from doc_dialog_turn_tip.
    return (DocDialogTurnTipBinding)bind(component, view, R.layout.doc_dialog_turn_tip);
  }
}

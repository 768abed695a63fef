/*
 * Exposes every view of doc_activity_upload that has an id as a public final field, so callers
 * reach the views without looking them up. The static inflate methods build a new view tree from
 * the layout and return its binding, while bind wraps a tree that already exists. Every overload
 * ends in the library's inflateInternal or bind, passing the layout id and a binding component,
 * which is DataBindingUtil's default when none is given. The concrete subclass finds the views and
 * hands them to the constructor, after which the fields never change.
 */
package com.obsalia.nahuobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obsalia.nahuobao.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of doc_activity_upload: the shop search, the market, floor and shop lists, the
 * document form, its images and the three submit buttons.
 */
public abstract class DocActivityUploadBinding extends ViewDataBinding {

  @NonNull
  public final EditText etDocumentSn;

  @NonNull
  public final EditText etFloorName;

  @NonNull
  public final EditText etMarketName;

  @NonNull
  public final EditText etPurchaseAmount;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final EditText etShopName;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDocumentImg;

  @NonNull
  public final RecyclerView rvDoor;

  @NonNull
  public final RecyclerView rvFloor;

  @NonNull
  public final RecyclerView rvMarket;

  @NonNull
  public final TextView tvDocumentImg;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSubmitCode;

  @NonNull
  public final TextView tvSubmitDebt;

  @NonNull
  public final TextView tvSubmitTurn;

  @NonNull
  public final TextView vUploadCamera;

  @NonNull
  public final TextView vUploadPic;

  /**
   * The subclass passes the views already cast, in the order of the fields above.
   */
  protected DocActivityUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etDocumentSn, EditText etFloorName, EditText etMarketName,
      EditText etPurchaseAmount, EditText etRemark, EditText etSearch, EditText etShopName,
      SmartRefreshLayout refreshLayout, RecyclerView rvDocumentImg, RecyclerView rvDoor,
      RecyclerView rvFloor, RecyclerView rvMarket, TextView tvDocumentImg, TextView tvSearch,
      TextView tvSubmitCode, TextView tvSubmitDebt, TextView tvSubmitTurn, TextView vUploadCamera,
      TextView vUploadPic) {
    // The local field count goes to the library's change tracking; the subclass passes 0, since
    // this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.etDocumentSn = etDocumentSn;
    this.etFloorName = etFloorName;
    this.etMarketName = etMarketName;
    this.etPurchaseAmount = etPurchaseAmount;
    this.etRemark = etRemark;
    this.etSearch = etSearch;
    this.etShopName = etShopName;
    this.refreshLayout = refreshLayout;
    this.rvDocumentImg = rvDocumentImg;
    this.rvDoor = rvDoor;
    this.rvFloor = rvFloor;
    this.rvMarket = rvMarket;
    this.tvDocumentImg = tvDocumentImg;
    this.tvSearch = tvSearch;
    this.tvSubmitCode = tvSubmitCode;
    this.tvSubmitDebt = tvSubmitDebt;
    this.tvSubmitTurn = tvSubmitTurn;
    this.vUploadCamera = vUploadCamera;
    this.vUploadPic = vUploadPic;
  }

  /**
   * Inflates the layout and uses root for the new tree's layout parameters, attaching the tree to
   * root only when attachToRoot is true; the default component comes from DataBindingUtil.
   */
  @NonNull
  public static DocActivityUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DocActivityUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DocActivityUploadBinding>inflateInternal(inflater, R.layout.doc_activity_upload, root, attachToRoot, component);
  }

  /**
   * With no parent, the outer view's layout_ attributes have no parent to resolve against and the
   * tree is not attached, so the caller sets its layout parameters when adding it.
   */
  @NonNull
  public static DocActivityUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DocActivityUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DocActivityUploadBinding>inflateInternal(inflater, R.layout.doc_activity_upload, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from doc_activity_upload instead of inflating a
   * new one.
   */
  @NonNull
  public static DocActivityUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DocActivityUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind looks up or builds the binding for the view under the given layout id;
    // the cast holds only when the view came from doc_activity_upload.
    return (DocActivityUploadBinding)bind(component, view, R.layout.doc_activity_upload);
  }
}

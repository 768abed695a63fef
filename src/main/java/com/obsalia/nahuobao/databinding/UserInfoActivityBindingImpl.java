/*
 * Builds the concrete binding for user_info_activity by finding every view in one pass and
 * tracking a dirty flag for the rebind cycle, although the layout has no variables or expressions.
 * The public constructor runs mapBindings over the root into a 17-slot array, using sViewsWithIds,
 * and the private constructor casts each slot into the parent's fields. invalidateAll then marks
 * the binding dirty and requests a rebind, and executeBindings only clears the flag.
 */
package com.obsalia.nahuobao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obsalia.nahuobao.R;

public class UserInfoActivityBindingImpl extends UserInfoActivityBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps a view id to its slot in the bindings array; for example R.id.item_tx_dis goes to slot
   * 11, and the private constructor passes bindings[11] as itemTxDis. Slots 0 and 1 have no entry
   * here.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.v_switch, 2);
    sViewsWithIds.put(R.id.user_info_list, 3);
    sViewsWithIds.put(R.id.ui_item_01, 4);
    sViewsWithIds.put(R.id.ui_item_02, 5);
    sViewsWithIds.put(R.id.item_tx_name, 6);
    sViewsWithIds.put(R.id.ui_item_03, 7);
    sViewsWithIds.put(R.id.item_tx_phone, 8);
    sViewsWithIds.put(R.id.ui_item_04, 9);
    sViewsWithIds.put(R.id.item_tx_dis_t, 10);
    sViewsWithIds.put(R.id.item_tx_dis, 11);
    sViewsWithIds.put(R.id.ll_update_password, 12);
    sViewsWithIds.put(R.id.tv_privacyPolicy, 13);
    sViewsWithIds.put(R.id.tv_userAgreement, 14);
    sViewsWithIds.put(R.id.out_login_bg, 15);
    sViewsWithIds.put(R.id.out_login, 16);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public UserInfoActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 slots cover the root at 0, slot 1, and the 15 mapped ids at 2 through 16.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private UserInfoActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (com.xuexiang.xui.widget.button.ButtonView) bindings[16]
        , (android.widget.FrameLayout) bindings[15]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[3]
        , (android.view.View) bindings[2]
        );
    // Slots 1 and 0 get their tags reset to null after mapping, and setRootTag then records this
    // binding on the root.
    this.flTitleBar.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 is the only flag, since no variable adds another.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from construction until the first executeBindings, because the flag starts
        // with every bit set and invalidateAll sets it to 1.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so the id and value are ignored and true comes back for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 nothing is observed, so no change ever marks the binding
    // dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

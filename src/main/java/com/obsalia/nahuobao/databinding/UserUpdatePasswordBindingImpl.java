/*
 * Builds the concrete binding for user_update_password by locating all views in a single walk and
 * keeping a dirty flag, with no variables or expressions to evaluate. The public constructor calls
 * mapBindings with 13 slots and sViewsWithIds, and the private constructor casts slots 1 through
 * 12 into the parent's fields. invalidateAll marks the binding dirty and requests a rebind, and
 * executeBindings merely clears the flag.
 */
package com.obsalia.nahuobao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obsalia.nahuobao.R;

public class UserUpdatePasswordBindingImpl extends UserUpdatePasswordBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each id maps to a bindings slot; for example R.id.item_01_editText goes to slot 4, which the
   * private constructor passes as item01EditText. Slot 0 is the root and has no entry.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.item_close, 1);
    sViewsWithIds.put(R.id.item_01, 2);
    sViewsWithIds.put(R.id.item_01_tx, 3);
    sViewsWithIds.put(R.id.item_01_editText, 4);
    sViewsWithIds.put(R.id.item_tx_f, 5);
    sViewsWithIds.put(R.id.item_02, 6);
    sViewsWithIds.put(R.id.item_02_tx, 7);
    sViewsWithIds.put(R.id.item_02_editText, 8);
    sViewsWithIds.put(R.id.item_03, 9);
    sViewsWithIds.put(R.id.item_03_tx, 10);
    sViewsWithIds.put(R.id.item_03_editText, 11);
    sViewsWithIds.put(R.id.item_btn, 12);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public UserUpdatePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots hold the root at 0 plus the 12 mapped ids at 1 through 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private UserUpdatePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (com.xuexiang.xui.widget.button.ButtonView) bindings[12]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Only the root's tag is reset after mapping, and setRootTag then stores this binding on the
    // root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction, since the flag starts with every bit set, until executeBindings
        // sets it to 0.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so nothing is stored and every id reports true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed with a local field count of 0, so this never marks the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // With nothing to bind, executing only clears the dirty flags.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
